// Stand-in for hhl's FlowTagLayout library (com.hhl.library, not served): tags from a ListAdapter, wrapped into lines, selected singly or several at once.
package com.hhl.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

// the line wrapping is the flowlayout stand-in's
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener listener;
    private final List<Integer> selected = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        checkedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            addView(tag);
            if (adapter instanceof OnInitSelectedPosition && ((OnInitSelectedPosition) adapter).isSelectedFirst(i)) {
                selected.add(i);
                tag.setSelected(true);
            }
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(position));
        }
    }

    private void onTagClick(int position) {
        if (checkedMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        boolean select = !selected.contains(position);
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int other : selected) {
                getChildAt(other).setSelected(false);
            }
            selected.clear();
        } else {
            selected.remove(Integer.valueOf(position));
        }
        if (select) {
            selected.add(position);
        }
        getChildAt(position).setSelected(select);
        if (listener != null) {
            if (select) {
                listener.onItemSelect(this, new ArrayList<>(selected));
            } else {
                listener.onItemUnSelect(this, new ArrayList<>(selected));
            }
        }
    }
}
