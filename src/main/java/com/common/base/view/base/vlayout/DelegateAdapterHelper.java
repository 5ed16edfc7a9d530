package com.common.base.view.base.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Another name for VLayoutHelper; Binder is another name for its Builder.
 */
public class DelegateAdapterHelper extends VLayoutHelper {

    public static class Binder extends Builder {

        protected Binder(RecyclerView recyclerView) {
            super(recyclerView);
        }
    }
}
