/*
 * A bottom navigation button that inflates an icon and a label into itself and fills them from the
 * btv_icon and btv_desc XML attributes. Every constructor passes through the three-argument one,
 * which calls initAttrs exactly once.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;

/**
 * 底部导航按钮
 */
public class BottomView extends RelativeLayout {

    private TextView  descView;

    private ImageView iconView;


    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Passing this as the root attaches the layout directly, so the lookups below search this
        // view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_bottom_view, this);
        iconView = view.findViewById(R.id.iv_icon);
        descView = view.findViewById(R.id.tv_desc);

        // When the view is built in code, attrs is null and the icon and label keep whatever the
        // layout defines.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomView);
            String         desc           = typedArray.getString(R.styleable.BottomView_btv_desc);
            Drawable       icon           = typedArray.getDrawable(R.styleable.BottomView_btv_icon);
            // Recycling before the views are set works because desc and icon are already held in
            // locals.
            typedArray.recycle();
            // A missing attribute yields null, which clears the icon or label that the layout had
            // set.
            iconView.setImageDrawable(icon);
            descView.setText(desc);
        }
    }




}
