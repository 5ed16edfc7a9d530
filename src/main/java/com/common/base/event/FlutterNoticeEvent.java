/*
 * Carries the result string given to its only constructor.
 */
package com.common.base.event;

public class FlutterNoticeEvent {
    public String result;

    public FlutterNoticeEvent(String result) {
        this.result = result;
    }
}
