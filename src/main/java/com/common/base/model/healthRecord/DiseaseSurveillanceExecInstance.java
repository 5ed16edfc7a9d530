/*
 * One disease surveillance run: its id, owner, finished and timeout flags, string timestamps, and
 * the names of warned diseases.
 */
package com.common.base.model.healthRecord;

import java.util.List;

/**
 * 疾病监测表
 */
public class DiseaseSurveillanceExecInstance {

    public boolean timeout;
    public long instanceId;
    public boolean finished;
    public String createdTime;
    public String updatedTime;
    public String userId;
    public List<String> warningDiseaseName;
}
