/*
 * Alert callback for the confirm button of the delete-item dialog. It removes its one item view
 * from the activity's other-check list, so later validation and saving no longer see that row.
 */
package com.galdalix.expert.cases.view;

import com.common.base.view.widget.alert.AlertCallback;
import com.galdalix.expert.cases.view.widget.OtherCheckReportView;

class DeleteItemCallback extends AlertCallback {
    final EditCheckReportActivity activity;
    final OtherCheckReportView view;

    DeleteItemCallback(EditCheckReportActivity activity, OtherCheckReportView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    protected void callback(Object... rets) {
        activity.otherCheckList.removeView(view);
    }
}
