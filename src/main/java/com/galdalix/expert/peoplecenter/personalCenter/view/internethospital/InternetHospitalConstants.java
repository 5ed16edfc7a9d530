/*
 * Integer codes for the three inquiry services, passed as the serverType extra and compared when
 * results come back.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

public final class InternetHospitalConstants {

    public static final class ServerType {
        public static final int TEXT_INQUIRY_ONE = 1;
        public static final int VOICE_INQUIRY_TWO = 2;
        public static final int VIDEO_INQUIRY_THREE = 3;

        private ServerType() {}
    }
}
