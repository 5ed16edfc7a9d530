/*
 * Builds a horizontal row in code: a square avatar, then the name, both vertically centered.
 * setUserInfo fills them from an account.
 */
package com.lorvario.homedzj.view.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.AccountInfo;
import com.common.base.util.ImageLoader;

/**
 * The signed-in doctor's photo and name at the top of the home page.
 */
public class HomeUserInfoView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;

    public HomeUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 36 dp in pixels, for example 108 px at density 3. The name's left padding is a quarter
        // of this, 9 dp.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setPadding(size / 4, 0, 0, 0);
        addView(nameView);
    }

    public void setUserInfo(AccountInfo accountInfo) {
        if (accountInfo == null) {
            // A null account keeps whatever was shown before.
            return;
        }
        nameView.setText(accountInfo.name);
        // The photo is loaded as a circle into the square view.
        ImageLoader.loadAvatarCircle(getContext(), accountInfo.profilePhoto, avatarView);
    }
}
