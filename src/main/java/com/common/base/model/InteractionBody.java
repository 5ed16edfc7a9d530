/*
 * Request body pairing a live video code with an integer interaction type.
 */
package com.common.base.model;

public class InteractionBody {
    public String liveVideoInfoCode;
    public int type;
}
