/*
 * When the alert invokes its callback, tells the web page, through the callback named in json,
 * that the status is "user_not_open". Any arguments passed by the alert are ignored.
 */
package com.galbetra.webview.ui

import com.common.base.model.web.WebCallBackStringResult
import com.common.base.model.web.WebInvokeNativeFunction
import com.common.base.model.web.WebJson
import com.common.base.view.widget.alert.AlertCallback
import com.google.gson.Gson

class UserNotOpenAlertCallback(
    private val webActivity: WebActivity,
    private val json: WebJson<WebInvokeNativeFunction>,
    private val gson: Gson
) : AlertCallback() {

    override fun callback(vararg o: Any?) {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("user_not_open"))
        )
    }

}
