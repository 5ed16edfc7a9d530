/*
 * Opens the selection dialog when a single-select tag's select row is tapped, offering the option
 * labels from createTagView. It passes the owner's current selectedValue, or a required-select
 * prompt when that is empty. The pick comes back through a ValueSelectCallback that holds this
 * listener for its owner and holder.
 */
package com.galdalix.expert.cases.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.common.base.util.view.TabFilterHelper;
import com.galdalix.expert.cases.R;

import java.util.List;

class ValueSelectClickListener implements View.OnClickListener {
    final CaseClinicalAbnormalView owner;
    private final List<String> list;
    final CaseClinicalAbnormalView.StandardTagHolder holder;

    ValueSelectClickListener(CaseClinicalAbnormalView owner, List<String> list, CaseClinicalAbnormalView.StandardTagHolder holder) {
        this.owner = owner;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TabFilterHelper.showSelectDialog(owner.getContext(),
                TextUtils.isEmpty(owner.getSelectedValue())
                        ? owner.getContext().getString(R.string.common_brackets_required_select)
                        : owner.getSelectedValue(),
                list,
                holder.valueView,
                new ValueSelectCallback(this));
    }
}
