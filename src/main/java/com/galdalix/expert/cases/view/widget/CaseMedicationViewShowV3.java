/*
 * Renders a list of treatment stages and their plans inside a header layout that every constructor
 * inflates through initView. setStages rebuilds editable stage rows, with delete and edit-click
 * handlers, and fills each stage's plan rows with bindPlansV3. showStagesReadOnly builds the same
 * rows without handlers and fills them with bindPlansV4. The stagesList field is the shared state:
 * setStages, addStage, removeStage, selectLast, checkStagesNotEmpty and fillWriteCase all read or
 * change it. selectedIndex, set by onEditStage or selectLast, decides whether addStage replaces a
 * stage or appends one. fillWriteCase copies type-specific plan fields into the common ones and
 * wraps the list for submission.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import app.common.constants.ShareUrls;

import banner.BannerLiveItemHelper;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.others.TagSimpleBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.ImageLoader;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.BusinessHelper;
import com.common.base.util.i18n.I18nManager;
import com.galbetra.android.lib.util.ListUtils;
import com.example.addresspicker.R;
import com.example.utils.MedicineDisplayUtil;
import com.example.utils.TagFlowHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class CaseMedicationViewShowV3 extends FrameLayout {
    /**
     * Holds the very list passed to setStages, not a copy. addStage and removeStage therefore
     * change the caller's list in place, and the list returned by getStagesV2BeanList changes with
     * them.
     */
    private List<StagesV2Bean> stagesList =new ArrayList<>();
    /**
     * Assigned in initView, which every constructor calls, so it is set before any public method
     * can run.
     */
    public HeaderHolder holder;
    /**
     * One helper shared by every single-drug plan row that the view binds.
     */
    TagFlowHelper planHelper=new TagFlowHelper();
    /**
     * Inflates the header layout at once, so holder is usable as soon as construction ends.
     */
    public CaseMedicationViewShowV3(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Returns the live list, which is the same reference later changed by addStage, removeStage
     * and fillWriteCase.
     */
    public List<StagesV2Bean> getStagesV2BeanList(){
        return stagesList;
    }

    /**
     * {@link StagesV2Bean}
     * 绑定计划
     *
     * @param plansContainer             //计划布局
     */
    private void bindPlansV3(StagesV2Bean stagesV2Bean, LinearLayout plansContainer) {
        // Appends one row to plansContainer for each plan that has data. Non-drug plans always get
        // a row. Traditional-medicine plans without tcmPlans are skipped, and so are single drugs
        // without a name or drug id. A null stage or a null plan list adds nothing.
        if (stagesV2Bean == null
                || stagesV2Bean.plans == null) {
            return;
        }
        List<PlansBean> plans = stagesV2Bean.plans;
        for (int i = 0; i < plans.size(); i++) {
            PlansBean plansBean = plans.get(i);
            View view = null;
            // Non-drug plans split in two: health interventions show the intervention fields with
            // a visible tag, and every other non-drug plan shows the nonMedicinal fields with the
            // tag hidden.
            if (!plansBean.isDrug) {
                view = View.inflate(getContext(), R.layout.case_item_no_drug_v3_plans, null);
                TextView tvNoDrugTitle = view.findViewById(R.id.tv_no_drug_title);
                TextView tvNoDrugDetail = view.findViewById(R.id.tv_no_drug_detail);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                if ("HEALTH_INTERVENTION".equalsIgnoreCase(plansBean.planType)) {
                    // When the type is OTHER, the free-text name is the title; otherwise the type
                    // code is turned into display text by MedicineDisplayUtil.
                    TextViewUtils.showText(tvNoDrugTitle, "OTHER".equalsIgnoreCase(plansBean.interveneType) ? plansBean.interveneName : MedicineDisplayUtil.toUsageDisplay(plansBean.interveneType));
                    TextViewUtils.setText(tvTag, AppConfigStore.getInstance().getResString(R.string.common_health_intervene));
                    tvTag.setVisibility(VISIBLE);
                    TextViewUtils.setText(tvNoDrugDetail, plansBean.interveneDetail);
                } else {
                    TextViewUtils.showText(tvNoDrugTitle, "OTHER".equalsIgnoreCase(plansBean.nonMedicinalType) ? plansBean.nonMedicinalName : MedicineDisplayUtil.toUsageDisplay(plansBean.nonMedicinalType));
                    TextViewUtils.showText(tvNoDrugDetail, plansBean.nonMedicinalDetail);
                    tvTag.setVisibility(GONE);
                }
            } else {
                // Drug plans whose planType matches TRADITIONAL_CHAINESE_MEDICINE, ignoring case,
                // are shown as a row of herb tags; every other drug plan gets a single-drug row.
                if (!StringUtils.isEmpty(plansBean.planType)
                        && plansBean.planType.equalsIgnoreCase("TRADITIONAL_CHAINESE_MEDICINE")) {
                    final List<TagSimpleBean> mlist = new ArrayList<>();
                    final List<PlansBean.TcmPlansBean> tcmPlans = plansBean.getTcmPlans();
                    // A traditional plan with no herb entries produces no row, so the view stays
                    // null and the loop skips addView.
                    if (tcmPlans == null || tcmPlans.size() == 0) {
                        continue;
                    }
                    view = View.inflate(getContext(), R.layout.case_item_medication_v3_plans_traditional, null);
                    CaseMedicationViewShowV3.TraditionalHolder traditionalHolder = new CaseMedicationViewShowV3.TraditionalHolder(view);
                    traditionalHolder.tvMedicationDetail.setVisibility(GONE);
                    traditionalHolder.llIsDrugHave.setVisibility(GONE);
                    // The detail view was already hidden two lines above, so it stays hidden
                    // whichever way this test goes; the text set below is never visible in this
                    // layout.
                    if (StringUtils.isEmpty(plansBean.detail)) {
                        traditionalHolder.tvMedicationDetail.setVisibility(GONE);
                    }
                    TextViewUtils.setText(traditionalHolder.tvMedicationDetail, plansBean.traditionalMedicinalDetail);
                    TextViewUtils.setText(traditionalHolder.tvMedicationType, MedicineDisplayUtil.toUsageDisplay(plansBean.type));
                    TextViewUtils.setText(traditionalHolder.tvMedicationQuantity, I18nManager.translate("AMOUNTS", plansBean.traditionalQuantityUnit));

                    // Builds one tag per herb as the name plus a space, then the quantity plus the
                    // follow_up_ke text, and a "、" after every entry except the last. For herbs A
                    // with quantity 10 and B with no quantity, this gives "A 10" plus that text
                    // plus "、", then "B ".
                    for (int k = 0; k < tcmPlans.size(); k++) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!StringUtils.isEmpty(tcmPlans.get(k).getTcmName())) {
                            stringBuilder.append(tcmPlans.get(k).getTcmName());
                            stringBuilder.append(" ");
                        }
                        if (!StringUtils.isEmpty(tcmPlans.get(k).getTcmQuantity())) {
                            stringBuilder.append(tcmPlans.get(k).getTcmQuantity());
                            stringBuilder.append(getContext().getString(R.string.follow_up_ke));
                        }
                        if (k != tcmPlans.size() - 1) {
                            stringBuilder.append("、");
                        }
                        mlist.add(new TagSimpleBean(stringBuilder + "", "", ""));
                    }
                    // The prescription label tag is appended after the herbs, so its index equals
                    // tcmPlans.size(). The click listener below relies on this to tell the label
                    // apart from a herb.
                    TagSimpleBean tagSimpleBean = new TagSimpleBean(getContext().getString(R.string.follow_up_prescription), "", "tag");
                    mlist.add(tagSimpleBean);
                    // Herb tags and the label are told apart by type: entries built in the loop
                    // have an empty type, and only the label has "tag". Herb tags are drawn bold
                    // in the main color; the label uses its own layout.
                    traditionalHolder.tagFlName.setAdapter(new TagAdapter<TagSimpleBean>(mlist) {
                        private View currentView;
                        @Override
                        public View getView(FlowLayout parent, int position, TagSimpleBean tagSimpleBean) {
                            if (!"tag".equalsIgnoreCase(tagSimpleBean.type)) {
                                currentView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_medication_single_text, traditionalHolder.tagFlName, false);
                                TextView tv = currentView.findViewById(R.id.tv_text);
                                tv.setTextColor(getResources().getColor(R.color.common_main_color));
                                TextViewUtils.setText(tv, tagSimpleBean.name);
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                tv.setTextColor(getResources().getColor(R.color.common_main_color));
                            } else {
                                currentView = LayoutInflater.from(getContext()).inflate(R.layout.item_medication_type_text, traditionalHolder.tagFlName, false);
                                TextView tvTagT = currentView.findViewById(R.id.tv_text);
                                TextViewUtils.setText(tvTagT, tagSimpleBean.name);
                            }
                            return currentView;
                        }
                    });
                    traditionalHolder.tagFlName.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // the trailing prescription tag has no drug behind it
                            if (position == tcmPlans.size()) {
                                return false;
                            }
                            // Opens the drug page built from the DOCTOR drug URL template and the
                            // clicked herb's drug id. Returning false leaves the click unconsumed
                            // by this listener.
                            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.DrugUrls.DOCTOR,
                                    tcmPlans.get(position).getTcmDrugId()));
                            return false;
                        }
                    });
                } else {
                    // Single-drug plans without a name or drug id are skipped entirely, so no row
                    // is added for them.
                    if (StringUtils.isEmpty(plansBean.name) || StringUtils.isEmpty(String.valueOf(plansBean.drugId))) {
                        continue;
                    }
                    view = View.inflate(getContext(), R.layout.case_item_medication_v3_plans, null);
                    PlanHolder planHolder = new PlanHolder(view);
                    planHolder.tvMedicationDetail.setVisibility(GONE);
                    TextViewUtils.setText(planHolder.tvMedicationDetail, plansBean.detail);
                    // Quantity text is the quantity followed directly by the unit, for example "2"
                    // and "tablets" become "2tablets". The average-every-day prefix is added only
                    // when quantity is non-empty.
                    if (plansBean.isDrug) {
                        StringBuffer mStringBuffer = new StringBuffer();
                        if (!StringUtils.isEmpty(plansBean.quantity)) {
                            mStringBuffer.append(plansBean.quantity);
                        }
                        if (!StringUtils.isEmpty(plansBean.quantityUnit)) {
                            // Writes the trimmed unit back onto the bean, so the
                            // follow_up_every_time text is removed from the data in stagesList
                            // too. Binding the plan again finds nothing more to remove.
                            plansBean.quantityUnit = plansBean.quantityUnit.replace(getContext().getString(R.string.follow_up_every_time), "");
                            mStringBuffer.append(plansBean.quantityUnit);
                        }
                        planHolder.llIsDrugHave.setVisibility(GONE);
                        TextViewUtils.setText(planHolder.tvMedicationType, MedicineDisplayUtil.toUsageDisplay(plansBean.type));

                        if (!StringUtils.isEmpty(plansBean.quantity)) {
                            TextViewUtils.setText(planHolder.tvMedicationQuantity, getContext().getString(R.string.follow_up_average_everyday) + mStringBuffer.toString());
                        }
                    } else {
                        planHolder.llIsDrugHave.setVisibility(GONE);
                        planHolder.tvMedicalMessage.setVisibility(GONE);
                        planHolder.ivMedicinePic.setVisibility(GONE);
                    }

                    // The dotted separator depends on the plan's index in the full list. If the
                    // last plan was skipped, the row shown just before it keeps its separator.
                    if (i == plans.size() - 1) {
                        planHolder.viewPlanDottedLine.setVisibility(GONE);
                    } else {
                        planHolder.viewPlanDottedLine.setVisibility(VISIBLE);
                    }
                    // Builds the name tag row through the shared helper, passing the drug id as a
                    // string and the plan type.
                    planHelper.setupMedicationTypeTags(getContext(), planHolder.tagFlName, plansBean.isDrug, plansBean.name, plansBean.drugId + "",plansBean.planType);
                }
            }
            // Every branch that reaches here has inflated a view; branches without data leave
            // earlier through continue.
            plansContainer.addView(view);
        }
    }
    /**
     * Read-only counterpart of bindPlansV3 with the v4 layouts. Non-drug plans need a
     * nonMedicinalName and show only the name and detail, hiding each part that is empty.
     * Health-intervention fields are not read here.
     */
    private void bindPlansV4(StagesV2Bean stagesV2Bean, LinearLayout plansContainer) {
        if (stagesV2Bean == null
                || stagesV2Bean.plans == null) {
            return;
        }
        List<PlansBean> plans = stagesV2Bean.plans;
        for (int i = 0; i < plans.size(); i++) {
            PlansBean plansBean = plans.get(i);
            View view = null;
            if (!plansBean.isDrug) {

                // A non-drug plan without a name produces no row at all.
                if (StringUtils.isEmpty(plansBean.nonMedicinalName)) {//无药品名称
                    continue;
                }
                view = View.inflate(getContext(), R.layout.case_item_no_drug_v4_plans, null);
                TextView tvNoDrugTitle = view.findViewById(R.id.tv_no_drug_title);
                TextView tvNoDrugDetail = view.findViewById(R.id.tv_no_drug_detail);

                if (!StringUtils.isEmpty(plansBean.nonMedicinalName)) {
                    tvNoDrugTitle.setVisibility(VISIBLE);
                    TextViewUtils.setText(tvNoDrugTitle, plansBean.nonMedicinalName);
                }else{
                    tvNoDrugTitle.setVisibility(GONE);
                }

                if(!StringUtils.isEmpty(plansBean.nonMedicinalDetail)){
                    tvNoDrugDetail.setVisibility(VISIBLE);
                    TextViewUtils.setText(tvNoDrugDetail, plansBean.nonMedicinalDetail);
                }else{
                    tvNoDrugDetail.setVisibility(GONE);
                }


            } else if (plansBean.isDrug) {
                // Traditional-medicine handling matches bindPlansV3, except that the detail view
                // stays visible unless plansBean.detail is empty.
                if (!StringUtils.isEmpty(plansBean.planType)
                        && plansBean.planType.equalsIgnoreCase("TRADITIONAL_CHAINESE_MEDICINE")) {
                    final List<TagSimpleBean> mlist = new ArrayList<>();
                    final List<PlansBean.TcmPlansBean> tcmPlans = plansBean.getTcmPlans();
                    if (tcmPlans == null || tcmPlans.size() == 0) {
                        continue;
                    }
                    view = View.inflate(getContext(), R.layout.case_item_medication_v4_plans_traditional, null);
                    CaseMedicationViewShowV3.TraditionalHolder traditionalHolder = new CaseMedicationViewShowV3.TraditionalHolder(view);

                    if (StringUtils.isEmpty(plansBean.detail)) {
                        traditionalHolder.tvMedicationDetail.setVisibility(GONE);
                    }
                    TextViewUtils.setText(traditionalHolder.tvMedicationDetail, plansBean.traditionalMedicinalDetail);
                    TextViewUtils.setText(traditionalHolder.tvMedicationType, MedicineDisplayUtil.toUsageDisplay(plansBean.type));
                    TextViewUtils.setText(traditionalHolder.tvMedicationQuantity, I18nManager.translate("AMOUNTS", plansBean.traditionalQuantityUnit));

                    // Same herb tag text as in bindPlansV3: name plus space, quantity plus the
                    // follow_up_ke text, and "、" between entries.
                    for (int k = 0; k < tcmPlans.size(); k++) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!StringUtils.isEmpty(tcmPlans.get(k).getTcmName())) {
                            stringBuilder.append(tcmPlans.get(k).getTcmName());
                            stringBuilder.append(" ");
                        }
                        if (!StringUtils.isEmpty(tcmPlans.get(k).getTcmQuantity())) {
                            stringBuilder.append(tcmPlans.get(k).getTcmQuantity());
                            stringBuilder.append(getContext().getString(R.string.follow_up_ke));
                        }
                        if (k != tcmPlans.size() - 1) {
                            stringBuilder.append("、");
                        }
                        mlist.add(new TagSimpleBean(stringBuilder + "", "", ""));
                    }
                    // The label's index equals tcmPlans.size(), which is what the click listener
                    // below checks to ignore it.
                    TagSimpleBean tagSimpleBean = new TagSimpleBean(getContext().getString(R.string.follow_up_prescription), "", "tag");
                    mlist.add(tagSimpleBean);
                    traditionalHolder.tagFlName.setAdapter(new TagAdapter<TagSimpleBean>(mlist) {
                        private View currentView;
                        @Override
                        public View getView(FlowLayout parent, int position, TagSimpleBean tagSimpleBean) {
                            if (!"tag".equalsIgnoreCase(tagSimpleBean.type)) {
                                currentView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_medication_single_text, traditionalHolder.tagFlName, false);
                                TextView tv = currentView.findViewById(R.id.tv_text);
                                tv.setTextColor(getResources().getColor(R.color.common_main_color));
                                TextViewUtils.setText(tv, tagSimpleBean.name);
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                tv.setTextColor(getResources().getColor(R.color.common_main_color));
                            } else {
                                currentView = LayoutInflater.from(getContext()).inflate(R.layout.item_medication_type_text, traditionalHolder.tagFlName, false);
                                TextView tvTagT = currentView.findViewById(R.id.tv_text);
                                TextViewUtils.setText(tvTagT, tagSimpleBean.name);
                            }
                            return currentView;
                        }
                    });
                    traditionalHolder.tagFlName.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // the trailing prescription tag has no drug behind it
                            if (position == tcmPlans.size()) {
                                return false;
                            }
                            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.DrugUrls.DOCTOR,
                                    tcmPlans.get(position).getTcmDrugId()));
                            return false;
                        }
                    });
                } else {
                    // Drug rows need both a name and a drug id; without them the plan is skipped.
                    if (StringUtils.isEmpty(plansBean.name) || StringUtils.isEmpty(String.valueOf(plansBean.drugId))) {
                        continue;
                    }
                    view = View.inflate(getContext(), R.layout.case_item_medication_v4_plans, null);
                    PlanHolder planHolder = new PlanHolder(view);
                    boolean b = StringUtils.isEmpty(plansBean.detail);

                    // The detail view keeps the visibility set by the v4 layout, and the text is
                    // set even when detail is empty.
                    TextViewUtils.setText(planHolder.tvMedicationDetail, plansBean.detail);
                    if (plansBean.isDrug) {
                        StringBuffer mStringBuffer = new StringBuffer();
                        if (!StringUtils.isEmpty(plansBean.quantity)) {
                            mStringBuffer.append(plansBean.quantity);
                        }
                        if (!StringUtils.isEmpty(plansBean.quantityUnit)) {
                            // Trims follow_up_every_time from the bean's own unit, the same
                            // in-place change that bindPlansV3 makes.
                            plansBean.quantityUnit = plansBean.quantityUnit.replace(getContext().getString(R.string.follow_up_every_time), "");
                            mStringBuffer.append(plansBean.quantityUnit);
                        }
                        planHolder.llIsDrugHave.setVisibility(GONE);
                        TextViewUtils.setText(planHolder.tvMedicationType, MedicineDisplayUtil.toUsageDisplay(plansBean.type));

                        if (!StringUtils.isEmpty(plansBean.quantity)) {
                            TextViewUtils.setText(planHolder.tvMedicationQuantity, getContext().getString(R.string.follow_up_average_everyday) + mStringBuffer.toString());
                        }
                    } else {
                        planHolder.llIsDrugHave.setVisibility(GONE);
                        planHolder.tvMedicalMessage.setVisibility(GONE);
                        planHolder.ivMedicinePic.setVisibility(GONE);
                    }

                    // Hides the separator only when this plan is last in the full plan list, not
                    // the last row actually shown.
                    if (i == plans.size() - 1) {
                        planHolder.viewPlanDottedLine.setVisibility(GONE);
                    } else {
                        planHolder.viewPlanDottedLine.setVisibility(VISIBLE);
                    }
                    // Name tags come from the shared helper, as in bindPlansV3.
                    planHelper.setupMedicationTypeTags(getContext(), planHolder.tagFlName, plansBean.isDrug, plansBean.name, plansBean.drugId + "",plansBean.planType);
                }
            }
            plansContainer.addView(view);
        }
    }

    /**
     * Position is the index in the full list, skipped stages included, because setStages captures
     * the loop index i. After removal the whole view is rebuilt, so every row gets fresh
     * positions.
     */
    private void removeStage(List<StagesV2Bean> stagesV2Beans, int position,View view) {
        stagesV2Beans.remove(position);
        setStages(stagesList);
    }

    /**
     * Target index for addStage. While it is below the list size, addStage replaces the stage at
     * that index, so call selectLast before adding a new stage to append it.
     */
    private int selectedIndex = 0;

    /**
     * Set by setStageBean. While true, the show button becomes visible whenever a non-empty stage
     * list is rendered.
     */
    private boolean readOnly;
    /**
     * Does nothing without a listener. Otherwise it records the position so that the next addStage
     * replaces this stage, calls onBeforeEdit, then calls onEdit with readOnly always false.
     */
    private void onEditStage(int position, StagesV2Bean stagesV2Bean,View view) {
        if (listener!=null){
            selectedIndex=position;
            listener.onBeforeEdit();
            listener.onEdit(stagesV2Bean,false,position);
        }
    }
    /**
     * Doctors get the DOCTOR H5 link and patients the PATIENT link. When that link is missing,
     * both roles fall back to the StudyUrls.DOCTOR template filled with id, and with an empty id
     * nothing opens. academicDetailsBean must be non-null.
     */
    private void openStudyLink(  AcademicDetailsBean academicDetailsBean,String id,View view){
        if (BusinessHelper.getInstance().isDoctor()) {
            if (academicDetailsBean.getH5Urls() != null && !StringUtils.isEmpty(academicDetailsBean.getH5Urls().getDOCTOR())) {
                LoginNavigator.openUrl(getContext(), academicDetailsBean.getH5Urls().getDOCTOR());
            } else if (!TextUtils.isEmpty(id)){
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.StudyUrls.DOCTOR,id));
            }
        } else {
            if (academicDetailsBean.getH5Urls() != null && !StringUtils.isEmpty(academicDetailsBean.getH5Urls().getPATIENT())) {
                LoginNavigator.openUrl(getContext(), academicDetailsBean.getH5Urls().getPATIENT());
            }else if (!TextUtils.isEmpty(id)) {
                LoginNavigator.openUrl(getContext(), String.format(ShareUrls.StudyUrls.DOCTOR,id));
            }
        }
    }
    /**
     * A null response hides the study message. Otherwise the message shows only when isJoinStudy
     * is true, but the click handler is attached in both cases.
     */
    private void bindStudyJoin(PlanHolder planHolder,String id, AcademicDetailsBean academicDetailsBean) {
        if (academicDetailsBean == null) {
            planHolder.tvMedicalMessage.setVisibility(GONE);
        } else {

            if (academicDetailsBean.isJoinStudy()) {
                planHolder.tvMedicalMessage.setVisibility(VISIBLE);
            } else {
                planHolder.tvMedicalMessage.setVisibility(GONE);
            }

            planHolder.tvMedicalMessage.setOnClickListener(v -> openStudyLink(academicDetailsBean,id,v));
        }
    }
    /**
     * Opens the picture's link only when one is set; a click on a picture without a link does
     * nothing.
     */
    private static void openPicLink(MedicinePicBean pic,PlanHolder planHolder,View view){
        if (!StringUtils.isEmpty(pic.link)) {
            LoginNavigator.openUrl(planHolder.ivMedicinePic.getContext(), pic.link);
        }
    }

    /**
     * Uses only the first picture of the list. A first picture with no image URL hides the view,
     * though the click listener is still attached.
     */
    private static void bindPicture(PlanHolder planHolder,List<MedicinePicBean> medicinePicBeans ) {
        if (ListUtils.isEmpty(medicinePicBeans)) {
            planHolder.ivMedicinePic.setVisibility(GONE);
        }else {
            MedicinePicBean pic = medicinePicBeans.get(0);
            if (!StringUtils.isEmpty(pic.imgUrl)) {
                planHolder.ivMedicinePic.setVisibility(VISIBLE);
                ImageLoader.loadImageSafely(planHolder.ivMedicinePic.getContext(), pic.imgUrl, planHolder.ivMedicinePic);
            } else {
                planHolder.ivMedicinePic.setVisibility(GONE);
            }
            planHolder.ivMedicinePic.setOnClickListener(v -> openPicLink(pic,planHolder,v));
        }
    }

    /**
     * Requests study details for drugId and binds the study message when the response arrives.
     * When the service returns a null observable, no request is made and the row is left as it is.
     */
    private void loadStudy(String drugId, PlanHolder planHolder) {
        Observable<BaseResponse<AcademicDetailsBean>> observable = ApiClient.getInstance().getService().getAcademicDetails(drugId);
        if (observable != null) {
            RequestHelper.subscribe(observable,  data->bindStudyJoin(planHolder, drugId,data));
        }
    }

    /**
     * Requests medicine pictures for the given id and binds the first one when the response
     * arrives. A null observable means nothing is requested.
     */
    private void loadPictures(String id, PlanHolder planHolder) {
        Observable<BaseResponse<List<MedicinePicBean>>> observable = ApiClient.getInstance().getService().getMedicineAdvertisement(id);
        if (observable != null) {
            RequestHelper.subscribe(observable, data-> bindPicture(planHolder,data));
        }
    }


    /**
     * 设置数据
     */
    public void setStages(List<StagesV2Bean> stages) {
        // Keeps the caller's list as the view's state. The lambdas below pass this same list to
        // removeStage.
        stagesList = stages;
        // Clears the old rows before rebuilding, so calling this again never duplicates stages.
        holder.stagesContainer.removeAllViews();
        holder.showButton.setVisibility(GONE);
        if (stages != null && stages.size() > 0) {
            holder.medicationContainer.setVisibility(VISIBLE);
            if (readOnly) {
                holder.showButton.setVisibility(VISIBLE);
            }
            for (int i = 0; i < stages.size(); i++) {
                StagesV2Bean item = stages.get(i);
                // Stages with no status or period are skipped, but numbering still uses i + 1. For
                // three stages where the middle one is empty, the labels show phases 1 and 3.
                if (StringUtils.isEmpty(item.status) || StringUtils.isEmpty(String.valueOf(item.period))) {//阶段没有数据
                    continue;
                }
                View view = View.inflate(getContext(), R.layout.case_item_medication_v3_stages, null);

                StageHolder stageHolder = new StageHolder(view);
                // Only made visible here; with hideDelete set, the icon keeps the visibility from
                // the stage layout.
                if (!hideDelete){

                    stageHolder.ivDelMedicinal.setVisibility(VISIBLE);
                }
                // Effectively final copy of i for the delete and edit lambdas.
                final int position=i;
                stageHolder.ivDelMedicinal.setOnClickListener(v -> removeStage(stages,position,v));

                stageHolder.llProcess.setOnClickListener(v -> onEditStage(position,item,v));
                stageHolder.tvMedicationStages.setText(getContext().getString(R.string.follow_up_phase) + (i + 1));
                StringBuffer mStringBuffer = new StringBuffer();
                // Period text is the formatted period followed directly by periodUnit with no
                // space; either part is left out when absent.
                if(item.period!=null){
                    mStringBuffer.append(StringUtils.formatNumber(item.period));
                }
                if(!StringUtils.isEmpty(item.periodUnit)) {
                    mStringBuffer.append(item.periodUnit);
                }
                if (i == stages.size() - 1) {
                    stageHolder.viewLine.setVisibility(GONE);
                } else {
                    stageHolder.viewLine.setVisibility(GONE);
                }
                TextViewUtils.setText(stageHolder.tvMedicationQuantity, mStringBuffer.toString());
                TextViewUtils.setText(stageHolder.tvMedicationState, StringUtils.formatStatus(item.status));
                // Editable stages use the v3 plan rows; the read-only method uses v4.
                bindPlansV3(item, stageHolder.llMedicationPlans);
                holder.stagesContainer.addView(view);
            }
        } else {
            // A null or empty list hides the whole medication section.
            holder.medicationContainer.setVisibility(GONE);
        }

    }

    /**
     * 只读模式的阶段
     * @param stages
     */
    public void showStagesReadOnly(List<StagesV2Bean> stages){
        // Rebuilds the rows without touching stagesList. checkStagesNotEmpty, addStage and
        // fillWriteCase keep using the list last given to setStages or addStage.
        holder.stagesContainer.removeAllViews();
        holder.showButton.setVisibility(GONE);
        if (stages != null && stages.size() > 0) {
            holder.medicationContainer.setVisibility(VISIBLE);
            if (readOnly) {
                holder.showButton.setVisibility(VISIBLE);
            }
            for (int i = 0; i < stages.size();i++) {
                StagesV2Bean item = stages.get(i);
                if (StringUtils.isEmpty(item.status) || StringUtils.isEmpty(String.valueOf(item.period))) {//阶段没有数据
                    continue;
                }
                View view = View.inflate(getContext(), R.layout.case_item_medication_v3_stages, null);

                // No delete or edit handlers are attached, so these rows do not react to clicks.
                StageHolder stageHolder = new StageHolder(view);

                stageHolder.tvMedicationStages.setText(getContext().getString(R.string.follow_up_phase) + (i + 1));
                StringBuffer mStringBuffer = new StringBuffer();
                if(item.period!=null){
                    mStringBuffer.append(StringUtils.formatNumber(item.period));
                }
                if(!StringUtils.isEmpty(item.periodUnit)) {
                    mStringBuffer.append(item.periodUnit);
                }
                // Unlike setStages, the separator line shows between stages and is hidden only
                // under the last one.
                if (i == stages.size()-1) {
                    stageHolder.viewLine.setVisibility(GONE);
                } else {
                    stageHolder.viewLine.setVisibility(VISIBLE);
                }
                TextViewUtils.setText(stageHolder.tvMedicationQuantity, mStringBuffer.toString());
                TextViewUtils.setText(stageHolder.tvMedicationState, StringUtils.formatStatus(item.status));
                // Read-only rows use the v4 plan layouts.
                bindPlansV4(item, stageHolder.llMedicationPlans);
                holder.stagesContainer.addView(view);
            }
        } else {
            holder.medicationContainer.setVisibility(GONE);
        }
    }
    /**
     * 检查是否回答阶段
     */
    public boolean checkStagesNotEmpty(String relId){
        // With no stages, hands relId and the follow_up_treatment_way_limit text, formatted by
        // BannerLiveItemHelper, to AnalyseNavigator, then returns false.
        if(stagesList==null||stagesList.size()==0){
            AnalyseNavigator.openBannerLinkWithSource(getContext(), relId, BannerLiveItemHelper.format(null, getContext().getString(R.string.follow_up_treatment_way_limit)));
            return false;
        }
        return true;
    }

    /**
     * 填充到提交内容
     */
    public WriteCaseV3 fillWriteCase(WriteCaseV3 writeCase,boolean hasDraft) {
        // Normalization runs only with hasDraft, and it then needs stagesList to be non-null.
        // Plans are changed in place, so the view's own list loses the fields cleared below.
        if (hasDraft) {
            for (StagesV2Bean stagesV2 : stagesList) {
                if (stagesV2 == null || stagesV2.plans == null) {
                    continue;
                }
                List<PlansBean> plans = stagesV2.plans;
                for (PlansBean plansBean : plans) {
                    // Non-drug plans move either the intervention fields or the nonMedicinal
                    // fields into type, name and detail, following the same planType split that
                    // bindPlansV3 uses for display.
                    if (!plansBean.isDrug) {
                        if ("HEALTH_INTERVENTION".equalsIgnoreCase(plansBean.planType)) {
                            plansBean.type = plansBean.interveneType;
                            plansBean.name = plansBean.interveneName;
                            plansBean.detail = plansBean.interveneDetail;
                        } else {
                            plansBean.type = plansBean.nonMedicinalType;
                            plansBean.name = plansBean.nonMedicinalName;
                            plansBean.detail = plansBean.nonMedicinalDetail;
                        }
                    }else if(!StringUtils.isEmpty(plansBean.planType) && !plansBean.planType.equalsIgnoreCase("COMPOSE_DRUG")){//中药方
                        plansBean.detail=plansBean.traditionalMedicinalDetail;
                    }
                    // Clears the helper fields on every plan after copying. A second run would
                    // copy these nulls into type, name and detail of non-drug plans, so run it
                    // once per list.
                    plansBean.interveneType = null;
                    plansBean.interveneName = null;
                    plansBean.interveneDetail = null;
                    plansBean.nonMedicinalDetail = null;
                    plansBean.nonMedicinalName = null;
                    plansBean.traditionalMedicinalDetail = null;
                    plansBean.tempSolution = null;
                    plansBean.traditionalQuantityUnit = null;
                }
            }
        }
        // The submitted stage wraps the same list reference that the view keeps.
        StageBean stage = new StageBean();
        stage.stagesV2 = stagesList;
        writeCase.stage = stage;
        return writeCase;
    }

    /**
     * Caches the child views of one single-drug plan row so each is looked up once per inflated
     * row.
     */
    static class PlanHolder {
        TextView tvMedicationType;
        TagFlowLayout tagFlName;
        TextView tvMedicationQuantity;
        TextView tvMedicationDetail;
        LinearLayout llIsDrugHave;
        TextView tvMedicalMessage;
        ImageView ivMedicinePic;
        View viewPlanDottedLine;


        PlanHolder(View view) {
            this.tvMedicationType = view.findViewById(R.id.tv_medication_type);
            this.tagFlName = view.findViewById(R.id.tag_fl_name);
            this.tvMedicationQuantity = view.findViewById(R.id.tv_medication_quantity);
            this.tvMedicationDetail = view.findViewById(R.id.tv_medication_detail);
            this.llIsDrugHave = view.findViewById(R.id.ll_is_drug_have);
            this.tvMedicalMessage = view.findViewById(R.id.tv_medical_message);
            this.ivMedicinePic = view.findViewById(R.id.iv_medicine_pic);
            this.viewPlanDottedLine = view.findViewById(R.id.view_plan_dotted_line);
        }
    }

    /**
     * Views of a traditional-medicine plan row, found by the ids with the _traditional suffix.
     */
    static class TraditionalHolder {

        TagFlowLayout tagFlName;
        TextView tvMedicationType;
        TextView tvMedicationQuantity;
        LinearLayout llIsDrugHave;
        TextView tvMedicationDetail;
        TraditionalHolder(View view) {
            this.tagFlName = view.findViewById(R.id.tag_fl_name_traditional);
            this.tvMedicationType = view.findViewById(R.id.tv_medication_type_traditional);
            this.tvMedicationQuantity = view.findViewById(R.id.tv_medication_quantity_traditional);
            this.llIsDrugHave = view.findViewById(R.id.ll_is_drug_have_traditional);
            this.tvMedicationDetail = view.findViewById(R.id.tv_medication_detail_traditional);
        }
    }

    /**
     * Views of the header layout that initView inflates into this view.
     */
    static class HeaderHolder {
        LinearLayout stagesContainer;
        LinearLayout medicationContainer;
        TextView titleText;
        TextView showButton;


        HeaderHolder(View view) {
            this.stagesContainer = view.findViewById(R.id.ll_medication_stages);
            this.medicationContainer =  view.findViewById(R.id.ll_medication_view);
            this.titleText =   view.findViewById(R.id.tv_medication_title_text);
            this.showButton =  view.findViewById(R.id.tv_show);
        }
    }
    /**
     * Views of one stage row, including its plan container and the edit and delete targets.
     */
    static class StageHolder {
        TextView tvMedicationStages;
        TextView tvMedicationState;
        TextView tvMedicationQuantity;
        LinearLayout llMedicationPlans;
        View viewLine;
        LinearLayout llProcess;
        ImageView ivDelMedicinal;
        StageHolder(View view) {
            this.tvMedicationStages = view.findViewById(R.id.tv_medication_stages);
            this.tvMedicationState = view.findViewById(R.id.tv_medication_state);
            this.tvMedicationQuantity = view.findViewById(R.id.tv_medication_quantity);
            this.llMedicationPlans = view.findViewById(R.id.ll_medication_plans);
            this.viewLine = view.findViewById(R.id.view_line);
            this.llProcess = view.findViewById(R.id.ll_process);
            this.ivDelMedicinal = view.findViewById(R.id.iv_del_medicinal);
        }
    }

    /**
     * Inflates with this view as the root, so the header becomes its child. holder must exist
     * before any stage method is called.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_medication_v3_write, this);
        holder = new HeaderHolder(view);

    }

    /**
     * 加入阶段
     *
     */
    public void addStage( StagesV2Bean item){
        // With selectedIndex inside the list, this replaces that stage. For [A, B, C] with
        // selectedIndex 1 and item X, the add gives [A, X, B, C] and the remove gives [A, X, C].
        // Otherwise the item is appended. selectedIndex is not reset afterwards.
        if (stagesList==null){
            stagesList=new ArrayList<>();
        }
        if(selectedIndex<stagesList.size()){
            stagesList.add(selectedIndex,item);
            stagesList.remove(selectedIndex+1);
        }else{
            stagesList.add(item);
        }
        setStages(stagesList);
    }

    /**
     * Points addStage past the end so the next stage is appended; stagesList must be non-null
     * here.
     */
    public void selectLast(){
        this.selectedIndex=stagesList.size();
    }

    /**
     * readOnly is stored before setStages runs, so the show button already reflects it. A null
     * bean or null stage list leaves the current rows and stagesList unchanged.
     */
    public void setStageBean(StageBean stageBean,boolean readOnly){
        this.readOnly=readOnly;
        if(readOnly){
            holder.titleText.setVisibility(GONE);
        }else{
            holder.titleText.setVisibility(VISIBLE);
        }
        if(stageBean!=null&&stageBean.stagesV2 !=null){
            setStages(stageBean.stagesV2);
        }
    }



    /**
     * Callback for a click on an editable stage row; onEditStage calls onBeforeEdit before onEdit.
     */
    public interface OnItemClickListener{
        void onEdit(StagesV2Bean stage,boolean readOnly,int position);
        void onBeforeEdit();
    }

    private OnItemClickListener listener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read only while setStages builds rows, so it must be set before stages are given to take
     * effect.
     */
    private boolean hideDelete=false;

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    /**
     * Like every constructor, inflates the header at once through initView.
     */
    public CaseMedicationViewShowV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CaseMedicationViewShowV3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CaseMedicationViewShowV3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
