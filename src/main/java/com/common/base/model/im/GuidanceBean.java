/*
 * Holds one guidance record's ids, target and status, plus two video calls of the same nested
 * type. The nested class is static, so a call record can be built without a GuidanceBean.
 */
package com.common.base.model.im;

public class GuidanceBean {

    public String id;
    public String imTargetId;
    public String imTargetType;
    public String status;

    public GuidanceVideoCallDTO guidanceVideoCallDTO;//指导通话
    public GuidanceVideoCallDTO counselingVideoCallDTO;//辅助、辅导通话

    public static  class GuidanceVideoCallDTO {

        public String videoCallId;
        public String videoCallType;
        public String startTime;
        public String endTime;
        public String videoCallStatus;

    }
}
