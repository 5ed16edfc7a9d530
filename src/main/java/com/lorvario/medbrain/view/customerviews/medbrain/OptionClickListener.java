/*
 * Opens the option picker for one picker-style editor tag, passing it the tag labels, the holder's
 * value TextView and a SelectCallback that writes the choice back.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.text.TextUtils;
import android.view.View;

import com.common.base.util.view.TabFilterHelper;
import com.galdalix.expert.cases.R;

import java.util.List;

class OptionClickListener implements View.OnClickListener {

    final MbMultipleChoiceWtihSelectedTagView tagView;
    /**
     * Labels offered in the picker, in item order.
     */
    final List tags;
    final MbMultipleChoiceWtihSelectedTagView.StandardTagHolder holder;

    OptionClickListener(MbMultipleChoiceWtihSelectedTagView tagView, List tags, MbMultipleChoiceWtihSelectedTagView.StandardTagHolder holder) {
        this.tagView = tagView;
        this.tags = tags;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The default text is the shared selectedValue, or the please-select string when that is
        // null or empty. The tag view's click handler sets selectedValue just before calling this.
        TabFilterHelper.showOptionPicker(tagView.getContext(),
                TextUtils.isEmpty(MbMultipleChoiceWtihSelectedTagView.getSelectedValue(tagView)) ? tagView.getContext().getString(R.string.common_please_select) : MbMultipleChoiceWtihSelectedTagView.getSelectedValue(tagView),
                tags,
                holder.standardValue,
                new SelectCallback(this));
    }
}
