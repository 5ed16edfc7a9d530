/*
 * Maps search type codes, kept as numeric strings, to the tab list, tab index, display name and
 * empty-result placeholder used by search. getSearchTypes and indexOfType both choose between the
 * full and basic arrays by AppConfigStore's isMainApp flag, so an index from one lines up with the
 * list from the other only while that flag stays the same. Names and placeholders come from string
 * and drawable resources fetched through the AppConfigStore singleton, so these methods need it to
 * supply a context.
 */
package search;

import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.common.base.model.search.SearchPlaceholder;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.search.R;

import java.util.List;

//所有搜索的类型
public class SearchTypes {
    //综合搜索
    public static final String COMPLEX = "0";
    //病例搜索
    public static final String CASE = "100";
    //疾病
    public static final String DISEASE = "40";
    /**
     * Codes are compared by string value, so a type from elsewhere matches only if it has exactly
     * these characters, such as "20" and not "020".
     */
    public static final String NEWS = "20";
    public static final String LEARNING = "80";
    public static final String VIDEO = "30";

    //医生
    public static final String DOCTOR = "50";
    //产品搜索
    public static final String PRODUCT = "10";
    //诊疗方案搜索
    public static final String TREATMENT = "110";
    //科普
    public static final String POPULAR_SCIENCE = "70";
    //企业
    public static final String COMPANY = "60";
    /**
     * Same value as COMPANY, so code comparing strings cannot tell the two apart; getTypeName
     * switches on COMPANY only, since two case labels with the same value would not compile.
     */
    public static final String COMPANY_ALT = "60";
    //医院
    public static final String HOSPITAL = "90";

    //医研学
    public static final String MEDICAL_RESEARCH = "120";


    /**
     * Array order sets tab positions: CASE sits at index 4 and LEARNING at 5 in this nine-entry
     * list.
     */
    public static final String[] TYPES_FULL = {COMPLEX, POPULAR_SCIENCE, NEWS, VIDEO, CASE, LEARNING, DISEASE, DOCTOR, MEDICAL_RESEARCH};
    /**
     * Seven entries: the full list without CASE and LEARNING, so DISEASE moves from index 6 to 4
     * and DOCTOR from 7 to 5.
     */
    public static final String[] TYPES_BASIC = {COMPLEX,  POPULAR_SCIENCE, NEWS, VIDEO, DISEASE, DOCTOR,MEDICAL_RESEARCH};

    public static List<String> getSearchTypes() {
        // Both branches overwrite this null start.
        List<String> types = null;
        // The main app gets all nine types, any other app the seven basic ones.
        if (AppConfigStore.getInstance().isMainApp()) {
            types = ListUtils.toList(TYPES_FULL);
        } else {
            types = ListUtils.toList(TYPES_BASIC);
        }
        return types;
    }

    //获取类型对应
    public static int indexInFullTypes(String type) {
        // Linear scan with TextUtils.equals, which treats two nulls as equal; since no entry is
        // null, a null type, like any code not in the array, falls through to 0.
        for (int i = 0; i < TYPES_FULL.length; i++) {
            if (TextUtils.equals(SearchTypes.TYPES_FULL[i], type)) {
                return i;
            }
        }
        // 0 is also COMPLEX's index, so an unknown code selects the first tab; for example
        // indexInFullTypes("90") returns 0 because HOSPITAL is not listed.
        return 0;
    }

    //获取类型对应
    public static int indexInBasicTypes(String type) {
        // Same scan over the basic array: "100" returns 0 here because CASE is absent, while
        // indexInFullTypes("100") returns 4.
        for (int i = 0; i < TYPES_BASIC.length; i++) {
            if (TextUtils.equals(SearchTypes.TYPES_BASIC[i], type)) {
                return i;
            }
        }
        return 0;
    }

    //对应的类型所在的下标
    public static int indexOfType(String type) {
        // Uses the same isMainApp test as getSearchTypes so the index points into the list that
        // method returns.
        if (AppConfigStore.getInstance().isMainApp()) {
            return indexInFullTypes(type);
        } else {
            return indexInBasicTypes(type);
        }
    }

