/*
 * Edits past medical history in the same four sections, with a TagFlowLayout of quick-pick tags
 * above them. A tag click flips the tag's isSelected, redraws the tags, and passes the tag to
 * applySelection. applySelection picks a section by the tag's type, and updateDetails then adds an
 * entry named after the tag or removes every entry with that name. The tags list is shared by the
 * adapter, the click listener and setTags, which replaces it and applies any tags that arrive
 * already selected. getContent drops entries with empty names; all four sections share one focus
 * listener.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.AddSickItemViewV2;
import com.galdalix.expert.cases.view.widget.AddSickViewLayoutV2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CasePreviousHistoryViewV4 extends BaseCaseEditView<PastMedicalHistoryBean> {
    private PastMedicalHistoryBean content;

    private TagHistoryViews views;
    private FocusChangeListener focusListener3;
    /**
     * The adapter is built over the tags list itself. Code that changes tags must call
     * notifyDataChanged for the flow layout to redraw.
     */
    private TagAdapter<CaseTag> tagAdapter;
    private List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = new ArrayList<>();
    /**
     * Owned by this view: setTags copies incoming tags into it rather than keeping the caller's
     * list.
     */
    private List<CaseTag> tags = new ArrayList<>();

    public CasePreviousHistoryViewV4(@NonNull Context context) {
        this(context, null);
    }

    public CasePreviousHistoryViewV4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePreviousHistoryViewV4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The type is matched case-insensitively: "1" goes to the other section, "2" to infectious,
     * and "3" to surgical. Any other value, including null, goes to the allergy section, because
     * equalsIgnoreCase is called on the literal. For example, a selected tag of type "3" named
     * "Appendectomy" adds an "Appendectomy" entry to the surgical section, which is then reset and
     * refilled through setDetails.
     */
    private void applySelection(CaseTag caseTag) {
        if ("1".equalsIgnoreCase(caseTag.type)) {
            List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = updateDetails(caseTag, views.otherView);
            views.otherView.setDetails(details, new DiseaseSearcher());
        } else if ("2".equalsIgnoreCase(caseTag.type)) {
            List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = updateDetails(caseTag, views.infectiousView);
            views.infectiousView.setDetails(details, new InfectiousDiseaseSearcher());
        } else if ("3".equalsIgnoreCase(caseTag.type)) {
            List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = updateDetails(caseTag, views.surgicalView);
            views.surgicalView.setDetails(details, null);
        } else {
            List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = updateDetails(caseTag, views.allergyView);
            views.allergyView.setDetails(details, null);
        }
    }

    /**
     * Works on the list the section returns from getData and edits it in place. The section is
     * then cleared, and the same list is returned so the caller can hand it back through
     * setDetails. getData is read before clearItems, so the current entries are captured before
     * the section is emptied.
     */
    @NonNull
    private List<PastMedicalHistoryBean.PastmedicalHistoryDetail> updateDetails(CaseTag caseTag, AddSickViewLayoutV2 views) {
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details = views.getData();
        if (caseTag.isSelected) {
            boolean exists = false;
            for (PastMedicalHistoryBean.PastmedicalHistoryDetail existing : details) {
                // Names are compared ignoring case, so an existing "asthma" entry stops a selected
                // tag "Asthma" from adding a second one. Entries with a null name never match.
                if (existing.name != null && existing.name.equalsIgnoreCase(caseTag.value)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                PastMedicalHistoryBean.PastmedicalHistoryDetail detail = new PastMedicalHistoryBean.PastmedicalHistoryDetail();
                detail.name = caseTag.value;
                details.add(detail);
            }
        } else {
            // The iterator's remove deletes every entry with a matching name, not just the first,
            // and avoids a ConcurrentModificationException while looping.
            Iterator<PastMedicalHistoryBean.PastmedicalHistoryDetail> it = details.iterator();
            while (it.hasNext()) {
                if (it.next().name.equalsIgnoreCase(caseTag.value)) {
                    it.remove();
                }
            }
        }
        views.clearItems();
        return details;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_previous_history_v4, this);
        views = new TagHistoryViews(this);

        focusListener3 = new FocusChangeListener();
        // Unlike the simpler setup, all four sections use setTagInfoWithListener here, so each one
        // reports focus through focusListener3. The surgical and allergy sections pass a null
        // search callback.
        views.infectiousView.setTagInfoWithListener(getContext().getString(R.string.case_add_history_of_infection),
                getContext().getString(R.string.case_name_infectious_disease),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input), true,
                new InfectiousDiseaseSearcher(), focusListener3
        );
        views.surgicalView.setTagInfoWithListener(getContext().getString(R.string.case_add_surgical_trauma_history),
                getContext().getString(R.string.case_name_sugical_trauma_history),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                true, null, focusListener3
        );
        views.allergyView.setTagInfoWithListener(getContext().getString(R.string.case_addition_food_allergens),
                getContext().getString(R.string.case_name_food_allergens),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                false, null, focusListener3
        );
        views.otherView.setTagInfoWithListener(getContext().getString(R.string.case_add_normal_sick_history),
                getContext().getString(R.string.case_name_other_sick_history),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                true, new DiseaseSearcher(), focusListener3
        );

        tagAdapter = new TagAdapter<CaseTag>(tags) {
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tvTag = (TextView) view;
                tvTag.setTextColor(getResources().getColor(com.galdalix.expert.widget.casetag.R.color.common_font_second_class));
                tvTag.setBackgroundResource(com.galdalix.expert.widget.casetag.R.drawable.common_shape_bg_white_radius_frame_gray);
                if (tags.size() > position) {
                    tags.get(position).isSelected = false;
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, CaseTag s) {
                final int paddingLR = DensityUtil.dp2px(getContext(), 18), paddingTB = DensityUtil.dp2px(getContext(),
                        8);
                TextView tvTag = new TextView(getContext());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, paddingTB, paddingTB);
                tvTag.setLayoutParams(layoutParams);
                tvTag.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                tvTag.setText(s.value);

                if (s.isSelected) {
                    tvTag.setTextColor(getResources().getColor(com.galdalix.expert.widget.casetag.R.color.common_main_color));
                    tvTag.setBackgroundResource(com.galdalix.expert.widget.casetag.R.drawable.common_shape_bg_55main_radius_5_frame_main);
                } else {
                    tvTag.setTextColor(getResources().getColor(com.galdalix.expert.widget.casetag.R.color.common_font_second_class));
                    tvTag.setBackgroundResource(com.galdalix.expert.widget.casetag.R.drawable.common_shape_radius_5_frame_gray_d0d0d0);
                }

                return tvTag;
            }
        };
        views.tagLayout.setAdapter(tagAdapter);
        // The flag is flipped before notifyDataChanged so the redraw shows the new state.
        // applySelection then reads the same flag to decide between adding and removing.
        views.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tags.size() > position) {
                    CaseTag caseTag = tags.get(position);
                    caseTag.isSelected = !caseTag.isSelected;
                    tagAdapter.notifyDataChanged();

                    applySelection(caseTag);
                }
                return false;
            }
        });
    }

    /**
     * A list that ListUtils.isEmpty reports empty only hides the tag row and leaves the current
     * tags in place. Otherwise the tags are replaced, and applySelection runs before the adapter
     * refresh, so only tags that arrive selected touch the sections. tagType is not read here.
     */
    public void setTags(List<CaseTag> tags, String tagType) {
        if (!ListUtils.isEmpty(tags)) {
            views.tagLayout.setVisibility(View.VISIBLE);
            this.tags.clear();
            this.tags.addAll(tags);
            // Tags that arrive already selected are pushed into their sections here. An entry
            // already present in its section is not appended again.
            for (CaseTag caseTag : this.tags) {
                if (caseTag.isSelected) {
                    applySelection(caseTag);
                }
            }
            tagAdapter.notifyDataChanged();
        } else {
            views.tagLayout.setVisibility(View.GONE);
        }
    }

    private void onSymptomsLoaded(List<SearchSymptomBean> list) {
        // 加载到所有症状
        List<CaseTag> caseTags = new ArrayList<>();
        if (ListUtils.isEmpty(this.tags) && !ListUtils.isEmpty(list)) {
            for (SearchSymptomBean symptom : list) {
                caseTags.add(new CaseTag(null, symptom.getSymptomName()));
            }
            this.tags.addAll(caseTags);
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Removes, in place, each entry whose name StringUtils.isEmpty reports empty, and returns the
     * same list. Entries the user added but never named are dropped this way.
     */
    private List<PastMedicalHistoryBean.PastmedicalHistoryDetail> removeEmptyDetails(List<PastMedicalHistoryBean.PastmedicalHistoryDetail> details) {
        Iterator<PastMedicalHistoryBean.PastmedicalHistoryDetail> it = details.iterator();
        while (it.hasNext()) {
            if (StringUtils.isEmpty(it.next().name)) {
                it.remove();
            }
        }
        return details;
    }

    private void loadSymptoms() {
        RequestHelper.subscribe(ApiClient.getInstance().getApiService().searchChineseSymptoms(null,
                "MALE"), list ->
                onSymptomsLoaded(list));
    }

    @Override
    public PastMedicalHistoryBean getContent() {
        // Always returns a new bean. Each list passes through removeEmptyDetails, so unnamed
        // entries never reach the caller.
        PastMedicalHistoryBean bean = new PastMedicalHistoryBean();

        if (views != null) {
            bean.infectiousDiseases = removeEmptyDetails(views.infectiousView.getData());
            bean.surgicalTraumas = removeEmptyDetails(views.surgicalView.getData());
            bean.allergens = removeEmptyDetails(views.allergyView.getData());
            bean.otherMedicalHistories = removeEmptyDetails(views.otherView.getData());
        }
        return bean;
    }

    @Override
    public void setContent(PastMedicalHistoryBean bean) {
        content = bean;
        // Only the sections are filled; no tag's isSelected is changed, so the tag row can show a
        // state that differs from the loaded entries.
        if (views != null && bean != null) {
            views.infectiousView.setDetails(bean.infectiousDiseases, new InfectiousDiseaseSearcher());
            views.surgicalView.setDetails(bean.surgicalTraumas, null);
            views.allergyView.setDetails(bean.allergens, null);
            views.otherView.setDetails(bean.otherMedicalHistories, new DiseaseSearcher());
        }
    }

    @Override
    public boolean validate() {
        // Checks infectious, surgical, allergy, then other. Only the first failing section's hint
        // is shown, and the rest are not checked.
        if (!views.infectiousView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_infectious_disease_history_hint), null);
            return false;
        }
        if (!views.surgicalView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_history_of_surgical_trauma_hint), null);
            return false;
        }
        if (!views.allergyView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_drug_allergy_source_hint), null);
            return false;
        }
        if (!views.otherView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_other_past_history_hint), null);
            return false;
        }
        return true;
    }

    /**
     * Ignores isInfectious and pageSize: every search sends the name with page 0 and size 10.
     */
    class InfectiousDiseaseSearcher implements AddSickItemViewV2.SearchCallback<CaseInfectSickDisease> {
        @Override
        public Observable<BaseResponse<List<CaseInfectSickDisease>>> search(String name, int isInfectious, int pageSize) {
            String url = ApiClient.getBaseUrl() + "bdc/disease/search/list/infectious";
            return ApiClient.getInstance().getApiService().searchCaseInfectSickDiseases(url, name, 0, 10);
        }
    }

    /**
     * Ignores diseaseType and number: every search sends the keyword with page 0 and size 10 to
     * the common disease page endpoint.
     */
    class DiseaseSearcher implements AddSickItemViewV2.SearchCallback<Disease> {
        @Override
        public Observable<BaseResponse<List<Disease>>> search(String keyword, int diseaseType, int number) {
            String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
            return ApiClient.getInstance().getApiService().searchDiseases(url, keyword, 0, 10);
        }
    }

    static class TagHistoryViews extends RecyclerView.ViewHolder {
        TagFlowLayout tagLayout;
        AddSickViewLayoutV2<CaseInfectSickDisease> infectiousView;
        /**
         * These are raw types because neither section has a search callback whose result type
         * would fix the generic parameter.
         */
        AddSickViewLayoutV2 surgicalView, allergyView;
        AddSickViewLayoutV2<Disease> otherView;

        TagHistoryViews(View view) {
            super(view);
            tagLayout = view.findViewById(R.id.tag_fl_select_past_history);
            infectiousView = view.findViewById(R.id.ll_add_infect_sick_history);
            surgicalView = view.findViewById(R.id.ll_add_operation_history);
            allergyView = view.findViewById(R.id.ll_add_allergy);
            otherView = view.findViewById(R.id.ll_add_other_sick_history);
        }
    }

    /**
     * Shared by all four sections. Gaining focus registers the field through setFocusedView, and
     * losing it calls clearFocusedView.
     */
    class FocusChangeListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                setFocusedView(v);
            } else {
                clearFocusedView(v);
            }
        }
    }
}
