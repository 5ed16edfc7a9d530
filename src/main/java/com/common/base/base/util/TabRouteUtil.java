/*
 * Holds route strings for the main tabs and maps a route to its tab index through the shared
 * TAB_INDEX_MAP, which is empty until something puts entries in it.
 */
package com.common.base.base.util;

import android.text.TextUtils;

import com.common.base.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab route and index utility
 */
public class TabRouteUtil {

  public final static String HOME_PAGE = "homepage";
  public final static String CONTENT_NEWS = "content/news";
  public final static String HOME_RESEARCH = "home/research";
  public final static String MED_BRAIN = "medBrain";
  public final static String GPT = "gpt";
  public final static String OK = "ok";
  public static final String IM_MESSAGE_CENTER = "im/messageCenter";

  public static final Map<String, Integer> TAB_INDEX_MAP = new HashMap<>();

  /**
   * Check if the route is a main tab route.
   */
  public static boolean isTabRoute(String route) {
    // Only five of the constants count as tab routes; MED_BRAIN and IM_MESSAGE_CENTER do not.
    if (TextUtils.isEmpty(route)) {
      return false;
    }
    return TextUtils.equals(route, HOME_PAGE) || TextUtils.equals(route, CONTENT_NEWS)
        || TextUtils.equals(route, HOME_RESEARCH) || TextUtils.equals(route, OK)
        || TextUtils.equals(route, GPT);
  }

  /**
   * Get tab index for a tab route.
   */
  public static int getTabIndex(String indexParams) {
    // Empty, null or unmapped keys all return 0, the same result as a route mapped to index 0.
    if (!StringUtils.isEmpty(indexParams)) {
      Integer index = TAB_INDEX_MAP.get(indexParams);
      if (index != null) {
        return index;
      }
    }
    return 0;
  }
}
