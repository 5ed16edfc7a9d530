package com.galdalix.expert.statistics.model.event;

/**
 * Posted on the EventBus when a web page moves from one url to another.
 */
public class WebPageRedirectEvent {
    public String mCurrentUrl;
    public String mNewUrl;

    public WebPageRedirectEvent(String currentUrl, String newUrl) {
        mCurrentUrl = currentUrl;
        mNewUrl = newUrl;
    }
}
