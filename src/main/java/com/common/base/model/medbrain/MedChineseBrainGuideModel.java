package com.common.base.model.medbrain;

import java.io.Serializable;
import java.util.List;

public class MedChineseBrainGuideModel implements Serializable {
    public List<MatchResults> matchResults;

    public static class MatchResults implements Serializable {
        public String diseaseName;
        public String syndrome;
        public String matchRate;
        public String specId;
        public String companyName;
    }
}
