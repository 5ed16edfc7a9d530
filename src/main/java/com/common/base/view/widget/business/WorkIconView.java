/*
 * Builds a centered work icon from an inflated layout holding an icon, a description, a plain dot,
 * a numeric message badge and a separate notice image. Through the boolean dot setter and
 * setNoticeCount, the dot and the numeric badge replace each other: each of those calls hides the
 * other indicator.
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

public class WorkIconView extends RelativeLayout {

    private ImageView icon;
    private TextView descView;

    private TextView messageDot;
    private ImageView pointView;

    private ImageView noticeIcon;

    public WorkIconView(Context context) {
        this(context, null);
    }

    public WorkIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * Uses the same styleable as RemindItemView to load the icon drawable and text from XML.
     */
    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_work_icon, this);
        icon = (ImageView) view.findViewById(R.id.iv_image);
        pointView = (ImageView) view.findViewById(R.id.iv_point);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        messageDot = (TextView) view.findViewById(R.id.tv_message_dot);
        noticeIcon = (ImageView) view.findViewById(R.id.iv_notice);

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

    public CharSequence getText() {
        return descView.getText();
    }

    public void setImage(@DrawableRes int drawable) {
        icon.setImageResource(drawable);
    }

    public void setImageDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    /**
     * Showing or hiding the dot this way always hides the numeric badge as well.
     */
    public void setPointVisibility(boolean pointVisibility) {
        if (pointVisibility) {
            pointView.setVisibility(VISIBLE);
        } else {
            pointView.setVisibility(GONE);
        }
        messageDot.setVisibility(GONE);
    }

    /**
     * Sets the dot's visibility directly and leaves the numeric badge unchanged.
     */
    public void setPointVisibility(int visibility) {
        pointView.setVisibility(visibility);
    }

    public void setNoticeImg(@DrawableRes int notice) {
        noticeIcon.setImageResource(notice);
    }

    public void setNoticeImageVisible(boolean visible) {
        noticeIcon.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setText(String text) {
        descView.setText(text);
    }

    /**
     * A positive count is shown as its plain decimal value, for example 120 as "120"; zero or less
     * hides the badge. Either way the plain dot is hidden.
     */
    public void setNoticeCount(int count){
        if (count > 0){
            messageDot.setText(String.valueOf(count));
            messageDot.setVisibility(View.VISIBLE);
        }else{
            messageDot.setVisibility(View.GONE);
        }
        pointView.setVisibility(View.GONE);
    }
}
