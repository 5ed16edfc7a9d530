/*
 * Called back once the answer block's expand container is hidden: it may scroll the list, then
 * resets the option icon to case_expand.
 */
package com.galdalix.expert.cases.block.holder;

import android.widget.ImageView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BlockActionListener;

class ExpandCallback implements BlockActionListener {

    final BaseAnswerHolder holder;
    final CaseDetail detail;
    final int position;
    final ImageView imageView;

    ExpandCallback(BaseAnswerHolder holder,CaseDetail detail,int position,ImageView imageView) {
        this.holder = holder;
        this.detail = detail;
        this.position = position;
        this.imageView = imageView;
    }
    @Override
    public void onAction() {
        // The itemControl key is the template index plus 141, so index 3 reads key 144. When that
        // list has entries the list scrolls to its first value, and an empty list skips the
        // scroll.
        if(!ListUtils.isEmpty(detail.itemControl.get(position+141))){
            holder.recyclerView.scrollToPosition(detail.itemControl.get(position+141).get(0));
        }
        imageView.setImageResource(R.drawable.case_expand);
    }
}
