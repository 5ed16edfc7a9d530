/*
 * Confirm action of the fragment's reject confirmation dialog: choosing it sends the diagnosis
 * captured at construction to the presenter's updateDiagnosis for the owner's current case id.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import com.common.base.model.doctor.Diagnosis;
import com.common.base.view.widget.alert.AlertCallback;

class RejectConfirmCallback extends AlertCallback {
    final TcmCaseDisplayFragment owner;

    final Diagnosis diagnosis;
    RejectConfirmCallback(TcmCaseDisplayFragment owner,   Diagnosis diagnosis) {
        this.owner = owner;
        this.diagnosis = diagnosis;
    }

    @Override
    protected void callback(Object... o) {
         owner.presenter.updateDiagnosis(owner.caseId,diagnosis);
    }
}
