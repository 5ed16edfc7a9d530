/*
 * Inflates one layout resource, looks up each of its required child views by ID, and holds them in
 * public final fields so that screen code can reach the views of a clinical case writing form
 * directly. Control runs one way: either inflate overload calls the three-argument inflate, which
 * calls bind, and bind calls the private constructor. bind searches for the IDs one at a time and
 * stops at the first missing one by throwing a NullPointerException that names that resource. No
 * instance exists until every lookup has succeeded, so every field is set and non-null. The root
 * is a CanInterceptTouchLayout, and getRoot and the field rlWriteCase both return that same
 * object.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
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
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV4Clinical;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseDoubtView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseEstimateDiseaseView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseNormalExaminationView;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once there and never changes afterwards, so one binding keeps pointing at the same views for the
 * life of the tree it was built from.
 */
public final class HomeMedbrainWriteClinicalCaseBaseFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same cast rootView into both
   * this slot and the rlWriteCase slot, so this field and rlWriteCase always refer to one object.
   */
  @NonNull
  private final CanInterceptTouchLayout rootView;

  /**
   * Bound from R.id.addAuxiliaryExaminationView. Like every public field, it cannot be null,
   * because bind throws before construction if the lookup returns null.
   */
  @NonNull
  public final TextView addAuxiliaryExaminationView;

  /**
   * Bound from R.id.auxiliary_title. The underscore ID becomes the camel-case name, so
   * auxiliary_title maps to auxiliaryTitle.
   */
  @NonNull
  public final TextView auxiliaryTitle;

  @NonNull
  public final ImageView auxiliaryTitleAdd;

  /**
   * Bound from R.id.auxiliary_title_layout and typed RelativeLayout, so RelativeLayout methods can
   * be used without a cast.
   */
  @NonNull
  public final RelativeLayout auxiliaryTitleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView caseAll;

  /**
   * Bound from R.id.case_check_view. The field name follows the ID, while the type is
   * CaseCheckReportLayoutV4, so a search by class name will not find it under this name.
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
   * The type is CaseClinicalPastHistoryViewV2 while the field and ID carry no V2 suffix. A change
   * to the view class in the layout has to keep this type, or bind fails with a
   * ClassCastException.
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
   * Bound from R.id.casePatientInfoView but typed CasePatientInfoSubmitViewV4Clinical. The field
   * name comes from the ID, not from the class.
   */
  @NonNull
  public final CasePatientInfoSubmitViewV4Clinical casePatientInfoView;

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
   * Bound from R.id.ccmv_other_disease_info. The snake-case ID is converted to
   * ccmvOtherDiseaseInfo.
   */
  @NonNull
  public final CaseClinicalModelView ccmvOtherDiseaseInfo;

  @NonNull
  public final TextView clinicalModel;

  /**
   * Bound from R.id.cmvs with type CaseMedicationViewShowV3. The name is used exactly as the ID
   * gives it.
   */
  @NonNull
  public final CaseMedicationViewShowV3 cmvs;

  /**
   * Typed EditTextWithScrollView, as are diseaseNow, tongue and vein. Code that swaps one of these
   * four for another compiles, because all four share the type.
   */
  @NonNull
  public final EditTextWithScrollView diseaseMainTxt;

  @NonNull
  public final EditTextWithScrollView diseaseNow;

  @NonNull
  public final TextView diseaseNowTag;

  @NonNull
  public final WriteCaseDoubtView doubtView;

  /**
   * Declared as plain View, so only View methods are available without a cast. bind accepts any
   * view class under R.id.emptyView.
   */
  @NonNull
  public final View emptyView;

  /**
   * The eight ExpandableLayout fields start with this one. Because they share a type, the
   * constructor receives them by position, and putting two of them in the wrong order would
   * compile but swap the views.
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

  @NonNull
  public final ExpandableLayout exTizheng;

  @NonNull
  public final RelativeLayout flProduct;

  @NonNull
  public final TextView flowFamily;

  @NonNull
  public final RelativeLayout flowFamilyLayout;

  @NonNull
  public final RelativeLayout flowHistoryLayout;

  /**
   * Bound from R.id.initinalRv as a plain RecyclerView, unlike the three CaseClinicalRecyclerView
   * fields. The spelling follows the ID.
   */
  @NonNull
  public final RecyclerView initinalRv;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTizhengAdd;

  /**
   * Declared as plain View, like emptyView, so bind accepts whatever view class sits under
   * R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llyAuxiliaryExaminationView;

  @NonNull
  public final LinearLayout llyDiseaseMain;

  @NonNull
  public final LinearLayout llyDiseaseMainTxt;

  @NonNull
  public final LinearLayout llyDiseaseNow;

  @NonNull
  public final LinearLayout llyDiseaseNowTxt;

  @NonNull
  public final LinearLayout llyMoreInfo;

  @NonNull
  public final LinearLayout llyMoreTitle;

  @NonNull
  public final LinearLayout llySelectType;

  @NonNull
  public final LinearLayout llyTongue;

  @NonNull
  public final LinearLayout llyTongueTxt;

  @NonNull
  public final LinearLayout llyVein;

  @NonNull
  public final LinearLayout llyVeinTxt;

  /**
   * Bound from R.id.mSvMain as a NestedScrollView. The leading m comes from the ID itself.
   */
  @NonNull
  public final NestedScrollView mSvMain;

  @NonNull
  public final ImageView maritalStatusTitleAdd;

  @NonNull
  public final LinearLayout medicationRecord;

  @NonNull
  public final TextView otherHint;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final ImageView otherTitleAdd;

  @NonNull
  public final RelativeLayout otherTitleLayout;

  /**
   * One of three CaseClinicalRecyclerView fields, with personalHistoryRecyclerView and
   * productHistoryRecyclerView. Their shared type makes their order in the constructor call
   * matter, because positions are not checked by type.
   */
  @NonNull
  public final CaseClinicalRecyclerView pastHistoryRecyclerView;

  @NonNull
  public final ImageView pastHistoryTitleAdd;

  @NonNull
  public final RelativeLayout personalHistory;

  @NonNull
  public final CaseClinicalRecyclerView personalHistoryRecyclerView;

  @NonNull
  public final CaseClinicalRecyclerView productHistoryRecyclerView;

  @NonNull
  public final RelativeLayout rlAddMedicationRecord;

  @NonNull
  public final RelativeLayout rlMaritalStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not found by a search. bind casts the root itself into this slot, so this is the same object
   * as rootView.
   */
  @NonNull
  public final CanInterceptTouchLayout rlWriteCase;

  @NonNull
  public final RelativeLayout rlyWdInitialDiseaseView;

  @NonNull
  public final LinearLayout sameInfo;

  /**
   * Typed androidx.legacy.widget.Space rather than the framework Space. The layout element under
   * R.id.space must be of that class, or bind throws a ClassCastException.
   */
  @NonNull
  public final Space space;

  /**
   * Bound from R.id.switchClinicalModel and typed ConstraintLayout, the only ConstraintLayout
   * among the fields.
   */
  @NonNull
  public final ConstraintLayout switchClinicalModel;

  /**
   * Bound from R.id.tCMInitialDiseaseView. The ID already starts in lower case, so the field name
   * matches it character for character.
   */
  @NonNull
  public final WriteCaseEstimateDiseaseView tCMInitialDiseaseView;

  @NonNull
  public final RelativeLayout tiZhengLayoutTitle;

  @NonNull
  public final EditTextWithScrollView tongue;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  @NonNull
  public final TextView tvCaseMaritalStatusTitle;

  @NonNull
  public final TextView tvCasePastHistoryTitle;

  @NonNull
  public final TextView tvCasePersonalHistoryTitle;

  @NonNull
  public final TextView tvCaseSymptomTitle;

  /**
   * Bound from R.id.tv_case_ti_zheng_title. Each underscore-separated part gets a capital, which
   * gives tvCaseTiZhengTitle.
   */
  @NonNull
  public final TextView tvCaseTiZhengTitle;

  @NonNull
  public final TextView tvCcpshvHint;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditTextWithScrollView vein;

  @NonNull
  public final CaseInitialDiseaseView wdInitialDiseaseView;

  /**
   * Last field bound. Its lookup, of R.id.write_case_edit_layout, is the final check before the
   * constructor runs.
   */
  @NonNull
  public final WriteCaseEditLayout writeCaseEditLayout;

  /**
   * Private, so bind is the only caller. Parameters are matched by position, and many of them
   * share a type, such as the TextViews addAuxiliaryExaminationView and auxiliaryTitle. Reordering
   * either list without the other would still compile but store each view in the other's field.
   */
  private HomeMedbrainWriteClinicalCaseBaseFragmentBinding(@NonNull CanInterceptTouchLayout rootView,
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
      @NonNull CasePatientInfoSubmitViewV4Clinical casePatientInfoView,
      @NonNull ImageView casePersonalHistoryTitleAdd, @NonNull ImageView caseProductTitleAdd,
      @NonNull TextView caseSame, @NonNull CaseSwitchModelView caseSwitchModelView,
      @NonNull TextView caseUsedProductTitle, @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo,
      @NonNull TextView clinicalModel, @NonNull CaseMedicationViewShowV3 cmvs,
      @NonNull EditTextWithScrollView diseaseMainTxt, @NonNull EditTextWithScrollView diseaseNow,
      @NonNull TextView diseaseNowTag, @NonNull WriteCaseDoubtView doubtView,
      @NonNull View emptyView, @NonNull ExpandableLayout exAuxiliaryLayout,
      @NonNull ExpandableLayout exFlowFamily,
      @NonNull ExpandableLayout exMaritalStatusLayout, @NonNull ExpandableLayout exOther,
      @NonNull ExpandableLayout exPastHistoryLayout,
      @NonNull ExpandableLayout exPersonalHistoryLayout,
      @NonNull ExpandableLayout exProductHistoryLayout, @NonNull ExpandableLayout exTizheng,
      @NonNull RelativeLayout flProduct, @NonNull TextView flowFamily,
      @NonNull RelativeLayout flowFamilyLayout, @NonNull RelativeLayout flowHistoryLayout,
      @NonNull RecyclerView initinalRv, @NonNull ImageView ivAddMedicationRecord,
      @NonNull ImageView ivMoreArrow, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivTizhengAdd, @NonNull View line,
      @NonNull LinearLayout llyAuxiliaryExaminationView, @NonNull LinearLayout llyDiseaseMain,
      @NonNull LinearLayout llyDiseaseMainTxt, @NonNull LinearLayout llyDiseaseNow,
      @NonNull LinearLayout llyDiseaseNowTxt, @NonNull LinearLayout llyMoreInfo,
      @NonNull LinearLayout llyMoreTitle, @NonNull LinearLayout llySelectType,
      @NonNull LinearLayout llyTongue, @NonNull LinearLayout llyTongueTxt,
      @NonNull LinearLayout llyVein, @NonNull LinearLayout llyVeinTxt,
      @NonNull NestedScrollView mSvMain, @NonNull ImageView maritalStatusTitleAdd,
      @NonNull LinearLayout medicationRecord, @NonNull TextView otherHint,
      @NonNull TextView otherTitle, @NonNull ImageView otherTitleAdd,
      @NonNull RelativeLayout otherTitleLayout,
      @NonNull CaseClinicalRecyclerView pastHistoryRecyclerView, @NonNull ImageView pastHistoryTitleAdd,
      @NonNull RelativeLayout personalHistory,
      @NonNull CaseClinicalRecyclerView personalHistoryRecyclerView,
      @NonNull CaseClinicalRecyclerView productHistoryRecyclerView,
      @NonNull RelativeLayout rlAddMedicationRecord,
      @NonNull RelativeLayout rlMaritalStatus, @NonNull RelativeLayout rlTitle,
      @NonNull CanInterceptTouchLayout rlWriteCase,
      @NonNull RelativeLayout rlyWdInitialDiseaseView, @NonNull LinearLayout sameInfo,
      @NonNull Space space, @NonNull ConstraintLayout switchClinicalModel,
      @NonNull WriteCaseEstimateDiseaseView tCMInitialDiseaseView,
      @NonNull RelativeLayout tiZhengLayoutTitle, @NonNull EditTextWithScrollView tongue,
      @NonNull TextView tvAddMedicationRecordText, @NonNull TextView tvCaseMaritalStatusTitle,
      @NonNull TextView tvCasePastHistoryTitle, @NonNull TextView tvCasePersonalHistoryTitle,
      @NonNull TextView tvCaseSymptomTitle, @NonNull TextView tvCaseTiZhengTitle,
      @NonNull TextView tvCcpshvHint, @NonNull TextView tvMoreTitle, @NonNull TextView tvNext,
      @NonNull TextView tvNotice, @NonNull TextView tvTitle,
      @NonNull EditTextWithScrollView vein,
      @NonNull CaseInitialDiseaseView wdInitialDiseaseView,
      @NonNull WriteCaseEditLayout writeCaseEditLayout) {
    // Each parameter is stored in the field of the same name. Order does not matter here, because
    // nothing reads a field during construction.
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
    this.initinalRv = initinalRv;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.ivMoreArrow = ivMoreArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivTizhengAdd = ivTizhengAdd;
    this.line = line;
    this.llyAuxiliaryExaminationView = llyAuxiliaryExaminationView;
    this.llyDiseaseMain = llyDiseaseMain;
    this.llyDiseaseMainTxt = llyDiseaseMainTxt;
    this.llyDiseaseNow = llyDiseaseNow;
    this.llyDiseaseNowTxt = llyDiseaseNowTxt;
    this.llyMoreInfo = llyMoreInfo;
    this.llyMoreTitle = llyMoreTitle;
    this.llySelectType = llySelectType;
    this.llyTongue = llyTongue;
    this.llyTongueTxt = llyTongueTxt;
    this.llyVein = llyVein;
    this.llyVeinTxt = llyVeinTxt;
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
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.rlMaritalStatus = rlMaritalStatus;
    this.rlTitle = rlTitle;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.rlWriteCase = rlWriteCase;
    this.rlyWdInitialDiseaseView = rlyWdInitialDiseaseView;
    this.sameInfo = sameInfo;
    this.space = space;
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
    this.tvMoreTitle = tvMoreTitle;
    this.tvNext = tvNext;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.vein = vein;
    this.wdInitialDiseaseView = wdInitialDiseaseView;
    // Last assignment. After this the binding is complete, and none of its fields can be
    // reassigned because all are final.
    this.writeCaseEditLayout = writeCaseEditLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type CanInterceptTouchLayout, so
   * callers get the root's own methods without a cast.
   */
  @Override
  @NonNull
  public CanInterceptTouchLayout getRoot() {
    // Returns the stored root and never inflates again. Repeated calls give the same object.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller has to add the returned root to a
   * container itself, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static HomeMedbrainWriteClinicalCaseBaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView branch in the overload below, so a
    // null parent is harmless on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters. It receives the root only
   * when attachToParent is true, and in that case parent must be non-null, or parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static HomeMedbrainWriteClinicalCaseBaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.home_medbrain_write_clinical_case_base_fragment, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of through the inflater, keeps root pointing at the
      // layout's own top view, which is what bind casts.
      parent.addView(root);
    }
    // The view tree is complete at this point, so bind can check every required ID at once. If any
    // is missing, the exception comes from here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated, for example by a fragment, as long as it came from
   * the same layout. rootView has to be a CanInterceptTouchLayout, or the cast for rlWriteCase
   * throws a ClassCastException, but only after every lookup up to R.id.rlTitle has succeeded.
   */
  @NonNull
  public static HomeMedbrainWriteClinicalCaseBaseFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that once the labeled block exits, the code after
    // it can name the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and the only normal way out is the
    // return at its end. So the code after the block runs only when a view is missing.
    missingId: {
      // The lookups run in the order of the field names, roughly alphabetical. When several views
      // are missing, only the first in this order is reported, so with both auxiliary_title and
      // tv_title absent, the message names auxiliary_title.
      id = R.id.addAuxiliaryExaminationView;
      // findChildViewById returns null when no view with the ID is found, which sends control to
      // the exception. If a view is found but has another class, the assignment to the typed local
      // throws a ClassCastException instead.
      TextView addAuxiliaryExaminationView = ViewBindings.findChildViewById(rootView, id);
      if (addAuxiliaryExaminationView == null) {
        break missingId;
      }

      // The resource ID and the local variable's name can differ in case style. Here
      // R.id.auxiliary_title fills auxiliaryTitle.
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

      // The CaseCheckReportLayoutV4 type has to match the class declared for R.id.case_check_view
      // in the layout. A mismatch throws a ClassCastException rather than the missing-view
      // NullPointerException.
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

      // The ID and the variable have no V2 suffix, but the expected class is
      // CaseClinicalPastHistoryViewV2. The layout must declare that exact class or a subclass of
      // it.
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

      // The variable name comes from R.id.casePatientInfoView, while the class checked is
      // CasePatientInfoSubmitViewV4Clinical.
      id = R.id.casePatientInfoView;
      CasePatientInfoSubmitViewV4Clinical casePatientInfoView = ViewBindings.findChildViewById(rootView, id);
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

      // A snake-case ID becomes a camel-case variable, so ccmv_other_disease_info gives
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

      // The target type is plain View, so the class cannot fail to match. Only a missing
      // R.id.emptyView can stop bind here.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // First of the eight ExpandableLayout lookups. Each is checked on its own, so a missing
      // exOther is reported as exOther even if the other seven exist.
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

      id = R.id.flow_history_layout;
      RelativeLayout flowHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowHistoryLayout == null) {
        break missingId;
      }

      // Expects a RecyclerView or a subclass of it. A CaseClinicalRecyclerView placed here would
      // pass, as long as that class extends RecyclerView.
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

      // Like emptyView, R.id.line is accepted as any View subclass.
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

      id = R.id.lly_disease_main;
      LinearLayout llyDiseaseMain = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseMain == null) {
        break missingId;
      }

      id = R.id.lly_disease_main_txt;
      LinearLayout llyDiseaseMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseMainTxt == null) {
        break missingId;
      }

      id = R.id.lly_disease_now;
      LinearLayout llyDiseaseNow = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseNow == null) {
        break missingId;
      }

      id = R.id.lly_disease_now_txt;
      LinearLayout llyDiseaseNowTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseNowTxt == null) {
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
      LinearLayout llyTongueTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyTongueTxt == null) {
        break missingId;
      }

      id = R.id.llyVein;
      LinearLayout llyVein = ViewBindings.findChildViewById(rootView, id);
      if (llyVein == null) {
        break missingId;
      }

      id = R.id.llyVeinTxt;
      LinearLayout llyVeinTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyVeinTxt == null) {
        break missingId;
      }

      // The NestedScrollView under R.id.mSvMain is one of the searched views. It sits below the
      // root, not at it, because the root is a CanInterceptTouchLayout.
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

      // First of three lookups that expect CaseClinicalRecyclerView. Each uses its own ID, so the
      // layout needs three separate elements of that class.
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

      // Last lookup before the root cast. A root of the wrong type is detected only after every
      // view from addAuxiliaryExaminationView through rlTitle has been found.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is not searched for. It is cast directly into rlWriteCase, and a root of any
      // other class throws a ClassCastException here rather than the missing-view exception.
      CanInterceptTouchLayout rlWriteCase = (CanInterceptTouchLayout) rootView;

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

      // The class checked is androidx.legacy.widget.Space. A framework android.widget.Space in the
      // layout would fail the cast on assignment.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchClinicalModel;
      ConstraintLayout switchClinicalModel = ViewBindings.findChildViewById(rootView, id);
      if (switchClinicalModel == null) {
        break missingId;
      }

      // The ID begins with a lower-case t and capital CM, and the variable keeps exactly that
      // spelling.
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

      // Final lookup. Passing it means every required view has been found with the expected class.
      id = R.id.write_case_edit_layout;
      WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCaseEditLayout == null) {
        break missingId;
      }

      // The root is cast again for the first parameter and also passed as rlWriteCase, so both
      // refer to one object. The argument order matches the constructor's parameter list exactly.
      return new HomeMedbrainWriteClinicalCaseBaseFragmentBinding((CanInterceptTouchLayout) rootView,
          addAuxiliaryExaminationView, auxiliaryTitle, auxiliaryTitleAdd, auxiliaryTitleLayout,
          backButton, caseAll, caseCheckView, caseClinicalAbnormalView,
          caseClinicalChildBearings2View, caseClinicalFamilyInheritView,
          caseClinicalHistoryMenstruals2View, caseClinicalMaritalStatus2View,
          caseClinicalMaritalStatusView, caseClinicalOtherView, caseClinicalPastHistoryView,
          caseClinicalPersonalHistoryView, caseClinicalPhysicalSignsView, caseClinicalSymptomView,
          caseClinicalUsedProductView, caseFlowFamilyTitleAdd, caseNormalExaminationView,
          casePatientInfoView, casePersonalHistoryTitleAdd, caseProductTitleAdd, caseSame,
          caseSwitchModelView, caseUsedProductTitle, ccmvOtherDiseaseInfo, clinicalModel, cmvs,
          diseaseMainTxt, diseaseNow, diseaseNowTag, doubtView, emptyView, exAuxiliaryLayout,
          exFlowFamily, exMaritalStatusLayout, exOther, exPastHistoryLayout,
          exPersonalHistoryLayout, exProductHistoryLayout, exTizheng, flProduct, flowFamily,
          flowFamilyLayout, flowHistoryLayout, initinalRv, ivAddMedicationRecord, ivMoreArrow,
          ivRightArrow, ivTizhengAdd, line, llyAuxiliaryExaminationView, llyDiseaseMain,
          llyDiseaseMainTxt, llyDiseaseNow, llyDiseaseNowTxt, llyMoreInfo, llyMoreTitle,
          llySelectType, llyTongue, llyTongueTxt, llyVein, llyVeinTxt, mSvMain,
          maritalStatusTitleAdd, medicationRecord, otherHint, otherTitle, otherTitleAdd,
          otherTitleLayout, pastHistoryRecyclerView, pastHistoryTitleAdd, personalHistory,
          personalHistoryRecyclerView, productHistoryRecyclerView, rlAddMedicationRecord,
          rlMaritalStatus, rlTitle, rlWriteCase, rlyWdInitialDiseaseView, sameInfo, space,
          switchClinicalModel, tCMInitialDiseaseView, tiZhengLayoutTitle, tongue,
          tvAddMedicationRecordText, tvCaseMaritalStatusTitle, tvCasePastHistoryTitle,
          tvCasePersonalHistoryTitle, tvCaseSymptomTitle, tvCaseTiZhengTitle, tvCcpshvHint,
          tvMoreTitle, tvNext, tvNotice, tvTitle, vein, wdInitialDiseaseView, writeCaseEditLayout);
    }
    // Reached only through a break from the block above, with id still holding the failed lookup.
    // getResourceName turns it into the full package:type/entry form, so a missing tv_next gives a
    // name ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not a custom type. A caller that catches it has to read
    // the message to tell which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
