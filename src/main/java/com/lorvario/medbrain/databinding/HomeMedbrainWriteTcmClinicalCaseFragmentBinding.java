/*
 * Binds the views of one inflated layout to typed final fields, so callers reach each widget
 * without doing their own lookups. A caller uses one of the two inflate overloads, which both end
 * in bind, or hands an already inflated root straight to bind. bind looks up every required child
 * by resource id in a fixed order. At the first id it cannot find it throws a NullPointerException
 * naming that id; only when all are found does it call the private constructor, which just stores
 * the references. The root must be a CanInterceptTouchLayout, and that same object is exposed both
 * by getRoot and by the rlWriteCase field.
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
import com.galdalix.expert.cases.view.widget.CaseClinicalChildBearingsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstruals2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstrualsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalMaritalStatus2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalMaritalStatusView;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseClinicalOtherView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPhysicalSignsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalRecyclerView;
import com.galdalix.expert.cases.view.widget.CaseClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV4Clinical;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseNormalExaminationView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Every public field is final and set once in the constructor, so an instance always points at the
 * views under the single root it was built from. Inflating the layout again needs a new binding.
 * Apart from these view references the class keeps no state, and it adds no behaviour to the views
 * themselves.
 */
public final class HomeMedbrainWriteTcmClinicalCaseFragmentBinding implements ViewBinding {
  /**
   * Kept with the narrower CanInterceptTouchLayout type instead of View, which is what lets
   * getRoot return that type. bind supplies it by casting the view it was given.
   */
  @NonNull
  private final CanInterceptTouchLayout rootView;

  /**
   * The field name matches the id R.id.Vein exactly, capital letter included. Ids already in
   * camelCase keep their spelling as field names, while snake_case ids such as auxiliary_title or
   * img_back become camelCase fields such as auxiliaryTitle and imgBack.
   */
  @NonNull
  public final EditTextWithScrollView Vein;

  @NonNull
  public final TextView addAuxiliaryExaminationView;

  @NonNull
  public final TextView auxiliaryTitle;

  @NonNull
  public final ImageView auxiliaryTitleAdd;

  @NonNull
  public final RelativeLayout auxiliaryTitleLayout;

  /**
   * Holds the view found under the id case_check_view, so the field name follows the id's spelling
   * and not the class name CaseCheckReportLayoutV4.
   */
  @NonNull
  public final CaseCheckReportLayoutV4 caseCheckView;

  @NonNull
  public final CaseClinicalAbnormalView caseClinicalAbnormalView;

  /**
   * bind requires this field and caseClinicalChildBearingsView to be present together. A layout
   * that declares only one of the pair makes bind throw, even though the two have different view
   * classes.
   */
  @NonNull
  public final CaseClinicalChildBearings2View caseClinicalChildBearings2View;

  @NonNull
  public final CaseClinicalChildBearingsView caseClinicalChildBearingsView;

  @NonNull
  public final CaseClinicalFamilyInheritView caseClinicalFamilyInheritView;

  /**
   * Like the child-bearings pair, this field and caseClinicalHistoryMenstrualsView are both
   * required, as are the two marital-status views that follow. Each pair must be kept together in
   * the layout.
   */
  @NonNull
  public final CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View;

  @NonNull
  public final CaseClinicalHistoryMenstrualsView caseClinicalHistoryMenstrualsView;

  @NonNull
  public final CaseClinicalMaritalStatus2View caseClinicalMaritalStatus2View;

  @NonNull
  public final CaseClinicalMaritalStatusView caseClinicalMaritalStatusView;

  @NonNull
  public final CaseClinicalOtherView caseClinicalOtherView;

  @NonNull
  public final CaseClinicalPastHistoryView caseClinicalPastHistoryView;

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

  @NonNull
  public final CasePatientInfoSubmitViewV4Clinical casePatientInfoView;

  @NonNull
  public final ImageView casePersonalHistoryTitleAdd;

  @NonNull
  public final ImageView caseProductTitleAdd;

  @NonNull
  public final CaseSwitchModelView caseSwitchModelView;

