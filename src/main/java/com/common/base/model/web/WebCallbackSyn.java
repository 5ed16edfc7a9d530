/*
 * Serializable message carrying a type, an action and details such as source, user, group,
 * research and hospital ids. The constants below list known event names, but nothing here checks
 * that type or action matches one of them.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackSyn implements Serializable {
    /**
     * Each constant's value is spelled exactly like its name, and only that string value is the
     * data, so renaming a constant leaves its value unchanged.
     */
    public static final String EXIT_FULL_SCREEN = "EXIT_FULL_SCREEN";
    public static final String ON_MED_BRAIN_READY = "ON_MED_BRAIN_READY";
    public static final String MED_BRAIN_CHART = "MED_BRAIN_CHART";
    public static final String ENTER_FULL_SCREEN = "ENTER_FULL_SCREEN";
    public static final String RECOMMEND_SCIENCE_PUSH_POPULAR = "RECOMMEND_SCIENCE_PUSH_POPULAR";
    public static final String USER_INFO_CHANGE = "USER_INFO_CHANGE";
    public static final String HEALTH_CONSULTANT = "HEALTH_CONSULTANT";
    public static final String EXIT_CHAT_GROUP = "EXIT_CHAT_GROUP";
    public static final String CREATE_CHAT_GROUP = "CREATE_CHAT_GROUP";
    public static final String JOIN_CHAT_GROUP = "JOIN_CHAT_GROUP";
    public static final String REFRESH_HEALTH_PORTRAIL = "REFRESH_HEALTH_PORTRAIL";
    public static final String RESEARCH_REFRESH = "RESEARCH_REFRESH";
    public static final String REFRESH_WEST_CASE_INQUIRY = "REFRESH_WEST_CASE_INQUIRY";
    public static final String REFRESH_TCM_CASE_INQUIRY = "REFRESH_TCM_CASE_INQUIRY";
    public static final String REFRESH_HOSPITAL_ID = "REFRESH_HOSPITAL_ID";

    public String type;
    public String action;
    public String sourceId;
    public String dzjUserId;
    public String groupId;
    /**
     * A primitive int, so a missing value reads as 0, not null as it would for the string fields.
     */
    public int researchId;
    public String hospitalId;

    /**
     * Getters exist only for type, action, sourceId and dzjUserId; groupId, researchId and
     * hospitalId are read through their public fields.
     */
    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getDzjUserId() {
        return dzjUserId;
    }
}
