/*
 * A RecyclerView laid out as a grid with four columns. bind fixes its width and gives it a new
 * ChatTemplatePageAdapter over the given templates, replacing any earlier adapter.
 */
package com.galdalix.expert.im.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.ChatTemplateBean;
import com.galdalix.expert.im.view.adapter.ChatTemplatePageAdapter;

import java.util.List;

/**
 * One page of chat templates, four cells to a line.
 */
public class ChatTemplatePageView extends RecyclerView {

    public ChatTemplatePageView(@NonNull Context context) {
        this(context, null);
    }

    public ChatTemplatePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }

    public void bind(List<ChatTemplateBean> templates, int width) {
        // This writes into the existing layout params, so bind may only be called once the view
        // has params, for example after inflation or after it has been added to a parent.
        getLayoutParams().width = width;
        setAdapter(new ChatTemplatePageAdapter(getContext(), templates));
    }
}
