/*
 * Fills TagFlowLayout views with short text chips for medication entries and patient summaries.
 * Text is cut into chunks of at most five characters, each a plain TagSimpleBean, and a final bean
 * whose type is TAG_TYPE marks the category; each adapter picks its layout by testing that type.
 * The medication variants also install a click listener that, for medications with a usable link,
 * opens a detail page built from a ShareUrls format string through LoginNavigator. setupStringTags
 * shows a list of strings one chip each.
 */
package com.example.utils;

import app.common.constants.ShareUrls;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.others.TagSimpleBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.example.addresspicker.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagFlowHelper {
    /**
     * Type value of the trailing category bean; adapters compare bean.type with it ignoring case
     * to choose the category layout.
     */
    private static final String TAG_TYPE = "tag";

    // Splits the text into chunks of five characters and appends a trailing type tag
    private List<TagSimpleBean> buildTags(Context context, boolean isMedication, String medication, String medicationType) {
        List<TagSimpleBean> tags = new ArrayList<>();
        // Empty medication text returns an empty list, so no category tag is added either.
        if (StringUtils.isEmpty(medication)) {
            return tags;
        }
        int i = 0;
        // Example: a 12-character text yields chunks at indices 0-4, 5-9 and 10-11, of lengths 5,
        // 5 and 2.
        for ( ; i < medication.length();) {
            String tmp;
            if (medication.length() >= i + 5) {
                tmp = medication.substring(i, i + 5);
            } else {
                tmp = medication.substring(i, medication.length());
            }
            tags.add(new TagSimpleBean(tmp, "", ""));
            i = i + 5;
        }

        // isMedication takes precedence over medicationType, and medicationType is compared
        // ignoring case.
        if (isMedication) {
            tags.add(new TagSimpleBean(context.getString(R.string.meidicine), "", TAG_TYPE));
        } else if ("HEALTH_INTERVENTION".equalsIgnoreCase(medicationType)) {
            tags.add(new TagSimpleBean(context.getString(R.string.common_health_intervene), "", TAG_TYPE));
        } else {
            tags.add(new TagSimpleBean(context.getString(R.string.common_others), "", TAG_TYPE));
        }

        return tags;
    }

    public void setupStringTags(final Context context, final TagFlowLayout tagLayout, List<String> names) {
        tagLayout.setAdapter(new TagAdapter<String>(names) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching to the parent and cast to TextView, so the layout's
                // root view must be a TextView.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_featured_reason, tagLayout, false);
                TextViewUtils.setText(view, s);
                return view;
            }

        });
    }

    public void setupMedicationTags(final Context context, final TagFlowLayout tagLayout, final boolean isMedication, String medication, final String medicationLink, final PlansBean plan, String medicationType) {
        List<TagSimpleBean> tags = buildTags(context, isMedication, medication, medicationType);
        tagLayout.setAdapter(new TagAdapter<TagSimpleBean>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean bean) {
                String tagName = bean.name;

                View v;
                TextView view;
                // Chunk beans use bold text in both branches; only the colour depends on
                // isMedication.
                if (!TAG_TYPE.equalsIgnoreCase(bean.type)) {
                    v = LayoutInflater.from(context).inflate(R.layout.item_medication_single_text, tagLayout, false);
                    view = (TextView) v.findViewById(R.id.tv_text);
                    if (isMedication) {
                        view.setTextColor(context.getResources().getColor(R.color.common_main_color));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        view.setTextColor(context.getResources().getColor(R.color.common_font_second_class));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    TextViewUtils.setText(view, tagName);
                    return v;
                }

                v = LayoutInflater.from(context).inflate(R.layout.item_medication_type_text, tagLayout, false);
                view = (TextView) v.findViewById(R.id.tv_text);
                // A non-empty bean.code switches the category tag to the dark rectangle background
                // and the secondary font colour.
                if (!StringUtils.isEmpty(bean.code)) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.common_rectangle_medication_type_black));
                    view.setTextColor(context.getResources().getColor(R.color.common_font_second_class));
                }

                TextViewUtils.setText(view, tagName);
                // plan must be non-null; a planType equal to OTHER ignoring case hides the
                // category tag, while the chunk tags stay visible.
                String planType = plan.planType;
                if (planType != null && planType.equalsIgnoreCase("OTHER")) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                return v;
            }
        });

        // Clicking any tag, not only the category tag, opens the detail page when isMedication is
        // set and medicationLink is neither empty nor "0".
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isMedication) {
                    if (!StringUtils.isEmpty(medicationLink) && !"0".equals(medicationLink)) {
                        LoginNavigator.navigate(context, String.format(ShareUrls.DiseaseUrls.MEDICINAL_DETAIL, medicationLink));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Same chips and click behaviour as setupMedicationTags, but without a plan, so the category
     * tag is never hidden.
     */
    public void setupMedicationTypeTags(final Context context, final TagFlowLayout tagLayout, final boolean isMedication, String medication, final String medicationLink, String medicationType) {
        List<TagSimpleBean> tags = buildTags(context, isMedication, medication, medicationType);
        tagLayout.setAdapter(new TagAdapter<TagSimpleBean>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean bean) {
                String tagName = bean.name;

                View v;
                TextView view;
                if (!TAG_TYPE.equalsIgnoreCase(bean.type)) {
                    v = LayoutInflater.from(context).inflate(R.layout.item_medication_single_text, tagLayout, false);
                    view = (TextView) v.findViewById(R.id.tv_text);
                    if (isMedication) {
                        view.setTextColor(context.getResources().getColor(R.color.common_main_color));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        view.setTextColor(context.getResources().getColor(R.color.common_font_second_class));
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    TextViewUtils.setText(view, tagName);
                    return v;
                }

                v = LayoutInflater.from(context).inflate(R.layout.item_medication_type_text, tagLayout, false);
                view = (TextView) v.findViewById(R.id.tv_text);
                if (!StringUtils.isEmpty(bean.code)) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.common_rectangle_medication_type_black));
                    view.setTextColor(context.getResources().getColor(R.color.common_font_second_class));
                }

                TextViewUtils.setText(view, tagName);

                return v;
            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isMedication) {
                    if (!StringUtils.isEmpty(medicationLink) && !"0".equals(medicationLink)) {
                        LoginNavigator.navigate(context, String.format(ShareUrls.DiseaseUrls.MEDICINAL_DETAIL, medicationLink));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Uses a plain layout for chunk beans and the real_name_patient_text layout for the trailing
     * TAG_TYPE bean.
     */
    public void setupPatientTags(final Context context, final TagFlowLayout tagLayout, final boolean showRealPatient, final CaseDetail detail, String profession) {
        List<TagSimpleBean> tags = buildPatientTags(context, detail, showRealPatient, profession);
        tagLayout.setAdapter(new TagAdapter<TagSimpleBean>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean bean) {
                String tagName = bean.name;

                View v;
                TextView view;
                if (!TAG_TYPE.equalsIgnoreCase(bean.type)) {
                    v = LayoutInflater.from(context).inflate(R.layout.item_simple_single_text, tagLayout, false);
                    view = (TextView) v.findViewById(R.id.tv_text);
                    TextViewUtils.setText(view, tagName);
                    return v;
                }
                v = LayoutInflater.from(context).inflate(R.layout.real_name_patient_text, tagLayout, false);
                view = (TextView) v.findViewById(R.id.tv_text);
                TextViewUtils.setText(view, tagName);
                return v;
            }
        });
    }

    /**
     * Joins gender, age, the passed profession and detail.patientProfession, each followed by a
     * space, then cuts the result into five-character chunks as buildTags does. Example: gender
     * text "M" and age text "30" plus profession "Teacher" give "M 30 Teacher " (13 chars), split
     * into "M 30 ", "Teach" and "er ", with boundaries ignoring word breaks. The category tag is
     * added only when showRealPatient is true.
     */
    public List<TagSimpleBean> buildPatientTags(Context context, CaseDetail detail, boolean showRealPatient, String profession) {
        List<TagSimpleBean> tags = new ArrayList<>();
        StringBuffer tagName = new StringBuffer();
        String gender = StringUtils.getGenderText(detail.getGender());
        if (!StringUtils.isEmpty(gender)) {
            tagName.append(gender + " ");
        }
        String age = StringUtils.getAgeText(detail.getAge(), detail.ageUnit);
        if (!StringUtils.isEmpty(age)) {
            tagName.append(age + " ");
        }
        if (!StringUtils.isEmpty(profession)) {
            tagName.append(profession + " ");
        }
        if (!StringUtils.isEmpty(detail.patientProfession)) {
            tagName.append(detail.patientProfession + " ");
        }

        // The trailing space after the last part is kept, so it counts towards the length and can
        // form part of the final chunk.
        int i = 0;
        for ( ; i < tagName.length();) {
            String tmp;
            if (tagName.length() >= i + 5) {
                tmp = tagName.substring(i, i + 5);
            } else {
                tmp = tagName.substring(i, tagName.length());
            }
            tags.add(new TagSimpleBean(tmp, "", ""));
            i = i + 5;
        }

        if (showRealPatient) {
            tags.add(new TagSimpleBean(context.getString(R.string.real_patient), "", TAG_TYPE));
        }

        return tags;
    }
}
