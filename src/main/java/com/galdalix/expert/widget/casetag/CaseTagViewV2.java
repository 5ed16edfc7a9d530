/*
 * Shows case tags in a two-column grid where each click flips a tag's isSelected and redraws. It
 * then mirrors the change into an attached CaseTagDescribeView, calling addTag when selected and
 * removeTag when not, and tells the item listener. setList replaces tagList and builds a new
 * adapter each time, so the click handler reads the current list. unselectTag clears a tag from
 * outside by matching fragmentId.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.recyclerview.OnRecyclerItemClickListener;

import java.util.List;

/**
 * 病例标签view
 */
public class CaseTagViewV2 extends RecyclerView {
    private List<CaseTag> tagList;
    private CaseTagAdapter adapter;
    private OnItemClickListener itemClickListener;
    private CaseTagDescribeView describeView;

    public CaseTagViewV2(Context context) {
        this(context, null);
    }

    public CaseTagViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    public void setDescribeView(CaseTagDescribeView describeView) {
        // A null view is ignored, so an earlier one stays attached.
        if (describeView == null) {
            return;
        }
        this.describeView = describeView;
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void unselectTag(CaseTag tag) {
        if (tag == null) {
            return;
        }
        for (CaseTag caseTag : tagList) {
            // Nothing changes unless the passed tag is itself selected; then the first list tag
            // with the same fragmentId is cleared, and TextUtils.equals counts two null ids as
            // equal.
            if (tag.isSelected && TextUtils.equals(tag.fragmentId, caseTag.fragmentId)) {
                caseTag.isSelected = false;
                notifyDataChanged();
                break;
            }
        }
    }

    public void setList(List<CaseTag> list) {
        // A null list leaves the old list and adapter in place.
        if (list != null) {
            tagList = list;
            adapter = new CaseTagAdapter(getContext(), tagList);
            setAdapter(adapter);
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Positions past the end of the list are ignored.
                    if (tagList.size() > position) {
                        final CaseTag caseTag = tagList.get(position);
                        caseTag.isSelected = !caseTag.isSelected;
                        // The redraw comes before the describe view and the listener are told.
                        notifyDataChanged();
                        if (describeView!=null){
                            if (caseTag.isSelected){
                                describeView.addTag(caseTag);
                            }else{
                                describeView.removeTag(caseTag);
                            }
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(caseTag);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CaseTag tag);
    }
}
