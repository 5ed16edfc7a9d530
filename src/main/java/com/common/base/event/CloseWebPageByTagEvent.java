/*
 * Carries the pageTag string given to its only constructor.
 */
package com.common.base.event;

public class CloseWebPageByTagEvent {
    public String pageTag;

    public CloseWebPageByTagEvent(String pageTag) {
        this.pageTag = pageTag;
    }
}
