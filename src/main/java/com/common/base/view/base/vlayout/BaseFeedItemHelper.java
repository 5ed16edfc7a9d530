package com.common.base.view.base.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Another name for VLayoutHelper (its Builder sets a vlayout page up).
 */
public class BaseFeedItemHelper extends VLayoutHelper {

    /**
     * Another name for VLayoutHelper.Builder.
     */
    public static class BannerLiveItemHelper extends VLayoutHelper.Builder {
        protected BannerLiveItemHelper(RecyclerView recyclerView) {
            super(recyclerView);
        }
    }
}
