/*
 * Receives the option picked in the selection dialog. It stores the option as the owner's
 * selectedValue, shows it in the tag's value field, and enables and recolours Sure. Cancel is left
 * unchanged.
 */
package com.galdalix.expert.cases.view.widget;

import callback.ResultCallback;

import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

class ValueSelectCallback implements ResultCallback<String> {
    private final ValueSelectClickListener listener;

    ValueSelectCallback(ValueSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(String selectedValue) {
        listener.owner.setSelectedValue(selectedValue);
        TextViewUtils.setText(listener.holder.valueView, selectedValue);
        listener.holder.sureView.setEnabled(true);
        listener.holder.sureView.setTextColor(listener.owner.getResources().getColor(R.color.common_main_color));
    }
}
