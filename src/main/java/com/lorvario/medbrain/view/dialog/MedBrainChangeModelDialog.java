/*
 * Shows a list of case templates in a bottom sheet and attaches changeListener to every row.
 * newInstance puts the templates in the arguments but hands modelId and the listener to a private
 * constructor, so those two live only in fields. onCreateView builds one CaseTemplateView per
 * template inside ll_templates, and each row's callback dismisses the sheet. onViewCreated then
 * sizes the sheet to 62% of the screen and turns off hiding by drag.
 */
package com.lorvario.medbrain.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callback.FunctionType;

import com.common.base.model.CaseTemplateBean;
import com.lorvario.medbrain.R;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;

import java.util.ArrayList;
import java.util.List;

public class MedBrainChangeModelDialog extends BottomSheetDialogFragment {
    /**
     * Used for both the sheet height and the peek height. For example, 2000 px × 0.62 = 1240 px
     * after truncation to int.
     */
    private static final float PEEK_HEIGHT_RATIO = 0.62F;
    /**
     * Holds a copy of the templates taken from the arguments. It is kept in step with
     * templateViews, one view per bean.
     */
    private List<CaseTemplateBean> beans = new ArrayList<>();
    private List<CaseTemplateView> templateViews = new ArrayList<>();
    private String modelId;
    private CaseTemplateView.ModelSelectListener changeListener;

    /**
     * Used by the system to re-create the sheet after rotation or process death. modelId and
     * changeListener are lost then, so onCreateView closes the sheet.
     */
    public MedBrainChangeModelDialog() {
    }

    private MedBrainChangeModelDialog(String modelId, CaseTemplateView.ModelSelectListener changeListener) {
        this.modelId = modelId;
        this.changeListener = changeListener;
    }

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A sheet re-created by the system has no modelId or listener to show, so it closes.
        if (modelId == null) {
            dismiss();
            // Returning null leaves the fragment with no view, so onViewCreated and its sizing
            // code never run for this instance.
            return null;
        }
        View contentView = inflater.inflate(R.layout.home_medbrain_change_model_dialog, container,
                false);
        // The key matches the one newInstance writes. If the list is empty, the loop below is
        // skipped and only the close icon gets a listener.
        ArrayList<CaseTemplateBean> caseTemplateBeans = getArguments().getParcelableArrayList(
                "LIST_BEAN");
        LinearLayout ll_templates=contentView.findViewById(R.id.ll_templates);
        if (!ListUtils.isEmpty(caseTemplateBeans)) {
            beans.clear();
            beans.addAll(caseTemplateBeans);
            // Both the container and templateViews are cleared before adding, so a repeated
            // onCreateView rebuilds the rows instead of appending to the old ones.
            ll_templates.removeAllViews();
            templateViews.clear();
            for (CaseTemplateBean bean : beans) {
                CaseTemplateView caseTemplateView = new CaseTemplateView(getContext());
                // Each row receives a callback that dismisses this sheet, together with the
                // current modelId as the last argument.
                caseTemplateView.bind(bean, new FunctionType() {
                    @Override
                    public void call() {
                        MedBrainChangeModelDialog.this.dismiss();
                    }
                },null, modelId);
                // The listener given to newInstance is shared by every row.
                caseTemplateView.setToTmcOrWm(changeListener);
                ll_templates.addView(caseTemplateView);
                templateViews.add(caseTemplateView);
            }
        }
        ((ImageView) contentView.findViewById(R.id.iv_close)).setOnClickListener(this::onCloseClicked);

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs when the dialog is shown. It sets the design_bottom_sheet height and the peek
        // height to the same 62% value, so the sheet opens at exactly that height.
        getDialog().setOnShowListener((dialogInterface) -> {
            // 通过该对话框找到 BottomSheet
            int peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_HEIGHT_RATIO);
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet);
            // 将 BottomSheet 的高度装换为 ViewGroup.LayoutParams 对象
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // 设置高度
            layoutParams.height = peekHeight;
            // BottomSheet 通过该 Behavior 对象控制
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // peek height 即弹起时的高度
            behavior.setPeekHeight(peekHeight);
        });

        // Posted so the view is already attached and its parent holds the CoordinatorLayout params
        // carrying the behavior. Turning hideable off keeps a downward drag from hiding the sheet.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).
                    getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setHideable(false);
        });
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    /**
     * Only the template list goes into the Bundle and survives re-creation. modelId and
     * changeListener travel through the private constructor instead.
     */
    public static MedBrainChangeModelDialog newInstance(ArrayList<CaseTemplateBean> beans, String modelId, CaseTemplateView.ModelSelectListener changeListener) {
        MedBrainChangeModelDialog notificationDialog = new MedBrainChangeModelDialog(modelId, changeListener);
        Bundle args = new Bundle();
        args.putParcelableArrayList("LIST_BEAN", beans);
        notificationDialog.setArguments(args);
        return notificationDialog;
    }
}
