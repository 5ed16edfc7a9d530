/*
 * Connects the views of the home_medbrain_write_clinical_case_base_new_fragment layout to typed
 * final fields, so callers can reach them without their own findViewById calls. Control enters
 * through inflate, which builds the view tree and passes its root to bind, or straight through
 * bind when a tree already exists. bind looks up each child id in a fixed sequence under the root
 * and stops at the first one that is absent, turning that id into a NullPointerException that
 * names it. Only when every lookup succeeds does it call the private constructor, which stores the
 * references as given. The object holds no other state, and rootView and rlWriteCase point at the
 * same layout root.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.EditTextWithScrollView;
import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.lorvario.medbrain.R;
import com.lorvario.homedzj.view.customerviews.home.CanInterceptTouchLayout;
import com.galdalix.expert.cases.view.widget.CaseCheckReportLayoutV4;
import com.galdalix.expert.cases.view.widget.CaseClinicalAbnormalView;
import com.galdalix.expert.cases.view.widget.CaseClinicalChildBearings2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstruals2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalMaritalStatus2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalMaritalStatusView;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseClinicalOtherView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryViewV2;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPhysicalSignsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalRecyclerView;
import com.galdalix.expert.cases.view.widget.CaseClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV5Clinical;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseDoubtView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseEstimateDiseaseView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseNormalExaminationView;

/**
 * Every field is final and set once in the constructor, so an instance never changes after bind
 * returns it. The constructor is private, so bind is the only place in this class that creates
 * instances. The fields are public and hold live view references: callers can configure the views,
 * but they cannot swap which view a field points at.
 */
public final class HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding implements ViewBinding {

    /**
     * Private, so the root is reached through getRoot. It holds the same object as the public
     * rlWriteCase field, because bind casts the one root view it receives for both.
     */
    @NonNull
    private final CanInterceptTouchLayout rootView;

    /**
     * Looked up by R.id.addAuxiliaryExaminationView, the first id bind checks. When this view is
     * absent, the error names it no matter which other views are also missing.
     */
    @NonNull
    public final TextView addAuxiliaryExaminationView;

    /**
     * bind reads this view from R.id.auxiliary_title. The underscored id differs from the field
     * name, so search the layout XML for the underscored spelling.
     */
    @NonNull
    public final TextView auxiliaryTitle;

    @NonNull
    public final ImageView auxiliaryTitleAdd;

    /**
     * Bound from R.id.auxiliary_title_layout. The declared type is RelativeLayout, so the layout
     * must use that class or a subclass there, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout auxiliaryTitleLayout;

    /**
     * An ImageView found under R.id.backButton. Like every field it is public and final: callers
     * may attach listeners but cannot replace the reference.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * bind requires this view even if a screen variant hides it, because it checks every id
     * unconditionally, whatever the view's visibility.
     */
    @NonNull
    public final TextView caseAll;

    /**
     * Looked up under the underscored id case_check_view and cast to CaseCheckReportLayoutV4.
     */
    @NonNull
    public final CaseCheckReportLayoutV4 caseCheckView;

    @NonNull
    public final CaseClinicalAbnormalView caseClinicalAbnormalView;

    @NonNull
    public final CaseClinicalChildBearings2View caseClinicalChildBearings2View;

    @NonNull
    public final CaseClinicalFamilyInheritView caseClinicalFamilyInheritView;

    @NonNull
    public final CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View;

    @NonNull
    public final CaseClinicalMaritalStatus2View caseClinicalMaritalStatus2View;

    @NonNull
    public final CaseClinicalMaritalStatusView caseClinicalMaritalStatusView;

    @NonNull
    public final CaseClinicalOtherView caseClinicalOtherView;

    /**
     * The field name lacks the V2 of its declared type, CaseClinicalPastHistoryViewV2. The id
     * R.id.caseClinicalPastHistoryView matches the field name, not the class name.
     */
    @NonNull
    public final CaseClinicalPastHistoryViewV2 caseClinicalPastHistoryView;

    @NonNull
    public final CaseClinicalPersonalHistoryView caseClinicalPersonalHistoryView;

    @NonNull
    public final CaseClinicalPhysicalSignsView caseClinicalPhysicalSignsView;

    @NonNull
    public final CaseClinicalSymptomView caseClinicalSymptomView;

    @NonNull
    public final CaseClinicalUsedProductView caseClinicalUsedProductView;

    @NonNull
    public final ImageView caseFlowFamilyTitleAdd;

    @NonNull
    public final CaseNormalExaminationView caseNormalExaminationView;

    /**
     * As with caseClinicalPastHistoryView, the id R.id.casePatientInfoView follows the field name.
     * The cast expects CasePatientInfoSubmitViewV5Clinical or a subclass.
     */
    @NonNull
    public final CasePatientInfoSubmitViewV5Clinical casePatientInfoView;

    @NonNull
    public final ImageView casePersonalHistoryTitleAdd;

    @NonNull
    public final ImageView caseProductTitleAdd;

    @NonNull
    public final TextView caseSame;

    @NonNull
    public final CaseSwitchModelView caseSwitchModelView;

    @NonNull
    public final TextView caseUsedProductTitle;

    /**
     * Bound from the underscored id ccmv_other_disease_info and cast to CaseClinicalModelView.
     */
    @NonNull
    public final CaseClinicalModelView ccmvOtherDiseaseInfo;

    @NonNull
    public final TextView clinicalModel;

    /**
     * Bound from R.id.cmvs, with CaseMedicationViewShowV3 as the required class.
     */
    @NonNull
    public final CaseMedicationViewShowV3 cmvs;

    /**
     * One of four EditTextWithScrollView fields, together with diseaseNow, tongue and vein. Each
     * is checked separately, so the layout must keep all four.
     */
    @NonNull
    public final EditTextWithScrollView diseaseMainTxt;

    @NonNull
    public final EditTextWithScrollView diseaseNow;

    @NonNull
    public final TextView diseaseNowHintNumber;

    @NonNull
    public final TextView diseaseNowHintNumberRight;

    @NonNull
    public final TextView diseaseNowTag;

    @NonNull
    public final WriteCaseDoubtView doubtView;

    /**
     * Declared as plain View, so any view class under R.id.emptyView passes. bind checks only that
     * the view is present.
     */
    @NonNull
    public final View emptyView;

    /**
     * First of eight ExpandableLayout fields. It is bound from the underscored id
     * ex_auxiliary_layout, while the other seven use camel-case ids that match their field names.
     */
    @NonNull
    public final ExpandableLayout exAuxiliaryLayout;

