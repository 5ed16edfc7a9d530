/*
 * Carries a phone string, set directly on the public field.
 */
package com.common.base.event;

public class ChangeEvent {
    public String phone;
}
