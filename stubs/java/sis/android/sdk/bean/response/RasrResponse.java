// Stand-in for Huawei Cloud's speech SDK (sis.android.sdk, vendor aar, not served): what the recognizer reports.
package sis.android.sdk.bean.response;

import java.util.ArrayList;
import java.util.List;

public class RasrResponse {
    private final String errorMsg;
    private final List<Segment> segments = new ArrayList<>();

    public RasrResponse(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /** A stretch of recognized speech; final once the recognizer will not change it. */
    public static class Segment {
        private boolean isFinal;
        private Result result;

        public boolean isFinal() {
            return isFinal;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private String text;

        public String getText() {
            return text;
        }
    }
}
