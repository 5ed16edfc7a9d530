package com.common.base.event.cases;

/**
 * No fields; an instance signals by type alone.
 */
public class IgnoreCaseEvent {
}
