/*
 * When the alert invokes its callback, opens the settings screen through the app router from
 * webActivity's context, ignoring any arguments the alert passes.
 */
package com.galbetra.webview.ui

import app.router.RouterHelper
import com.common.base.view.widget.alert.AlertCallback

class OpenPermissionAlertCallback(
    private val webActivity: WebActivity
) : AlertCallback() {

    override fun callback(vararg o: Any?) {
        RouterHelper.getRouter().openSetting(webActivity.context)

    }

}
