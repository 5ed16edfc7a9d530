package com.common.base.event.im;

/**
 * Marker with no fields; nothing but its type reaches receivers.
 */
public class ChangedAppointmentEvent {
}
