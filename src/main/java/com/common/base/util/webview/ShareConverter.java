package com.common.base.util.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.base.model.Share;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;

/**
 * Turns what a web page asks to share into the app's Share: the page's link is what is shared,
 * with its title, summary, picture and the type of resource it shows.
 */
public class ShareConverter {

    public static Share toShare(WebShare webShare) {
        if (webShare == null) {
            return null;
        }
        return new Share(webShare.resourceId, webShare.title, webShare.summary, webShare.url, webShare.resourceType,
                webShare.iconUrl, webShare.extendsParams);
    }

    /**
     * The search type that the page's search button opens the global search with.
     */
    public static String toSearchParams(WebSearch webSearch) {
        return webSearch == null ? null : webSearch.searchType;
    }

    public static void callWeb(Activity activity, WebView webView, String callback, String data) {
        callWeb(activity, webView, callback, data, null);
    }

    /**
     * Calls the page's function callback with data and, when given, the event type, as
     * JavaScript strings.
     */
    public static void callWeb(Activity activity, WebView webView, String callback, String data, String type) {
        if (webView == null || TextUtils.isEmpty(callback)) {
            return;
        }
        String script = callback + "(" + quote(data) + (type == null ? "" : "," + quote(type)) + ")";
        Runnable call = () -> webView.evaluateJavascript(script, null);
        if (activity != null) {
            activity.runOnUiThread(call);
        } else {
            webView.post(call);
        }
    }

    private static String quote(String value) {
        return value == null ? "null" : org.json.JSONObject.quote(value);
    }
}
