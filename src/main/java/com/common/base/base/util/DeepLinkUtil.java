package com.common.base.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.common.constants.ShareUrls;
import app.router.RouterHelper;

import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.galbetra.android.lib.util.MapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Deep link scheme helpers: query appending, intent building, resolving,
 * handler guards, and fallback web / flutter navigation.
 */
public class DeepLinkUtil {

  public static final String SECONDARY_APP_SCHEME = "partnerapp://app.example";

  public static final String APP_SCHEME = "lorvario://com.galbetra";

  private static final String WEBVIEW_PAGE = "webview";
  private static final String FLUTTER_PAGE = "flutter";

  /**
   * Merge query params into a deep link or app page URL (webview / flutter handled specially).
   */
  public static String appendQueryParams(String url, Map<String, String> stringStringMap) {
    // An empty url or an empty map returns url unchanged.
    if (!TextUtils.isEmpty(url) && !MapUtils.isEmpty(stringStringMap)) {

      // Entries are joined as key=value& with no encoding, and the trailing '&' is removed. For
      // example, {a=1, b=2} gives "a=1&b=2", in map iteration order. A null value is written as
      // "null".
      StringBuffer querys = new StringBuffer();
      Set<String> keys = stringStringMap.keySet();
      for (String s : keys) {
        querys.append(s);
        querys.append("=");
        querys.append(stringStringMap.get(s));

        querys.append("&");
      }

      querys.deleteCharAt(querys.length() - 1);

      Uri uri = Uri.parse(url);
      String pageName = null;
      if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
        // The page name is the path without its leading '/'. For example, ".../webview?url=..."
        // gives "webview".
        pageName = uri.getPath().substring(1);
      }

      if (WEBVIEW_PAGE.equalsIgnoreCase(pageName)) {// the query holds the wrapped url, so params are joined according to it
        // For webview links, the separator is chosen by the wrapped url left after removing the
        // first "url=". For example, the query "url=/p?id=1" already holds '?', so "&a=1" is
        // appended.
        String suffix = uri.getQuery();
        if (!TextUtils.isEmpty(suffix)) {
          suffix = suffix.replaceFirst("url=", "");
        }
        if (TextUtils.isEmpty(suffix)) {
          // A webview link with no wrapped url gets no params.
          return url;
        }
        if (suffix.endsWith("?")) {
          url = url + querys;
        } else if (suffix.contains("?")) {
          url = url + "&" + querys;
        } else {
          url = url + "?" + querys;
        }
      } else if (FLUTTER_PAGE.equalsIgnoreCase(pageName)) {// flutter links always carry a url parameter, so params are appended with '&'
        url = url + "&" + querys;
      } else {
        if (url.endsWith("?")) {
          url = url + querys;
        } else if (url.contains("?")) {
          url = url + "&" + querys;
        } else {
          url = url + "?" + querys;
        }
      }
    }

