/*
 * Binds a case's family-heredity disease names into a tag flow layout, inflating one text view per
 * name from a shared tag layout. The adapter is set at most once per holder, so later binds keep
 * the first set of tags.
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
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class FamilyHeredityHolder extends BaseViewHolder<CaseDetail> {
    public FamilyHeredityHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_family_heredicty, parent, context);
    }

    @Override
    public void bindData(CaseDetail cases) {
        TagFlowLayout flowLayoutFamilyTags = findView(R.id.tag_flow_self_family_inherit);
        // Because of the getAdapter() == null check, a rebind with different data does not replace
        // existing tags. With a null part or an empty name list nothing is set, and any earlier
        // adapter stays in place.
        if (cases.familyHeredityPart != null && !ListUtils.isEmpty(cases.familyHeredityPart.getDiseaseNames()) && flowLayoutFamilyTags.getAdapter() == null) {
            flowLayoutFamilyTags.setAdapter(new TagAdapter<String>(cases.familyHeredityPart.getDiseaseNames()) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Inflated with attachToRoot false so that the flow layout itself adds the
                    // returned view.
                    TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, parent, false);
                    tvTag.setText(tag);
                    return tvTag;
                }
            });
        }
    }
}
