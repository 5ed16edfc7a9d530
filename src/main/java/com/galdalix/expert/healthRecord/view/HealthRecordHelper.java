/*
 * Empty final class: it declares no fields or methods and cannot be subclassed.
 */
package com.galdalix.expert.healthRecord.view;

public final class HealthRecordHelper {
}
