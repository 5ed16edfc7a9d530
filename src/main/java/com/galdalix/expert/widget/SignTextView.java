/*
 * Compound view that inflates view_sign_text into itself and exposes one setText call that writes
 * into the tv_sign_hot text view. Every constructor chains to the three-argument form, which
 * inflates the layout once and caches the child lookup in SignHolder.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtil;
import com.galdalix.expert.R;

public class SignTextView extends FrameLayout {

    private SignHolder views;

    public SignTextView(@NonNull Context context) {
        this(context,null);
    }

    public SignTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // Passing this as the root attaches the inflated views directly under this FrameLayout and
        // returns this.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.view_sign_text,this);
        views = new SignHolder(view);
    }

    public void setText(String content) {
        // setText does nothing until initViews has built the holder.
        if (null == views) {
            return;
        }
        TextViewUtil.setText(views.hotText, content);
    }

    class SignHolder {
        TextView hotText;

        SignHolder(View view) {
            hotText = view.findViewById(R.id.tv_sign_hot);
        }
    }
}
