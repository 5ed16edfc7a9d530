/*
 * Relative endpoint paths for disease and inspection lookups; none starts or ends with a slash, so
 * whoever joins one to a host must supply the separator.
 */
package app.common.constants;

public interface DiseaseApiPaths {
    String diseasePagePath = "doabf/common/disease/page";
    String chineseSymptomPath = "doabf/common/disease/chinese/symptom";
    String infectiousSearchPath = "bdc/disease/search/list/infectious";
    String inspectionPagePath = "doabf/check_library_page/inspection";
    String chinesePagePath = "doabf/common/disease/chinese/page";
}
