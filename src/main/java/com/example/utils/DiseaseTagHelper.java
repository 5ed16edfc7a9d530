/*
 * Fills a TagFlowLayout with tag views built from disease, TCM syndrome, symptom and academic
 * data, and attaches tap listeners that open detail pages through LoginNavigator using ShareUrls
 * templates formatted with a code or id. Several entry points turn their inputs into TagSimpleBean
 * items in buildAndShowTags and pass them to showTagBeans, which picks a layout and a tap target
 * from each item's type string. The other entry points set their own TagAdapter directly. Every
 * show method sets a new adapter, and all but showSymptomTags also set a new tag click listener,
 * so the latest call decides what is shown and what a tap does. buildTcmLabel and joinDiseaseNames
 * only produce text and touch no view.
 */
package com.example.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.constants.ShareUrls;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.others.AcademicSearchIn;
import com.common.base.model.others.TagSimpleBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.example.addresspicker.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病标签显示工具类
 *
 */
public class DiseaseTagHelper {
    /**
     * 把疾病名称添加到标签中显示
     * @param activity 上下文
     * @param diseaseTagFlowLayout 展示病种的标签盒子
     * @param disease 被添加的病种
     */
   public static void showDiseaseTags(Context activity, TagFlowLayout diseaseTagFlowLayout, List<Disease> disease) {
       // Passes empty academic and symptom lists, so only tags of type "disease" are built.
       buildAndShowTags(activity, diseaseTagFlowLayout, new ArrayList<>(), disease, new ArrayList<>());
   }

    public static void showDiseaseAndSymptomTags(Context activity,
                                                 TagFlowLayout diseaseTagFlowLayout,
                                                 List<Disease> diseases,
                                                 List<String> symptoms) {
        // Takes the same path as showDiseaseTags, but the symptoms are joined into one extra tag
        // placed after the disease tags.
        buildAndShowTags(activity, diseaseTagFlowLayout, new ArrayList<>(), diseases, symptoms);
    }

