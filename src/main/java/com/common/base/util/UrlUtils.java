package com.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.rest.BaseUrlManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds full addresses from the server's relative paths and reads query parameters.
 */
public class UrlUtils {

    public static boolean isUrl(String link) {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }

    /** Whether url lies on the app server's site or on startHost, the site a web page opened on. */
    public static boolean isOwnSite(String url, String startHost) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(BaseUrlManager.getUrlStrategy().getHost()).getHost())
                || host.equalsIgnoreCase(startHost));
    }

    /**
     * A path on the current host ("a/b.png" or "/a/b.png") as a full address; full addresses and
     * empty text pass unchanged.
     */
    public static String toAbsoluteUrl(String path) {
        if (TextUtils.isEmpty(path) || isUrl(path) || path.contains("://")) {
            return path == null ? "" : path;
        }
        String host = BaseUrlManager.getUrlStrategy().getHost();
        return host + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String toAbsolute(String path) {
        return toAbsoluteUrl(path);
    }

    public static String formatUrl(String url) {
        return toAbsoluteUrl(url == null ? null : url.trim());
    }

    public static String normalize(String url) {
        return formatUrl(url);
    }

    public static String fullUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String completeUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String getImageUrl(String path) {
        return toAbsoluteUrl(path);
    }

    /**
     * A picture's full address with image-processing parameters (suffix) for server pictures;
     * local pictures (file://, content://) pass unchanged.
     */
    public static String getImageUrl(String path, String suffix, Context context) {
        if (TextUtils.isEmpty(path) || (path.contains("://") && !isUrl(path))) {
            return path == null ? "" : path;
        }
        return toAbsoluteUrl(path) + (suffix == null ? "" : suffix);
    }

    public static String getFullUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String buildImageUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String formatImageUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String buildAvatarUrl(String path) {
        return toAbsoluteUrl(path);
    }

    public static String buildH5Url(String path) {
        return toAbsoluteUrl(path);
    }

    public static String resolveH5Url(String path) {
        return toAbsoluteUrl(path);
    }

    public static String buildFileUrl(String path, String query) {
        String url = toAbsoluteUrl(path);
        return TextUtils.isEmpty(query) ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * The local form of a picture's address, as image loaders take it: a file path becomes a
     * file:// address, anything with a scheme stays.
     */
    public static String toNativeUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path == null ? "" : path;
        }
        return path.startsWith("/") ? "file://" + path : toAbsoluteUrl(path);
    }

    /**
     * The address the request signature covers: decoded, so that the encoding a client picks
     * does not change it.
     */
    public static String normalizeUrl(String url) {
        return url == null ? "" : Uri.decode(url);
    }

    /**
     * Escapes what URLDecoder would reject or change: a "%" that starts no escape, and "+".
     */
    public static String escapeForDecode(String url) {
        if (url == null) {
            return "";
        }
        return url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replace("+", "%2B");
    }

    /**
     * The query parameters in their order; a parameter given twice keeps its last value.
     */
    public static Map<String, Object> parseParams(String url) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static Map<String, Object> parseUrlParams(String url) {
        return parseParams(url);
    }

    public static Map<String, Object> parseQueryParams(String url) {
        return parseParams(url);
    }

    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : parseParams(url).entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    public static String getParam(Map<String, Object> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String removeParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque() || uri.getQueryParameter(key) == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Opens the dialer with a "tel:" link's number.
     */
    public static void dial(Activity activity, String telUrl) {
        if (activity == null || TextUtils.isEmpty(telUrl)) {
            return;
        }
        Uri uri = telUrl.startsWith("tel:") ? Uri.parse(telUrl) : Uri.parse("tel:" + telUrl);
        activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    public static void callPhone(Activity activity, String telUrl) {
        dial(activity, telUrl);
    }
}
