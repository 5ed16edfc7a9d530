/*
 * Shows case tags in a two-column grid and keeps their selected flags in step. setList builds the
 * adapter once, and each item click flips that tag's isSelected, reports it and redraws. deselect
 * removes a tag from the separate tagList and then copies its cleared flag onto the first adapter
 * tag with the same value.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 病例标签view
 */
public class CaseTagView extends RecyclerView {
    private List<CaseTag> tagList = new ArrayList<>();
    private CaseTagAdapter adapter;
    private OnItemClickListener itemClickListener;
    public CaseTagView(Context context) {
        super(context);
        initView();
    }

    public CaseTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CaseTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every constructor runs this, so the grid, spacing decoration and disabled nested
        // scrolling apply however the view is created.
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    /**
     * 将选中状态同步到已选列表中 value 相同的第一个标签
     *
     * @param tag 来源标签
     */
    private void syncSelection(CaseTag tag) {
        List<CaseTag> selectList = getSelectList();
        if (selectList == null || tag == null) {
            return;
        }
        for (CaseTag caseTag : selectList) {
            // Matching is by value, and an empty value matches nothing; deselecting a tag with
            // value "A" clears only the first adapter tag whose value is "A".
            if (!TextUtils.isEmpty(tag.value) && tag.value.equals(caseTag.value)) {
                caseTag.isSelected = tag.isSelected;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    public void deselect(CaseTag tag){
        // Only a selected tag is removed from tagList and cleared, with contains and remove
        // comparing by CaseTag.equals. The sync runs either way, so an unselected tag still pushes
        // false to a matching adapter tag.
        if (tag.isSelected) {
            if (tagList.contains(tag)){
                tagList.remove(tag);
            }
            tag.isSelected = false;
        }
        syncSelection(tag);
    }

    public List<CaseTag> getSelectList() {
        if (adapter != null) {
            // Returns an empty list until setList has created an adapter.
            return adapter.getTags();
        }
        return new ArrayList<>();
    }

    public void  setList(List<CaseTag> list){
        // Only the first call with a non-null list builds the adapter; later calls just redraw and
        // do not use the passed list.
        if (adapter==null){
            if (list!=null){
                adapter = new CaseTagAdapter(getContext(), list);
                setAdapter(adapter);
                adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        final CaseTag caseTag = list.get(position);
                        //如果是选中状态,设置非选中状态
                        if (caseTag.isSelected) {
                            caseTag.isSelected = false;
                        } else {
                            caseTag.isSelected = true;
                        }
                        // The listener sees the tag after its flag has already been flipped.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(caseTag);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置标签列表，为 null 时忽略
     */
    public void setTagList(List<CaseTag> tagList) {
        if (tagList != null) {
            // A null argument keeps the current list, so tagList is never null.
            this.tagList = tagList;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CaseTag tag);
    }
}
