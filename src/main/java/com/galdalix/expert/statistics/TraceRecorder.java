/*
 * Records one analytics trace as a side effect of construction. TraceBuilder collects string
 * fields through chained setters. build() creates a TraceRecorder, and its constructor copies the
 * builder fields into a new Traces, stamps the current time and the logged-in user's codes, and
 * appends it to StatisticsManager's traceList, where the next upload snapshot picks it up.
 * extraInfo, resourceType and eventCode are only read by the emptiness check and are not copied
 * into the trace.
 */
package com.galdalix.expert.statistics;

import com.common.base.util.StringUtils;
import com.galdalix.expert.statistics.model.Traces;

public class TraceRecorder {

    public TraceRecorder(TraceBuilder builder) {
        // isComplete returns true only when every checked field is empty, so a trace is recorded
        // once at least one of them is set. durationTime is not checked, so a builder with only a
        // duration records nothing.
        if (!builder.isComplete()) {
            Traces traces = new Traces();
            traces.pathname = TraceBuilder.getPathname(builder);
            // The timestamp is taken at recording time, not when the builder was filled.
            traces.ts = currentTimestamp();
            traces.networkType = TraceBuilder.getNetworkType(builder);
            traces.eventType = TraceBuilder.getEventType(builder);
            // When no user is logged in, accountCode and userCode stay null.
            if (UserInfoManager.getInstance().getUserInfo()!=null){
                traces.accountCode = UserInfoManager.getInstance().getUserInfo().accountCode;
                traces.userCode = UserInfoManager.getInstance().getUserInfo().userCode;
            }
            traces.xpath = TraceBuilder.getXpath(builder);
            traces.width = TraceBuilder.getWidth(builder);
            traces.height = TraceBuilder.getHeight(builder);
            traces.durationTime = TraceBuilder.getDurationTime(builder);
            traces.lastPathname = TraceBuilder.getLastPathname(builder);
            // Appending to the shared queue is the only effect. This object keeps no reference to
            // the trace.
            StatisticsManager.getInstance().getTraceList().add(traces);
        }
    }

    /**
     * Wall-clock milliseconds rendered as a decimal string, which is the form Traces.ts stores.
     */
    private String currentTimestamp() {
        return System.currentTimeMillis() + "";
    }

    /**
     * Fluent collector of trace fields. Each setter returns the same builder so calls can be
     * chained before build().
     */
    public static class TraceBuilder {
        private String pathname;
        private String eventType;
        private String extraInfo;
        private String resourceType;
        private String width;
        private String height;
        private String networkType;
        private String xpath;
        private String eventCode;
        private String lastPathname;
        private String durationTime;

        /**
         * Holds the recorder from the most recent build call.
         */
        private TraceRecorder recorder;

        public TraceBuilder() {

        }

        /**
         * These static accessors give the recorder's constructor read access to the private fields
         * without exposing public getters.
         */
        static String getXpath(TraceBuilder builder) {
            return builder.xpath;
        }

        static String getDurationTime(TraceBuilder builder) {
            return builder.durationTime;
        }

        static String getEventType(TraceBuilder builder) {
            return builder.eventType;
        }

        static String getHeight(TraceBuilder builder) {
            return builder.height;
        }

        static String getLastPathname(TraceBuilder builder) {
            return builder.lastPathname;
        }

        static String getNetworkType(TraceBuilder builder) {
            return builder.networkType;
        }

        static String getPathname(TraceBuilder builder) {
            return builder.pathname;
        }

        static String getWidth(TraceBuilder builder) {
            return builder.width;
        }

        public boolean isComplete() {
            return StringUtils.isEmpty(eventType)
                    && StringUtils.isEmpty(pathname)
                    && StringUtils.isEmpty(extraInfo)
                    && StringUtils.isEmpty(resourceType)
                    && StringUtils.isEmpty(width)
                    && StringUtils.isEmpty(height)
                    && StringUtils.isEmpty(networkType)
                    && StringUtils.isEmpty(xpath)
                    && StringUtils.isEmpty(eventCode)
                    && StringUtils.isEmpty(lastPathname);
        }

        /**
         * Every call constructs a new recorder and so appends another trace. Calling build twice
         * records the same data twice.
         */
        public TraceRecorder build() {
            return recorder = new TraceRecorder(this);
        }

        public TraceBuilder setXpath(String xpath) {
            this.xpath = xpath;
            return this;
        }

        public TraceBuilder setDurationTime(String durationTime) {
            this.durationTime = durationTime;
            return this;
        }

        public TraceBuilder setEventCode(String eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public TraceBuilder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public TraceBuilder setHeight(String height) {
            this.height = height;
            return this;
        }

        public TraceBuilder setLastPathname(String lastPathname) {
            this.lastPathname = lastPathname;
            return this;
        }

        public TraceBuilder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public TraceBuilder setPathname(String pathname) {
            this.pathname = pathname;
            return this;
        }

        public TraceBuilder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public TraceBuilder setResourceType(String resourceType) {
            this.resourceType = resourceType;
            return this;
        }

        public TraceBuilder setWidth(String width) {
            this.width = width;
            return this;
        }
    }
}
