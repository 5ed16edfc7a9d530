/*
 * Shows a centered popup with a sample title and text chosen by a type key, and dims the host
 * activity while it is open. The constructor inflates the layout into a separate PopupWindow held
 * in popupWindow, and that window is the one shown and dismissed; this instance itself is never
 * shown. showTemplate sets the activity window to 0.5 alpha with dimming. The dismiss listener
 * restores it to 1.0 whether the popup closed from the delete icon, an outside touch or hide().
 * The context passed in must be an Activity, since both paths cast it.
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

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.cases.R;

/**
 * description:展示模板弹框
 */
public class CaseTemplatePopup extends PopupWindow {
    /**
     * Type keys compared case-insensitively in showTemplate; any other type leaves the title and
     * content text as they were.
     */
    private final String ideaType = "solve_idea";
    private final String pointsType = "solve_points_medical";
    private PopupWindow popupWindow;
    private View v;
    private Context mContext;
    private TemplateHolder holder;

    /**
     * view is used only as the anchor for showAtLocation; the true flag below makes the popup
     * focusable so it can take input.
     */
    public CaseTemplatePopup(View view, Context context) {
        super(context);
        this.mContext = context;
        v = view;
        final View convertView = LayoutInflater.from(context).inflate(R.layout.case_pop_show_template, null);
        holder = new TemplateHolder(convertView);
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOnDismissListener(() -> onDismissed(context));
        holder.deleteIcon.setOnClickListener(this::dismissIfShowing);
    }

    /**
     * 弹框消失后恢复背景
     */
    private void onDismissed(Context context) {
        setWindowAlpha((Activity) context, 1.0f);
    }

    /**
     * 隐藏弹框
     */
    private void dismissIfShowing(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dismisses without checking isShowing; the dismiss listener still restores the activity
     * alpha.
     */
    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * activity背景变暗
     *
     * @param bgAlpha 设置背景的透明度 0.0-1.0
     */
    public void setWindowAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 counts as fully opaque and clears dimming; any other value, such as 0.5f from
        // showTemplate, adds FLAG_DIM_BEHIND along with the lower alpha.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The attributes are written back so the changed alpha takes effect.
        context.getWindow().setAttributes(lp);
    }

    /**
     * 显示模板
     *
     * @param type
     */
    public void showTemplate(String type) {
        // 设置点击外部可消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0xB00000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        setWindowAlpha((Activity) mContext, 0.5f);

        // Text is filled after the window is shown; e.g. type "SOLVE_IDEA" matches ideaType and
        // loads the first hint string with its title.
        if (ideaType.equalsIgnoreCase(type)) {
            String content = AppConfigStore.getInstance().getResString(R.string.case_case_template_pop_hint1);
            holder.titleText.setText(AppConfigStore.getInstance().getResString(R.string.case_diagnostic_ideas_sample));
            holder.contentText.setText(content);
        } else if (pointsType.equalsIgnoreCase(type)) {
            String content = AppConfigStore.getInstance().getResString(R.string.case_case_template_pop_hint2);
            holder.titleText.setText(AppConfigStore.getInstance().getResString(R.string.case_medical_essentials_sample));
            holder.contentText.setText(content);
        }
    }

    static class TemplateHolder {
        TextView titleText;
        ImageView deleteIcon;
        TextView contentText;

        TemplateHolder(View convertView) {
            titleText = convertView.findViewById(R.id.tv_template_title);
            deleteIcon = convertView.findViewById(R.id.iv_delete);
            contentText = convertView.findViewById(R.id.tv_template_content);
        }
    }
}
