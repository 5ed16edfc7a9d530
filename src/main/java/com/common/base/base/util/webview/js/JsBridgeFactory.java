package com.common.base.base.util.webview.js;

/**
 * Makes the object to give a page (as window.appJs) for a screen's handler.
 */
public class JsBridgeFactory {

    public static Object create(WebJsCallback handler) {
        return new JsBridge(null, null, handler);
    }
}
