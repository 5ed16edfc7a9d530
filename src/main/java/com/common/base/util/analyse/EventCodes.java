/*
 * String constants for the eventCode values passed to AnalyseUtil. AnalyseUtil itself uses
 * EVENT_105001 for exposures and EVENT_102001 for notices; callers choose the other codes. Each
 * constant's value repeats the digits in its name, so the two must be changed together.
 */
package com.common.base.util.analyse;

// Event codes sent with analytics traces
public interface EventCodes {
    String EVENT_117001 = "117001";
    String EVENT_119001 = "119001";
    String EVENT_120001 = "120001";
    String EVENT_121001 = "121001";
    String EVENT_121005 = "121005";
    String EVENT_121006 = "121006";
    String EVENT_121007 = "121007";
    String EVENT_124002 = "124002";
    String EVENT_124003 = "124003";
    String EVENT_129001 = "129001";
    String EVENT_129002 = "129002";
    String EVENT_129003 = "129003";
    String EVENT_134001 = "134001";
    String EVENT_122008 = "122008";

    String EVENT_101001 = "101001";
    String EVENT_101002 = "101002";
    String EVENT_101003 = "101003";
    String EVENT_101004 = "101004";
    String EVENT_101005 = "101005";
    String EVENT_101006 = "101006";
    /**
     * Sent by trackNotice.
     */
    String EVENT_102001 = "102001";
    String EVENT_102002 = "102002";
    String EVENT_103001 = "103001";
    String EVENT_103002 = "103002";
    String EVENT_103003 = "103003";
    String EVENT_104001 = "104001";
    /**
     * Sent by trackExposure.
     */
    String EVENT_105001 = "105001";
    String EVENT_105002 = "105002";
    String EVENT_105003 = "105003";
    String EVENT_105004 = "105004";
    String EVENT_105005 = "105005";
    String EVENT_105006 = "105006";
    String EVENT_105007 = "105007";

    String EVENT_106001 = "106001";

    String EVENT_110001 = "110001";
    String EVENT_110002 = "110002";
    String EVENT_111001 = "111001";
    String EVENT_111002 = "111002";
    String EVENT_111003 = "111003";
    String EVENT_112001 = "112001";
}
