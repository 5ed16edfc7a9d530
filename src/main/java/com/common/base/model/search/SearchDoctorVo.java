/*
 * Doctor search hit that can be used wherever an ICommonDoctor is expected. Each ICommonDoctor
 * method returns one public field unchanged, and showChief reports centerChief. The search fields
 * code, recommend and score are not part of that interface.
 */
package com.common.base.model.search;

import com.common.base.model.ICommonDoctor;
import java.io.Serializable;
import java.util.List;

public class SearchDoctorVo implements Serializable, ICommonDoctor {
    public String profileImage;
    public String name;
    public String tags;
    public String hospitalName;
    public List<String> medicalSubjectNames;
    public List<String> skilledDiseases;
    public boolean centerChief;
    public String code;
    public boolean recommend;
    public String score;

    /**
     * Returns the stored profileImage as it is, without changing its form.
     */
    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }

    @Override
    public String getCommonName() {
        return name;
    }

    @Override
    public String getCommonTags() {
        return tags;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalName;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return skilledDiseases;
    }

    @Override
    public boolean showChief() {
        return centerChief;
    }
}
