package com.common.base.event.cases;

/**
 * Empty marker class; its type is all it carries.
 */
public class FinishClinicalWriteEvent {
}
