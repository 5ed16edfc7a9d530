/*
 * Persists case tag data as JSON in two places: single SaveCaseTag objects in SpUtil's store under
 * keys built from a prefix and a case id or name, and CaseTag lists in separate SharedPreferences
 * files named from the prefix and case id. A few helpers also use one key as both file name and
 * entry name for plain strings. Readers return null or an empty list when nothing is stored.
 */
package com.common.base.util.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.SaveCaseTag;
import com.galbetra.android.lib.util.GsonUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage utility for case-related tag data.
 * Handles persistent storage of case tags and metadata in SharedPreferences.
 *
 */
public class CaseTagStore {

    /**
     * Key for saved case tag data
     */
    private static final String SAVE_TAG_KEY = "key_save_tag";

    /**
     * Key for case tag list
     */
    private static final String CASE_TAG_KEY = "key_case_tag";

    /**
     * Store tags for a case
     */

    public static void saveTag(String key, long caseId, SaveCaseTag tagData) {
        Gson gson = new Gson();
        // The entry key is the prefix, "_tag_" and the id joined; for example prefix draft and
        // case 42 give draft_tag_42, and getSaveTag and removeSaveTag rebuild the same string.
        SpUtil.putString(key + "_tag_" + caseId, gson.toJson(tagData));
    }

    public static void saveTagByName(String key, String caseName, SaveCaseTag tagData) {
        Gson gson = new Gson();
        SpUtil.putString(key + "_tag_" + caseName, gson.toJson(tagData));
    }

    public static boolean replaceStringCommit(String key, String value) {
        // Uses a preferences file named after key and stores the value under that same key, which
        // is where getStringValue reads it back.
        SharedPreferences prefs = getPrefs(key);
        prefs.edit().remove(key).apply();
        // The removal is applied asynchronously while the put is committed synchronously; the
        // return value is the result of the commit.
        return prefs.edit().putString(key, value).commit();
    }

    /**
     * Clear all stored preferences for a given key
     */
    public static void clearPrefs(String key) {
        SharedPreferences prefs = getPrefs(key);
        // Empties the whole file named key, including any value replaceStringCommit wrote, but
        // leaves the SpUtil entries and the per-case tag files untouched.
        prefs.edit().clear().apply();
    }

    /**
     * Retrieve saved tags for a case
     */

    public static SaveCaseTag getSaveTag(String key, long caseId) {
        String jsonData = SpUtil.getString(key + "_tag_" + caseId);
        if (!TextUtils.isEmpty(jsonData)) {
            return GsonUtils.parseObject(jsonData, SaveCaseTag.class);
        }
        return null;
    }

    public static SaveCaseTag getSaveTagByName(String key, String caseName) {
        String jsonData = SpUtil.getString(key + "_tag_" + caseName);
        if (!TextUtils.isEmpty(jsonData)) {
            return GsonUtils.parseObject(jsonData, SaveCaseTag.class);
        }
        return null;
    }

    public static List<CaseTag> getCaseTags(String key, long caseId) {
        // Tag lists live in a separate file per prefix and case, named prefix_caseId, under
        // CASE_TAG_KEY; a missing list yields a new empty list rather than null.
        SharedPreferences prefs = getPrefs(key + "_" + caseId);
        String jsonData = prefs.getString(CASE_TAG_KEY, "");
        if (!TextUtils.isEmpty(jsonData)) {
            return GsonUtils.parseList(jsonData, CaseTag[].class);
        }
        return new ArrayList<>();
    }

    /**
     * Remove stored tags for a case
     */
    public static void removeSaveTag(String key, long caseId) {
        SpUtil.remove(key + "_tag_" + caseId);
    }

    public static void removeSaveTagByName(String key, String caseName) {
        SpUtil.remove(key + "_tag_" + caseName);
    }

    private static SharedPreferences getPrefs(String key) {
        return AppConfigStore.getInstance().getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }


    public static String getStringValue(String key) {
        SharedPreferences prefs = getPrefs(key);
        return prefs.getString(key, "");
    }

    public static void saveCaseTags(String key, long caseId, List<CaseTag> tags) {
        Gson gson = new Gson();
        SharedPreferences prefs = getPrefs(key + "_" + caseId);
        prefs.edit().putString(CASE_TAG_KEY, gson.toJson(tags)).apply();
    }
}
