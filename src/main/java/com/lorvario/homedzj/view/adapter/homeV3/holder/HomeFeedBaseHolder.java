/*
 * Base holder for feed rows. Callers store each row's position and operator listener on it for
 * subclasses to read. setBlankInstanceReqDto turns a margin config into the item view's layout
 * margins.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.base.model.HomeOperatorListener;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.galbetra.android.lib.util.DensityUtil;
import com.lorvario.homedzj.model.HomeFloorMarginConfig;

/**
 * A feed row: it knows its position, the listener that deletes it ("not interested"), and takes
 * the floor's margins (dp).
 */
public class HomeFeedBaseHolder<VB extends ViewBinding> extends BaseBindingViewHolder<VB> {
    /**
     * Null until setOperatorListener is called, so subclasses must check it before use.
     */
    protected HomeOperatorListener operatorListener;
    protected int position;

    public HomeFeedBaseHolder(VB binding) {
        super(binding);
    }

    public void setOperatorListener(HomeOperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Without a config the row keeps the margins it has.
     */
    public void setBlankInstanceReqDto(HomeFloorMarginConfig config) {
        if (config == null) {
            return;
        }
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The item's existing RecyclerView params are reused so their other fields survive. A view
        // without such params gets new ones: full width, wrapped height.
        RecyclerView.LayoutParams margins = params instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) params
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each side is converted from dp to pixels; for example, 12 dp becomes 36 px on a
        // density-3 screen.
        margins.leftMargin = DensityUtil.dp2px(itemView.getContext(), config.blankLeftMargin);
        margins.topMargin = DensityUtil.dp2px(itemView.getContext(), config.blankTopMargin);
        margins.rightMargin = DensityUtil.dp2px(itemView.getContext(), config.blankRightMargin);
        margins.bottomMargin = DensityUtil.dp2px(itemView.getContext(), config.blankBottomMargin);
        // Setting the params again makes the view request a new layout with the new margins.
        itemView.setLayoutParams(margins);
    }
}
