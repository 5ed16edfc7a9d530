/*
 * Caps hot-patch queries at 100 per calendar day using a preference file keyed by the date.
 * queryPatch checks today's count, asks SophixManager to query and load a patch, reports the
 * hotfix id if it changed, and then increments the count. The first launch of a day clears older
 * date keys, so the file keeps only the current day's entry.
 */
package com.galdalix.expert.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.init.AppConfigStore;
import com.common.base.util.analyse.AnalyseUtil;
import com.taobao.sophix.SophixManager;

import java.util.Calendar;

/**
 * AliSophix 日加载次数控制
 *
 */
public class SophixPatchHelper {

    private final String prefName = "alisophix_count";//记录日期加载次数
    private final int maxCount = 100;//日加载上限
    private static SophixPatchHelper instance;

    public static SophixPatchHelper getInstance() {
        if (instance == null) {
            instance = new SophixPatchHelper();
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return AppConfigStore.getInstance().getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    // 获取当前 hotfixId，上传统计
    private void applyHotfixId() {
        // The current hotfix id is read from a separate preference file and defaults to 0 when
        // absent.
        int currentHotfixId = AppConfigStore.getInstance().getContext().getSharedPreferences("ALI_SOPHIX", Context.MODE_PRIVATE)
                .getInt("KEY_HOTFIX_ID", 0);
        // The id is reported only when it differs from the saved one. Saving it afterwards
        // prevents repeat reports.
        if (AppConfigStore.getInstance().getHotfixId() != currentHotfixId) {
            AnalyseUtil.getInstance().trackIdView("122008", currentHotfixId);
            AppConfigStore.getInstance().saveHotfixId(currentHotfixId);
        }
    }

    private boolean isUnderLimit() {
        String todayKey = todayKey();
        return getPrefs().getInt(todayKey, 0) < maxCount;
    }

    private void recordLaunch() {
        String todayKey = todayKey();
        SharedPreferences prefs = getPrefs();
        int oldCount = prefs.getInt(todayKey, 0);
        // A count of 0 means today's key is absent. commit finishes the clear synchronously before
        // the increment is queued.
        if (oldCount == 0) {
            // 若存储标记key对应的sp内未保存今日的变量，以保证只保留最新信息而不额外增加空间占用。
            prefs.edit().clear().commit();
        }
        prefs.edit().putInt(todayKey, oldCount + 1).apply();
    }

    private String todayKey() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1. Fields are not zero-padded.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    // 判断是否可以进行加载补丁操作
    public boolean canLoadPatch() {
        return isUnderLimit();
    }

    // 查询补丁
    public void queryPatch() {
        if (canLoadPatch()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            applyHotfixId();
            // The count is incremented after the query, so the 100th call of the day still queries
            // and later calls are skipped.
            recordLaunch();
        }
    }
}
