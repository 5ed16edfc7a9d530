/*
 * Maps a scene item to a priority, a numeric code and a tip string by comparing its sceneName with
 * localized scene names read through AppConfigStore. Each of the three lookups runs its own chain
 * of the is...Scene predicates, and the first name that matches decides the result. The predicates
 * return false for a null model, so a null or unknown scene falls to each lookup's default:
 * priority 10, code -1 and an empty tip.
 */
package com.lorvario.ai.utils;

import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.common.base.model.ai.AiSceneItemBean;
import com.lorvario.ai.R;

/**
 * AI 场景判断及映射工具类
 * 根据场景名称得到优先级、场景代码和提示语
 */
public class AiSceneMapper {

    /**
     * Priorities do not follow the order of the checks. For example, ywzh ranks 60, above bgjd at
     * 50, and paiyp is highest at 80.
     */
    public static int getScenePriority(AiSceneItemBean model) {
        if (isBgjdScene(model)) {
            return 50;
        } else if (isYwzhScene(model)) {
            return 60;
        } else if (isShztjScene(model)) {
            return 40;
        } else if (isErcwzhScene(model)) {
            return 30;
        } else if (isYnwxScene(model)) {
            return 20;
        } else if (isShtjcScene(model)) {
            return 70;
        } else if (isPaiypScene(model)) {
            return 80;
        } else {
            return 10;
        }
    }


    /**
     * The first five scenes are offsets from SCENE_CODE_20: bgjd 20, shztj 21, ywzh 22, ercwzh 23
     * and ynwx 24. shtjc and paiyp use the literals 63 and 64.
     */
    public static int getSceneCode(AiSceneItemBean model) {
        if (isBgjdScene(model)) {
            return AiSceneCode.SCENE_CODE_20;
        } else if (isYwzhScene(model)) {
            return AiSceneCode.SCENE_CODE_20 + 2;
        } else if (isShztjScene(model)) {
            return AiSceneCode.SCENE_CODE_20 + 1;
        } else if (isErcwzhScene(model)) {
            return AiSceneCode.SCENE_CODE_20 + 3;
        } else if (isYnwxScene(model)) {
            return AiSceneCode.SCENE_CODE_20 + 4;
        } else if (isShtjcScene(model)) {
            return 63;
        } else if (isPaiypScene(model)) {
            return 64;
        } else {
            return -1;
        }
    }

    /**
     * Only five scenes have tips. shtjc and paiyp have codes and priorities, but they fall through
     * to the empty string, the same as an unmatched model.
     */
    public static String getSceneTip(AiSceneItemBean model) {
        if (isBgjdScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_bgjd);
        } else if (isYwzhScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_ywzh);
        } else if (isShztjScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_shztj);
        } else if (isErcwzhScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_ercwzh);
        } else if (isYnwxScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_ynwx);
        } else if (isYwzhScene(model)) {
            return AppConfigStore.getInstance().getResString(R.string.ai_system_tips_ywzh);
        } else {
            return "";
        }
    }

    /**
     * Each predicate reads the localized name again on every call, so a match follows the current
     * string resources. TextUtils.equals compares without failing on a null sceneName.
     */
    public static boolean isYwzhScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_ywzh));
    }

    public static boolean isBgjdScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_bgjd));
    }

    public static boolean isShztjScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_shztj));
    }


    public static boolean isErcwzhScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_ercwzh));
    }


    public static boolean isYnwxScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_ynwx));
    }


    public static boolean isShtjcScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_shtjc));
    }


    public static boolean isPaiypScene(AiSceneItemBean model) {
        return model != null && TextUtils.equals(model.sceneName, AppConfigStore.getInstance().getResString(R.string.ai_scene_paiyp));
    }
}