    /**
     * 0=综合、10=产品、20=动态、30=视频、{@link SearchTypes#CASE}=病例、80=文章、{@link SearchTypes#DISEASE}=疾病、{@link SearchTypes#DOCTOR}=医生、110=诊疗方案、120=医研学、60=企业、70=医药科普、90=医院
     */
    public static String getTypeName(String type) {
        // Every path below assigns a resource string, so this empty value is never returned.
        String typeName = "";
        // Needed before the switch: switching on a null String throws NullPointerException.
        if (type == null) {
            return AppConfigStore.getInstance().getContext().getString(R.string.search_unknown);
        }
        // Matches by String equals; codes not listed, including an empty string, reach the default
        // and get the unknown label.
        switch (type) {
            case SearchTypes.COMPLEX:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_complex);
                break;
            case SearchTypes.PRODUCT:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_medical_and_material);
                break;
            case SearchTypes.DISEASE:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.disease);
                break;
            case SearchTypes.NEWS:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_news);
                break;
            case SearchTypes.VIDEO:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_video);
                break;
            case SearchTypes.CASE:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_case);
                break;
            case SearchTypes.DOCTOR:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_doctor);
                break;
            case SearchTypes.LEARNING:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_article);
                break;
            case SearchTypes.POPULAR_SCIENCE:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_medical_popular);
                break;
            case SearchTypes.COMPANY:
                // COMPANY and MEDICAL_RESEARCH read their text through getResString rather than
                // the context; COMPANY_ALT reaches this case too because its value is the same.
                typeName = AppConfigStore.getInstance().getResString(R.string.search_company_text);
                break;
            case SearchTypes.HOSPITAL:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.common_hospital);
                break;
            case SearchTypes.TREATMENT:
                // TREATMENT is labelled with the academic exchange string rather than a
                // treatment-named one.
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.academic_exchange);
                break;
            case SearchTypes.MEDICAL_RESEARCH:
                typeName = AppConfigStore.getInstance().getResString(R.string.search_mb_research_text);
                break;
            default:
                typeName = AppConfigStore.getInstance().getContext().getString(R.string.search_unknown);
                break;
        }
        return typeName;
    }



    /**
     * Builds a new placeholder each call from one if-else chain; TextUtils.equals makes a null
     * type fall to the final branch instead of throwing.
     */
    public static SearchPlaceholder getPlaceholder(String type) {
        SearchPlaceholder placeholder = new SearchPlaceholder();
        if (TextUtils.equals(CASE, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_case_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_case_keyword_hint);
            placeholder.imageResId = R.drawable.search_icon_placeholder_case;
        } else if (TextUtils.equals(POPULAR_SCIENCE, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_medical_popular_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_medical_popular_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_popular_science;
        } else if (TextUtils.equals(SearchTypes.NEWS, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_news_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_news_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_news;
        } else if (TextUtils.equals(SearchTypes.VIDEO, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_video_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_video_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_video;
        } else if (TextUtils.equals(SearchTypes.DISEASE, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_disease_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_disease_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_disease;
        } else if (TextUtils.equals(SearchTypes.DOCTOR, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_doctor_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_doctor_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_doctor;
        } else if (TextUtils.equals(TREATMENT, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_treatment_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_treatment_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_treatment;
        } else if (TextUtils.equals(PRODUCT, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_product_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_product_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_product;
        } else if (TextUtils.equals(LEARNING, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_learning_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_learning_keyword_hint);
            placeholder.imageResId = R.drawable.search_icon_placeholder_learning;
        } else if (TextUtils.equals(COMPANY, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_company_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_company_keyword_hint);
            // Company and medical research placeholders reuse the treatment image but keep their
            // own hint strings.
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_treatment;
        }  else if (TextUtils.equals(MEDICAL_RESEARCH, type)) {
            placeholder.hintContent = AppConfigStore.getInstance().getResString(R.string.common_search_mb_research_hint);
            placeholder.hintKeywords = AppConfigStore.getInstance().getResString(R.string.common_search_mb_research_keyword_hint);
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_treatment;
        }else {
            placeholder.hintContent = String.format(AppConfigStore.getInstance().getResString(R.string.common_no_data));
            placeholder.hintKeywords = "";
            placeholder.imageResId = R.drawable.common_search_icon_placeholder_no_data;
        }
        return placeholder;
    }

}