    @NonNull
    public final ExpandableLayout exFlowFamily;

    @NonNull
    public final ExpandableLayout exMaritalStatusLayout;

    @NonNull
    public final ExpandableLayout exOther;

    @NonNull
    public final ExpandableLayout exPastHistoryLayout;

    @NonNull
    public final ExpandableLayout exPersonalHistoryLayout;

    @NonNull
    public final ExpandableLayout exProductHistoryLayout;

    /**
     * The last ExpandableLayout that bind checks, bound from R.id.exTizheng.
     */
    @NonNull
    public final ExpandableLayout exTizheng;

    @NonNull
    public final RelativeLayout flProduct;

    @NonNull
    public final TextView flowFamily;

    @NonNull
    public final RelativeLayout flowFamilyLayout;

    /**
     * Bound from the underscored id flow_history_layout, unlike flowFamilyLayout, whose id is
     * camel case.
     */
    @NonNull
    public final RelativeLayout flowHistoryLayout;

    /**
     * First of four ImageView fields whose names end in VoiceInput. bind reads them in the order
     * DiseaseNow, Tongue, Vein, ZhuSu, and that order decides which one an error names if several
     * are missing.
     */
    @NonNull
    public final ImageView imgDiseaseNowVoiceInput;

    @NonNull
    public final ImageView imgTongueVoiceInput;

    @NonNull
    public final ImageView imgVeinVoiceInput;

    @NonNull
    public final ImageView imgZhuSuVoiceInput;

    /**
     * Declared as a plain RecyclerView bound from R.id.initinalRv, unlike the three history lists,
     * which are typed CaseClinicalRecyclerView. The lookup needs the layout to keep this exact id
     * spelling.
     */
    @NonNull
    public final RecyclerView initinalRv;

    /**
     * Bound from the underscored id iv_add_medication_record. The layout must keep that form for
     * the lookup to succeed.
     */
    @NonNull
    public final ImageView ivAddMedicationRecord;

    /**
     * Bound from iv_more_arrow. This field and the next two ImageView fields all use underscored
     * ids.
     */
    @NonNull
    public final ImageView ivMoreArrow;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final ImageView ivTizhengAdd;

    @NonNull
    public final TextView leastInput;

    /**
     * Declared as plain View, like emptyView, so only the presence of R.id.line is checked, not
     * its class.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llyAuxiliaryExaminationView;

    /**
     * Declared as RelativeLayout even though its lly prefix matches the LinearLayout fields. The
     * cast follows the declared type, not the prefix, so the layout needs a RelativeLayout here.
     */
    @NonNull
    public final RelativeLayout llyChangeType;

    /**
     * Bound from the underscored id lly_disease_main. The neighbouring llyDiseaseNow uses
     * lly_disease_now in the same style.
     */
    @NonNull
    public final LinearLayout llyDiseaseMain;

    @NonNull
    public final LinearLayout llyDiseaseNow;

    @NonNull
    public final LinearLayout llyMoreInfo;

    @NonNull
    public final LinearLayout llyMoreTitle;

    @NonNull
    public final LinearLayout llySelectType;

    @NonNull
    public final LinearLayout llyTongue;

    /**
     * Another lly-prefixed field declared as RelativeLayout rather than LinearLayout, bound from
     * R.id.llyTongueTxt.
     */
    @NonNull
    public final RelativeLayout llyTongueTxt;

    @NonNull
    public final LinearLayout llyVein;

    /**
     * The only NestedScrollView field. A different scroll container under R.id.mSvMain would fail
     * the cast in bind.
     */
    @NonNull
    public final NestedScrollView mSvMain;

    @NonNull
    public final ImageView maritalStatusTitleAdd;

    @NonNull
    public final LinearLayout medicationRecord;

    @NonNull
    public final TextView otherHint;

    /**
     * Bound from other_title, while otherTitleAdd and otherTitleLayout use camel-case ids. The
     * three spellings must each stay as the layout has them.
     */
    @NonNull
    public final TextView otherTitle;

    @NonNull
    public final ImageView otherTitleAdd;

    @NonNull
    public final RelativeLayout otherTitleLayout;

    /**
     * One of three CaseClinicalRecyclerView fields, together with personalHistoryRecyclerView and
     * productHistoryRecyclerView. Each one is looked up by its own id.
     */
    @NonNull
    public final CaseClinicalRecyclerView pastHistoryRecyclerView;

    @NonNull
    public final ImageView pastHistoryTitleAdd;

    /**
     * A RelativeLayout despite having no Layout suffix. It is bound from R.id.personalHistory.
     */
    @NonNull
    public final RelativeLayout personalHistory;

    @NonNull
    public final CaseClinicalRecyclerView personalHistoryRecyclerView;

    @NonNull
    public final CaseClinicalRecyclerView productHistoryRecyclerView;

    @NonNull
    public final TextView purpose;

    /**
     * Looked up by its own id under the root. bind does not check which group, if any, contains
     * this button.
     */
    @NonNull
    public final RadioButton radioButtonFangAn;

    @NonNull
    public final RadioButton radioButtonZhenDuan;

    /**
     * The only RadioGroup field, bound from R.id.rgGender. Its children are not inspected by bind.
     */
    @NonNull
    public final RadioGroup rgGender;

    /**
     * Bound from the underscored id rl_add_medication_record.
     */
    @NonNull
    public final RelativeLayout rlAddMedicationRecord;

    @NonNull
    public final RelativeLayout rlMaritalStatus;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Not found by id: bind stores the root view itself here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final CanInterceptTouchLayout rlWriteCase;

    @NonNull
    public final RelativeLayout rlyCaseSymptomTitle;

    @NonNull
    public final RelativeLayout rlyVein;

    @NonNull
    public final RelativeLayout rlyWdInitialDiseaseView;

    @NonNull
    public final LinearLayout sameInfo;

    /**
     * The only ConstraintLayout field, bound from R.id.switchClinicalModel.
     */
    @NonNull
    public final ConstraintLayout switchClinicalModel;

    /**
     * Declared as WriteCaseEstimateDiseaseView. Its id starts with a lowercase t followed by
     * capital CM, and the generated lookup needs that exact casing.
     */
    @NonNull
    public final WriteCaseEstimateDiseaseView tCMInitialDiseaseView;

    @NonNull
    public final RelativeLayout tiZhengLayoutTitle;

    @NonNull
    public final EditTextWithScrollView tongue;

    /**
     * Bound from the underscored id tv_add_medication_record_text.
     */
    @NonNull
    public final TextView tvAddMedicationRecordText;

