/*
 * Holds two disease lists and checks whether both are empty.
 */
package app.casemodel;

import com.common.base.model.medicalScience.Disease;

import java.util.List;

/**
 * <p>
 *     疾病列表
 * </p>
 */
public class DiseaseList {

    public List<Disease> diseases;
    public List<Disease> relatedDiseases;

    /**
     * True when each list is null or empty; one entry in either gives false.
     */
    public boolean hasNoDiseases() {
        return (diseases == null || diseases.size() <= 0) && (relatedDiseases == null || relatedDiseases.size() <= 0);
    }
}
