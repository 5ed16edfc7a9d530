/*
 * Opens a multi-select image picker with a camera entry once the permission request is granted,
 * using the selection limit and grid column count given at construction. The denial and settings
 * paths only defer to the base PermissionCallback.
 */
package com.galbetra.webview.ui

import android.app.Activity
import com.gavin.permission.PermissionCallback
import com.gavin.permission.PermissionRequest
import imagepicker.ImagePicker

class ImagePickerPermissionCallback(
    private val maxCount: Int,
    private val columns: Int,
    private val webActivity: WebActivity
) : PermissionCallback() {

    override fun onDenied(activity: Activity?, info: PermissionRequest?, vararg permissions: String?) {
        super.onDenied(activity, info, *permissions)

    }

    override fun onToSetting(activity: Activity?) {
        super.onToSetting(activity)
    }

    /**
     * The picker result comes back to webActivity under request code 530, so the result handling
     * there has to check that same code.
     */
    override fun onGranted() {
        //打开图片选择器
        ImagePicker
            .builder()
            .showCamera(true)
            .multiSelect(true)
            .maxCount(maxCount)
            .columns(columns)
            .start(
                webActivity,
                530
            )
    }

}
