package com.common.base.event;

import java.util.Map;

/**
 * Carries a title, a summary and a map of extra string pairs, all set by its only constructor.
 */
public class NotificationIntentServiceEvent {
    public String title;
    public String summary;
    public Map<String, String> extraMap;

    public NotificationIntentServiceEvent(String title, String summary, Map<String, String> extraMap) {
        this.title = title;
        this.summary = summary;
        this.extraMap = extraMap;
    }
}