    /**
     * Bound from tv_case_marital_status_title. The past-history, personal-history and ti_zheng
     * title fields use the same underscored style.
     */
    @NonNull
    public final TextView tvCaseMaritalStatusTitle;

    @NonNull
    public final TextView tvCasePastHistoryTitle;

    @NonNull
    public final TextView tvCasePersonalHistoryTitle;

    /**
     * Unlike the other tvCase title fields, this one is bound from a camel-case id,
     * R.id.tvCaseSymptomTitle.
     */
    @NonNull
    public final TextView tvCaseSymptomTitle;

    @NonNull
    public final TextView tvCaseTiZhengTitle;

    /**
     * Bound from the underscored id tv_ccpshv_hint.
     */
    @NonNull
    public final TextView tvCcpshvHint;

    @NonNull
    public final TextView tvCurrentModel;

    @NonNull
    public final TextView tvMoreTitle;

    /**
     * Bound from tv_next. tvNotice and tvTitle also come from underscored ids.
     */
    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditTextWithScrollView vein;

    /**
     * Declared as CaseInitialDiseaseView, a different class from tCMInitialDiseaseView, which is
     * also named InitialDiseaseView. Each is cast to its own type.
     */
    @NonNull
    public final CaseInitialDiseaseView wdInitialDiseaseView;

    /**
     * The last view bind checks, bound from the underscored id write_case_edit_layout. It is named
     * in an error only when every earlier lookup has succeeded.
     */
    @NonNull
    public final WriteCaseEditLayout writeCaseEditLayout;