    /**
     * Shows each disease name in a single_text_mall view; tapping a tag opens the disease detail
     * page for that disease's code.
     */
    public static void showClickableDiseaseTags(Context activity, TagFlowLayout tagFlowLayout, List<Disease> diseases) {
       tagFlowLayout.setAdapter(new TagAdapter<Disease>(diseases) {
           @Override
           public View getView(FlowLayout parent, int position, Disease disease) {
               String name = disease.name;
               // The layout root itself is cast to TextView, so single_text_mall needs a TextView
               // at its root; attachToRoot false leaves adding the view to the flow layout.
               TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.single_text_mall, tagFlowLayout, false);
               TextViewUtils.setText(textView, name);
               return textView;
           }
       });
        tagFlowLayout.setOnTagClickListener((view, i, flowLayout) -> {
            // The position is checked against the list before get, and a null disease or an empty
            // code makes the tap do nothing.
            if (i > -1 && i < diseases.size()) {
                Disease disease = diseases.get(i);
                if (disease != null
                        && !StringUtils.isEmpty(disease.code)) {
                    LoginNavigator.navigate(activity, String.format(ShareUrls.MedicalScience.DISEASE_DETAIL, disease.code));
                }
            }
            return false;
        });
    }

    /**
     * Works like showClickableDiseaseTags but inflates single_text and caps the inner tv_text
     * width at screen width minus 120dp; on a 1080 px wide screen where 120dp is 360 px, the cap
     * is 720 px.
     */
    public static void showEllipsizedDiseaseTags(Context activity, TagFlowLayout tagFlowLayout,
                                                 List<Disease> diseases) {
        tagFlowLayout.setAdapter(new TagAdapter<Disease>(diseases) {
            @Override
            public View getView(FlowLayout parent, int position, Disease disease) {
                String name = disease.name;
                View view = LayoutInflater.from(activity).inflate(R.layout.single_text, tagFlowLayout, false);
                TextView textView = view.findViewById(R.id.tv_text);
                textView.setMaxWidth(ScreenUtil.getScreenWidth(activity)
                        - ScreenUtil.dp2px(activity, 120f));
                TextViewUtils.setText(textView, name);
                return view;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, i, flowLayout) -> {
            if (i > -1 && i < diseases.size()) {
                Disease disease = diseases.get(i);
                if (disease != null
                        && !StringUtils.isEmpty(disease.code)) {
                    LoginNavigator.navigate(activity, String.format(ShareUrls.MedicalScience.DISEASE_DETAIL, disease.code));
                }
            }
            return false;
        });
    }

    /**
     * Renders each TcmDiseaseAndSymptom as text from buildTcmLabel. On a tap it reads the disease
     * code from diseases at the same position, so the two lists are paired by index.
     */
    public static void showTcmDiseaseTags(Context context, TagFlowLayout tagFlowLayout,
                                          List<TcmDiseaseAndSymptom> symptoms,
                                          List<Disease> diseases) {
        tagFlowLayout.setAdapter(new TagAdapter<TcmDiseaseAndSymptom>(symptoms) {
            @Override
            public View getView(FlowLayout parent, int position, TcmDiseaseAndSymptom tcmDiseaseAndSymptom) {
                // toString drops the color spans that buildTcmLabel adds, so these tags show
                // disease and syndrome uncolored; showTcmSymptomTags keeps the spans.
                String name = buildTcmLabel(context, tcmDiseaseAndSymptom).toString();
                View view = LayoutInflater.from(context).inflate(R.layout.single_text, tagFlowLayout, false);
                TextView textView = view.findViewById(R.id.tv_text);
                textView.setMaxWidth(ScreenUtil.getScreenWidth(context)
                        - ScreenUtil.dp2px(context, 120f));
                TextViewUtils.setText(textView, name);
                return view;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, i, flowLayout) -> {
            if (i > -1 && i < symptoms.size()) {
                TcmDiseaseAndSymptom specialTextItem = symptoms.get(i);
                // The code used for navigation comes from diseases, not from the symptom item that
                // was tapped.
                if (specialTextItem != null
                        && !StringUtils.isEmpty(diseases.get(i).code)) {
                    LoginNavigator.navigate(context, String.format(ShareUrls.MedicalScience.DISEASE_DETAIL, diseases.get(i).code));
                }
            }
            return false;
        });
    }

    /**
     * Adds the disease tags and, when academic is not empty, one trailing tag built from its first
     * entry; no symptom tag is made.
     */
    public static void showAcademicSearchTags(Context context,
                                             TagFlowLayout tagFlowLayout,
                                             List<AcademicSearchIn> academic,
                                             List<Disease> diseases) {
        buildAndShowTags(context, tagFlowLayout, academic, diseases, new ArrayList<>());
    }

    /**
     * Each bean's type picks the layout: "disease" and "tcmSymptom" get their own TextView
     * layouts, and any other type gets medicine_single_text, whose tv_text child receives the
     * name.
     */
    public static void showTagBeans(Context activity, TagFlowLayout tagFlowLayout, List<TagSimpleBean>
            beans) {
        tagFlowLayout.setAdapter(new TagAdapter<TagSimpleBean>(beans) {
            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean simpleBean) {
                if ("disease".equals(simpleBean.type)) {
                    String name = simpleBean.name;
                    TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.single_text_no_dicided, tagFlowLayout, false);
                    TextViewUtils.setText(view, name);
                    return view;
                }
                if ("tcmSymptom".equals(simpleBean.type)) {
                    String name = simpleBean.name;
                    TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tcm_text, tagFlowLayout, false);
                    TextViewUtils.setText(view, name);
                    return view;
                }
                // This is the fallback for every other type, including the "medication" tag that
                // buildAndShowTags makes for an academic entry.
                String name = simpleBean.name;
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout
                        .medicine_single_text, tagFlowLayout, false);
                TextView textView = view.findViewById(R.id.tv_text);
                TextViewUtils.setText(textView, name);
                return view;

            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, mParent) -> {
            // A "disease" tap opens the disease detail page; a tap on any other type with a
            // non-empty code opens the academic detail page. Symptom tags from buildAndShowTags
            // carry an empty code, so tapping them does nothing.
            if (beans != null && position > -1 && position < beans.size()) {
                TagSimpleBean simpleBean = beans.get(position);
                if (simpleBean.type.equals("disease")) {
                    if (!StringUtils.isEmpty(simpleBean.code)) {
                        LoginNavigator.navigate(activity, String.format(ShareUrls.MedicalScience.DISEASE_DETAIL,
                                simpleBean.code));
                    }

                } else {
                    if (!StringUtils.isEmpty(simpleBean.code)) {
                        LoginNavigator.navigate(activity, String.format(ShareUrls.Academic.DETAIL, simpleBean
                                .code));
                    }

                }
            }
            return false;
        });
    }

    /**
     * 生成疾病和症状标签
     */
    public static void buildAndShowTags(Context context,
                                        TagFlowLayout diseaseTagFlowLayout,
                                         List<AcademicSearchIn> academic,
                                         List<Disease> disease,
                                         List<String> symptom) {
        // The resulting order is one tag per disease, then at most one symptom tag, then at most
        // one academic tag; a null disease or symptom list counts as empty.
        List<TagSimpleBean> tagSimpleBeans = new ArrayList<>();
        if (disease == null) {
            disease = new ArrayList<>();
        }
        if (symptom == null) {
            symptom = new ArrayList<>();
        }
        for (Disease item : disease) {
            tagSimpleBeans.add(new TagSimpleBean(item.name, item.code, "disease"));
        }
        // All symptoms become a single tag, so ["cough", "fever"] gives "(cough、fever)". If the
        // joined text is empty, no symptom tag is added.
        String symptomStr = StringUtils.join(symptom, "、");
        if (!StringUtils.isEmpty(symptomStr)) {
            tagSimpleBeans.add(new TagSimpleBean("(" + symptomStr + ")","",
                    "tcmSymptom"));
        }
        if (!ListUtils.isEmpty(academic)) {
            // Only the first academic entry is used. Its id, turned into a string, becomes the
            // code that the tap handler puts into the academic detail URL, and the label comes
            // from R.string.online_science.
            AcademicSearchIn academicItem = academic.get(0);
            tagSimpleBeans.add(new TagSimpleBean(context.getString(R.string.online_science), "" +
                    academicItem.id, "medication"));
        }
        showTagBeans(context, diseaseTagFlowLayout, tagSimpleBeans);
    }

    /**
     * Unlike showTcmDiseaseTags, the label keeps its color spans through setSpannableText, and a
     * tap uses the tapped item's own diseaseCode.
     */
    public static void showTcmSymptomTags(Context context,
                                          TagFlowLayout tagFlowLayout,
                                          List<TcmDiseaseAndSymptom> symptoms,
                                          List<Disease> diseases) {
        tagFlowLayout.setAdapter(new TagAdapter<TcmDiseaseAndSymptom>(symptoms) {
            @Override
            public View getView(FlowLayout parent, int position, TcmDiseaseAndSymptom tcmDiseaseAndSymptom) {
                SpannableStringBuilder name = buildTcmLabel(context, tcmDiseaseAndSymptom);
                TextView mView = (TextView) LayoutInflater.from(context).inflate(R.layout
                        .single_text_no_dicided, tagFlowLayout, false);
                TextViewUtils.setSpannableText(mView, name);
                return mView;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, mFlowLayout) -> {
            if (symptoms != null
                    && position > -1
                    && position < symptoms.size()) {
                TcmDiseaseAndSymptom item = symptoms.get(position);
                if (!StringUtils.isEmpty(item.diseaseCode)) {
                    LoginNavigator.navigate(context, String.format(ShareUrls.MedicalScience.DISEASE_DETAIL, item.diseaseCode));
                }
            }
            return false;
        });
    }

    /**
     * Shows plain symptom tags and sets no click listener, so any listener set earlier on this
     * layout stays active.
     */
    public static void showSymptomTags(Context context,
                                       TagFlowLayout tagFlowLayout,
                                       List<String> symptoms) {
        tagFlowLayout.setAdapter(new TagAdapter<String>(symptoms) {
            @Override
            public View getView(FlowLayout parent, int position, String symptom) {
                TextView mView = (TextView) LayoutInflater.from(context).inflate(R.layout
                        .single_text_no_dicided, tagFlowLayout, false);
                TextViewUtils.setText(mView, symptom);
                return mView;
            }
        });

    }

    /**
     * Joins the non-empty disease names with commas and skips null entries. A null or empty list
     * returns "".
     */
    public static String joinDiseaseNames(List<Disease> diseaseList) {
        StringBuffer nameSB = new StringBuffer("");
        if (diseaseList != null) {
            int size = diseaseList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Disease bean = diseaseList.get(i);
                    if (bean != null) {
                        // A comma is written only when the buffer already holds text, so a leading
                        // empty name leaves no stray comma.
                        if ((nameSB.length() == 0) && !TextUtils.isEmpty(bean.name)) {
                            nameSB.append(bean.name);
                        }else if (!TextUtils.isEmpty(bean.name)) {
                            nameSB.append(",");
                            nameSB.append(bean.name);
                        }

                    }
                    // The length check runs after each item, so the result can exceed 30 chars:
                    // with two 20-char names the buffer holds 20, then 41, and the loop stops
                    // before a third name.
                    if (nameSB.length() > 30) {
                        break;
                    }
                }
            }
        }
        return nameSB.toString();
    }

    /**
     * Returns empty text for a null item or a null disease, even when a syndrome is set. Otherwise
     * it returns the disease in common_main_color, followed by " (syndrome)" in
     * common_font_third_class when the syndrome is non-empty; disease "X" with syndrome "Y" reads
     * "X (Y)".
     */
    public static SpannableStringBuilder buildTcmLabel(Context context, TcmDiseaseAndSymptom TcmDiseaseAndSymptom) {
        if (TcmDiseaseAndSymptom == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder name = new SpannableStringBuilder("");
        if (TcmDiseaseAndSymptom.disease != null) {
            name.append(TextSpanHelper.colorSpan(context, TcmDiseaseAndSymptom.disease,
                    R.color.common_main_color));
            String syndromeStr = "";
            if (!StringUtils.isEmpty(TcmDiseaseAndSymptom.syndrome)) {
                syndromeStr = " (" + TcmDiseaseAndSymptom.syndrome + ")";
                name.append(TextSpanHelper.colorSpan(context, syndromeStr, R
                        .color.common_font_third_class));
            }
        }
        return name;
    }
}
