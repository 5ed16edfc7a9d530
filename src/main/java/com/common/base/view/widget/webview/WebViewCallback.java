package com.common.base.view.widget.webview;

import android.view.View;
import android.webkit.JsResult;

/**
 * What a web page reports to its screen; every event does nothing unless overridden.
 * A file chooser request reaches onShowFileChooser, then onOpenFileChooser, then
 * openFileChooser, so a screen overrides whichever one it names.
 */
public abstract class WebViewCallback {

    /**
     * true when the screen handled url itself, so the page does not load it.
     */
    public boolean shouldOverrideUrlLoading(String url, boolean isUserClick) {
        return false;
    }

    public InterceptedResponse interceptRequest(String url) {
        return null;
    }

    public void onPageFinished() {
        onLoadComplete();
    }

    public void onLoadComplete() {
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    public void onReceivedErrorCode(String url, int errorCode) {
    }

    public void onProgressChanged(String url, int progress) {
    }

    public void onReceivedTitle(String url, String title) {
    }

    public boolean onJsAlert(String url, String message, JsResult result) {
        return false;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void onShowCustomView(View view) {
    }

    public void onHideCustomView() {
    }

    /**
     * mode 0 picks one file, 1 several; type is the accepted MIME type.
     */
    public void onShowFileChooser(int mode, String type) {
        onOpenFileChooser(mode, type);
    }

    public void onOpenFileChooser(int mode, String type) {
        openFileChooser(mode, type);
    }

    public void openFileChooser(int mode, String type) {
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
