/*
 * Carries no data, so its class alone identifies the signal.
 */
package com.common.base.event;

public class SaveDraftEvent {
    /***
     *保存草稿
     */
}
