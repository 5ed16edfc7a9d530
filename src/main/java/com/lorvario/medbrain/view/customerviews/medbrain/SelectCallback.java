/*
 * Receives the label picked in the option picker, stores it as the view's selectedValue, shows it
 * in the holder and enables the sure button in the main color.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import callback.ResultCallback;

import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

class SelectCallback implements ResultCallback<String> {

    final OptionClickListener listener;

    SelectCallback(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(String next) {
        MbMultipleChoiceWtihSelectedTagView.setSelectedValue(listener.tagView, next);
        TextViewUtils.setText(listener.holder.standardValue, next);
        // Only sure is re-enabled here, so a cancel button disabled at bind time stays disabled.
        listener.holder.sureView.setEnabled(true);
        listener.holder.sureView.setTextColor(listener.tagView.getResources().getColor(R.color.common_main_color));
    }
};
