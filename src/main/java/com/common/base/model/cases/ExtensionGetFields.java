/*
 * Holds a disease name and a list of case template categories, each with fragment metadata, and
 * turns one category's fragments into CaseTag objects.
 */
package com.common.base.model.cases;

import com.common.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtensionGetFields {
    public List<CaseTemplateCategoryListBean> caseTemplateCategoryList;
    public String diseaseName;


    /**
     * 根据分类获取包含的节点信息
     */
    public List<CaseTag> getCategoryCaseTagList(String category) {
        // Only the first category whose name equals the argument is used: with entries [A with no
        // fragments, A with two], category A returns an empty list. A null or empty category list
        // or an empty argument also gives an empty list, never null.
        List<CaseTag> caseTag = new ArrayList<>();
        if (caseTemplateCategoryList == null || caseTemplateCategoryList.size() == 0) {
            return new ArrayList<>();
        }
        if (StringUtils.isEmpty(category)) {
            return new ArrayList<>();
        }
        for (CaseTemplateCategoryListBean categoryListBean : caseTemplateCategoryList) {
            if (category.equals(categoryListBean.category)) {
                List<CaseTemplateCategoryListBean.FragmentMetadataListBean> fragmentMetadataList = categoryListBean.fragmentMetadataList;
                if (fragmentMetadataList != null && fragmentMetadataList.size() != 0) {
                    for (CaseTemplateCategoryListBean.FragmentMetadataListBean bean: fragmentMetadataList) {
                        // detail is always "" here; displayName and displayType fill the name and
                        // type slots, and global is not read.
                        caseTag.add(new CaseTag(bean.fragmentId, bean.displayName,"", bean.displayType));
                    }
                    break;
                } else {
                    return new ArrayList<>();
                }
            }
        }
        return caseTag;
    }

    public static class CaseTemplateCategoryListBean implements Serializable{
        public String category;
        public List<FragmentMetadataListBean> fragmentMetadataList;

        public static class FragmentMetadataListBean implements Serializable{
            public String fragmentId;
            public boolean global;
            public String displayName;
            public String displayType;
        }
    }

}
