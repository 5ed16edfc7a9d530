/*
 * Models a list of menu buttons and turns each button's loose params map into a typed model. Every
 * parse method returns null when params is null or when one of its getters throws, such as on a
 * failed String cast, so one bad field drops the whole result. The getters treat types
 * differently: getValue needs a String, getNormalValue turns any value into text, getBooleanValue
 * falls back to false, and getObject copies a nested map.
 */
package com.common.base.model.web;

import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebMenuBtns {

    public List<ButtonsBean> buttons;

    public static class ButtonsBean {
        public String menuType;
        public String menuIcon;
        public String menuTitle;
        public String callback;
        /**
         * Read only through the getters below; it may be null, and each parse method checks for
         * that first.
         */
        public LinkedTreeMap<String, Object> params;

        /**
         * Casts the raw value, so a present key with a non-String value, e.g. a number, throws
         * ClassCastException to the caller; a present key mapped to null returns null, not the
         * empty string.
         */
        private String getValue(String key) {
            return params.containsKey(key) ? (String) params.get(key) : "";
        }

        /**
         * Only a present, non-null Boolean yields its own value; a missing key, a null, or any
         * other type, e.g. the string "true", yields false.
         */
        private Boolean getBooleanValue(String key) {
            if (params.containsKey(key)) {
                Object booleanData = params.get(key);
                if (booleanData != null) {
                    try {
                        return (Boolean) booleanData;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
            return false;
        }

        /**
         * Converts by string concatenation, so a Double 12.0 becomes "12.0" and a present null
         * becomes the text "null"; only a missing key gives "".
         */
        private String getNormalValue(String key) {
            return params.containsKey(key) ? params.get(key) + "" : "";
        }

        /**
         * Returns null when the key is missing, null, or its value is not a map. A failed cast
         * is logged. Values are copied as text.
         */
        private HashMap<String, String> getObject(String key) {
            if (params.containsKey(key) && params.get(key) != null) {
                try {
                    Map<?, ?> map = (Map<?, ?>) params.get(key);
                    HashMap<String, String> result = new HashMap<>();
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        // Keys become text too, e.g. a Double key 1.0 becomes "1.0", while null
                        // values stay null rather than becoming "null".
                        result.put(String.valueOf(entry.getKey()),
                                entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                    }
                    return result;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return null;
                }
            }
            return null;
        }

        public WebLink parseWebLink() {
            if (params != null) {
                try {
                    WebLink link = new WebLink();
                    link.title = getValue("title");
                    link.url = getValue("url");
                    link.iconUrl = getValue("iconUrl");
                    // load is the only field read with getBooleanValue, so it never throws and
                    // defaults to false.
                    link.load = getBooleanValue("load");
                    return link;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * 解析更多菜单栏
         *
         * @return 生成 link线
         */
        public WebLink parseMoreMune() {
            if (params != null) {
                try {
                    WebLink link = new WebLink();
                    // This menu shape uses the keys name and linkTo instead of title and url;
                    // iconUrl and load stay unset.
                    link.title = getValue("name");
                    link.url = getValue("linkTo");
                    return link;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebSearch parseWebSearch() {
            if (params != null) {
                try {
                    WebSearch search = new WebSearch();
                    search.searchType = getValue("searchType");
                    return search;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebEditToComplete parseWebEditToComplete() {
            if (params != null) {
                try {
                    WebEditToComplete complete = new WebEditToComplete();
                    complete.title = getValue("title");
                    return complete;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebCloseMenu parseWebCloseMenu() {
            if (params != null) {
                try {
                    WebCloseMenu menu = new WebCloseMenu();
                    menu.type = getValue("type");
                    menu.title = getValue("title");
                    return menu;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebShare parseWebShare() {
            if (params != null) {
                try {
                    WebShare share = new WebShare();
                    share.url = getValue("url");
                    share.iconUrl = getValue("iconUrl");
                    share.title = getValue("title");
                    share.summary = getValue("summary");
                    share.resourceType = getValue("resourceType");
                    // resourceId alone uses getNormalValue, so a numeric id is kept as text
                    // instead of failing the whole share parse.
                    share.resourceId = getNormalValue("resourceId");
                    share.groupShareData = getValue("groupShareData");
                    share.contentType = getValue("contentType");
                    // A missing or non-map extendsParams leaves this null and does not fail the
                    // parse.
                    share.extendsParams = getObject("extendsParams");
                    return share;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }


}
