// Stand-in for Huawei Cloud's speech SDK (sis.android.sdk, vendor aar, not served): a command to the real-time recognizer.
package sis.android.sdk.bean.request;

/**
 * Holds a recognizer command and its settings as plain strings; the setters only store values, and
 * this stub neither checks nor reads them.
 */
public class RasrRequest {
    private String command;
    private Config config;

    public static class Config {
        private String audioFormat;
        private String property;
        private String addPunc;
        private String digitNorm;
        private String interimResults;

        public void setAudioFormat(String audioFormat) {
            this.audioFormat = audioFormat;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setAddPunc(String addPunc) {
            this.addPunc = addPunc;
        }

        public void setDigitNorm(String digitNorm) {
            this.digitNorm = digitNorm;
        }

        public void setInterimResults(String interimResults) {
            this.interimResults = interimResults;
        }
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
