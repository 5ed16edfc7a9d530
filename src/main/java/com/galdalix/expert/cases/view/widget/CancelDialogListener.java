/*
 * Cancel callback for the past-history delete prompt; its callback body is empty, so cancelling
 * runs no action.
 */
package com.galdalix.expert.cases.view.widget;

import com.common.base.view.widget.alert.AlertCallback;

class CancelDialogListener extends AlertCallback{
    private final AddSickViewLayoutV2 parent;

    CancelDialogListener(AddSickViewLayoutV2 parent){
        this.parent = parent;
    }

    @Override
    protected void callback(Object... objects) {

    }
}