  /**
   * The field name keeps the ccmv prefix from the id ccmv_other_disease_info as it stands; only
   * the snake_case is turned into camelCase.
   */
  @NonNull
  public final CaseClinicalModelView ccmvOtherDiseaseInfo;

  /**
   * One of four EditTextWithScrollView fields, together with Vein, diseaseNow and tongue. All four
   * are looked up the same way and share the same failure rules.
   */
  @NonNull
  public final EditTextWithScrollView diseaseMainTxt;

  @NonNull
  public final EditTextWithScrollView diseaseNow;

  /**
   * Typed as plain View, so callers get only the View API without a cast. For the same reason its
   * lookup accepts any view class under that id.
   */
  @NonNull
  public final View emptyView;

  /**
   * The first of eight ExpandableLayout fields, running from exAuxiliaryLayout through exTizheng.
   * Each is found by its own id, so each id must be unique among the root's descendants. Otherwise
   * the lookup returns the first match it meets while searching the children in order.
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

  /**
   * FlowLayout comes from the com.zhy flow-layout library. The fl prefix does not fix the type:
   * flProduct shares the prefix but is a RelativeLayout. Field types follow the declared view
   * classes, not the prefixes.
   */
  @NonNull
  public final FlowLayout flChildBearings;

  @NonNull
  public final FlowLayout flHistoryMenstruals;

  @NonNull
  public final RelativeLayout flProduct;

  @NonNull
  public final TextView flowFamily;

  @NonNull
  public final RelativeLayout flowFamilyLayout;

  @NonNull
  public final RelativeLayout flowHistoryLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * A plain RecyclerView, whereas pastHistoryRecyclerView, personalHistoryRecyclerView and
   * productHistoryRecyclerView use CaseClinicalRecyclerView. Code that treats them alike must
   * respect that difference.
   */
  @NonNull
  public final RecyclerView initinalRv;

  @NonNull
  public final ImageView ivTizhengAdd;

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
  public final LinearLayout llyTongue;

  @NonNull
  public final LinearLayout llyTongueTxt;

  @NonNull
  public final LinearLayout llyVein;

  @NonNull
  public final LinearLayout llyVeinTxt;

  /**
   * The NestedScrollView is held as its own field, so callers can scroll it directly without
   * searching for it.
   */
  @NonNull
  public final NestedScrollView mSvMain;

  @NonNull
  public final ImageView maritalStatusTitleAdd;

  @NonNull
  public final TextView otherHint;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final ImageView otherTitleAdd;

  @NonNull
  public final RelativeLayout otherTitleLayout;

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
  public final RelativeLayout rlMaritalStatus;

  /**
   * The same object as rootView and as what getRoot returns. bind assigns it by casting the root
   * instead of looking it up by id.
   */
  @NonNull
  public final CanInterceptTouchLayout rlWriteCase;

  @NonNull
  public final ConstraintLayout switchClinicalModel;

  @NonNull
  public final RelativeLayout tiZhengLayoutTitle;

  /**
   * Although the name suggests text, this is a RelativeLayout; the TextView in the same area is
   * tvTitle.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final EditTextWithScrollView tongue;

  @NonNull
  public final TextView tvCaseChildBearingsTitle;

  @NonNull
  public final TextView tvCaseHistoryMenstrualsTitle;

  @NonNull
  public final TextView tvCaseMaritalStatusTitle;

  @NonNull
  public final TextView tvCasePastHistoryTitle;

  @NonNull
  public final TextView tvCasePersonalHistoryTitle;

  @NonNull
  public final TextView tvCaseSymptomTitle;

  @NonNull
  public final TextView tvCaseTiZhengTitle;

  @NonNull
  public final TextView tvCaseUsedProductTitle;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSwitchModel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CaseInitialDiseaseView wdInitialDiseaseView;

  /**
   * The last field. Fields, constructor parameters and the final argument list in bind all follow
   * one alphabetical-style order, which makes the three easier to keep in step.
   */
  @NonNull
  public final WriteCaseEditLayout writeCaseEditLayout;

