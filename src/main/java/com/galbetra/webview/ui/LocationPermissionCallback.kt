/*
 * Reports the result of a location permission request to the web page as a status string, sent
 * through webActivity.callJsFunction to the callback named in json. A grant maps to "authorized"
 * and a denial to "denied". Both the settings redirect and a cancel map to "not_determined".
 */
package com.galbetra.webview.ui

import android.app.Activity
import com.common.base.model.web.WebCallBackStringResult
import com.common.base.model.web.WebInvokeNativeFunction
import com.common.base.model.web.WebJson
import com.gavin.permission.PermissionCallback
import com.gavin.permission.PermissionRequest
import com.google.gson.Gson

class LocationPermissionCallback(
    private val webActivity: WebActivity,
    private val json: WebJson<WebInvokeNativeFunction>,
    private val gson: Gson
) : PermissionCallback() {

    override fun onDenied(activity: Activity?, info: PermissionRequest?, vararg permissions: String?) {
        // The page is told first, and then the base class runs its own denial handling.
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("denied"))
        )
        super.onDenied(activity, info, *permissions)
    }

    override fun onToSetting(activity: Activity?) {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("not_determined"))
        )
        super.onToSetting(activity)
    }

    /**
     * There is no super call here, so the base class's grant behavior does not run; the page only
     * receives "authorized".
     */
    override fun onGranted() {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("authorized"))
        )
    }

    override fun onCancel() {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("not_determined"))
        )
    }

}
