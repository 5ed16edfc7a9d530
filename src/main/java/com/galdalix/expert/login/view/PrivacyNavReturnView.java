/*
 * Builds its look in code only: the back drawable, centred without scaling. Clicks are left to
 * whoever holds the view.
 */
package com.galdalix.expert.login.view;

import android.content.Context;
import android.widget.ImageView;

import com.galdalix.expert.login.R;

/**
 * 一键登录隐私协议页的返回按钮。
 */
public class PrivacyNavReturnView extends ImageView {

    public PrivacyNavReturnView(Context context) {
        super(context);
        setImageResource(R.drawable.common_back_black);
        setScaleType(ScaleType.CENTER);
    }
}
