/*
 * Passes a confirmed stage-removal dialog on to the stage's OnStageRemovedListener, and does
 * nothing when none is set.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import com.common.base.view.widget.alert.AlertCallback;

class ConfirmRemoveCallback extends AlertCallback {
    final CaseTreatmentRecordStageView stageView;

    ConfirmRemoveCallback(CaseTreatmentRecordStageView view) {
        stageView = view;
    }

    @Override
    protected void callback(Object... data) {
        if (stageView.getStageListener() != null) {
            stageView.getStageListener().onStageRemoved();
        }
    }
}
