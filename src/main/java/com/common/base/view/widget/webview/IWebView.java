/*
 * The operations the web containers call on the app's web view, covering settings, loading,
 * history, file choosing, full-screen video and lifecycle. getWebView returns the Android View
 * that the containers add to their layouts, and setWebViewCallBack routes page events back to
 * them.
 */
package com.common.base.view.widget.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The app's web view as its containers drive it (DZJWebView).
 */
public interface IWebView {

    void initSettings(String extraData);

    void updateLoginUserAgent();

    void addJavascriptInterface(Object object, String name);

    String getTitle();

    String getUrl();

    void saveWebState(Bundle bundle);

    void restoreWebState(Bundle bundle);

    boolean canGoBack();

    void goBack();

    void notifyCustomViewHidden();

    void loadUrl(String url);

    void reload();

    View getWebView();

    void onFileChosen(Uri[] filePaths);

    void clearHistory();

    boolean hasUploadCallbacks();

    void clearWebViewCallBack();

    void onDestroy();

    void onPause();

    void onResume();

    void setWebViewCallBack(WebViewCallback callback);
}
