package com.common.base.base.util.webview.js;

/**
 * Another name for WebJsCallback.
 */
public interface WebJsInterface extends WebJsCallback {
}
