/*
 * Adds no behaviour of its own: each method hands its arguments straight to one inherited
 * CaseTagStore call, so every draft or tag operation has several interchangeable names. Drafts are
 * addressed by key alone and tags by key and user id, so a change to an inherited call changes
 * every name that forwards to it.
 */
package com.common.base.util.business;

import com.common.base.model.cases.SaveCaseTag;

/**
 * Another name for CaseTagStore: a case draft is kept as JSON under its key, and the tags a user
 * picked for it under the key and the user.
 */
public class CaseDraftUtil extends CaseTagStore {

    /**
     * saveDraft, writeDraft and save all return the boolean from replaceStringCommit unchanged, so
     * callers can test it the same way whichever name they use.
     */
    public static boolean saveDraft(String key, String json) {
        return replaceStringCommit(key, json);
    }

    public static boolean writeDraft(String key, String json) {
        return replaceStringCommit(key, json);
    }

    public static boolean save(String key, String json) {
        return replaceStringCommit(key, json);
    }

    public static String getDraft(String key) {
        return getStringValue(key);
    }

    public static String readDraft(String key) {
        return getStringValue(key);
    }

    public static String read(String key) {
        return getStringValue(key);
    }

    public static void clearDraft(String key) {
        clearPrefs(key);
    }

    public static void deleteDraft(String key) {
        clearPrefs(key);
    }

    public static void clear(String key) {
        clearPrefs(key);
    }

    public static void saveCaseTag(String key, String userId, SaveCaseTag tag) {
        saveTagByName(key, userId, tag);
    }

    public static void saveTag(String key, String userId, SaveCaseTag tag) {
        saveTagByName(key, userId, tag);
    }

    public static SaveCaseTag getCaseTag(String key, String userId) {
        return getSaveTagByName(key, userId);
    }

    public static SaveCaseTag getTag(String key, String userId) {
        return getSaveTagByName(key, userId);
    }

    /**
     * This two-argument form goes to removeSaveTagByName, like removeTag, deleteDraftRecord and
     * deleteUserDraft; only the key-only clearDraft, deleteDraft and clear reach clearPrefs.
     */
    public static void removeDraft(String key, String userId) {
        removeSaveTagByName(key, userId);
    }

    public static void removeTag(String key, String userId) {
        removeSaveTagByName(key, userId);
    }

    public static void deleteDraftRecord(String key, String userId) {
        removeSaveTagByName(key, userId);
    }

    public static void deleteUserDraft(String key, String userId) {
        removeSaveTagByName(key, userId);
    }
}
