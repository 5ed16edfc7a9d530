/*
 * Each annotated method is reachable from page script and forwards its string argument unchanged
 * to the stored handler, so the handler decides what every request does. A null handler makes each
 * request a no-op. nativeCallWeb goes the other way, running script in the page. It is a no-op
 * with no web view, which is how JsBridgeFactory builds it.
 */
package com.common.base.base.util.webview.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.common.base.view.widget.webview.IWebView;

/**
 * The object a page reaches as window.appJs: each request the page makes is handed to the
 * screen's handler (a WebJsCallback). The app calls back into the page through the web view.
 */
public class JsBridge implements WebJsCallback {
    /**
     * Only used to move nativeCallWeb's script call onto the UI thread; may be null.
     */
    private final Activity activity;
    /**
     * Target of nativeCallWeb; when null, nativeCallWeb does nothing.
     */
    private final IWebView webView;
    /**
     * Receives every page request; the default interface methods make unhandled ones do nothing.
     */
    private final WebJsCallback handler;

    public JsBridge(Activity activity, IWebView webView, WebJsCallback handler) {
        this.activity = activity;
        this.webView = webView;
        this.handler = handler;
    }

    /**
     * Tells the page that its data changed, through its window.nativeCallWeb function.
     */
    public void nativeCallWeb() {
        // Without a web view there is no page to call.
        if (webView == null) {
            return;
        }
        // The && guard means a page that defines no nativeCallWeb function gets no script error.
        Runnable call = () -> webView.loadUrl("javascript:window.nativeCallWeb&&window.nativeCallWeb()");
        // Web view calls belong on the UI thread. With no activity, the call runs on the caller's
        // thread, so the caller must already be on the UI thread.
        if (activity != null) {
            activity.runOnUiThread(call);
        } else {
            call.run();
        }
    }

    /**
     * Calls from the page arrive on a WebView background thread, not the UI thread. The handler
     * must switch threads itself before touching views.
     */
    @Override
    @JavascriptInterface
    public void checkDownloadedRes(String data) {
        if (handler != null) {
            handler.checkDownloadedRes(data);
        }
    }

    @Override
    @JavascriptInterface
    public void checkInstalledApp(String data) {
        if (handler != null) {
            handler.checkInstalledApp(data);
        }
    }

    @Override
    @JavascriptInterface
    public void closeWebPageByTag(String data) {
        if (handler != null) {
            handler.closeWebPageByTag(data);
        }
    }

    @Override
    @JavascriptInterface
    public void downLoadYsyApp(String data) {
        if (handler != null) {
            handler.downLoadYsyApp(data);
        }
    }

    @Override
    @JavascriptInterface
    public void getDZJDeviceId(String data) {
        if (handler != null) {
            handler.getDZJDeviceId(data);
        }
    }

    @Override
    @JavascriptInterface
    public void getDZJVersion(String data) {
        if (handler != null) {
            handler.getDZJVersion(data);
        }
    }

    @Override
    @JavascriptInterface
    public void getDeviceInfo(String data) {
        if (handler != null) {
            handler.getDeviceInfo(data);
        }
    }

    @Override
    @JavascriptInterface
    public void informNativeExecuteFunction(String data) {
        if (handler != null) {
            handler.informNativeExecuteFunction(data);
        }
    }

    @Override
    @JavascriptInterface
    public void invokeHardwareFeatures(String data) {
        if (handler != null) {
            handler.invokeHardwareFeatures(data);
        }
    }

    @Override
    @JavascriptInterface
    public void listenGoBack(String data) {
        if (handler != null) {
            handler.listenGoBack(data);
        }
    }

    @Override
    @JavascriptInterface
    public void loadNativeData(String data) {
        if (handler != null) {
            handler.loadNativeData(data);
        }
    }

    @Override
    @JavascriptInterface
    public void menuButtonsWithBadge(String data) {
        if (handler != null) {
            handler.menuButtonsWithBadge(data);
        }
    }

    @Override
    @JavascriptInterface
    public void moreMenu(String data) {
        if (handler != null) {
            handler.moreMenu(data);
        }
    }

    @Override
    @JavascriptInterface
    public void needReload(String data) {
        if (handler != null) {
            handler.needReload(data);
        }
    }

    @Override
    @JavascriptInterface
    public void openDoctorCloudApp(String data) {
        if (handler != null) {
            handler.openDoctorCloudApp(data);
        }
    }

    @Override
    @JavascriptInterface
    public void pushAppUrl(String data) {
        if (handler != null) {
            handler.pushAppUrl(data);
        }
    }

    @Override
    @JavascriptInterface
    public void redirectApp(String data) {
        if (handler != null) {
            handler.redirectApp(data);
        }
    }

    @Override
    @JavascriptInterface
    public void reloadData(String data) {
        if (handler != null) {
            handler.reloadData(data);
        }
    }

    @Override
    @JavascriptInterface
    public void setHeaderButtons(String data) {
        if (handler != null) {
            handler.setHeaderButtons(data);
        }
    }

    @Override
    @JavascriptInterface
    public void setPageTag(String data) {
        if (handler != null) {
            handler.setPageTag(data);
        }
    }

    @Override
    @JavascriptInterface
    public void share(String data) {
        if (handler != null) {
            handler.share(data);
        }
    }

    @Override
    @JavascriptInterface
    public void showMenuButtons(String data) {
        if (handler != null) {
            handler.showMenuButtons(data);
        }
    }

    @Override
    @JavascriptInterface
    public void syncState(String data) {
        if (handler != null) {
            handler.syncState(data);
        }
    }

    /**
     * The no-argument requests follow the same pattern: forward if a handler is set, otherwise
     * ignore.
     */
    @Override
    @JavascriptInterface
    public void finishWeb() {
        if (handler != null) {
            handler.finishWeb();
        }
    }

    @Override
    @JavascriptInterface
    public void logOut() {
        if (handler != null) {
            handler.logOut();
        }
    }

    @Override
    @JavascriptInterface
    public void wxLogin() {
        if (handler != null) {
            handler.wxLogin();
        }
    }

    @Override
    @JavascriptInterface
    public void oneClickLogin() {
        if (handler != null) {
            handler.oneClickLogin();
        }
    }
}
