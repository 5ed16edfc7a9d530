/*
 * Fallback holder that inflates a fixed default layout and ignores whatever item is passed to
 * bind.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.app.Activity;
import android.content.Context;

import com.lorvario.homedzj.R;

public class DefaultHolder extends BaseViewHolder<Object> {

    public DefaultHolder(Context context, Activity activity) {
        super(R.layout.home_dzj_item_recommend_default, context, activity);
    }

    @Override
    public void bind(Object content) {
    }
}
