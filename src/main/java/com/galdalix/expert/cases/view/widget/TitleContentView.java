/*
 * A row that shows a title above its content text, and hides itself entirely when the content is
 * empty; the divider line can also be hidden.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;

public class TitleContentView extends FrameLayout {

    TitleContentViewHolder views;

    public TitleContentView(@NonNull Context context) {
        this(context, null);
    }

    public TitleContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_title_content_view, this);
        views = new TitleContentViewHolder(view);
    }

    public void hideDivider() {
        views.divider.setVisibility(GONE);
    }

    public void setTitleContent(String title, String content) {
        // Only content decides visibility: an empty title still shows the row, while empty content
        // hides it even when a title is given, and the old texts stay in place.
        if (StringUtils.isEmpty(content)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            TextViewUtils.setText(views.titleView, title);
            TextViewUtils.setText(views.contentView, content);
        }
    }

    /**
     * Holds the title, content and divider views, looked up by id once right after inflation.
     */
    static class TitleContentViewHolder {

        TextView titleView;
        TextView contentView;
        View divider;

        TitleContentViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            divider = view.findViewById(R.id.line);
        }
    }
}
