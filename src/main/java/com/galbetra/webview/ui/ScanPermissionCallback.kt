/*
 * Once permission is granted, runs the scan permission tip check through PermissionTipUtil and
 * only then opens the select-result screen through the router. The denial and settings paths
 * simply defer to the base PermissionCallback.
 */
package com.galbetra.webview.ui

import android.app.Activity
import app.router.RouterHelper
import com.common.base.util.PermissionTipUtil
import com.galbetra.webview.R
import com.gavin.permission.PermissionCallback
import com.gavin.permission.PermissionRequest

class ScanPermissionCallback(
    private val webActivity: WebActivity
) : PermissionCallback() {

    override fun onDenied(activity: Activity?, info: PermissionRequest?, vararg permissions: String?) {
        super.onDenied(activity, info, *permissions)
    }

    override fun onToSetting(activity: Activity?) {
        super.onToSetting(activity)
    }

    override fun onGranted() {
        // A false result from the tip check returns early, so the screen is not opened on this
        // call.
        if (!PermissionTipUtil.check(
                webActivity,
                webActivity.getString(R.string.mfu_scan_permission_tip)
            )
        ) return
        // 17: request code of the scan result
        RouterHelper.getRouter().openSelectResult(webActivity, true, 0, 17)
    }

}
