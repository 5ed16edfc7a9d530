/*
 * Shows a list of clinical items in an inflated layout and edits that list in place when an item
 * reports an action. setBeanList stores the caller's list by reference and only then builds the
 * adapter, so it must run before any item action reaches onItemAction. getBeanList hands back that
 * same live list. Each action inserts a copy of the acting item, retyped to its childType, at the
 * item's position, and then redraws the whole list.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.model.cases.CaseClinicalItemData;
import com.galdalix.expert.cases.databinding.CaseClinicalItemRecyclerViewBinding;
import com.galdalix.expert.cases.view.adapter.CaseClinicalRecyclerViewAdapter;

import java.util.LinkedList;

public class CaseClinicalRecyclerView extends FrameLayout implements CaseClinicalRecyclerViewAdapter.OnItemActionListener {

    private CaseClinicalItemRecyclerViewBinding binding;
    /**
     * Replaced wholesale by setBeanList; the adapter built there shares this exact list, so edits
     * made here show after a notify.
     */
    private LinkedList<CaseClinicalItemData> beanList = new LinkedList<CaseClinicalItemData>();
    private CaseClinicalRecyclerViewAdapter adapter;

    public CaseClinicalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initAdapter() {
        adapter = new CaseClinicalRecyclerViewAdapter(getContext(), beanList, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initBinding() {
        binding = CaseClinicalItemRecyclerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onItemAction(int position, CaseClinicalItemData data) {
        // With deleteSelf the copy replaces the item; otherwise it lands before it. For [A, B] at
        // position 1, deleteSelf gives [A, B'], else [A, B', B].
        if (data.deleteSelf) {
            beanList.remove(position);
        }

        CaseClinicalItemData caseClinicalItemData = (CaseClinicalItemData) data.clone();
        caseClinicalItemData.type = data.childType;
        beanList.add(position, caseClinicalItemData);


        adapter.notifyDataSetChanged();
    }

    public void setBeanList(LinkedList<CaseClinicalItemData> beanList) {
        this.beanList = beanList;
        initAdapter();
    }

    public LinkedList<CaseClinicalItemData> getBeanList() {
        return this.beanList;
    }
}
