/*
 * Request body holding a chat code and whether that chat is pinned.
 */
package com.common.base.model;

public class MessageTopPutBody {
    public String chatCode;
    public boolean pinned;

}
