/*
 * A RecyclerView that, when inflated from layout XML, installs a left-to-right horizontal
 * LinearLayoutManager so its rows scroll sideways.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list laid out in one horizontal row.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // false keeps items in normal order; a layout manager set later on this view replaces this
        // one.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
