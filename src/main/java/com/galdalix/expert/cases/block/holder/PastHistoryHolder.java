/*
 * Lists the names of the case's other past medical histories as chips in a TagFlowLayout. The
 * adapter is created only while the layout has none, so the list from the first case bound to this
 * holder is the one it keeps showing. When the history part or its list is empty, nothing is
 * changed.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PastHistoryHolder extends BaseViewHolder<CaseDetail> {

    public PastHistoryHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_past_history, root, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        TagFlowLayout tagFlowLayout = (TagFlowLayout) getView(R.id.tf_past_history);
        if (data.pastMedicalHistoryPart != null && !ListUtils.isEmpty(data.pastMedicalHistoryPart.otherMedicalHistories)) {
            // An existing adapter is left as is, so the chips are not rebuilt on later binds.
            if (tagFlowLayout.getAdapter() == null) {
                tagFlowLayout.setAdapter(new TagAdapter<PastMedicalHistoryBean.PastmedicalHistoryDetail>(data.pastMedicalHistoryPart.otherMedicalHistories) {
                    @Override
                    public View getView(FlowLayout flowLayout, int i, PastMedicalHistoryBean.PastmedicalHistoryDetail item) {
                        // The chip is inflated with the flow layout as parent but not attached, so
                        // it gets that parent's layout params while TagFlowLayout adds it itself.
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, flowLayout, false);
                        textView.setText(item.name);
                        return textView;
                    }
                });
            }
        }
    }
}
