/*
 * Builds the past-medical-history part of a case edit form from four AddSickViewLayoutV2 sections:
 * infectious diseases, surgical or trauma history, allergens, and other illnesses. setContent
 * hands each list of a PastMedicalHistoryBean to its section, and getContent builds a new bean
 * from each section's current data. validate checks the sections in a fixed order and stops at the
 * first invalid one, showing that section's hint in an alert. Only the infectious and other
 * sections get a remote disease search callback and the shared focus listener, which forwards
 * focus gain and loss to setFocusedView and clearFocusedView.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.AddSickItemViewV2;
import com.galdalix.expert.cases.view.widget.AddSickViewLayoutV2;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class CasePreviousHistoryView extends BaseCaseEditView<PastMedicalHistoryBean> {
    private PastMedicalHistoryBean content;
    private HistoryViews views;
    /**
     * One instance is shared by the infectious and other sections, since only those two are set up
     * with a listener.
     */
    private FocusChangeListener focusListener2;

    public CasePreviousHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public CasePreviousHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePreviousHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain to this one, so initViews runs for every instance and
        // views is never null once construction ends.
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this view, so
        // HistoryViews can find the sections by id starting from this.
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_previous_history, this);

        views = new HistoryViews(this);

        focusListener2 = new FocusChangeListener();
        views.infectiousView.setTagInfoWithListener(getContext().getString(R.string.case_add_history_of_infection),
                getContext().getString(R.string.case_name_infectious_disease),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input), true,
                new InfectiousDiseaseSearcher(), focusListener2
        );
        // The surgical and allergen sections use setTagInfo with a null callback, so they get no
        // remote search and no focus listener. The allergen call passes false where the other
        // three pass true.
        views.surgicalView.setTagInfo(getContext().getString(R.string.case_add_surgical_trauma_history),
                getContext().getString(R.string.case_name_sugical_trauma_history),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                true, null);
        views.allergenView.setTagInfo(getContext().getString(R.string.case_addition_food_allergens),
                getContext().getString(R.string.case_name_food_allergens),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                false, null);
        views.otherView.setTagInfoWithListener(getContext().getString(R.string.case_add_other_sick_history),
                getContext().getString(R.string.case_name_other_sick_history),
                getContext().getString(R.string.health_record_please_input),
                getContext().getString(R.string.health_record_please_input),
                true, new DiseaseSearcher(), focusListener2);
    }

    @Override
    public PastMedicalHistoryBean getContent() {
        // Always returns a new bean; if views were null, its four lists would keep the bean's
        // defaults.
        PastMedicalHistoryBean bean = new PastMedicalHistoryBean();
        if (views != null) {
            bean.infectiousDiseases = views.infectiousView.getData();
            bean.surgicalTraumas = views.surgicalView.getData();
            bean.allergens = views.allergenView.getData();
            bean.otherMedicalHistories = views.otherView.getData();
        }
        return bean;
    }

    @Override
    public void setContent(PastMedicalHistoryBean bean) {
        content = bean;
        // A null bean still replaces the stored content, but the sections keep whatever they
        // already show. A new searcher instance is created for each call.
        if (views != null && bean != null) {
            views.infectiousView.setDetails(bean.infectiousDiseases, new InfectiousDiseaseSearcher());
            views.surgicalView.setDetails(bean.surgicalTraumas, null);
            views.allergenView.setDetails(bean.allergens, null);
            views.otherView.setDetails(bean.otherMedicalHistories, new DiseaseSearcher());
        }
    }

    @Override
    public boolean validate() {
        // Sections are checked as infectious, surgical, allergen, then other. For example, if both
        // the surgical and the other section are invalid, only the surgical hint is shown and
        // false is returned. There is no null check because the constructor always sets views.
        if (!views.infectiousView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_infectious_disease_history_hint), null);
            return false;
        }
        if (!views.surgicalView.isAllValid()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_history_of_surgical_trauma_hint), null);
            return false;
        }
        if (!views.allergenView.isAllValid()) {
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
     * Ignores isInfectious and pageSize: every call sends the typed name with page 0 and size 10,
     * and the URL is rebuilt from ApiClient.getBaseUrl() on each search.
     */
    class InfectiousDiseaseSearcher implements AddSickItemViewV2.SearchCallback<CaseInfectSickDisease> {
        @Override
        public Observable<BaseResponse<List<CaseInfectSickDisease>>> search(String name,
                                                                     int isInfectious,
                                                                     int pageSize) {
            String url = ApiClient.getBaseUrl() + "bdc/disease/search/list/infectious";
            return ApiClient.getInstance().getApiService().searchCaseInfectSickDiseases(url, name, 0, 10);
        }
    }

    /**
     * Ignores diseaseType and number: every call sends the keyword with page 1 and size 10 to the
     * common disease page endpoint.
     */
    class DiseaseSearcher implements AddSickItemViewV2.SearchCallback<Disease> {
        @Override
        public Observable<BaseResponse<List<Disease>>> search(
                String keyword, int diseaseType, int number) {
            String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
            return ApiClient.getInstance().getApiService().searchDiseases(url, keyword, 1, 10);
        }
    }

    static class HistoryViews extends RecyclerView.ViewHolder {
        AddSickViewLayoutV2<CaseInfectSickDisease> infectiousView;
        /**
         * These two are raw types because, unlike the other two sections, they have no search
         * callback whose result type would fix the generic parameter.
         */
        AddSickViewLayoutV2 surgicalView, allergenView;
        AddSickViewLayoutV2<Disease> otherView;

        HistoryViews(View view) {
            super(view);
            infectiousView = view.findViewById(R.id.ll_add_infect_sick_history);
            surgicalView = view.findViewById(R.id.ll_add_operation_history);
            allergenView = view.findViewById(R.id.ll_add_allergy);
            otherView = view.findViewById(R.id.ll_add_other_sick_history);
        }
    }

    /**
     * The sections that receive this listener register their focused field through the inherited
     * setFocusedView, and release it through clearFocusedView when focus is lost.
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