    /**
     * Stores each argument in the field of the same name without checking it. The non-null
     * guarantee comes from bind, the only caller, which rejects any missing view before it gets
     * here. Parameters are positional and many share a type, such as TextView or ImageView, so a
     * swapped pair at the call site would still compile and cross two fields.
     */
    private HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding(@NonNull CanInterceptTouchLayout rootView,
            @NonNull TextView addAuxiliaryExaminationView, @NonNull TextView auxiliaryTitle,
            @NonNull ImageView auxiliaryTitleAdd, @NonNull RelativeLayout auxiliaryTitleLayout,
            @NonNull ImageView backButton, @NonNull TextView caseAll,
            @NonNull CaseCheckReportLayoutV4 caseCheckView,
            @NonNull CaseClinicalAbnormalView caseClinicalAbnormalView,
            @NonNull CaseClinicalChildBearings2View caseClinicalChildBearings2View,
            @NonNull CaseClinicalFamilyInheritView caseClinicalFamilyInheritView,
            @NonNull CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View,
            @NonNull CaseClinicalMaritalStatus2View caseClinicalMaritalStatus2View,
            @NonNull CaseClinicalMaritalStatusView caseClinicalMaritalStatusView,
            @NonNull CaseClinicalOtherView caseClinicalOtherView,
            @NonNull CaseClinicalPastHistoryViewV2 caseClinicalPastHistoryView,
            @NonNull CaseClinicalPersonalHistoryView caseClinicalPersonalHistoryView,
            @NonNull CaseClinicalPhysicalSignsView caseClinicalPhysicalSignsView,
            @NonNull CaseClinicalSymptomView caseClinicalSymptomView,
            @NonNull CaseClinicalUsedProductView caseClinicalUsedProductView,
            @NonNull ImageView caseFlowFamilyTitleAdd,
            @NonNull CaseNormalExaminationView caseNormalExaminationView,
            @NonNull CasePatientInfoSubmitViewV5Clinical casePatientInfoView,
            @NonNull ImageView casePersonalHistoryTitleAdd,
            @NonNull ImageView caseProductTitleAdd, @NonNull TextView caseSame,
            @NonNull CaseSwitchModelView caseSwitchModelView,
            @NonNull TextView caseUsedProductTitle,
            @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo,
            @NonNull TextView clinicalModel, @NonNull CaseMedicationViewShowV3 cmvs,
            @NonNull EditTextWithScrollView diseaseMainTxt,
            @NonNull EditTextWithScrollView diseaseNow,
            @NonNull TextView diseaseNowHintNumber,
            @NonNull TextView diseaseNowHintNumberRight, @NonNull TextView diseaseNowTag,
            @NonNull WriteCaseDoubtView doubtView, @NonNull View emptyView,
            @NonNull ExpandableLayout exAuxiliaryLayout, @NonNull ExpandableLayout exFlowFamily,
            @NonNull ExpandableLayout exMaritalStatusLayout, @NonNull ExpandableLayout exOther,
            @NonNull ExpandableLayout exPastHistoryLayout,
            @NonNull ExpandableLayout exPersonalHistoryLayout,
            @NonNull ExpandableLayout exProductHistoryLayout, @NonNull ExpandableLayout exTizheng,
            @NonNull RelativeLayout flProduct, @NonNull TextView flowFamily,
            @NonNull RelativeLayout flowFamilyLayout,
            @NonNull RelativeLayout flowHistoryLayout,
            @NonNull ImageView imgDiseaseNowVoiceInput,
            @NonNull ImageView imgTongueVoiceInput,
            @NonNull ImageView imgVeinVoiceInput,
            @NonNull ImageView imgZhuSuVoiceInput, @NonNull RecyclerView initinalRv,
            @NonNull ImageView ivAddMedicationRecord, @NonNull ImageView ivMoreArrow,
            @NonNull ImageView ivRightArrow, @NonNull ImageView ivTizhengAdd,
            @NonNull TextView leastInput, @NonNull View line,
            @NonNull LinearLayout llyAuxiliaryExaminationView,
            @NonNull RelativeLayout llyChangeType, @NonNull LinearLayout llyDiseaseMain,
            @NonNull LinearLayout llyDiseaseNow, @NonNull LinearLayout llyMoreInfo,
            @NonNull LinearLayout llyMoreTitle, @NonNull LinearLayout llySelectType,
            @NonNull LinearLayout llyTongue, @NonNull RelativeLayout llyTongueTxt,
            @NonNull LinearLayout llyVein, @NonNull NestedScrollView mSvMain,
            @NonNull ImageView maritalStatusTitleAdd,
            @NonNull LinearLayout medicationRecord,
            @NonNull TextView otherHint, @NonNull TextView otherTitle,
            @NonNull ImageView otherTitleAdd,
            @NonNull RelativeLayout otherTitleLayout,
            @NonNull CaseClinicalRecyclerView pastHistoryRecyclerView,
            @NonNull ImageView pastHistoryTitleAdd, @NonNull RelativeLayout personalHistory,
            @NonNull CaseClinicalRecyclerView personalHistoryRecyclerView,
            @NonNull CaseClinicalRecyclerView productHistoryRecyclerView,
            @NonNull TextView purpose, @NonNull RadioButton radioButtonFangAn,
            @NonNull RadioButton radioButtonZhenDuan, @NonNull RadioGroup rgGender,
            @NonNull RelativeLayout rlAddMedicationRecord,
            @NonNull RelativeLayout rlMaritalStatus, @NonNull RelativeLayout rlTitle,
            @NonNull CanInterceptTouchLayout rlWriteCase,
            @NonNull RelativeLayout rlyCaseSymptomTitle, @NonNull RelativeLayout rlyVein,
            @NonNull RelativeLayout rlyWdInitialDiseaseView,
            @NonNull LinearLayout sameInfo,
            @NonNull ConstraintLayout switchClinicalModel,
            @NonNull WriteCaseEstimateDiseaseView tCMInitialDiseaseView,
            @NonNull RelativeLayout tiZhengLayoutTitle,
            @NonNull EditTextWithScrollView tongue,
            @NonNull TextView tvAddMedicationRecordText,
            @NonNull TextView tvCaseMaritalStatusTitle,
            @NonNull TextView tvCasePastHistoryTitle,
            @NonNull TextView tvCasePersonalHistoryTitle,
            @NonNull TextView tvCaseSymptomTitle, @NonNull TextView tvCaseTiZhengTitle,
            @NonNull TextView tvCcpshvHint, @NonNull TextView tvCurrentModel,
            @NonNull TextView tvMoreTitle, @NonNull TextView tvNext,
            @NonNull TextView tvNotice, @NonNull TextView tvTitle,
            @NonNull EditTextWithScrollView vein,
            @NonNull CaseInitialDiseaseView wdInitialDiseaseView,
            @NonNull WriteCaseEditLayout writeCaseEditLayout) {
        // Assigned first. rootView and the later rlWriteCase receive the same object from bind.
        this.rootView = rootView;
        this.addAuxiliaryExaminationView = addAuxiliaryExaminationView;
        this.auxiliaryTitle = auxiliaryTitle;
        this.auxiliaryTitleAdd = auxiliaryTitleAdd;
        this.auxiliaryTitleLayout = auxiliaryTitleLayout;
        this.backButton = backButton;
        this.caseAll = caseAll;
        this.caseCheckView = caseCheckView;
        this.caseClinicalAbnormalView = caseClinicalAbnormalView;
        this.caseClinicalChildBearings2View = caseClinicalChildBearings2View;
        this.caseClinicalFamilyInheritView = caseClinicalFamilyInheritView;
        this.caseClinicalHistoryMenstruals2View = caseClinicalHistoryMenstruals2View;
        this.caseClinicalMaritalStatus2View = caseClinicalMaritalStatus2View;
        this.caseClinicalMaritalStatusView = caseClinicalMaritalStatusView;
        this.caseClinicalOtherView = caseClinicalOtherView;
        this.caseClinicalPastHistoryView = caseClinicalPastHistoryView;
        this.caseClinicalPersonalHistoryView = caseClinicalPersonalHistoryView;
        this.caseClinicalPhysicalSignsView = caseClinicalPhysicalSignsView;
        this.caseClinicalSymptomView = caseClinicalSymptomView;
        this.caseClinicalUsedProductView = caseClinicalUsedProductView;
        this.caseFlowFamilyTitleAdd = caseFlowFamilyTitleAdd;
        this.caseNormalExaminationView = caseNormalExaminationView;
        this.casePatientInfoView = casePatientInfoView;
        this.casePersonalHistoryTitleAdd = casePersonalHistoryTitleAdd;
        this.caseProductTitleAdd = caseProductTitleAdd;
        this.caseSame = caseSame;
        this.caseSwitchModelView = caseSwitchModelView;
        this.caseUsedProductTitle = caseUsedProductTitle;
        this.ccmvOtherDiseaseInfo = ccmvOtherDiseaseInfo;
        this.clinicalModel = clinicalModel;
        this.cmvs = cmvs;
        this.diseaseMainTxt = diseaseMainTxt;
        this.diseaseNow = diseaseNow;
        this.diseaseNowHintNumber = diseaseNowHintNumber;
        this.diseaseNowHintNumberRight = diseaseNowHintNumberRight;
        this.diseaseNowTag = diseaseNowTag;
        this.doubtView = doubtView;
        this.emptyView = emptyView;
        this.exAuxiliaryLayout = exAuxiliaryLayout;
        this.exFlowFamily = exFlowFamily;
        this.exMaritalStatusLayout = exMaritalStatusLayout;
        this.exOther = exOther;
        this.exPastHistoryLayout = exPastHistoryLayout;
        this.exPersonalHistoryLayout = exPersonalHistoryLayout;
        this.exProductHistoryLayout = exProductHistoryLayout;
        this.exTizheng = exTizheng;
        this.flProduct = flProduct;
        this.flowFamily = flowFamily;
        this.flowFamilyLayout = flowFamilyLayout;
        this.flowHistoryLayout = flowHistoryLayout;
        this.imgDiseaseNowVoiceInput = imgDiseaseNowVoiceInput;
        this.imgTongueVoiceInput = imgTongueVoiceInput;
        this.imgVeinVoiceInput = imgVeinVoiceInput;
        this.imgZhuSuVoiceInput = imgZhuSuVoiceInput;
        this.initinalRv = initinalRv;
        this.ivAddMedicationRecord = ivAddMedicationRecord;
        this.ivMoreArrow = ivMoreArrow;
        this.ivRightArrow = ivRightArrow;
        this.ivTizhengAdd = ivTizhengAdd;
        this.leastInput = leastInput;
        this.line = line;
        this.llyAuxiliaryExaminationView = llyAuxiliaryExaminationView;
        this.llyChangeType = llyChangeType;
        this.llyDiseaseMain = llyDiseaseMain;
        this.llyDiseaseNow = llyDiseaseNow;
        this.llyMoreInfo = llyMoreInfo;
        this.llyMoreTitle = llyMoreTitle;
        this.llySelectType = llySelectType;
        this.llyTongue = llyTongue;
        this.llyTongueTxt = llyTongueTxt;
        this.llyVein = llyVein;
        this.mSvMain = mSvMain;
        this.maritalStatusTitleAdd = maritalStatusTitleAdd;
        this.medicationRecord = medicationRecord;
        this.otherHint = otherHint;
        this.otherTitle = otherTitle;
        this.otherTitleAdd = otherTitleAdd;
        this.otherTitleLayout = otherTitleLayout;
        this.pastHistoryRecyclerView = pastHistoryRecyclerView;
        this.pastHistoryTitleAdd = pastHistoryTitleAdd;
        this.personalHistory = personalHistory;
        this.personalHistoryRecyclerView = personalHistoryRecyclerView;
        this.productHistoryRecyclerView = productHistoryRecyclerView;
        this.purpose = purpose;
        this.radioButtonFangAn = radioButtonFangAn;
        this.radioButtonZhenDuan = radioButtonZhenDuan;
        this.rgGender = rgGender;
        this.rlAddMedicationRecord = rlAddMedicationRecord;
        this.rlMaritalStatus = rlMaritalStatus;
        this.rlTitle = rlTitle;
        this.rlWriteCase = rlWriteCase;
        this.rlyCaseSymptomTitle = rlyCaseSymptomTitle;
        this.rlyVein = rlyVein;
        this.rlyWdInitialDiseaseView = rlyWdInitialDiseaseView;
        this.sameInfo = sameInfo;
        this.switchClinicalModel = switchClinicalModel;
        this.tCMInitialDiseaseView = tCMInitialDiseaseView;
        this.tiZhengLayoutTitle = tiZhengLayoutTitle;
        this.tongue = tongue;
        this.tvAddMedicationRecordText = tvAddMedicationRecordText;
        this.tvCaseMaritalStatusTitle = tvCaseMaritalStatusTitle;
        this.tvCasePastHistoryTitle = tvCasePastHistoryTitle;
        this.tvCasePersonalHistoryTitle = tvCasePersonalHistoryTitle;
        this.tvCaseSymptomTitle = tvCaseSymptomTitle;
        this.tvCaseTiZhengTitle = tvCaseTiZhengTitle;
        this.tvCcpshvHint = tvCcpshvHint;
        this.tvCurrentModel = tvCurrentModel;
        this.tvMoreTitle = tvMoreTitle;
        this.tvNext = tvNext;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.vein = vein;
        this.wdInitialDiseaseView = wdInitialDiseaseView;
        this.writeCaseEditLayout = writeCaseEditLayout;
    }

