/*
 * Full-screen popup that tells the user which verification steps remain and sends them to the
 * matching screen. The constructor inflates the layout and reads the account and certify status
 * once, then picks the hint text from those two values. That status is also captured for the auth
 * button, so later changes are not seen by this instance. Touches on the root view dismiss the
 * popup, while the content area swallows its own clicks.
 */
package com.common.base.base.base;

import android.app.Activity;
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

import app.router.RouterHelper;
import com.common.base.R;
import com.common.base.model.AccountInfo;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;

public class SelectUserRolePopup extends PopupWindow {
    public static int defaultValue = 1;
    private TextView hintText;
    private TextView cancelText;
    private TextView authText;
    private LinearLayout contentLayout;
    private Fragment fragment;

    private LinearLayout doctorLayout;
    private LinearLayout commonLayout;
    private boolean dismissible = false;
    private boolean forceAuth;

    public SelectUserRolePopup(Fragment fragment, boolean hasParent, boolean forceAuth) {
        this.fragment = fragment;
        this.forceAuth = forceAuth;
        final View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.common_pop_show_select_user_role, null);
        contentLayout = v.findViewById(R.id.ll_content);
        hintText = v.findViewById(R.id.tv_hint);
        cancelText = v.findViewById(R.id.tv_cancel);
        authText = v.findViewById(R.id.tv_go_authentication);
        doctorLayout = v.findViewById(R.id.ll_i_am_doctor);
        commonLayout = v.findViewById(R.id.ll_i_am_common_people);
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        contentLayout.setOnClickListener(SelectUserRolePopup::onContentClick);
        if (accountInfo != null) {
            int certifyStatus = UserInfoUtils.getCertifyStatus();
            int realAttestation = accountInfo.realAttestation;
            // A realAttestation of 20 gives the qualification message whatever the status.
            // Otherwise a status of 20 gives the real-name message, and any other pair, such as 0
            // and 0, asks for both.
            if (realAttestation == 20 || certifyStatus == 20) {
                if (realAttestation == 20) {
                    hintText.setText("请先完成资质认证！");
                } else {
                    hintText.setText("请先完成实名认证！");
                }
            } else {
                hintText.setText("请先完成实名认证、资质认证！");
            }
            cancelText.setOnClickListener(this::onCancelClick);
            authText.setOnClickListener(v1 -> onAuthClick(accountInfo, fragment, certifyStatus, v1));
        } else {
            // Without account info the auth button is hidden, and neither the cancel nor the auth
            // button gets a listener.
            hintText.setText("账户信息获取失败");
            authText.setVisibility(View.GONE);
        }
        this.setContentView(v);
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.common_popup_window_alpha_animation);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb00000));
        v.setOnTouchListener(this::onTouchDismiss);
    }

    // 消费内容区域的点击，避免触发外层的关闭
    private static void onContentClick(View view) {

    }

    /**
     * A touch anywhere on the root view, including the area around the content, dismisses the
     * popup; returning true consumes the event.
     */
    private boolean onTouchDismiss(View view, MotionEvent motionEvent) {
        dismiss();
        return true;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    /**
     * When realAttestation is not 20, a value of 0 calls openMain, 30 calls openBack, and any
     * other value only shows a toast. When it is 20, the captured status picks openRegister for 0
     * and openMessageCenter otherwise; for example, 20 with status 5 opens the message center. The
     * popup is dismissed in every branch.
     */
    private void onAuthClick(AccountInfo accountInfo, Fragment fragment, int certifyStatus, View view) {
        int realAttestation = accountInfo.realAttestation;
        if (realAttestation != 20) {
            if (realAttestation == 0) {
                RouterHelper.getRouter().openMain(fragment.getContext());
            } else if (realAttestation == 30) {
                RouterHelper.getRouter().openBack(fragment.getContext());
            } else {
                ToastUtils.showToast("实名认证中");
            }
        } else {
            if (certifyStatus == 0) {
                RouterHelper.getRouter().openRegister(fragment.getContext());
            } else {
                RouterHelper.getRouter().openMessageCenter(fragment.getContext());
            }
        }
        dismiss();
    }

    //取消按钮
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Does nothing unless the activity, its window and its decor view all exist; the popup is
     * centered on the decor view with no offset.
     */
    public void showAtCenter(Activity context) {
        if (context != null &&
                context.getWindow() != null &&
                context.getWindow().getDecorView() != null) {
            showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
