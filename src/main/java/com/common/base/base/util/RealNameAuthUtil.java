package com.common.base.base.util;

import android.content.Context;

import androidx.annotation.Nullable;

import callback.FunctionType;

import app.router.RouterHelper;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * Real-name authentication status handler utility.
 * Provides methods to check user real-name certification status and handle accordingly.
 */
public class RealNameAuthUtil extends AlertDialogUtil {

  /**
   * Resolved once, when the class is loaded.
   */
  public static final String REAL_NAME_HINT = AppConfigStore.getInstance().getResString(R.string.current_operation_need_real_name_certified_please_to_certify);

  /**
   * Show real-name authentication dialog with default message.
   */
  public static void showRealNameAuthDialog(Context context) {
    handleRealNameAuth(context, REAL_NAME_HINT, null, null);
  }

  /**
   * Show real-name authentication dialog with callback on success.
   * If user is already authenticated, callback is invoked directly.
   */
  public static void showRealNameAuthDialogWithCallback(Context context, FunctionType callback) {
    handleRealNameAuth(context, REAL_NAME_HINT, callback, null);
  }

  /**
   * Show real-name authentication dialog with custom message and callback.
   */
  public static void showRealNameAuthDialogWithMessage(Context context, CharSequence message, FunctionType callback) {
    handleRealNameAuth(context, message, callback, null);
  }

  /**
   * Handle real-name authentication status check.
   *
   * @param context current context
   * @param message message to show in dialog
   * @param onSuccess callback when already authenticated
   * @param onAuthClicked callback when user clicks "To certify" button
   */
  public static void handleRealNameAuth(Context context, CharSequence message,
      @Nullable FunctionType onSuccess, @Nullable FunctionType onAuthClicked) {
    int authStatus = UserInfoUtils.getRealAttestation();

    // Status values as handled here: 20 goes straight to onSuccess, 0 and 30 show a dialog, 10
    // shows a toast, and any other value does nothing. Status 20 without an onSuccess falls
    // through and matches no branch, so nothing happens.
    if (20 == authStatus && onSuccess != null) {
      // Already authenticated
      onSuccess.call();
    } else {
      // A null message falls back to the default hint.
      CharSequence msg = message != null ? message : REAL_NAME_HINT;
      if (authStatus == 0) {
        // Cancel does nothing and does not call onAuthClicked. Confirm opens the certification
        // page, then calls onAuthClicked.
        AlertDialogUtil.showDialog(context, msg,
            AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
              @Override
              protected void callback(Object... args) {
                // Do nothing when cancel
              }
            },
            AppConfigStore.getInstance().getResString(R.string.common_to_certify), new AlertCallback() {
              @Override
              protected void callback(Object... args) {
                RouterHelper.getRouter().openMain(context);
                if (onAuthClicked != null) {
                  onAuthClicked.call();
                }
              }
            });
      } else if (10 == authStatus) {
        ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.real_name_certifing_hint));
      } else if (30 == authStatus) {
        // For status 30, confirm opens the default home page rather than the certification page,
        // then calls onAuthClicked.
        AlertDialogUtil.showDialog(context, msg,
            AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
              @Override
              protected void callback(Object... args) {
                // Do nothing when cancel
              }
            },
            AppConfigStore.getInstance().getResString(R.string.common_to_certify), new AlertCallback() {
              @Override
              protected void callback(Object... args) {
                RouterHelper.openDefaultHome(context);
                if (onAuthClicked != null) {
                  onAuthClicked.call();
                }
              }
            });
      }
    }
  }
}
