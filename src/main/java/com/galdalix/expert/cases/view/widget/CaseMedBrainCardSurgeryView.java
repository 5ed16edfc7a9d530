/*
 * Surgery variant of the recommendation card: it reuses the parent layout and click handlers,
 * shows the surgery name and details views, and adds setters for the surgery name and for an alias
 * label that appears once set.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.TextViewUtils;

public class CaseMedBrainCardSurgeryView extends CaseMedBrainCardView {
    public CaseMedBrainCardSurgeryView(@NonNull Context context) {
        this(context, null);
    }

    public CaseMedBrainCardSurgeryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseMedBrainCardSurgeryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs from the parent constructor through its initView call, so super.initView must come
     * first to inflate the views that are then shown.
     */
    @Override
    public void initView() {
        super.initView();
        viewHolder.surgeryNameView.setVisibility(View.VISIBLE);
        viewHolder.detailsView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置手术方案别名
     *
     * @param operationAlias 手术方案别名
     */
    public void setOperationAlias(String operationAlias) {
        // The alias view is made visible only here, after its text is set.
        if (viewHolder == null) return;
        TextViewUtils.setText(viewHolder.operationAliasView, operationAlias);
        viewHolder.operationAliasView.setVisibility(View.VISIBLE);
    }

    /**
     * 建议手术方式
     *
     * @param surgeryName 手术名称
     */
    public void setSurgeryName(String surgeryName) {
        if (viewHolder == null) return;
        TextViewUtils.setText(viewHolder.surgeryNameView, surgeryName);
    }

    /**
     * 设置详情按钮的点击事件（不做任何处理）
     *
     * @param detailsUrl 详情地址
     */
    private void setupDetailsClick(String detailsUrl) {
        if (viewHolder == null) return;
        viewHolder.detailsView.setOnClickListener(v -> {
        });
    }

}
