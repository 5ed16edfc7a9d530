/*
 * Stores the given template type through SpUtil under one fixed key.
 */
package com.galdalix.expert.cases.utils;

import com.galbetra.android.lib.util.SpUtil;

public class RecentCaseTypeStore {

    public static void save(String templateType) {
        SpUtil.putString("KEY_RECENTLY_SUBMIT_CASE_TYPE", templateType);
    }
}
