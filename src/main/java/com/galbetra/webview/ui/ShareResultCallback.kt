/*
 * Forwards a share outcome to the web page. Each callback sets result.result, which is true only
 * on success. When webActivity.shareWebJson names a callback, it then sends the serialized result
 * there. The same result object is changed in place, so the most recent outcome is what any later
 * serialization sees.
 */
package com.galbetra.webview.ui

import com.common.base.model.web.WebCallBackResult
import com.common.base.util.ShareHelper
import com.google.gson.Gson

class ShareResultCallback(
    private val result: WebCallBackResult,
    private val webActivity: WebActivity,
    private val gson: Gson
) : ShareHelper.ShareResultCallback {
    override fun onSuccess() {
        result.result = true
        if (webActivity.shareWebJson!!.callback != null) {
            webActivity.callJsFunction(webActivity.shareWebJson!!.callback, gson.toJson(result))
        }
    }

    override fun onCancel() {
        result.result = false
        if (webActivity.shareWebJson!!.callback != null) {
            webActivity.callJsFunction(webActivity.shareWebJson!!.callback, gson.toJson(result))
        }
    }

    override fun onFailure() {
        result.result = false
        if (webActivity.shareWebJson!!.callback != null) {
            webActivity.callJsFunction(webActivity.shareWebJson!!.callback, gson.toJson(result))
        }
    }

}
