/*
 * Body object carrying a single public userId string.
 */
package com.common.base.model.doctor;

public class DoctorAnalyticBody {
    public String userId;
}
