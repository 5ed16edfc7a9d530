/*
 * Has no fields, so an instance signals only through its type.
 */
package com.common.base.event;

public class RefreshPersionBasicInfoEvent {
}
