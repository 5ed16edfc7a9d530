/*
 * Shows the patient's past diseases as tags in a TagFlowLayout. bindData hands
 * CaseDetail.personalHistoryPart.historyDiseases to an anonymous TagAdapter, whose getView
 * inflates one tag TextView per disease name.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonalHistoryHolder extends BaseViewHolder<CaseDetail> {
    public PersonalHistoryHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_self_history, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        TagFlowLayout flowLayout = (TagFlowLayout) findView(R.id.tag_flow_self_history);

        if (data.personalHistoryPart != null && !ListUtils.isEmpty(data.personalHistoryPart.historyDiseases)) {
            // The adapter is installed only while the flow layout has no children. Once tags have
            // been laid out, later binds keep the first list and do not rebuild it.
            if (flowLayout.getChildCount() == 0) {
                flowLayout.setAdapter(new TagAdapter<String>(data.personalHistoryPart.historyDiseases) {
                    @Override
                    public View getView(FlowLayout parent, int position, String title) {
                        // The view is inflated with attachToRoot false so that the TagFlowLayout
                        // adds the returned view itself. A null title leaves the layout's own text
                        // in place.
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, parent,
                                false);
                        if (title != null) {
                            tv.setText(title);
                        }

                        return tv;
                    }
                });
            }
        }
    }
}
