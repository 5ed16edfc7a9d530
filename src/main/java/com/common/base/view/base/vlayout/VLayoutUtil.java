package com.common.base.view.base.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a list up as a vlayout page (VLayoutHelper.Builder), through its companion.
 */
public class VLayoutUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public VLayoutHelper.Builder bind(RecyclerView recyclerView) {
            return VLayoutHelper.Builder.with(recyclerView);
        }
    }
}
