/*
 * Carries no data; receivers act on the type alone.
 */
package com.common.base.event;

public class ChangeAddressDetailEvent {
}
