package com.lorvario.homedzj.model;

import java.util.List;

/**
 * The government notices of the home page.
 */
public class HomeGovernmentBean {
    private List<MessageDTOS> messageDTOS;

    public List<MessageDTOS> getMessageDTOS() {
        return messageDTOS;
    }

    /**
     * A notice: its text and where it leads (the H5 URL first).
     */
    public static class MessageDTOS {
        private long id;
        private String title;
        private String body;
        private String h5Url;
        private String nativeUrl;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getNativeUrl() {
            return nativeUrl;
        }
    }
}
