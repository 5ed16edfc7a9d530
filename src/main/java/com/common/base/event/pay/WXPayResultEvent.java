/*
 * Carries a success flag, set directly on the public field.
 */
package com.common.base.event.pay;

public class WXPayResultEvent {
    public boolean success;
}
