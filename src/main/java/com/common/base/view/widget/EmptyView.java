/*
 * A placeholder shown when there is no content. It inflates the empty-state layout into itself and
 * lets callers change the message and the height of the inner ll_empty container.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;

public class EmptyView extends RelativeLayout {

    private TextView emptyText;

    private View     emptyLayout;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_empty, this);

        emptyText = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.ll_empty);
    }

    public void setHeight(int height) {

        // This resizes the inner ll_empty container rather than this view. It relies on ll_empty
        // already having layout params, which inflating it into a parent gives it.
        ViewGroup.LayoutParams params = emptyLayout.getLayoutParams();
        // The height is in pixels, and the MATCH_PARENT and WRAP_CONTENT constants are accepted as
        // well.
        params.height = height;
        // The params are set back because changing the object alone does not request a new layout.
        emptyLayout.setLayoutParams(params);
    }


    public void setText(CharSequence text) {
        emptyText.setText(text);
    }
}
