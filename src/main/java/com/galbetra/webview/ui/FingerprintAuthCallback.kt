/*
 * Sends the outcome of a fingerprint prompt back to the web page. Each callback serializes a
 * WebCallBackStringResult with Gson and passes it to webActivity.callJsFunction, using the
 * callback name the page sent in json. Only onSuccess reports "authorized"; error, failure and
 * cancel all report "denied".
 */
package com.galbetra.webview.ui

import com.common.base.model.web.WebCallBackStringResult
import com.common.base.model.web.WebInvokeNativeFunction
import com.common.base.model.web.WebJson
import com.lorvario.fingerprint.FingerprintAuth
import com.galbetra.android.lib.util.ToastUtils
import com.google.gson.Gson

class FingerprintAuthCallback(
    private val webActivity: WebActivity,
    private val json: WebJson<WebInvokeNativeFunction>,
    private val gson: Gson
) : FingerprintAuth.FingerprintCallback {
    /**
     * The success and errString arguments are ignored, so reaching this method is enough to report
     * "authorized".
     */
    override fun onSuccess(success: Boolean, errString: String?) {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("authorized"))
        )
    }

    override fun onError(success: Boolean, errString: String?, code: Int) {
        // 7: too many failed attempts, sensor locked out
        if (code == 7) {
            ToastUtils.show("指纹验证失败次数过多，请稍后重试")
        }
        // The page gets "denied" for every error code, whether or not the toast above was shown.
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("denied"))
        )
    }

    override fun onFailed() {
        ToastUtils.show("指纹验证失败")
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("denied"))
        )
    }

    override fun onCancel() {
        webActivity.callJsFunction(
            json.callback,
            gson.toJson(WebCallBackStringResult("denied"))
        )
    }
}