    return url;
  }

  /**
   * Build deep link for app navigation.
   *
   * @param path page path without leading '/'
   * @return full deep link uri string
   */
  public static String buildDeepLink(String path) {
    return APP_SCHEME + "/" + path;
  }

  /**
   * Whether the uri can be handled (has a registered page and optional params present).
   */
  public static boolean canHandleUri(Context context, Uri uri) {
    if (context == null || uri == null) {
      return false;
    }
    String path = uri.getPath();
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    try {
      String pageName = path.substring(1);
      if (TextUtils.isEmpty(pageName)) {
        return false;
      }
      // Flutter links need a non-blank url parameter. A missing one throws in requireNonNull and
      // is caught, so it also returns false.
      if (FLUTTER_PAGE.equalsIgnoreCase(pageName)) {// 当没有url参数是时不处理
        String flutterUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(Objects.requireNonNull(flutterUrl).trim())) {
          return false;
        }
      }
      // The uri counts as handleable only if the router resolves the page name.
      return RouterHelper.resolve(context, pageName) != null;
    } catch (Exception e) {
      // NOOP
    }
    return false;
  }

  /**
   * Open flutter page with url param.
   */
  public static void openFlutterPage(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (url.startsWith("flutter?url=")) {
      // "flutter?url=" is 12 characters long, so only the raw url remains.
      url = url.substring(12);
    }
    if (!TextUtils.isEmpty(url)) {
      final Intent intent = RouterHelper.resolve(context, FLUTTER_PAGE);
      if (intent == null) {
        return;
      }
      intent.putExtra("url", url);
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }
  }

  private static void openUri(Context context, Uri uri) {
    Intent intent = createIntentForUri(context, uri);
    if (intent == null) {
      return;
    }
    // A non-activity context needs NEW_TASK to start an activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Create an Intent for the deep link uri without performing navigation.
   * Handles cache lookup, webview/flutter special cases, and query parameter injection.
   *
   * @param context the caller context
   * @param uri scheme uri
   * @return the created Intent, or null if the uri cannot be handled
   */
  public static Intent createIntentForUri(Context context, Uri uri) {
    if (!canHandleUri(context, uri)) {
      return null;
    }

    try {
      String pageName = uri.getPath().substring(1);

      // The router cache may rename the page. canHandleUri checked only the original name.
      String newPageName = RouterHelper.readRouterCache(pageName);

      if (!TextUtils.isEmpty(newPageName)) {
        pageName = newPageName;
      }

      Intent intent = RouterHelper.resolve(context, pageName);

      if (WEBVIEW_PAGE.equalsIgnoreCase(pageName) || FLUTTER_PAGE.equalsIgnoreCase(pageName)) {
        String suffix = uri.getQuery();
        if (!TextUtils.isEmpty(suffix)) {
          suffix = suffix.replaceFirst("url=", "");
        }

        // Webview urls are normalised with formatUrl. Flutter urls are passed as they are.
        String params = WEBVIEW_PAGE.equalsIgnoreCase(pageName) ? UrlUtils.formatUrl(suffix) : suffix;

        intent.putExtra("url", params);
      } else {
        Set<String> paramNames = uri.getQueryParameterNames();
        for (String key : paramNames) {
          String value = uri.getQueryParameter(key);
          if (value != null) {
            // A comma-separated value becomes a string list extra. For example, ids=1,2,3 gives
            // ["1","2","3"]. A single value stays a plain string extra.
            String[] values = value.split(",");
            if (values.length > 1) {
              intent.putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(values)));
            } else {
              intent.putExtra(key, value);
            }
          }
        }
      }
      return intent;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Handle scheme uri: map it through the router cache when a router file exists, then
   * open app scheme links directly, flutter links in the flutter page and anything else as a web link.
   */
  public static void handleDeepLink(Context context, String uri) {
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    // The whole uri is looked up first. If it is unmapped, an app-scheme uri is looked up again by
    // path plus query, with no scheme or host. For example, ".../detail?id=5" uses the key
    // "detail?id=5".
    if (RouterHelper.hasRouterFile()) {
      String newHost = RouterHelper.readRouterCache(uri);
      if (TextUtils.isEmpty(newHost)) {
        if (uri.startsWith(APP_SCHEME)) {
          if (canHandleUri(context, Uri.parse(uri))) {
            Uri u = Uri.parse(uri);
            String path = u.getPath();
            path = Objects.requireNonNull(path).substring(1); // host + path(exclude '/')
            String newUri;
            if (StringUtils.isEmpty(u.getQuery())) {
              newUri = path;
            } else {
              newUri = path + "?" + u.getQuery(); // host + path(with delete '/') + query
            }
            newHost = RouterHelper.readRouterCache(newUri);
            if (!TextUtils.isEmpty(newHost)) {
              uri = newHost;
            }
          }
        }
      } else {
        uri = newHost;
      }
    }
    // An app-scheme uri that cannot be handled is dropped silently. Anything that is neither app
    // scheme nor flutter opens as a web link.
    if (uri.startsWith(APP_SCHEME)) {
      if (canHandleUri(context, Uri.parse(uri))) {
        openUri(context, Uri.parse(uri));
      }
    } else if (uri.startsWith("flutter?url=")) {
      DeepLinkUtil.openFlutterPage(context, uri);
    } else {
      LoginNavigator.open(context, UrlUtils.formatUrl(uri));
    }
  }

  /**
   * Prefer [deepLink] if it is an app scheme link and can be handled;
   * otherwise fall back to [url] as a web link.
   */
  public static void handleDeepLinkOrUrl(Context context, String deepLink, String url) {
    // An app-scheme deepLink that cannot be handled falls back to url.
    if (!TextUtils.isEmpty(deepLink) && deepLink.startsWith(APP_SCHEME) && canHandleUri(context, Uri.parse(deepLink))) {
      handleDeepLink(context, deepLink);
    } else if (!TextUtils.isEmpty(deepLink) && deepLink.startsWith("flutter?url=")) {
      DeepLinkUtil.openFlutterPage(context, deepLink);
    } else {
      if (!TextUtils.isEmpty(url)) {
        // url also goes through handleDeepLink, so router cache mapping applies to it as well.
        handleDeepLink(context, UrlUtils.formatUrl(url));
      }
    }
  }

  /**
   * Open a user's home page (the flutter doctor home page) by the user's id.
   */
  public static void openUserProfile(Context context, String userId) {
    String link = String.format(com.lorvario.router.DeepLinkUrls.FlutterPageUrls.doctorHomePageUrl, userId);
    openFlutterPage(context, link.substring(link.indexOf("flutter?url=")));
  }

  /**
   * Open webview url
   */
  public static void openWebUrl(Context context, String url) {
    // url is substituted into the format pattern as given.
    final String encodeUrl = String.format(ShareUrls.Web.URL_FORMAT, url);
    LoginNavigator.open(context, encodeUrl);
  }
}
