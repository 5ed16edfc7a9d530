/*
 * Four public free-text fields, each null until assigned; no structure is imposed on them.
 */
package com.common.base.model.medbrain;

public class MedChineseBrainGuideBody {
    public String symptoms;
    public String historyOfPresentIllness;
    public String tongueDiagnosis;
    public String pulseTaking;
}
