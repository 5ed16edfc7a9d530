/*
 * A vertically scrolling RecyclerView of template groups. setTemplates sets its width and swaps in
 * a new ChatTemplateAdapter for the groups, which drops the previous adapter and its state.
 */
package com.galdalix.expert.im.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.im.ChatTemplateGroupBean;
import com.galdalix.expert.im.view.adapter.ChatTemplateAdapter;

import java.util.List;

/**
 * The panel under the chat input: one row per template group, each a page of template cells.
 */
public class ChatTemplateView extends RecyclerView {

    public ChatTemplateView(@NonNull Context context) {
        this(context, null);
    }

    public ChatTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setTemplates(List<ChatTemplateGroupBean> groups, int width) {
        // As in ChatTemplatePageView.bind, the layout params must already exist, or this line
        // throws.
        getLayoutParams().width = width;
        setAdapter(new ChatTemplateAdapter(getContext(), groups));
    }
}
