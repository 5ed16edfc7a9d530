package com.common.base.model.peopleCenter;

public class VideoWatchRecord {
    public double watchPercent;// 观看百分比
    public String firstWatchTime;// 第一次观看时间
    public String lastWatchTime;// 最后一次观看时间
    /**
     * A boxed Integer that can be null, so check it before unboxing.
     */
    public Integer watchDuration;// 累计看到的时长 秒数
}
