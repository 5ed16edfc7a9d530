/*
 * Carries one Diagnosis in a public field set after construction.
 */
package com.common.base.event;

import com.common.base.model.doctor.Diagnosis;

public class CaseDetailEvent {
    public Diagnosis mDiagnosis;
}
