/*
 * A reusable search block that inflates one layout holding a left icon, a title, an operate area
 * and a tag flow layout, and exposes setters that pass values, adapters and listeners straight to
 * those children. The child views are looked up once in the constructor, so every setter can be
 * called right after construction. No extra state is kept apart from the view references.
 */
package com.common.base.view.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.TextViewUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchNoteBlockView extends FrameLayout {

    private TextView titleView;
    private TagFlowLayout tagLayout;
    private View operateLayout;
    private ImageView operateIcon;
    private ImageView leftIcon;

    public SearchNoteBlockView(Context context) {
        this(context, null);
    }

    public SearchNoteBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly under this
     * FrameLayout, so findViewById can reach them on the following lines.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_note_block_view, this);
        leftIcon = findViewById(R.id.iv_left_icon);
        titleView = findViewById(R.id.tv_title);
        operateIcon = findViewById(R.id.iv_operate);
        operateLayout = findViewById(R.id.ll_operate);
        tagLayout = findViewById(R.id.tfl_tag);
    }

    /**
     * Visibility and the click listener are set independently, so the listener is attached even
     * when the operate area is hidden.
     */
    public void setOperateAction(boolean isVisable, OnClickListener onOperateClickListener) {
        operateLayout.setVisibility(isVisable ? VISIBLE : GONE);
        operateLayout.setOnClickListener(onOperateClickListener);
    }

    public void setNoteViewTitle(String title) {
        TextViewUtils.setText(titleView, title);
    }

    public void setTagLayoutAdapter(TagAdapter tagAdapter) {
        tagLayout.setAdapter(tagAdapter);
    }

    public void setTagLayoutOnClickListener(TagFlowLayout.OnTagClickListener tagClickListener) {
        tagLayout.setOnTagClickListener(tagClickListener);
    }

    /**
     * A resId of -1 hides the left icon. Any other value is loaded as an image resource, and
     * visibility is left as it was.
     */
    public void setmIvLeftIcon(int resId) {
        if (resId != -1) {
            leftIcon.setImageResource(resId);
        } else {
            leftIcon.setVisibility(GONE);
        }

    }
}
