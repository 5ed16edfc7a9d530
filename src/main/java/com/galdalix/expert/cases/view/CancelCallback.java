/*
 * Empty alert callback for the cancel button of the delete-item dialog, so choosing cancel changes
 * nothing in the activity.
 */
package com.galdalix.expert.cases.view;

import com.common.base.view.widget.alert.AlertCallback;

class CancelCallback extends AlertCallback {
    final EditCheckReportActivity activity;

    CancelCallback(EditCheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void callback(Object... rets) {

    }
}
