package com.galdalix.expert.cases.utils;

/**
 * The type of the case being written ("WESTERN", "TCM"), set when a case editor opens or saves.
 */
public class CaseTypeUtil {
    private static String writeCaseType;

    public static void setWriteCaseType(String caseType) {
        writeCaseType = caseType;
    }
}
