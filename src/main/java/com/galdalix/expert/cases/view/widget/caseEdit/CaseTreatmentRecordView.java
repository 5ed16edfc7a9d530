/*
 * Hosts the case editor's list of treatment stages as child CaseTreatmentRecordStageView views in
 * one container. setContent creates one stage view per saved stage, or a single empty stage when
 * there are none, and the add button appends more. validate and getContent walk the container's
 * children in order, so the on-screen order is the order of the returned stages. Focus changes
 * inside any stage are forwarded to the base class's setFocusedView and clearFocusedView.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.cases.StagesV2Bean;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import java.util.ArrayList;

import app.casemodel.StageList;

/**
 * 病例编辑页--治疗经过项
 */
public class CaseTreatmentRecordView extends BaseCaseEditView<StageList> {

    private RecordViewHolder viewHolder;
    /**
     * Kept as given; getContent does not read it and builds a fresh list from the child views
     * instead.
     */
    private StageList content;

    public CaseTreatmentRecordView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTreatmentRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTreatmentRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_treatment_record, this);
        viewHolder = new RecordViewHolder(this);

        viewHolder.addButton.setOnClickListener(v -> {
            onAddClicked(v);
        });
    }

    /**
     * The new stage's index is the current child count, so its title is one past the existing
     * stages, e.g. two stages on screen give index 2 and a title ending in 3.
     */
    private void onAddClicked(View v) {
        StagesV2Bean stage = new StagesV2Bean();
        int currentIndex = viewHolder.stageContainer.getChildCount();
        addStageView(stage, currentIndex);
    }

    static class RecordViewHolder {

        LinearLayout stageContainer;
        LinearLayout addButton;

        RecordViewHolder(View itemView) {
            stageContainer = itemView.findViewById(R.id.ll_medication_record);
            addButton = itemView.findViewById(R.id.rl_add_medication_record);
        }
    }

    /**
     * bind runs before addView, with the effect row always shown here.
     */
    private void addStageView(StagesV2Bean stage, int currentIndex) {
        CaseTreatmentRecordStageView stageView = new CaseTreatmentRecordStageView(getContext(), new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(view);
                } else {
                    clearFocusedView(view);
                }
            }

        });

        stageView.bind(stage, currentIndex, true);
        stageView.setListener(new CaseTreatmentRecordStageView.OnStageRemovedListener() {
            @Override
            public void onStageRemoved() {
                // 按视图删除，避免先删的阶段使后面的下标错位
                viewHolder.stageContainer.removeView(stageView);
            }
        });
        viewHolder.stageContainer.addView(stageView);
    }

    @Override
    public boolean validate() {
        // Stops at the first invalid stage, so only that stage's alert appears.
        boolean isValid = true;
        int itemCount = viewHolder.stageContainer.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = viewHolder.stageContainer.getChildAt(i);
            if (view instanceof CaseTreatmentRecordStageView) {
                CaseTreatmentRecordStageView stageView = (CaseTreatmentRecordStageView) view;
                if (!stageView.isContentValid()) {
                    isValid = false;
                    break;
                }
            }
        }

        return isValid;
    }

    @Override
    public StageList getContent() {
        StageList list = new StageList();
        list.stages = new ArrayList<>();
        int itemCount = viewHolder.stageContainer.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = viewHolder.stageContainer.getChildAt(i);
            if (view instanceof CaseTreatmentRecordStageView) {
                CaseTreatmentRecordStageView stageView = (CaseTreatmentRecordStageView) view;
                StagesV2Bean stage = stageView.getContent();
                list.stages.add(stage);
            }
        }
        return list;
    }

    @Override
    public void setContent(StageList content) {
        this.content = content;

        // Stage views are appended after any children already in the container; nothing is cleared
        // first.
        if (content == null || ListUtils.isEmpty(content.stages)) {
            // 没有本地内容则添加至少一项
            StagesV2Bean stage = new StagesV2Bean();
            int currentIndex = viewHolder.stageContainer.getChildCount();
            addStageView(stage, currentIndex);
        } else {
            int size = this.content.stages.size();
            for (int i = 0; i < size; i++) {
                StagesV2Bean stage = this.content.stages.get(i);
                // The list position sets the stage's title number.
                int currentIndex = i;
                addStageView(stage, currentIndex);
            }
        }
    }
}
