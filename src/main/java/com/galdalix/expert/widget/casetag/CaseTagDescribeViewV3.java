/*
 * Lists describe rows for case tags and lets the user remove them, keeping a paired CaseTagViewV3
 * in step. setList installs the caller's list, kept by reference, and a standard-mode adapter;
 * refreshAdapter does nothing before that. addTag appends a selected clone, removeTag drops the
 * first tag with an equal value, and tapping a remove icon deletes the tag, refreshes, calls
 * onItemRemove and unselects it in the tag view.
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

public class CaseTagDescribeViewV3 extends RecyclerView {
    private List<CaseTag> tags = new ArrayList<>();
    private CaseTagDescribeAdapter adapter;
    private ItemRemoveCallback itemRemoveListener;
    private CaseTagViewV3 tagView;

    public CaseTagDescribeViewV3(Context context) {
        this(context, null);
    }

    public CaseTagDescribeViewV3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagDescribeViewV3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // The caller's tag is changed too; isSelected must be true or the adapter would not show
        // it.
        tag.detail = null;
        tag.isSelected = true;
        tags.add(tag.clone());

        refreshAdapter();
    }

    public void setTagView(CaseTagViewV3 tagView) {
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
            // Matches by value text, not by id, so two tags with the same value are not told
            // apart; break ends the loop right after the removal.
            if(TextUtils.equals(tag.value, bean.value)) {
                tags.remove(bean);
                refreshAdapter();
                break;
            }
        }
    }

    public void setList(List<CaseTag> tags) {
        if (tags != null) {
            this.tags = tags;
            adapter = new CaseTagDescribeAdapter(getContext(), this.tags,"STANDARD");
            setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // position is the full-list index reported by the adapter; removal and refresh
                    // happen before the callback and the tag view are told.
                    if (CaseTagDescribeViewV3.this.tags.size() > position) {
                        CaseTag tag = CaseTagDescribeViewV3.this.tags.get(position);
                        CaseTagDescribeViewV3.this.tags.remove(position);
                        refreshAdapter();
                        if (itemRemoveListener != null) {
                            itemRemoveListener.onItemRemove(position, view);
                        }
                        if(tagView != null) {
                            tagView.unselectTag(tag);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemRemoveCallback listener) {
        itemRemoveListener = listener;
    }


    public interface ItemRemoveCallback {
        void onItemRemove(int position, View view);
    }
}
