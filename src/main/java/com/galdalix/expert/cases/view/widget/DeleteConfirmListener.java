/*
 * Confirm callback for the delete prompt. It removes the one item view it was built with from its
 * parent's item container, which it reaches through the package-level getViews accessor.
 */
package com.galdalix.expert.cases.view.widget;

import com.common.base.view.widget.alert.AlertCallback;

class DeleteConfirmListener extends AlertCallback{
    private final AddSickItemViewV2 item;
    private final AddSickViewLayoutV2 parent;

    DeleteConfirmListener(AddSickViewLayoutV2 parent, AddSickItemViewV2 item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    protected void callback(Object... objects) {
        AddSickViewLayoutV2.getViews(parent).layout.removeView(item);
    }
}
