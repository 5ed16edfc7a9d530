/*
 * Lists describe rows for case tags and lets the user remove them, keeping a paired CaseTagViewV2
 * in step. setList installs the caller's list and a new standard-mode adapter; until then
 * refreshAdapter does nothing. addTag appends a selected clone, removeTag drops the first tag with
 * the same fragmentId, and tapping a remove icon deletes the tag, notifies the listener and asks
 * the tag view to unselect it.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CaseTagDescribeView extends RecyclerView {
    private List<CaseTag> tags = new ArrayList<>();
    private CaseTagDescribeAdapter adapter;
    private DescribeItemClickListener itemClickListener;
    private CaseTagViewV2 tagView;

    public CaseTagDescribeView(Context context) {
        this(context, null);
    }

    public CaseTagDescribeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagDescribeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void addTag(CaseTag tag) {
        if(tag == null) {
            return;
        }
        // The caller's tag is changed too; isSelected must be true because the adapter shows
        // selected tags only.
        tag.detail = null;
        tag.isSelected = true;
        tags.add(tag.clone());

        refreshAdapter();
    }

    public void setTagView(CaseTagViewV2 tagView) {
        this.tagView =tagView;
    }

    public void refreshAdapter() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void removeTag(CaseTag tag) {
        if(tag == null) {
            return;
        }

        for (CaseTag bean : tags) {
            // TextUtils.equals treats two null ids as equal; breaking right after remove stops the
            // for-each from iterating the changed list.
            if(TextUtils.equals(tag.fragmentId, bean.fragmentId)) {
                tags.remove(bean);
                refreshAdapter();
                break;
            }
        }
    }

    public void setList(List<CaseTag> tags) {
        if (tags != null) {
            // Kept by reference, so adds and removes here change the caller's list.
            this.tags = tags;
            adapter = new CaseTagDescribeAdapter(getContext(), this.tags,"STANDARD");
            setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // position is the full-list index from the adapter; the tag is removed and
                    // rows refreshed before the listener and tag view are told.
                    if (CaseTagDescribeView.this.tags.size() > position) {
                        CaseTag tag = CaseTagDescribeView.this.tags.get(position);
                        CaseTagDescribeView.this.tags.remove(position);
                        refreshAdapter();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, view);
                        }
                        if(tagView != null) {
                            tagView.unselectTag(tag);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(DescribeItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface DescribeItemClickListener {
        void onItemClick(int position, View view);
    }
}
