/*
 * Builds a centered reminder item from an inflated layout holding an icon, a description text and
 * an unread-count badge. The icon and text can come from XML attributes or from the setters.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.common.base.R;
import com.common.base.util.StringUtil;

public class RemindItemView extends RelativeLayout {

    private ImageView icon;
    private TextView descView;

    private TextView unreadBadge;

    public RemindItemView(Context context) {
        this(context, null);
    }

    public RemindItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * The icon and text attributes are read from the WorkIconView styleable, so both views accept
     * the same XML attributes; the TypedArray is recycled after use.
     */
    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_remind, this);
        icon = (ImageView) view.findViewById(R.id.iv_image);
        unreadBadge = (TextView) view.findViewById(R.id.tv_unread_count);
        descView = (TextView) view.findViewById(R.id.tv_desc);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WorkIconView);
            Drawable drawable = typedArray.getDrawable(R.styleable.WorkIconView_work_icon);
            String text = typedArray.getString(R.styleable.WorkIconView_work_text);
            setImageDrawable(drawable);
            setText(text);
            typedArray.recycle();
        }
        setGravity(Gravity.CENTER);
    }

    /**
     * Reports true only when the unread badge is VISIBLE; a GONE badge reports false.
     */
    public boolean getPointVisibility() {
        return unreadBadge.getVisibility() == View.VISIBLE;
    }

    public CharSequence getText() {
        return descView.getText();
    }

    public void setImage(@DrawableRes int drawable) {
        icon.setImageResource(drawable);
    }

    public void setImageDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setPointVisibility(boolean pointVisibility) {
        if (pointVisibility) {
            unreadBadge.setVisibility(View.VISIBLE);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        descView.setText(text);
    }

    /**
     * A count of zero or less hides the badge and leaves its previous text in place; a positive
     * count shows it with text produced by StringUtil.formatCount.
     */
    public void setUnreadCount(int unreadCount) {
        boolean visible = unreadCount > 0;
        setPointVisibility(visible);
        if (visible) {
            String text = StringUtil.formatCount(unreadCount);
            unreadBadge.setText(text);
        }
    }
}
