/*
 * String codes for a case submission outcome: one success code and two error codes.
 */
package com.galdalix.expert.cases.utils;

public class CaseSubmitResult {

    public static final String SUCCESS = "SUCCESS";
    public static final String ERR_CASE_ACQUIRED = "ERR_CASE_ACQUIRED";
    public static final String ERR_NEED_ANSWER = "ERR_NEED_ANSWER";
}
