package com.galdalix.expert.statistics.model;

/**
 * Public-field record for one analytics event. TraceRecorder fills it, and StatisticsManager
 * uploads lists of these.
 */
public class Traces {
    public String pathname;
    /**
     * Recording time as a millisecond string.
     */
    public String ts;
    public String networkType;
    public String eventType;
    public String accountCode;
    public String userCode;
    public String width;
    public String height;
    public String xpath;
    public String durationTime;
    public String eventCode;
    public String lastPathname;
}
