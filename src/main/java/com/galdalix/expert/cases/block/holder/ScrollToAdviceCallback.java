/*
 * Callback handed to hideView when a referral card collapses. It scrolls the holder's list back to
 * the first position stored under key 154 in the case's itemControl map, then sets the arrow icon
 * back to the expand state.
 */
package com.galdalix.expert.cases.block.holder;

import android.widget.ImageView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BlockActionListener;

class ScrollToAdviceCallback implements BlockActionListener {
    final NurseReferralHolder holder;
    final CaseDetail detail;
    final ImageView imageView;

    ScrollToAdviceCallback(NurseReferralHolder holder, CaseDetail detail, ImageView imageView) {
        this.holder = holder;
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onAction() {
        // After collapsing, jump back to the first item registered under control key 154
        if (!ListUtils.isEmpty(detail.itemControl.get(154))) {
            holder.recyclerView.scrollToPosition(detail.itemControl.get(154).get(0));
        }
        // The icon is reset whether or not a scroll happened.
        imageView.setImageResource(R.drawable.case_expand);
    }
}
