/*
 * Serializable project list entry with codes, names, an image and doctor URL, int counters,
 * progress and two skip flags. Only generalNameCode has a getter; the other fields are read
 * directly.
 */
package com.common.base.model;

import java.io.Serializable;

public class ReResearchListBean implements Serializable {
    public int analyseHelpPosition;
    public String projectCode;
    public boolean isSkipQualification;
    public String doctorUrl;
    public int doctorProjectNumber;
    public String generalNameCode;
    public boolean isSkipStep;
    public String templateCode;
    public String projectName;
    public String joinNumber;
    public int progress;
    public String projectImg;

    public String getGeneralNameCode() {
        return generalNameCode;
    }
}
