/*
 * Lists a case's self-paid product names as tags in a TagFlowLayout. The adapter is created on the
 * first bindData that finds a non-empty name list. Later calls see a non-null adapter and keep
 * that first list, and an empty or absent list changes nothing.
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

/**
 * 自费使用产品
 *
 */

public class UsedProductHolder extends BaseViewHolder<CaseDetail> {

    public UsedProductHolder(Context context, ViewGroup viewGroup) {
        super(R.layout.case_item_product_used, viewGroup, context);
    }

    @Override
    public void bindData(final CaseDetail data) {
        TagFlowLayout tag_flow_self_used_product = (TagFlowLayout) findView(R.id.tag_flow_self_used_product);
        if (data.usedProductPart != null && !ListUtils.isEmpty(data.usedProductPart.getProductNames())) {
            if (tag_flow_self_used_product.getAdapter() == null) {
                tag_flow_self_used_product.setAdapter(new TagAdapter<String>(data.usedProductPart.getProductNames()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated with the flow layout as parent but not attached, so
                        // it gets layout params from the parent while the flow layout does the
                        // adding itself.
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg, parent, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }


        }
    }
}