  /**
   * Private, so an instance can only come from bind or from the inflate overloads that call it.
   * Parameters are positional, and many share a type, such as the many TextView and ImageView
   * ones. Swapping two arguments of the same type in the call inside bind would still compile but
   * would store the wrong view in a field.
   */
  private HomeMedbrainWriteTcmClinicalCaseFragmentBinding(@NonNull CanInterceptTouchLayout rootView,
      @NonNull EditTextWithScrollView Vein, @NonNull TextView addAuxiliaryExaminationView,
      @NonNull TextView auxiliaryTitle, @NonNull ImageView auxiliaryTitleAdd,
      @NonNull RelativeLayout auxiliaryTitleLayout, @NonNull CaseCheckReportLayoutV4 caseCheckView,
      @NonNull CaseClinicalAbnormalView caseClinicalAbnormalView,
      @NonNull CaseClinicalChildBearings2View caseClinicalChildBearings2View,
      @NonNull CaseClinicalChildBearingsView caseClinicalChildBearingsView,
      @NonNull CaseClinicalFamilyInheritView caseClinicalFamilyInheritView,
      @NonNull CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View,
      @NonNull CaseClinicalHistoryMenstrualsView caseClinicalHistoryMenstrualsView,
      @NonNull CaseClinicalMaritalStatus2View caseClinicalMaritalStatus2View,
      @NonNull CaseClinicalMaritalStatusView caseClinicalMaritalStatusView,
      @NonNull CaseClinicalOtherView caseClinicalOtherView,
      @NonNull CaseClinicalPastHistoryView caseClinicalPastHistoryView,
      @NonNull CaseClinicalPersonalHistoryView caseClinicalPersonalHistoryView,
      @NonNull CaseClinicalPhysicalSignsView caseClinicalPhysicalSignsView,
      @NonNull CaseClinicalSymptomView caseClinicalSymptomView,
      @NonNull CaseClinicalUsedProductView caseClinicalUsedProductView,
      @NonNull ImageView caseFlowFamilyTitleAdd,
      @NonNull CaseNormalExaminationView caseNormalExaminationView,
      @NonNull CasePatientInfoSubmitViewV4Clinical casePatientInfoView,
      @NonNull ImageView casePersonalHistoryTitleAdd, @NonNull ImageView caseProductTitleAdd,
      @NonNull CaseSwitchModelView caseSwitchModelView, @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo,
      @NonNull EditTextWithScrollView diseaseMainTxt, @NonNull EditTextWithScrollView diseaseNow,
      @NonNull View emptyView, @NonNull ExpandableLayout exAuxiliaryLayout,
      @NonNull ExpandableLayout exFlowFamily, @NonNull ExpandableLayout exMaritalStatusLayout,
      @NonNull ExpandableLayout exOther, @NonNull ExpandableLayout exPastHistoryLayout,
      @NonNull ExpandableLayout exPersonalHistoryLayout,
      @NonNull ExpandableLayout exProductHistoryLayout, @NonNull ExpandableLayout exTizheng,
      @NonNull FlowLayout flChildBearings, @NonNull FlowLayout flHistoryMenstruals,
      @NonNull RelativeLayout flProduct, @NonNull TextView flowFamily,
      @NonNull RelativeLayout flowFamilyLayout, @NonNull RelativeLayout flowHistoryLayout,
      @NonNull ImageView imgBack, @NonNull RecyclerView initinalRv,
      @NonNull ImageView ivTizhengAdd, @NonNull LinearLayout llyAuxiliaryExaminationView,
      @NonNull LinearLayout llyDiseaseMain, @NonNull LinearLayout llyDiseaseMainTxt,
      @NonNull LinearLayout llyDiseaseNow, @NonNull LinearLayout llyDiseaseNowTxt,
      @NonNull LinearLayout llyTongue, @NonNull LinearLayout llyTongueTxt,
      @NonNull LinearLayout llyVein, @NonNull LinearLayout llyVeinTxt,
      @NonNull NestedScrollView mSvMain, @NonNull ImageView maritalStatusTitleAdd,
      @NonNull TextView otherHint, @NonNull TextView otherTitle, @NonNull ImageView otherTitleAdd,
      @NonNull RelativeLayout otherTitleLayout,
      @NonNull CaseClinicalRecyclerView pastHistoryRecyclerView,
      @NonNull ImageView pastHistoryTitleAdd, @NonNull RelativeLayout personalHistory,
      @NonNull CaseClinicalRecyclerView personalHistoryRecyclerView,
      @NonNull CaseClinicalRecyclerView productHistoryRecyclerView,
      @NonNull RelativeLayout rlMaritalStatus, @NonNull CanInterceptTouchLayout rlWriteCase,
      @NonNull ConstraintLayout switchClinicalModel, @NonNull RelativeLayout tiZhengLayoutTitle,
      @NonNull RelativeLayout title, @NonNull EditTextWithScrollView tongue,
      @NonNull TextView tvCaseChildBearingsTitle, @NonNull TextView tvCaseHistoryMenstrualsTitle,
      @NonNull TextView tvCaseMaritalStatusTitle, @NonNull TextView tvCasePastHistoryTitle,
      @NonNull TextView tvCasePersonalHistoryTitle, @NonNull TextView tvCaseSymptomTitle,
      @NonNull TextView tvCaseTiZhengTitle, @NonNull TextView tvCaseUsedProductTitle,
      @NonNull TextView tvCurrentIs, @NonNull TextView tvNext, @NonNull TextView tvNotice,
      @NonNull TextView tvSwitchModel, @NonNull TextView tvTitle,
      @NonNull CaseInitialDiseaseView wdInitialDiseaseView,
      @NonNull WriteCaseEditLayout writeCaseEditLayout) {
    // The constructor does no checking of its own. @NonNull is only an annotation, so the fields
    // are non-null only because bind returns early with a throw whenever a lookup yields null.
    this.rootView = rootView;
    this.Vein = Vein;
    this.addAuxiliaryExaminationView = addAuxiliaryExaminationView;
    this.auxiliaryTitle = auxiliaryTitle;
    this.auxiliaryTitleAdd = auxiliaryTitleAdd;
    this.auxiliaryTitleLayout = auxiliaryTitleLayout;
    this.caseCheckView = caseCheckView;
    this.caseClinicalAbnormalView = caseClinicalAbnormalView;
    this.caseClinicalChildBearings2View = caseClinicalChildBearings2View;
    this.caseClinicalChildBearingsView = caseClinicalChildBearingsView;
    this.caseClinicalFamilyInheritView = caseClinicalFamilyInheritView;
    this.caseClinicalHistoryMenstruals2View = caseClinicalHistoryMenstruals2View;
    this.caseClinicalHistoryMenstrualsView = caseClinicalHistoryMenstrualsView;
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
    this.caseSwitchModelView = caseSwitchModelView;
    this.ccmvOtherDiseaseInfo = ccmvOtherDiseaseInfo;
    this.diseaseMainTxt = diseaseMainTxt;
    this.diseaseNow = diseaseNow;
    this.emptyView = emptyView;
    this.exAuxiliaryLayout = exAuxiliaryLayout;
    this.exFlowFamily = exFlowFamily;
    this.exMaritalStatusLayout = exMaritalStatusLayout;
    this.exOther = exOther;
    this.exPastHistoryLayout = exPastHistoryLayout;
    this.exPersonalHistoryLayout = exPersonalHistoryLayout;
    this.exProductHistoryLayout = exProductHistoryLayout;
    this.exTizheng = exTizheng;
    this.flChildBearings = flChildBearings;
    this.flHistoryMenstruals = flHistoryMenstruals;
    this.flProduct = flProduct;
    this.flowFamily = flowFamily;
    this.flowFamilyLayout = flowFamilyLayout;
    this.flowHistoryLayout = flowHistoryLayout;
    this.imgBack = imgBack;
    this.initinalRv = initinalRv;
    this.ivTizhengAdd = ivTizhengAdd;
    this.llyAuxiliaryExaminationView = llyAuxiliaryExaminationView;
    this.llyDiseaseMain = llyDiseaseMain;
    this.llyDiseaseMainTxt = llyDiseaseMainTxt;
    this.llyDiseaseNow = llyDiseaseNow;
    this.llyDiseaseNowTxt = llyDiseaseNowTxt;
    this.llyTongue = llyTongue;
    this.llyTongueTxt = llyTongueTxt;
    this.llyVein = llyVein;
    this.llyVeinTxt = llyVeinTxt;
    this.mSvMain = mSvMain;
    this.maritalStatusTitleAdd = maritalStatusTitleAdd;
    this.otherHint = otherHint;
    this.otherTitle = otherTitle;
    this.otherTitleAdd = otherTitleAdd;
    this.otherTitleLayout = otherTitleLayout;
    this.pastHistoryRecyclerView = pastHistoryRecyclerView;
    this.pastHistoryTitleAdd = pastHistoryTitleAdd;
    this.personalHistory = personalHistory;
    this.personalHistoryRecyclerView = personalHistoryRecyclerView;
    this.productHistoryRecyclerView = productHistoryRecyclerView;
    this.rlMaritalStatus = rlMaritalStatus;
    // When called from bind, this receives the same reference as rootView, so rlWriteCase and
    // getRoot() can be used interchangeably.
    this.rlWriteCase = rlWriteCase;
    this.switchClinicalModel = switchClinicalModel;
    this.tiZhengLayoutTitle = tiZhengLayoutTitle;
    this.title = title;
    this.tongue = tongue;
    this.tvCaseChildBearingsTitle = tvCaseChildBearingsTitle;
    this.tvCaseHistoryMenstrualsTitle = tvCaseHistoryMenstrualsTitle;
    this.tvCaseMaritalStatusTitle = tvCaseMaritalStatusTitle;
    this.tvCasePastHistoryTitle = tvCasePastHistoryTitle;
    this.tvCasePersonalHistoryTitle = tvCasePersonalHistoryTitle;
    this.tvCaseSymptomTitle = tvCaseSymptomTitle;
    this.tvCaseTiZhengTitle = tvCaseTiZhengTitle;
    this.tvCaseUsedProductTitle = tvCaseUsedProductTitle;
    this.tvCurrentIs = tvCurrentIs;
    this.tvNext = tvNext;
    this.tvNotice = tvNotice;
    this.tvSwitchModel = tvSwitchModel;
    this.tvTitle = tvTitle;
    this.wdInitialDiseaseView = wdInitialDiseaseView;
    this.writeCaseEditLayout = writeCaseEditLayout;
  }

