/*
 * Serializable request body with offset, limit, type, diseaseName and caseId fields. Setters cover
 * every field except caseId, which is assigned through its public field. offset and limit default
 * to zero.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class MedBrainSinglePostBody implements Serializable {
    public int offset;
    public String type;
    public String diseaseName;
    public int limit;
    public String caseId;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
