/*
 * Shows a centred, dimming popup with one of two sample texts, a diagnostic-ideas template or a
 * medical-essentials template, chosen by a type string. The constructor inflates the layout and
 * binds its views through ViewHolder. It also builds the inner focusable popWindow, which handles
 * all showing and dismissing. showWithType shows that window over the anchor, dims the host
 * activity to half alpha and then fills in the title and content. Closing it with the delete icon,
 * an outside touch or dismissPopup runs the listener that restores full alpha. The context must be
 * an Activity, because it is cast for the alpha changes.
 */
package com.galdalix.expert.cases.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.init.AppConfig;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

public class CaseTemplatePopWindow extends PopupWindow {

    /**
     * The window that is actually shown and dismissed; the superclass instance is not shown by the
     * code here.
     */
    private PopupWindow popWindow;

    private Context context;
    private ViewHolder viewHolder;

    private View anchorView;

    /**
     * Type keys accepted by showWithType, compared without regard to case.
     */
    private final String ideaSolveType = "solve_idea";
    private final String medicalSolveType = "solve_points_medical";

    public CaseTemplatePopWindow(View anchorView, Context context) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        View conventView = LayoutInflater.from(context).inflate(R.layout.case_pop_show_template, null);
        viewHolder = new ViewHolder(conventView);

        popWindow = new PopupWindow(conventView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Every way of dismissing popWindow ends here, so the activity is undimmed no matter what
        // closed the popup.
        popWindow.setOnDismissListener(() -> resetWindowAlpha(context));

        viewHolder.ivDelete.setOnClickListener(v -> onDeleteClicked(v));
    }

    private void resetWindowAlpha(Context context) {
        setWindowAlpha((Activity) context, 1);
    }

    private void onDeleteClicked(View v) {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void dismissPopup() {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * For example, showWithType passes 0.5f, which sets the alpha and adds FLAG_DIM_BEHIND; the
     * dismiss listener passes 1, which clears the flag. The attributes only take effect once they
     * are written back with setAttributes.
     */
    public void setWindowAlpha(Activity activity, float f) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = f;
        if (f == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * @param type solve_idea -- 诊断思路模板，solve_points_medical -- 医疗要点模板
     */
    public void showWithType(String type) {

        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0x00B00000);
        // The background drawable is set together with outside-touchable, so that touches outside
        // the popup close it.
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        setWindowAlpha(((Activity) context), 0.5f);
        // For an unknown or null type the window still shows and dims, but the title and content
        // keep whatever text they had before.
        if (ideaSolveType.equalsIgnoreCase(type)) {
            String templateContent = AppConfig.getInstance().getString(R.string.case_case_template_pop_hint1);
            this.viewHolder.tvTemplateTitle.setText(AppConfig.getInstance().getString(R.string.case_diagnostic_ideas_sample));
            this.viewHolder.tvTemplateContent.setText(templateContent);
        } else if (medicalSolveType.equalsIgnoreCase(type)) {

            String templateContent = AppConfig.getInstance().getString(R.string.case_case_template_pop_hint2);
            this.viewHolder.tvTemplateTitle.setText(AppConfig.getInstance().getString(R.string.case_medical_essentials_sample));
            this.viewHolder.tvTemplateContent.setText(templateContent);
        }
    }

    /**
     * Holds the popup's views, which ButterKnife binds in the constructor using the R2 ids.
     */
    static class ViewHolder {
        @BindView(R2.id.tv_template_title)
        TextView tvTemplateTitle;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.tv_template_content)
        TextView tvTemplateContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