    /**
     * Returns the view that bind received, typed as CanInterceptTouchLayout instead of View, which
     * narrows the ViewBinding return type. It is the same object as rlWriteCase.
     */
    @NonNull
    @Override
    public CanInterceptTouchLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent, LayoutInflater cannot build
     * layout params for the root, so the root element's layout_ attributes take no effect until a
     * caller adds the view to a container with params of its own.
     */
    @NonNull
    public static HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds the result. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView.
     */
    @NonNull
    public static HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // is used only to generate the root's layout params from its XML attributes; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.home_medbrain_write_clinical_case_base_new_fragment, parent, false);
        // Adding the view here, instead of letting the inflater attach it, keeps root pointing at
        // the layout root in both cases. When LayoutInflater attaches, it returns the parent, and
        // bind would then search the wrong view and cast the parent to CanInterceptTouchLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching. With attachToParent true, a missing view throws while the
        // incomplete tree is already inside parent.
        return bind(root);
    }

    /**
     * Checks that the given tree holds every view this class needs and wraps it. It never returns
     * null: it either returns a new binding or throws. It also works on a tree inflated elsewhere,
     * as long as its root is a CanInterceptTouchLayout.
     */
    @NonNull
    public static HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // The labeled block is the failure exit. Each failed lookup breaks out of it while id
        // still holds the failing id, which skips the return and lands on the code after the
        // block. The label shares its name with a String declared later; Java allows this because
        // labels have their own namespace.
        missingId: {
            // id is set before each lookup instead of passed inline, so after a break it names the
            // view that was not found. If this first lookup fails, id equals
            // R.id.addAuxiliaryExaminationView when the message is built.
            id = R.id.addAuxiliaryExaminationView;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns the first match in child order. If an id appears twice, the
            // earlier child subtree wins. The generic result is cast to TextView here, so a view
            // of another class under this id throws ClassCastException instead of the missing-view
            // exception.
            TextView addAuxiliaryExaminationView = ViewBindings.findChildViewById(rootView, id);
            // A null result ends bind at once. Views later in the sequence are not looked up, so
            // only the first missing one is reported: if both tongue and vein are absent, the
            // message names tongue, because it is checked first.
            if (addAuxiliaryExaminationView == null) {
                break missingId;
            }

            // This lookup depends on the layout keeping the underscored id auxiliary_title. The
            // field's camel-case name is not what is searched for.
            id = R.id.auxiliary_title;
            TextView auxiliaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryTitle == null) {
                break missingId;
            }

            id = R.id.auxiliaryTitleAdd;
            ImageView auxiliaryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryTitleAdd == null) {
                break missingId;
            }

            id = R.id.auxiliary_title_layout;
            RelativeLayout auxiliaryTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryTitleLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.caseAll;
            TextView caseAll = ViewBindings.findChildViewById(rootView, id);
            if (caseAll == null) {
                break missingId;
            }

            // The local variable's type decides the cast. The view under case_check_view must be a
            // CaseCheckReportLayoutV4 or a subclass.
            id = R.id.case_check_view;
            CaseCheckReportLayoutV4 caseCheckView = ViewBindings.findChildViewById(rootView, id);
            if (caseCheckView == null) {
                break missingId;
            }

            id = R.id.caseClinicalAbnormalView;
            CaseClinicalAbnormalView caseClinicalAbnormalView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalAbnormalView == null) {
                break missingId;
            }

            id = R.id.caseClinicalChildBearings2View;
            CaseClinicalChildBearings2View caseClinicalChildBearings2View = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalChildBearings2View == null) {
                break missingId;
            }

            id = R.id.caseClinicalFamilyInheritView;
            CaseClinicalFamilyInheritView caseClinicalFamilyInheritView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalFamilyInheritView == null) {
                break missingId;
            }

            id = R.id.caseClinicalHistoryMenstruals2View;
            CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalHistoryMenstruals2View == null) {
                break missingId;
            }

            id = R.id.caseClinicalMaritalStatus2View;
            CaseClinicalMaritalStatus2View caseClinicalMaritalStatus2View = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalMaritalStatus2View == null) {
                break missingId;
            }

            id = R.id.caseClinicalMaritalStatusView;
            CaseClinicalMaritalStatusView caseClinicalMaritalStatusView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalMaritalStatusView == null) {
                break missingId;
            }

            id = R.id.caseClinicalOtherView;
            CaseClinicalOtherView caseClinicalOtherView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalOtherView == null) {
                break missingId;
            }

            // The id has no V2 suffix, but the expected class is CaseClinicalPastHistoryViewV2. A
            // view of an older class under this id fails the cast, not the null check.
            id = R.id.caseClinicalPastHistoryView;
            CaseClinicalPastHistoryViewV2 caseClinicalPastHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalPastHistoryView == null) {
                break missingId;
            }

            id = R.id.caseClinicalPersonalHistoryView;
            CaseClinicalPersonalHistoryView caseClinicalPersonalHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalPersonalHistoryView == null) {
                break missingId;
            }

            id = R.id.caseClinicalPhysicalSignsView;
            CaseClinicalPhysicalSignsView caseClinicalPhysicalSignsView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalPhysicalSignsView == null) {
                break missingId;
            }

            id = R.id.caseClinicalSymptomView;
            CaseClinicalSymptomView caseClinicalSymptomView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalSymptomView == null) {
                break missingId;
            }

            id = R.id.caseClinicalUsedProductView;
            CaseClinicalUsedProductView caseClinicalUsedProductView = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalUsedProductView == null) {
                break missingId;
            }

            id = R.id.caseFlowFamilyTitleAdd;
            ImageView caseFlowFamilyTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (caseFlowFamilyTitleAdd == null) {
                break missingId;
            }

            id = R.id.caseNormalExaminationView;
            CaseNormalExaminationView caseNormalExaminationView = ViewBindings.findChildViewById(rootView, id);
            if (caseNormalExaminationView == null) {
                break missingId;
            }

            // The cast requires CasePatientInfoSubmitViewV5Clinical. A different variant of the
            // patient-info view under this id throws ClassCastException.
            id = R.id.casePatientInfoView;
            CasePatientInfoSubmitViewV5Clinical casePatientInfoView = ViewBindings.findChildViewById(rootView, id);
            if (casePatientInfoView == null) {
                break missingId;
            }

            id = R.id.casePersonalHistoryTitleAdd;
            ImageView casePersonalHistoryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (casePersonalHistoryTitleAdd == null) {
                break missingId;
            }

            id = R.id.caseProductTitleAdd;
            ImageView caseProductTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (caseProductTitleAdd == null) {
                break missingId;
            }

            id = R.id.caseSame;
            TextView caseSame = ViewBindings.findChildViewById(rootView, id);
            if (caseSame == null) {
                break missingId;
            }

            id = R.id.caseSwitchModelView;
            CaseSwitchModelView caseSwitchModelView = ViewBindings.findChildViewById(rootView, id);
            if (caseSwitchModelView == null) {
                break missingId;
            }

            id = R.id.caseUsedProductTitle;
            TextView caseUsedProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (caseUsedProductTitle == null) {
                break missingId;
            }

            // Underscored id. Unlike most ids here, it does not match the field name
            // ccmvOtherDiseaseInfo.
            id = R.id.ccmv_other_disease_info;
            CaseClinicalModelView ccmvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (ccmvOtherDiseaseInfo == null) {
                break missingId;
            }

            id = R.id.clinicalModel;
            TextView clinicalModel = ViewBindings.findChildViewById(rootView, id);
            if (clinicalModel == null) {
                break missingId;
            }

            id = R.id.cmvs;
            CaseMedicationViewShowV3 cmvs = ViewBindings.findChildViewById(rootView, id);
            if (cmvs == null) {
                break missingId;
            }

            id = R.id.diseaseMainTxt;
            EditTextWithScrollView diseaseMainTxt = ViewBindings.findChildViewById(rootView, id);
            if (diseaseMainTxt == null) {
                break missingId;
            }

            id = R.id.diseaseNow;
            EditTextWithScrollView diseaseNow = ViewBindings.findChildViewById(rootView, id);
            if (diseaseNow == null) {
                break missingId;
            }

            id = R.id.diseaseNowHintNumber;
            TextView diseaseNowHintNumber = ViewBindings.findChildViewById(rootView, id);
            if (diseaseNowHintNumber == null) {
                break missingId;
            }

            id = R.id.diseaseNowHintNumberRight;
            TextView diseaseNowHintNumberRight = ViewBindings.findChildViewById(rootView, id);
            if (diseaseNowHintNumberRight == null) {
                break missingId;
            }

            id = R.id.diseaseNowTag;
            TextView diseaseNowTag = ViewBindings.findChildViewById(rootView, id);
            if (diseaseNowTag == null) {
                break missingId;
            }

            id = R.id.doubtView;
            WriteCaseDoubtView doubtView = ViewBindings.findChildViewById(rootView, id);
            if (doubtView == null) {
                break missingId;
            }

            // Typed as View, so this lookup can fail only through absence, never through a class
            // mismatch.
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The only ExpandableLayout with an underscored id. The seven that follow use
            // camel-case ids.
            id = R.id.ex_auxiliary_layout;
            ExpandableLayout exAuxiliaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exAuxiliaryLayout == null) {
                break missingId;
            }

            id = R.id.exFlowFamily;
            ExpandableLayout exFlowFamily = ViewBindings.findChildViewById(rootView, id);
            if (exFlowFamily == null) {
                break missingId;
            }

            id = R.id.exMaritalStatusLayout;
            ExpandableLayout exMaritalStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (exMaritalStatusLayout == null) {
                break missingId;
            }

            id = R.id.exOther;
            ExpandableLayout exOther = ViewBindings.findChildViewById(rootView, id);
            if (exOther == null) {
                break missingId;
            }

            id = R.id.exPastHistoryLayout;
            ExpandableLayout exPastHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exPastHistoryLayout == null) {
                break missingId;
            }

            id = R.id.exPersonalHistoryLayout;
            ExpandableLayout exPersonalHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exPersonalHistoryLayout == null) {
                break missingId;
            }

            id = R.id.exProductHistoryLayout;
            ExpandableLayout exProductHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exProductHistoryLayout == null) {
                break missingId;
            }

            id = R.id.exTizheng;
            ExpandableLayout exTizheng = ViewBindings.findChildViewById(rootView, id);
            if (exTizheng == null) {
                break missingId;
            }

            id = R.id.flProduct;
            RelativeLayout flProduct = ViewBindings.findChildViewById(rootView, id);
            if (flProduct == null) {
                break missingId;
            }

            id = R.id.flowFamily;
            TextView flowFamily = ViewBindings.findChildViewById(rootView, id);
            if (flowFamily == null) {
                break missingId;
            }

            id = R.id.flowFamilyLayout;
            RelativeLayout flowFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowFamilyLayout == null) {
                break missingId;
            }

            // The underscored id flow_history_layout sits between camel-case ids. A maintainer
            // renaming ids must match each spelling exactly.
            id = R.id.flow_history_layout;
            RelativeLayout flowHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowHistoryLayout == null) {
                break missingId;
            }

            id = R.id.imgDiseaseNowVoiceInput;
            ImageView imgDiseaseNowVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (imgDiseaseNowVoiceInput == null) {
                break missingId;
            }

            id = R.id.imgTongueVoiceInput;
            ImageView imgTongueVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (imgTongueVoiceInput == null) {
                break missingId;
            }

            id = R.id.imgVeinVoiceInput;
            ImageView imgVeinVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (imgVeinVoiceInput == null) {
                break missingId;
            }

            id = R.id.imgZhuSuVoiceInput;
            ImageView imgZhuSuVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (imgZhuSuVoiceInput == null) {
                break missingId;
            }

            // This lookup needs the layout to keep the exact spelling initinalRv, and the result
            // is cast only to RecyclerView.
            id = R.id.initinalRv;
            RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
            if (initinalRv == null) {
                break missingId;
            }

            id = R.id.iv_add_medication_record;
            ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMedicationRecord == null) {
                break missingId;
            }

            id = R.id.iv_more_arrow;
            ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreArrow == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_tizheng_add;
            ImageView ivTizhengAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivTizhengAdd == null) {
                break missingId;
            }

            id = R.id.leastInput;
            TextView leastInput = ViewBindings.findChildViewById(rootView, id);
            if (leastInput == null) {
                break missingId;
            }

            // Typed as View, like emptyView, so any view class with this id satisfies bind.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llyAuxiliaryExaminationView;
            LinearLayout llyAuxiliaryExaminationView = ViewBindings.findChildViewById(rootView, id);
            if (llyAuxiliaryExaminationView == null) {
                break missingId;
            }

            // Cast to RelativeLayout despite the lly prefix. A LinearLayout under this id would
            // throw ClassCastException.
            id = R.id.llyChangeType;
            RelativeLayout llyChangeType = ViewBindings.findChildViewById(rootView, id);
            if (llyChangeType == null) {
                break missingId;
            }

            id = R.id.lly_disease_main;
            LinearLayout llyDiseaseMain = ViewBindings.findChildViewById(rootView, id);
            if (llyDiseaseMain == null) {
                break missingId;
            }

            id = R.id.lly_disease_now;
            LinearLayout llyDiseaseNow = ViewBindings.findChildViewById(rootView, id);
            if (llyDiseaseNow == null) {
                break missingId;
            }

            id = R.id.llyMoreInfo;
            LinearLayout llyMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (llyMoreInfo == null) {
                break missingId;
            }

            id = R.id.llyMoreTitle;
            LinearLayout llyMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (llyMoreTitle == null) {
                break missingId;
            }

            id = R.id.llySelectType;
            LinearLayout llySelectType = ViewBindings.findChildViewById(rootView, id);
            if (llySelectType == null) {
                break missingId;
            }

            id = R.id.llyTongue;
            LinearLayout llyTongue = ViewBindings.findChildViewById(rootView, id);
            if (llyTongue == null) {
                break missingId;
            }

            id = R.id.llyTongueTxt;
            RelativeLayout llyTongueTxt = ViewBindings.findChildViewById(rootView, id);
            if (llyTongueTxt == null) {
                break missingId;
            }

            id = R.id.llyVein;
            LinearLayout llyVein = ViewBindings.findChildViewById(rootView, id);
            if (llyVein == null) {
                break missingId;
            }

            // The cast requires NestedScrollView. Replacing it in the layout with a plain
            // ScrollView would fail here.
            id = R.id.mSvMain;
            NestedScrollView mSvMain = ViewBindings.findChildViewById(rootView, id);
            if (mSvMain == null) {
                break missingId;
            }

            id = R.id.maritalStatusTitleAdd;
            ImageView maritalStatusTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (maritalStatusTitleAdd == null) {
                break missingId;
            }

            id = R.id.medicationRecord;
            LinearLayout medicationRecord = ViewBindings.findChildViewById(rootView, id);
            if (medicationRecord == null) {
                break missingId;
            }

            id = R.id.otherHint;
            TextView otherHint = ViewBindings.findChildViewById(rootView, id);
            if (otherHint == null) {
                break missingId;
            }

            id = R.id.other_title;
            TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
            if (otherTitle == null) {
                break missingId;
            }

            id = R.id.otherTitleAdd;
            ImageView otherTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (otherTitleAdd == null) {
                break missingId;
            }

            id = R.id.otherTitleLayout;
            RelativeLayout otherTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTitleLayout == null) {
                break missingId;
            }

            // The first of three casts to CaseClinicalRecyclerView. Each id is checked separately,
            // so one missing list stops bind, even when the other two are present.
            id = R.id.pastHistoryRecyclerView;
            CaseClinicalRecyclerView pastHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pastHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.pastHistoryTitleAdd;
            ImageView pastHistoryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (pastHistoryTitleAdd == null) {
                break missingId;
            }

            id = R.id.personalHistory;
            RelativeLayout personalHistory = ViewBindings.findChildViewById(rootView, id);
            if (personalHistory == null) {
                break missingId;
            }

            id = R.id.personalHistoryRecyclerView;
            CaseClinicalRecyclerView personalHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (personalHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.productHistoryRecyclerView;
            CaseClinicalRecyclerView productHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.purpose;
            TextView purpose = ViewBindings.findChildViewById(rootView, id);
            if (purpose == null) {
                break missingId;
            }

            id = R.id.radioButtonFangAn;
            RadioButton radioButtonFangAn = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFangAn == null) {
                break missingId;
            }

            id = R.id.radioButtonZhenDuan;
            RadioButton radioButtonZhenDuan = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonZhenDuan == null) {
                break missingId;
            }

            // Cast to RadioGroup. bind checks only that the group exists, not its child buttons.
            id = R.id.rgGender;
            RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
            if (rgGender == null) {
                break missingId;
            }

            id = R.id.rl_add_medication_record;
            RelativeLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlAddMedicationRecord == null) {
                break missingId;
            }

            id = R.id.rlMaritalStatus;
            RelativeLayout rlMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlMaritalStatus == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below the root. A root of another class throws ClassCastException here, after all
            // earlier lookups have passed.
            CanInterceptTouchLayout rlWriteCase = (CanInterceptTouchLayout) rootView;

            id = R.id.rlyCaseSymptomTitle;
            RelativeLayout rlyCaseSymptomTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlyCaseSymptomTitle == null) {
                break missingId;
            }

            id = R.id.rlyVein;
            RelativeLayout rlyVein = ViewBindings.findChildViewById(rootView, id);
            if (rlyVein == null) {
                break missingId;
            }

            id = R.id.rlyWdInitialDiseaseView;
            RelativeLayout rlyWdInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
            if (rlyWdInitialDiseaseView == null) {
                break missingId;
            }

            id = R.id.sameInfo;
            LinearLayout sameInfo = ViewBindings.findChildViewById(rootView, id);
            if (sameInfo == null) {
                break missingId;
            }

            id = R.id.switchClinicalModel;
            ConstraintLayout switchClinicalModel = ViewBindings.findChildViewById(rootView, id);
            if (switchClinicalModel == null) {
                break missingId;
            }

            id = R.id.tCMInitialDiseaseView;
            WriteCaseEstimateDiseaseView tCMInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
            if (tCMInitialDiseaseView == null) {
                break missingId;
            }

            id = R.id.tiZhengLayoutTitle;
            RelativeLayout tiZhengLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tiZhengLayoutTitle == null) {
                break missingId;
            }

            id = R.id.tongue;
            EditTextWithScrollView tongue = ViewBindings.findChildViewById(rootView, id);
            if (tongue == null) {
                break missingId;
            }

            // The remaining tv_ ids are mostly underscored. tvCaseSymptomTitle and tvCurrentModel
            // are the camel-case exceptions.
            id = R.id.tv_add_medication_record_text;
            TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMedicationRecordText == null) {
                break missingId;
            }

            id = R.id.tv_case_marital_status_title;
            TextView tvCaseMaritalStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseMaritalStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_case_past_history_title;
            TextView tvCasePastHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCasePastHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_case_personal_history_title;
            TextView tvCasePersonalHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCasePersonalHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tvCaseSymptomTitle;
            TextView tvCaseSymptomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseSymptomTitle == null) {
                break missingId;
            }

            id = R.id.tv_case_ti_zheng_title;
            TextView tvCaseTiZhengTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseTiZhengTitle == null) {
                break missingId;
            }

            id = R.id.tv_ccpshv_hint;
            TextView tvCcpshvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCcpshvHint == null) {
                break missingId;
            }

            id = R.id.tvCurrentModel;
            TextView tvCurrentModel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentModel == null) {
                break missingId;
            }

            id = R.id.tv_more_title;
            TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vein;
            EditTextWithScrollView vein = ViewBindings.findChildViewById(rootView, id);
            if (vein == null) {
                break missingId;
            }

            id = R.id.wdInitialDiseaseView;
            CaseInitialDiseaseView wdInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
            if (wdInitialDiseaseView == null) {
                break missingId;
            }

            // The last lookup. Only after it succeeds does control reach the return.
            id = R.id.write_case_edit_layout;
            WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeCaseEditLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast a second
            // time for the rootView parameter; it is the same object already stored in
            // rlWriteCase. This argument list must follow the constructor's parameter order
            // exactly, because same-typed neighbours would compile even if swapped.
            return new HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding((CanInterceptTouchLayout) rootView,
                    addAuxiliaryExaminationView, auxiliaryTitle, auxiliaryTitleAdd,
                    auxiliaryTitleLayout, backButton, caseAll, caseCheckView,
                    caseClinicalAbnormalView, caseClinicalChildBearings2View,
                    caseClinicalFamilyInheritView, caseClinicalHistoryMenstruals2View,
                    caseClinicalMaritalStatus2View, caseClinicalMaritalStatusView,
                    caseClinicalOtherView, caseClinicalPastHistoryView,
                    caseClinicalPersonalHistoryView, caseClinicalPhysicalSignsView,
                    caseClinicalSymptomView, caseClinicalUsedProductView, caseFlowFamilyTitleAdd,
                    caseNormalExaminationView, casePatientInfoView, casePersonalHistoryTitleAdd,
                    caseProductTitleAdd, caseSame, caseSwitchModelView, caseUsedProductTitle,
                    ccmvOtherDiseaseInfo, clinicalModel, cmvs, diseaseMainTxt, diseaseNow,
                    diseaseNowHintNumber, diseaseNowHintNumberRight, diseaseNowTag, doubtView,
                    emptyView, exAuxiliaryLayout, exFlowFamily, exMaritalStatusLayout, exOther,
                    exPastHistoryLayout, exPersonalHistoryLayout, exProductHistoryLayout, exTizheng,
                    flProduct, flowFamily, flowFamilyLayout, flowHistoryLayout,
                    imgDiseaseNowVoiceInput, imgTongueVoiceInput, imgVeinVoiceInput,
                    imgZhuSuVoiceInput, initinalRv, ivAddMedicationRecord, ivMoreArrow, ivRightArrow,
                    ivTizhengAdd, leastInput, line, llyAuxiliaryExaminationView, llyChangeType,
                    llyDiseaseMain, llyDiseaseNow, llyMoreInfo, llyMoreTitle, llySelectType,
                    llyTongue, llyTongueTxt, llyVein, mSvMain, maritalStatusTitleAdd,
                    medicationRecord, otherHint, otherTitle, otherTitleAdd, otherTitleLayout,
                    pastHistoryRecyclerView, pastHistoryTitleAdd, personalHistory,
                    personalHistoryRecyclerView, productHistoryRecyclerView, purpose,
                    radioButtonFangAn, radioButtonZhenDuan, rgGender, rlAddMedicationRecord,
                    rlMaritalStatus, rlTitle, rlWriteCase, rlyCaseSymptomTitle, rlyVein,
                    rlyWdInitialDiseaseView, sameInfo, switchClinicalModel, tCMInitialDiseaseView,
                    tiZhengLayoutTitle, tongue, tvAddMedicationRecordText,
                    tvCaseMaritalStatusTitle, tvCasePastHistoryTitle, tvCasePersonalHistoryTitle,
                    tvCaseSymptomTitle, tvCaseTiZhengTitle, tvCcpshvHint, tvCurrentModel,
                    tvMoreTitle, tvNext, tvNotice, tvTitle, vein, wdInitialDiseaseView,
                    writeCaseEditLayout);
        }
        // Reached only through a break, because the block's success path returns. getResourceName
        // turns the numeric id into a full name of the form package:type/entry, so a missing
        // tv_next gives a name ending in id/tv_next.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly built binding. concat appends the resource name to the fixed prefix to form the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
