package com.common.base.event.im;

/**
 * Empty class with no fields; its type is the signal.
 */
public class QuitGroupEvent {
}
