/*
 * Shows rich text in a WebView and intercepts link clicks through the inner LinkCallback. init
 * must come first: it stores the hosting Activity, applies settings, registers a JsInterface under
 * "appJs" and installs the callback. onResume installs the callback again, and onDestroy removes
 * the bridge and clears every reference. For each clicked URL, the callback does one of several
 * things. It routes in-app scheme links natively and dials tel links. For http links to outside
 * hosts, it asks for confirmation first. It hands other supported schemes to an external app.
 * Otherwise it lets the page load the link.
 */
package com.galbetra.webview.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.common.base.base.util.NavigationUtil;
import com.common.base.base.util.RouterUtil;
import com.common.base.init.SchemeUtil;
import com.common.base.util.DialUtil;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.dialog.ConfirmDialog;
import com.galbetra.webview.js.JsInterface;

/**
 * 图文详情webview
 */
public class RichTextWebView extends DZJWebView {

    /**
     * Set only by init and cleared in onDestroy. The dial, analytics and external-intent branches
     * check it for null, so before init those branches skip their Activity work.
     */
    private Activity activity;
    /**
     * When non-null, LinkCallback.onBack calls this instead of the default back handling.
     */
    private WebViewCallback customerWebViewCallBack;
    /**
     * Built by the field initializer, so it already exists when init and onResume install it. It
     * becomes null after onDestroy.
     */
    private LinkCallback webViewCallback = new LinkCallback(this);
    private JsInterface jsInterface;


    public RichTextWebView(Context context) {
        this(context, null);
    }

    public RichTextWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RichTextWebView(Context context, AttributeSet attributeSet, int defaultStyles) {
        super(context, attributeSet, defaultStyles);
    }



    /**
     * Holds the same instance it could also reach as RichTextWebView.this. It uses the field only
     * for getUrl and goBack.
     */
    private class LinkCallback extends WebViewCallback {
        private final RichTextWebView webView;

        public LinkCallback(RichTextWebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean forceNative) {
            // Returning true means the URL was handled natively and the page will not load it.
            // Returning false lets the WebView load it. An empty or null URL goes to the base
            // class.
            if (!TextUtils.isEmpty(url)) {
                // 旧 scheme 统一改为新 scheme
                if (url.startsWith("legacyapp://com.example.app")) {
                    // The prefix is rewritten so that the next check routes legacy links exactly
                    // like new ones.
                    url = url.replace("legacyapp://com.example.app", "medapp://com.example.app");
                }
                if (url.startsWith("medapp://com.example.app")) {
                    RouterUtil.route(RichTextWebView.this.getContext(), url);
                    return true;
                } else if (url.startsWith("tel:") && getActivity(RichTextWebView.this) != null) {
                    //拨打电话
                    DialUtil.dial(getActivity(RichTextWebView.this), url);
                    return true;
                } else if (url.toLowerCase().startsWith("http")) {
                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getHost() != null && !uri.getHost().matches(".+\\.medapp\\.[^.]+|.+\\.app\\.example|(.+\\.)?com\\.example\\.app")) {
                        openExternalLink(RichTextWebView.this, url);
                        // Logs the outer-link event with the Activity's simple class name, or with
                        // an empty string before init.
                        AnalyseUtil.getInstance().onEvent("111003", "OUTER_LINK", url, "", "",
                                getActivity(RichTextWebView.this) != null ? getActivity(RichTextWebView.this).getClass().getSimpleName() : "");
                        return true;
                    } else {
                        // For an internal link that is not the current page, the link is routed
                        // natively only when forceNative is set. Otherwise the method returns
                        // false and the WebView loads the link.
                        if (TextUtils.isEmpty(webView.getUrl()) ||
                                !url.equals(webView.getUrl())) {
                            if (forceNative) {
                                RouterUtil.route(RichTextWebView.this.getContext(), url);
                                return true;
                            }
                        } else {
                            // Clicking a link to the page already shown steps back in history
                            // instead of reloading.
                            webView.goBack();
                            return true;
                        }
                    }
                } else {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        // Only schemes that SchemeUtil accepts are opened. Any other scheme falls
                        // through to false.
                        if (SchemeUtil.isSupportedScheme(uri.getScheme())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);

                            // The intent starts only when an Activity is set and some app resolves
                            // it. Even when nothing opens, the link still counts as handled
                            // because the method returns true.
                            if (getActivity(RichTextWebView.this) != null && intent.resolveActivity(getActivity(RichTextWebView.this).getPackageManager()) != null) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                getActivity(RichTextWebView.this).startActivity(intent);
                            }

                            return true;
                        }
                    }
                }
                return false;
            } else {
                return super.shouldOverrideUrl(url, forceNative);
            }
        }

        @Override
        public void onBack() {
            if (getCustomerWebViewCallBack(RichTextWebView.this) != null) {
                getCustomerWebViewCallBack(RichTextWebView.this).onBack();
            } else {
                super.onBack();
            }
        }
    }

    static Activity getActivity(RichTextWebView webView) {
        return webView.activity;
    }

    static WebViewCallback getCustomerWebViewCallBack(RichTextWebView webView) {
        return webView.customerWebViewCallBack;
    }

    static void openExternalLink(RichTextWebView webView, String url) {
        webView.showExternalLinkDialog(url);
    }

    /**
     * The cancel callback is empty. Only the confirm callback opens the URL, through
     * NavigationUtil with this view's context.
     */
    private void showExternalLinkDialog(String url) {
        Dialog dialog = new ConfirmDialog(getContext(), "提示",
                "即将前往第三方网站，请注意\n使用安全", "取消",
                new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {

                    }
                }, "确认前往",
                new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {
                        NavigationUtil.openUrl(RichTextWebView.this.getContext(), url);
                    }
                });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onDestroy() {
        // Removes the bridge first, while the view is still live. It then nulls the fields so the
        // callbacks and the Activity are no longer held. super.onDestroy runs last.
        removeJavascriptInterface("appJs");
        webViewCallback = null;
        customerWebViewCallBack = null;
        activity = null;
        jsInterface = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause also runs onBack.
        onBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installs the link callback again on each resume. After onDestroy the field is null, so
        // null is passed instead.
        setWebViewCallBack(webViewCallback);
    }

    public void setCustomerWebViewCallBack(WebViewCallback customerWebViewCallBack) {
        this.customerWebViewCallBack = customerWebViewCallBack;
    }

    /**
     * Call once with the hosting Activity before content loads. The bridge is built with that
     * Activity, so it must be stored first.
     */
    public void init(Activity activity) {
        this.activity = activity;
        initSettings(null);
        jsInterface = new JsInterface(this.activity, this, null);
        addJavascriptInterface(jsInterface, "appJs");
        setWebViewCallBack(webViewCallback);
    }

    /**
     * Does nothing before init has created the bridge or after onDestroy has cleared it.
     */
    public void callJsFunction(String command) {
        if (jsInterface != null) {
            jsInterface.execute(command);
        }
    }

}
