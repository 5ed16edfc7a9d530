/*
 * Shows a full-screen popup that tells the user which certification step is still needed and
 * routes them to it. The Context constructor does all the setup: it reads the account from
 * UserInfoManager, picks the hint text from realAttestation and the role from BusinessUtils, and
 * wires the cancel and go buttons. show(Activity) then centers it over the activity's decor view.
 * Every button action ends in dismiss(), and so does a touch on the dimmed area around the
 * content.
 */
package com.common.base.base.base;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.base.R;
import com.common.base.model.AccountInfo;
import com.common.base.util.business.BusinessUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;

public class PopSelectUserRole extends PopupWindow {
    private boolean enabled = false;
    public static int userRoleType = 1;

    /**
     * Only the fragment's context is used; needReward and needType do not affect the popup.
     */
    public PopSelectUserRole(Fragment fragment, boolean needReward, boolean needType) {
        this(fragment.getContext());
    }

    /**
     * 选中内容区域，忽略点击事件
     *
     * @param view 选中区域view
     */
    private static void onContentClick(View view) {
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Routing depends on realAttestation first and the captured role second: 0 opens the main
     * route, 30 opens the back route, any other value besides 20 only shows a toast, and at 20 a
     * role of 0 opens registration while any other role opens the message center. The popup closes
     * in every branch.
     */
    private void onAuthenticationClick(AccountInfo accountInfo, Context context, int currentUserRole, View view) {
        if (accountInfo.realAttestation != 20) {
            if (accountInfo.realAttestation == 0) {
                RouterHelper.getRouter().openMain(context);
            } else if (accountInfo.realAttestation == 30) {
                RouterHelper.getRouter().openBack(context);
            } else {
                ToastUtils.show("实名认证中");
            }
        } else {
            if (currentUserRole == 0) {
                RouterHelper.getRouter().openRegister(context);
            } else {
                RouterHelper.getRouter().openMessageCenter(context);
            }
        }
        dismiss();
    }

    /**
     * 控件点击外部，触发dismiss
     *
     * @param v     点击控件
     * @param event 点击事件
     * @return 触摸事件是否被消耗
     */
    private boolean onTouchDismiss(View v, MotionEvent event) {
        dismiss();
        return true;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns quietly when there is no activity, window or decor view, so callers need not check
     * lifecycle state first.
     */
    public void show(Activity activity) {
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public PopSelectUserRole(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_pop_show_select_user_role, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tvType = view.findViewById(R.id.tv_hint);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAuthentication = view.findViewById(R.id.tv_go_authentication);
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        llContent.setOnClickListener(v -> onContentClick(v));
        if (accountInfo != null) {
            // The role is read once here and captured by the button lambda, so a role change after
            // construction is not seen when the button is tapped.
            int role = BusinessUtils.getUserRoleType();
            // Combined message when both checks fail, real-name message when only realAttestation
            // is not 20, otherwise the qualification message.
            if (accountInfo.realAttestation != 20 && role != 20) {
                tvType.setText("请先完成实名认证、资质认证！");
            } else if (accountInfo.realAttestation != 20) {
                tvType.setText("请先完成实名认证！");
            } else {
                tvType.setText("请先完成资质认证！");
            }
            tvCancel.setOnClickListener(view1 -> {
                onCancelClick(view1);
            });
            tvAuthentication.setOnClickListener(v -> onAuthenticationClick(accountInfo, context, role, v));
        } else {
            // Without account info the go button is hidden, because its routing needs
            // realAttestation.
            tvType.setText("账户信息获取失败");
            tvAuthentication.setVisibility(View.GONE);
        }
        setContentView(view);
        // Outside touches plus focusable let the popup receive taps on the rest of the screen and
        // the back key.
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.common_popup_window_alpha_animation);
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xB00000);
        setBackgroundDrawable(colorDrawable);
        view.setOnTouchListener((v, event) -> onTouchDismiss(v, event));
    }
}
