/*
 * Shows one CaseTemplateView row per template, and hides itself when the back button is tapped or
 * when a row calls its completion callback. showTemplates replaces the rows with new ones bound to
 * the given fragment and condition. The callback from setToTmcOrWmCallBack is handed to each row
 * when it is created. It must therefore be set before showTemplates for those rows to get it.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.base.BaseFragment;
import com.common.base.model.CaseTemplateBean;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

import callback.FunctionType;

public class CaseSwitchModelView extends FrameLayout {
    private ModelViews views;
    List<CaseTemplateBean> templates = new ArrayList<>();
    List<CaseTemplateView> templateViews = new ArrayList<>();
    private BaseFragment fragment;
    private CaseTemplateView.ModelSelectListener toTmcOrWmCallback;

    public CaseSwitchModelView(@NonNull Context context) {
        this(context, null);
    }

    public CaseSwitchModelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSwitchModelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.case_switch_model_view, this);
        views = new ModelViews(this);
        views.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        setVisibility(GONE);
    }

    public void showTemplates(List<CaseTemplateBean> templates, BaseFragment fragment, String condition) {
        // An empty list returns early and leaves the rows from the previous call in place.
        if (ListUtils.isEmpty(templates)) {
            return;
        }
        if (views == null) {
            return;
        }
        // The templates are copied into this view's own list, and the old rows and their
        // references are dropped before the new ones are built.
        this.templates.clear();
        this.templates.addAll(templates);
        views.templateContainer.removeAllViews();
        templateViews.clear();
        for (CaseTemplateBean template : this.templates) {
            CaseTemplateView templateView = new CaseTemplateView(getContext());
            // Each row gets a callback that hides this whole view when it fires.
            templateView.bind(template, new FunctionType() {
                @Override
                public void call() {
                    CaseSwitchModelView.this.setVisibility(GONE);
                }
            }, fragment,condition);
            // Passes whatever callback is stored at this moment; a later setToTmcOrWmCallBack does
            // not reach rows already built.
            templateView.setToTmcOrWm(toTmcOrWmCallback);
            views.templateContainer.addView(templateView);
            templateViews.add(templateView);
        }
    }

    class ModelViews {
        TextView backButton;
        LinearLayout templateContainer;

        ModelViews(View rootView) {
            backButton = rootView.findViewById(R.id.tv_back_model);
            templateContainer = rootView.findViewById(R.id.ll_templates);
        }
    }

    public void setToTmcOrWmCallBack(CaseTemplateView.ModelSelectListener callback) {
        this.toTmcOrWmCallback = callback;
    }
}