  /**
   * ViewBinding declares getRoot as returning View; this override narrows the return type
   * covariantly to CanInterceptTouchLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CanInterceptTouchLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater has nothing to build layout params
   * from, so the root's own layout parameters are not applied until the view is later added to a
   * container.
   */
  @NonNull
  public static HomeMedbrainWriteTcmClinicalCaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attaching branch in the other
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's layout params. The root is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static HomeMedbrainWriteTcmClinicalCaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards by hand. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout's own top view. A non-null parent still lets the inflater build the root's layout
    // params.
    View root = inflater.inflate(R.layout.home_medbrain_write_tcm_clinical_case_fragment, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind runs. So parent is required whenever attaching is requested.
    if (attachToParent) {
      // The root is added before bind runs. If a required view is then missing, bind throws but
      // the root stays attached to parent.
      parent.addView(root);
    }
    // All binding goes through bind, so both inflate paths share the same lookups and the same
    // failure behaviour.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be the layout's top view: lookups search only
   * its descendants, and the cast expects that view to be a CanInterceptTouchLayout. Passing a
   * parent or a deeper child would make lookups fail or the cast throw.
   */
  @NonNull
  public static HomeMedbrainWriteTcmClinicalCaseFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with that view's id kept in "id".
    int id;
    // A labelled block. Control leaves it by break only on a failed lookup. The success path
    // returns from inside the block, so code after the block runs only when some view is missing.
    missingId: {
      // Lookups run in this fixed order, and the first missing id decides the error. For example,
      // if a layout lacks both diseaseNow and tongue, diseaseNow is checked first. The message
      // names its id, and tongue is never looked up.
      id = R.id.Vein;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it calls
      // findViewById on each direct child in turn and returns the first hit. Its generic result is
      // cast by this assignment, so a view of the wrong class under the id throws
      // ClassCastException here instead of taking the missing-id path.
      EditTextWithScrollView Vein = ViewBindings.findChildViewById(rootView, id);
      if (Vein == null) {
        break missingId;
      }

      id = R.id.addAuxiliaryExaminationView;
      TextView addAuxiliaryExaminationView = ViewBindings.findChildViewById(rootView, id);
      if (addAuxiliaryExaminationView == null) {
        break missingId;
      }

      // The id is snake_case while the local and the field are camelCase. Renaming the id in the
      // layout needs the matching R.id reference changed here.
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

      // Found by the id case_check_view and stored as CaseCheckReportLayoutV4. Changing either the
      // id or the declared class in the layout affects this lookup.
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

      id = R.id.caseClinicalChildBearingsView;
      CaseClinicalChildBearingsView caseClinicalChildBearingsView = ViewBindings.findChildViewById(rootView, id);
      if (caseClinicalChildBearingsView == null) {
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

      id = R.id.caseClinicalHistoryMenstrualsView;
      CaseClinicalHistoryMenstrualsView caseClinicalHistoryMenstrualsView = ViewBindings.findChildViewById(rootView, id);
      if (caseClinicalHistoryMenstrualsView == null) {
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

      id = R.id.caseClinicalPastHistoryView;
      CaseClinicalPastHistoryView caseClinicalPastHistoryView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.caseSwitchModelView;
      CaseSwitchModelView caseSwitchModelView = ViewBindings.findChildViewById(rootView, id);
      if (caseSwitchModelView == null) {
        break missingId;
      }

      // The id ccmv_other_disease_info maps to the local ccmvOtherDiseaseInfo. Like every lookup
      // here, a null result breaks out with this id still held in id.
      id = R.id.ccmv_other_disease_info;
      CaseClinicalModelView ccmvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ccmvOtherDiseaseInfo == null) {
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

      // Because the target type is plain View, any view found under empty_view satisfies this
      // assignment. Only a missing id can make this step fail.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      id = R.id.ex_other;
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

      // ex_tizheng is the last of the eight ExpandableLayout lookups. All eight use the same null
      // check, with no fallback for any of them.
      id = R.id.ex_tizheng;
      ExpandableLayout exTizheng = ViewBindings.findChildViewById(rootView, id);
      if (exTizheng == null) {
        break missingId;
      }

      id = R.id.fl_child_bearings;
      FlowLayout flChildBearings = ViewBindings.findChildViewById(rootView, id);
      if (flChildBearings == null) {
        break missingId;
      }

      id = R.id.fl_history_menstruals;
      FlowLayout flHistoryMenstruals = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryMenstruals == null) {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Stored as a plain RecyclerView, so a view of any RecyclerView subclass under initinalRv
      // also passes this assignment.
      id = R.id.initinalRv;
      RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
      if (initinalRv == null) {
        break missingId;
      }

      id = R.id.iv_tizheng_add;
      ImageView ivTizhengAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTizhengAdd == null) {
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

      // If the NestedScrollView is missing, the error names mSvMain, and every lookup after this
      // one is skipped.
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

      id = R.id.rlMaritalStatus;
      RelativeLayout rlMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlMaritalStatus == null) {
        break missingId;
      }

      // There is no lookup by id here. findChildViewById searches only the root's descendants, so
      // it would never match the root's own id. The root itself is cast instead. This step cannot
      // break to the missing-id path, but it throws ClassCastException if the root is not a
      // CanInterceptTouchLayout.
      CanInterceptTouchLayout rlWriteCase = (CanInterceptTouchLayout) rootView;

      id = R.id.switchClinicalModel;
      ConstraintLayout switchClinicalModel = ViewBindings.findChildViewById(rootView, id);
      if (switchClinicalModel == null) {
        break missingId;
      }

      id = R.id.tiZhengLayoutTitle;
      RelativeLayout tiZhengLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiZhengLayoutTitle == null) {
        break missingId;
      }

      // Expects a RelativeLayout under R.id.title. A TextView with that id would fail the cast,
      // even though the name reads like text.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tongue;
      EditTextWithScrollView tongue = ViewBindings.findChildViewById(rootView, id);
      if (tongue == null) {
        break missingId;
      }

      id = R.id.tv_case_child_bearings_title;
      TextView tvCaseChildBearingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseChildBearingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_history_menstruals_title;
      TextView tvCaseHistoryMenstrualsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseHistoryMenstrualsTitle == null) {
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

      id = R.id.tv_case_used_product_title;
      TextView tvCaseUsedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseUsedProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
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

      id = R.id.tv_switch_model;
      TextView tvSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wdInitialDiseaseView;
      CaseInitialDiseaseView wdInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
      if (wdInitialDiseaseView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view was found with the
      // expected class.
      id = R.id.write_case_edit_layout;
      WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCaseEditLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order one for one. The root is
      // cast again for the rootView parameter, giving the same object that rlWriteCase already
      // holds.
      return new HomeMedbrainWriteTcmClinicalCaseFragmentBinding((CanInterceptTouchLayout) rootView,
          Vein, addAuxiliaryExaminationView, auxiliaryTitle, auxiliaryTitleAdd,
          auxiliaryTitleLayout, caseCheckView, caseClinicalAbnormalView,
          caseClinicalChildBearings2View, caseClinicalChildBearingsView,
          caseClinicalFamilyInheritView, caseClinicalHistoryMenstruals2View,
          caseClinicalHistoryMenstrualsView, caseClinicalMaritalStatus2View,
          caseClinicalMaritalStatusView, caseClinicalOtherView, caseClinicalPastHistoryView,
          caseClinicalPersonalHistoryView, caseClinicalPhysicalSignsView, caseClinicalSymptomView,
          caseClinicalUsedProductView, caseFlowFamilyTitleAdd, caseNormalExaminationView,
          casePatientInfoView, casePersonalHistoryTitleAdd, caseProductTitleAdd, caseSwitchModelView,
          ccmvOtherDiseaseInfo, diseaseMainTxt, diseaseNow, emptyView, exAuxiliaryLayout,
          exFlowFamily, exMaritalStatusLayout, exOther, exPastHistoryLayout,
          exPersonalHistoryLayout, exProductHistoryLayout, exTizheng, flChildBearings,
          flHistoryMenstruals, flProduct, flowFamily, flowFamilyLayout, flowHistoryLayout, imgBack,
          initinalRv, ivTizhengAdd, llyAuxiliaryExaminationView, llyDiseaseMain, llyDiseaseMainTxt,
          llyDiseaseNow, llyDiseaseNowTxt, llyTongue, llyTongueTxt, llyVein, llyVeinTxt, mSvMain,
          maritalStatusTitleAdd, otherHint, otherTitle, otherTitleAdd, otherTitleLayout,
          pastHistoryRecyclerView, pastHistoryTitleAdd, personalHistory, personalHistoryRecyclerView,
          productHistoryRecyclerView, rlMaritalStatus, rlWriteCase, switchClinicalModel,
          tiZhengLayoutTitle, title, tongue, tvCaseChildBearingsTitle, tvCaseHistoryMenstrualsTitle,
          tvCaseMaritalStatusTitle, tvCasePastHistoryTitle, tvCasePersonalHistoryTitle,
          tvCaseSymptomTitle, tvCaseTiZhengTitle, tvCaseUsedProductTitle, tvCurrentIs, tvNext,
          tvNotice, tvSwitchModel, tvTitle, wdInitialDiseaseView, writeCaseEditLayout);
    }
    // Reached only through a break, so id holds the id assigned just before the failed lookup.
    // getResourceName turns it into the full package:type/entry form, so a missing tv_next yields
    // a name ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a binding with every field set or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
