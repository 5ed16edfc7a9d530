package com.common.base.model;

import java.io.Serializable;

public class MedBrainEvaluateBean implements Serializable {
    public boolean possibilityContribution;

    public boolean getPossibilityContribution() {
        return possibilityContribution;
    }
}
