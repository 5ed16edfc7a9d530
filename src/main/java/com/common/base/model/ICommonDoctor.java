/*
 * Contract for reading a doctor's profile image, name, tags, hospital, subject and disease lists,
 * and a chief flag.
 */
package com.common.base.model;

import java.util.List;

public interface ICommonDoctor {
    String getCommonAbsProfileImage();

    String getCommonName();

    String getCommonTags();

    String getCommonHospitalName();

    List<String> getCommonMedicalSubjectNames();

    List<String> getCommonSkilledDiseases();

    boolean showChief();
}
