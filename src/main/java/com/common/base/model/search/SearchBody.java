/*
 * Serializable result of one search, with a separate list of hits for each result kind plus a list
 * of type names and a keyword correction flag with the replacement keyword.
 */
package com.common.base.model.search;

import java.io.Serializable;
import java.util.List;

public class SearchBody implements Serializable {
    /**
     * Type names sent with the result; nothing in this class ties them to the lists below.
     */
    public List<String> types;
    public List<SearchCaseVo> caseInfoListResVos;
    public List<SearchDoctorVo> doctorInfoListResVos;
    public List<SearchVideoVo> videoListResVos;
    public List<SearchActicleVo> articleResVos;
    public List<SearchDiseaseVo> diseaseInfoListResVos;
    public List<SearchMedicinalVo> medicinalResVos;
    public List<SearchEducationCenterVo> educationCenterVos;
    /**
     * News and popular science hits share one item type and are told apart only by which list
     * holds them.
     */
    public List<SearchNewsPopularScienceVo> newsListResVos;
    public List<SearchNewsPopularScienceVo> popularScienceListResVos;
    public List<SearchHospotalVo> hospitalInfoResVos;
    public List<SearchMbResearchVo> academicianResVos;
    public boolean corrected;
    public String newKeyword;

    /**
     * Each getter returns its field directly, so an unset list comes back as null rather than
     * empty, and changes made through a returned list alter this object.
     */
    public List<String> getTypes() {
        return types;
    }

    public List<SearchCaseVo> getCaseInfoListResVos() {
        return caseInfoListResVos;
    }

    public List<SearchDoctorVo> getDoctorInfoListResVos() {
        return doctorInfoListResVos;
    }

    public List<SearchVideoVo> getVideoListResVos() {
        return videoListResVos;
    }

    public List<SearchActicleVo> getArticleResVos() {
        return articleResVos;
    }

    public List<SearchDiseaseVo> getDiseaseInfoListResVos() {
        return diseaseInfoListResVos;
    }

    public List<SearchMedicinalVo> getMedicinalResVos() {
        return medicinalResVos;
    }

    public List<SearchEducationCenterVo> getEducationCenterVos() {
        return educationCenterVos;
    }

    public List<SearchNewsPopularScienceVo> getNewsListResVos() {
        return newsListResVos;
    }

    public List<SearchNewsPopularScienceVo> getPopularScienceListResVos() {
        return popularScienceListResVos;
    }

    public List<SearchHospotalVo> getHospitalInfoResVos() {
        return hospitalInfoResVos;
    }

    public List<SearchMbResearchVo> getAcademicianResVos() {
        return academicianResVos;
    }

    public boolean isCorrected() {
        return corrected;
    }

    public String getNewKeyword() {
        return newKeyword;
    }
}
