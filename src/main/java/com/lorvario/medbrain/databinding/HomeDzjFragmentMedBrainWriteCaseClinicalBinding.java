/*
 * Connects the views of the home_dzj_fragment_med_brain_write_case_clinical layout to typed public
 * fields, so a fragment can reach each widget directly instead of looking it up itself. The two
 * inflate methods build the view tree from that layout and pass its root to bind. bind looks up
 * every required id under the root in a fixed order. It then either passes all the views to the
 * private constructor or throws, naming the first id it could not find. The root must be a
 * CanInterceptTouchLayout and is held twice, as rootView (returned by getRoot) and as rlWriteCase.
 * After construction the object only keeps references: every field is final and no method changes
 * any view's state.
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
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstruals2View;
import com.galdalix.expert.cases.view.widget.CaseClinicalMaritalStatusView;
import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseClinicalOtherView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryViewV2;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPhysicalSignsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV4Clinical;
import com.galdalix.expert.cases.view.widget.CasePopShowDoubtDiseaseView;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseNormalExaminationView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Implementing ViewBinding only obliges getRoot. Everything else here is a fixed field per layout
 * id, so adding, removing or retyping a view in the layout means changing the field, the
 * constructor parameter, the constructor assignment and the bind lookup together, keeping the
 * argument order in step.
 */
public final class HomeDzjFragmentMedBrainWriteCaseClinicalBinding implements ViewBinding {

    /**
     * Private, with getRoot as its only reader. bind always fills it with the same object it also
     * stores in rlWriteCase, so the two fields are interchangeable in practice.
     */
    @NonNull
    private final CanInterceptTouchLayout rootView;

    /**
     * Found under R.id.addAuxiliaryExaminationView. Like every public field here, it is assigned
     * once in the constructor and cannot be null on a built binding, because bind throws before
     * construction whenever a lookup returns null.
     */
    @NonNull
    public final TextView addAuxiliaryExaminationView;

    @NonNull
    public final TextView auxiliaryTitle;

    /**
     * A RelativeLayout found under R.id.auxiliary_title_layout. Callers can rely on its declared
     * type only because bind's typed assignment would already have failed with a
     * ClassCastException if the layout held another class under that id.
     */
    @NonNull
    public final RelativeLayout auxiliaryTitleLayout;

    /**
     * Found under R.id.case_check_view. The field name drops the layout's V4 suffix, but the
     * declared type CaseCheckReportLayoutV4 is what the lookup is cast to.
     */
    @NonNull
    public final CaseCheckReportLayoutV4 caseCheckView;

    @NonNull
    public final CaseClinicalChildBearings2View caseClinicalChildBearings2View;

    @NonNull
    public final CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View;

    @NonNull
    public final CaseNormalExaminationView caseNormalExaminationView;

    /**
     * Found under R.id.case_patient_info_submit_view. It is typed as the Clinical variant of the
     * submit view, so the layout must declare exactly that class or a subclass of it for bind to
     * succeed.
     */
    @NonNull
    public final CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView;

    @NonNull
    public final CasePopShowDoubtDiseaseView caseShowHelpInfo;

    /**
     * Found under the id R.id.ccav. The field name matches the id exactly, so searching the layout
     * for ccav finds this view.
     */
    @NonNull
    public final CaseClinicalAbnormalView ccav;

    @NonNull
    public final CaseClinicalFamilyInheritView ccfiv;

    @NonNull
    public final CaseClinicalMaritalStatusView ccmsv;

    /**
     * Found under R.id.ccmv_other_disease_info. It is typed as the general CaseClinicalModelView
     * rather than a section-specific view class.
     */
    @NonNull
    public final CaseClinicalModelView ccmvOtherDiseaseInfo;

    /**
     * Found under R.id.ccphv. It is declared with the V2 past-history class, so the layout must
     * use that class or a subclass of it.
     */
    @NonNull
    public final CaseClinicalPastHistoryViewV2 ccphv;

    @NonNull
    public final CaseClinicalPersonalHistoryView ccpshv;

    @NonNull
    public final CaseClinicalPhysicalSignsView ccpsv;

    @NonNull
    public final CaseClinicalSymptomView ccsv;

    @NonNull
    public final CaseClinicalUsedProductView ccupv;

    @NonNull
    public final CaseInitialDiseaseView cidv;

    /**
     * A ConstraintLayout found under R.id.cl_switch_clinical_model. It is held separately from
     * csmv, which is looked up by its own id.
     */
    @NonNull
    public final ConstraintLayout clSwitchClinicalModel;

    /**
     * An ExpandableLayout found under R.id.clinicalFamilyInherit. Unlike the other expandable
     * sections, its name carries no ex prefix, so a search for ex fields will miss it.
     */
    @NonNull
    public final ExpandableLayout clinicalFamilyInherit;

    @NonNull
    public final CaseSwitchModelView csmv;

    /**
     * Both disease_main_txt and disease_now are EditTextWithScrollView, not plain EditText. Text
     * access goes through whatever that widget class exposes.
     */
    @NonNull
    public final EditTextWithScrollView diseaseMainTxt;

    @NonNull
    public final EditTextWithScrollView diseaseNow;

    /**
     * Declared as a plain View, found under R.id.empty_view. No cast is needed at the lookup, and
     * callers get only View methods without casting.
     */
    @NonNull
    public final View emptyView;

    /**
     * The first of seven fields typed ExpandableLayout with an ex prefix. Each one is found under
     * its own id, for example R.id.ex_auxiliary_layout here.
     */
    @NonNull
    public final ExpandableLayout exAuxiliaryLayout;

    @NonNull
    public final ExpandableLayout exCaseMaritalStatusLayout;

    @NonNull
    public final ExpandableLayout exClinicalUsedProduct;

    @NonNull
    public final ExpandableLayout exOther;

    @NonNull
    public final ExpandableLayout exPastHistoryLayout;

    @NonNull
    public final ExpandableLayout exPersonaHistoryLayout;

    /**
     * Found under R.id.ex_tizheng. The matching header views use the same spelling: ivTizhengAdd
     * from iv_tizheng_add and tvCaseTiZhengTitle from tv_case_ti_zheng_title.
     */
    @NonNull
    public final ExpandableLayout exTizheng;

    @NonNull
    public final RelativeLayout flClinicalUsedProduct;

    @NonNull
    public final RelativeLayout flHistoryFamily;

    @NonNull
    public final RelativeLayout flMaritalStatus;

    /**
     * Declared as a RelativeLayout despite the flow prefix. Among the four flow fields, only
     * flowSymptomLayout is a FlowLayout.
     */
    @NonNull
    public final RelativeLayout flowFamilyLayout;

    @NonNull
    public final RelativeLayout flowHistoryLayout;

    /**
     * The only FlowLayout field, found under R.id.flow_symptom_layout. Code that adds chips or
     * tags directly to a flow container can do so only through this field.
     */
    @NonNull
    public final FlowLayout flowSymptomLayout;

    @NonNull
    public final RelativeLayout flowTiZhengLayout;

    @NonNull
    public final ImageView imgBack;

    /**
     * Found under R.id.initinal_rv. Both the id and the field use this spelling, so renaming
     * either one alone makes bind fail or stop compiling.
     */
    @NonNull
    public final RecyclerView initinalRv;

    /**
     * The first of nine ImageView fields with an iv prefix; imgBack is a tenth ImageView under
     * another prefix. Each one is found under its own id, here R.id.iv_auxiliary_title_add.
     */
    @NonNull
    public final ImageView ivAuxiliaryTitleAdd;

    @NonNull
    public final ImageView ivCaseMaritalStatusAdd;

    @NonNull
    public final ImageView ivClinicalFamilyInheritTitleAdd;

    @NonNull
    public final ImageView ivClinicalUsedProductTitleAdd;

    @NonNull
    public final ImageView ivHistoryTitleAdd;

    @NonNull
    public final ImageView ivMoreArrow;

    @NonNull
    public final ImageView ivOtherTitleAdd;

    @NonNull
    public final ImageView ivPersonaHistoryTitleAdd;

    @NonNull
    public final ImageView ivTizhengAdd;

    /**
     * Found under R.id.llyAuxiliaryExaminationView. It is a camel-case id, unlike most of the
     * snake-case ids around it.
     */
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

    /**
     * Typed CaseClinicalOtherView and found under R.id.other_ccpsv. It is a different class from
     * the CaseClinicalPhysicalSignsView held in ccpsv.
     */
    @NonNull
    public final CaseClinicalOtherView otherCcpsv;

    @NonNull
    public final TextView otherTitle;

    @NonNull
    public final RelativeLayout otherTitleLayout;

    /**
     * Declared as a LinearLayout and found under R.id.rl_main. Only LinearLayout and View methods
     * are available on it without a cast.
     */
    @NonNull
    public final LinearLayout rlMain;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Never looked up by id. bind casts the root view itself into this field, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final CanInterceptTouchLayout rlWriteCase;

    /**
     * The NestedScrollView found under R.id.sv_main. It is a descendant of the root, not the root
     * itself.
     */
    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final TextView tvCaseFamilyTitle;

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

    /**
     * Found under R.id.tv_ccphv_hint. tvCcpshvHint below differs by one letter and is found under
     * tv_ccpshv_hint.
     */
    @NonNull
    public final TextView tvCcphvHint;

    @NonNull
    public final TextView tvCcpshvHint;

    @NonNull
    public final TextView tvCurrentIs;

    @NonNull
    public final TextView tvMoreTitle;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvOtherHint;

    @NonNull
    public final TextView tvSwitchModel;

    @NonNull
    public final TextView tvTitle;

    /**
     * The last field, and the last id bind checks. A missing write_case_edit_layout is reported
     * only after every earlier lookup has passed.
     */
    @NonNull
    public final WriteCaseEditLayout writeCaseEditLayout;

    /**
     * Private, so bind is the only way to build an instance. That guarantees that every argument
     * has passed a null check, or, for the root, has passed a cast. The long parameter list is
     * positional: two arguments of the same type swapped at the call site would still compile but
     * would bind the wrong view to a field.
     */
    private HomeDzjFragmentMedBrainWriteCaseClinicalBinding(@NonNull CanInterceptTouchLayout rootView,
            @NonNull TextView addAuxiliaryExaminationView, @NonNull TextView auxiliaryTitle,
            @NonNull RelativeLayout auxiliaryTitleLayout, @NonNull CaseCheckReportLayoutV4 caseCheckView,
            @NonNull CaseClinicalChildBearings2View caseClinicalChildBearings2View,
            @NonNull CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View,
            @NonNull CaseNormalExaminationView caseNormalExaminationView,
            @NonNull CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView,
            @NonNull CasePopShowDoubtDiseaseView caseShowHelpInfo, @NonNull CaseClinicalAbnormalView ccav,
            @NonNull CaseClinicalFamilyInheritView ccfiv, @NonNull CaseClinicalMaritalStatusView ccmsv,
            @NonNull CaseClinicalModelView ccmvOtherDiseaseInfo, @NonNull CaseClinicalPastHistoryViewV2 ccphv,
            @NonNull CaseClinicalPersonalHistoryView ccpshv, @NonNull CaseClinicalPhysicalSignsView ccpsv,
            @NonNull CaseClinicalSymptomView ccsv, @NonNull CaseClinicalUsedProductView ccupv,
            @NonNull CaseInitialDiseaseView cidv, @NonNull ConstraintLayout clSwitchClinicalModel,
            @NonNull ExpandableLayout clinicalFamilyInherit, @NonNull CaseSwitchModelView csmv,
            @NonNull EditTextWithScrollView diseaseMainTxt, @NonNull EditTextWithScrollView diseaseNow,
            @NonNull View emptyView, @NonNull ExpandableLayout exAuxiliaryLayout,
            @NonNull ExpandableLayout exCaseMaritalStatusLayout, @NonNull ExpandableLayout exClinicalUsedProduct,
            @NonNull ExpandableLayout exOther, @NonNull ExpandableLayout exPastHistoryLayout,
            @NonNull ExpandableLayout exPersonaHistoryLayout, @NonNull ExpandableLayout exTizheng,
            @NonNull RelativeLayout flClinicalUsedProduct, @NonNull RelativeLayout flHistoryFamily,
            @NonNull RelativeLayout flMaritalStatus, @NonNull RelativeLayout flowFamilyLayout,
            @NonNull RelativeLayout flowHistoryLayout, @NonNull FlowLayout flowSymptomLayout,
            @NonNull RelativeLayout flowTiZhengLayout, @NonNull ImageView imgBack, @NonNull RecyclerView initinalRv,
            @NonNull ImageView ivAuxiliaryTitleAdd, @NonNull ImageView ivCaseMaritalStatusAdd,
            @NonNull ImageView ivClinicalFamilyInheritTitleAdd, @NonNull ImageView ivClinicalUsedProductTitleAdd,
            @NonNull ImageView ivHistoryTitleAdd, @NonNull ImageView ivMoreArrow, @NonNull ImageView ivOtherTitleAdd,
            @NonNull ImageView ivPersonaHistoryTitleAdd, @NonNull ImageView ivTizhengAdd,
            @NonNull LinearLayout llyAuxiliaryExaminationView, @NonNull LinearLayout llyDiseaseMain,
            @NonNull LinearLayout llyDiseaseMainTxt, @NonNull LinearLayout llyDiseaseNow,
            @NonNull LinearLayout llyDiseaseNowTxt, @NonNull LinearLayout llyMoreInfo,
            @NonNull LinearLayout llyMoreTitle, @NonNull CaseClinicalOtherView otherCcpsv, @NonNull TextView otherTitle,
            @NonNull RelativeLayout otherTitleLayout, @NonNull LinearLayout rlMain, @NonNull RelativeLayout rlTitle,
            @NonNull CanInterceptTouchLayout rlWriteCase, @NonNull NestedScrollView svMain,
            @NonNull TextView tvCaseFamilyTitle, @NonNull TextView tvCaseMaritalStatusTitle,
            @NonNull TextView tvCasePastHistoryTitle, @NonNull TextView tvCasePersonalHistoryTitle,
            @NonNull TextView tvCaseSymptomTitle, @NonNull TextView tvCaseTiZhengTitle,
            @NonNull TextView tvCaseUsedProductTitle, @NonNull TextView tvCcphvHint, @NonNull TextView tvCcpshvHint,
            @NonNull TextView tvCurrentIs, @NonNull TextView tvMoreTitle, @NonNull TextView tvNext,
            @NonNull TextView tvNotice, @NonNull TextView tvOtherHint, @NonNull TextView tvSwitchModel,
            @NonNull TextView tvTitle, @NonNull WriteCaseEditLayout writeCaseEditLayout) {
        // Assigned first, though order does not matter here: the constructor only stores
        // references and calls no methods on the views.
        this.rootView = rootView;
        this.addAuxiliaryExaminationView = addAuxiliaryExaminationView;
        this.auxiliaryTitle = auxiliaryTitle;
        this.auxiliaryTitleLayout = auxiliaryTitleLayout;
        this.caseCheckView = caseCheckView;
        this.caseClinicalChildBearings2View = caseClinicalChildBearings2View;
        this.caseClinicalHistoryMenstruals2View = caseClinicalHistoryMenstruals2View;
        this.caseNormalExaminationView = caseNormalExaminationView;
        this.casePatientInfoSubmitView = casePatientInfoSubmitView;
        this.caseShowHelpInfo = caseShowHelpInfo;
        this.ccav = ccav;
        this.ccfiv = ccfiv;
        this.ccmsv = ccmsv;
        this.ccmvOtherDiseaseInfo = ccmvOtherDiseaseInfo;
        this.ccphv = ccphv;
        this.ccpshv = ccpshv;
        this.ccpsv = ccpsv;
        this.ccsv = ccsv;
        this.ccupv = ccupv;
        this.cidv = cidv;
        this.clSwitchClinicalModel = clSwitchClinicalModel;
        this.clinicalFamilyInherit = clinicalFamilyInherit;
        this.csmv = csmv;
        this.diseaseMainTxt = diseaseMainTxt;
        this.diseaseNow = diseaseNow;
        this.emptyView = emptyView;
        this.exAuxiliaryLayout = exAuxiliaryLayout;
        this.exCaseMaritalStatusLayout = exCaseMaritalStatusLayout;
        this.exClinicalUsedProduct = exClinicalUsedProduct;
        this.exOther = exOther;
        this.exPastHistoryLayout = exPastHistoryLayout;
        this.exPersonaHistoryLayout = exPersonaHistoryLayout;
        this.exTizheng = exTizheng;
        this.flClinicalUsedProduct = flClinicalUsedProduct;
        this.flHistoryFamily = flHistoryFamily;
        this.flMaritalStatus = flMaritalStatus;
        this.flowFamilyLayout = flowFamilyLayout;
        this.flowHistoryLayout = flowHistoryLayout;
        this.flowSymptomLayout = flowSymptomLayout;
        this.flowTiZhengLayout = flowTiZhengLayout;
        this.imgBack = imgBack;
        this.initinalRv = initinalRv;
        this.ivAuxiliaryTitleAdd = ivAuxiliaryTitleAdd;
        this.ivCaseMaritalStatusAdd = ivCaseMaritalStatusAdd;
        this.ivClinicalFamilyInheritTitleAdd = ivClinicalFamilyInheritTitleAdd;
        this.ivClinicalUsedProductTitleAdd = ivClinicalUsedProductTitleAdd;
        this.ivHistoryTitleAdd = ivHistoryTitleAdd;
        this.ivMoreArrow = ivMoreArrow;
        this.ivOtherTitleAdd = ivOtherTitleAdd;
        this.ivPersonaHistoryTitleAdd = ivPersonaHistoryTitleAdd;
        this.ivTizhengAdd = ivTizhengAdd;
        this.llyAuxiliaryExaminationView = llyAuxiliaryExaminationView;
        this.llyDiseaseMain = llyDiseaseMain;
        this.llyDiseaseMainTxt = llyDiseaseMainTxt;
        this.llyDiseaseNow = llyDiseaseNow;
        this.llyDiseaseNowTxt = llyDiseaseNowTxt;
        this.llyMoreInfo = llyMoreInfo;
        this.llyMoreTitle = llyMoreTitle;
        this.otherCcpsv = otherCcpsv;
        this.otherTitle = otherTitle;
        this.otherTitleLayout = otherTitleLayout;
        this.rlMain = rlMain;
        this.rlTitle = rlTitle;
        // When called from bind, this receives the same object as rootView, already assigned at
        // the top of the constructor.
        this.rlWriteCase = rlWriteCase;
        this.svMain = svMain;
        this.tvCaseFamilyTitle = tvCaseFamilyTitle;
        this.tvCaseMaritalStatusTitle = tvCaseMaritalStatusTitle;
        this.tvCasePastHistoryTitle = tvCasePastHistoryTitle;
        this.tvCasePersonalHistoryTitle = tvCasePersonalHistoryTitle;
        this.tvCaseSymptomTitle = tvCaseSymptomTitle;
        this.tvCaseTiZhengTitle = tvCaseTiZhengTitle;
        this.tvCaseUsedProductTitle = tvCaseUsedProductTitle;
        this.tvCcphvHint = tvCcphvHint;
        this.tvCcpshvHint = tvCcpshvHint;
        this.tvCurrentIs = tvCurrentIs;
        this.tvMoreTitle = tvMoreTitle;
        this.tvNext = tvNext;
        this.tvNotice = tvNotice;
        this.tvOtherHint = tvOtherHint;
        this.tvSwitchModel = tvSwitchModel;
        this.tvTitle = tvTitle;
        this.writeCaseEditLayout = writeCaseEditLayout;
    }

    /**
     * Narrows the return type from View to CanInterceptTouchLayout. Callers get the root with its
     * own class and can use its methods without casting.
     */
    @Override
    @NonNull
    public CanInterceptTouchLayout getRoot() {
        // Returns the stored reference, so every call yields the same root instance for the life
        // of the binding.
        return rootView;
    }

    /**
     * For callers that will attach the root themselves. The root is never attached here and gets
     * no parent layout params during inflation.
     */
    @NonNull
    public static HomeDzjFragmentMedBrainWriteCaseClinicalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing a null parent together with false is the only combination that is valid without
        // a container. With null and true, the three-argument form would call addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it by hand.
     * If it is false, parent may be null; when given, it is used only so the inflater can produce
     * suitable layout params for the root.
     */
    @NonNull
    public static HomeDzjFragmentMedBrainWriteCaseClinicalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching. With true, LayoutInflater
        // would return the parent instead of the inflated root, and bind would then search the
        // parent's tree and try to cast the parent to CanInterceptTouchLayout.
        View root = inflater.inflate(R.layout.home_dzj_fragment_med_brain_write_case_clinical, parent, false);
        // Attaching after inflation keeps root pointing at the layout's own top view while still
        // adding it to the container. The container therefore gains the view before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws because an id is missing, an attached root stays in the parent even
        // though no binding is returned.
        return bind(root);
    }

    /**
     * rootView must be the layout's top-level CanInterceptTouchLayout. Any other view fails the
     * cast on the root (a ClassCastException) unless some lookup fails first and throws the
     * missing-view error. Each lookup searches only below the root.
     */
    @NonNull
    public static HomeDzjFragmentMedBrainWriteCaseClinicalBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block gives one exit point for all failures. Any break skips straight to the
        // code after the block with id still holding the failing resource id, while a full pass
        // returns from inside the block and never reaches the throw.
        missingId: {
            // id is overwritten just before each lookup, so at any break it names exactly the view
            // being fetched. The assignments must stay paired with their lookups for the error
            // message to be correct.
            id = R.id.addAuxiliaryExaminationView;
            // ViewBindings.findChildViewById walks the root's children and calls findViewById on
            // each, so it matches descendants but not the root itself. It returns null when
            // nothing matches. The generic result is cast to TextView by this assignment, which
            // throws ClassCastException if the layout uses an unrelated class under this id.
            TextView addAuxiliaryExaminationView = ViewBindings.findChildViewById(rootView, id);
            if (addAuxiliaryExaminationView == null) {
                // Leaving at the first miss means later ids are never checked. For example, if
                // auxiliary_title and tv_next were both missing, only auxiliary_title would be
                // reported.
                break missingId;
            }

            id = R.id.auxiliary_title;
            TextView auxiliaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryTitle == null) {
                break missingId;
            }

            id = R.id.auxiliary_title_layout;
            RelativeLayout auxiliaryTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryTitleLayout == null) {
                break missingId;
            }

            id = R.id.case_check_view;
            CaseCheckReportLayoutV4 caseCheckView = ViewBindings.findChildViewById(rootView, id);
            if (caseCheckView == null) {
                break missingId;
            }

            // This id is camel-case and equal to the field name, unlike the snake-case ids
            // converted to camel-case field names, such as case_check_view to caseCheckView.
            id = R.id.caseClinicalChildBearings2View;
            CaseClinicalChildBearings2View caseClinicalChildBearings2View = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalChildBearings2View == null) {
                break missingId;
            }

            id = R.id.caseClinicalHistoryMenstruals2View;
            CaseClinicalHistoryMenstruals2View caseClinicalHistoryMenstruals2View = ViewBindings.findChildViewById(rootView, id);
            if (caseClinicalHistoryMenstruals2View == null) {
                break missingId;
            }

            id = R.id.caseNormalExaminationView;
            CaseNormalExaminationView caseNormalExaminationView = ViewBindings.findChildViewById(rootView, id);
            if (caseNormalExaminationView == null) {
                break missingId;
            }

            id = R.id.case_patient_info_submit_view;
            CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
            if (casePatientInfoSubmitView == null) {
                break missingId;
            }

            id = R.id.case_show_help_info;
            CasePopShowDoubtDiseaseView caseShowHelpInfo = ViewBindings.findChildViewById(rootView, id);
            if (caseShowHelpInfo == null) {
                break missingId;
            }

            id = R.id.ccav;
            CaseClinicalAbnormalView ccav = ViewBindings.findChildViewById(rootView, id);
            if (ccav == null) {
                break missingId;
            }

            id = R.id.ccfiv;
            CaseClinicalFamilyInheritView ccfiv = ViewBindings.findChildViewById(rootView, id);
            if (ccfiv == null) {
                break missingId;
            }

            id = R.id.ccmsv;
            CaseClinicalMaritalStatusView ccmsv = ViewBindings.findChildViewById(rootView, id);
            if (ccmsv == null) {
                break missingId;
            }

            // Snake-case ids become camel-case fields: ccmv_other_disease_info maps to
            // ccmvOtherDiseaseInfo.
            id = R.id.ccmv_other_disease_info;
            CaseClinicalModelView ccmvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (ccmvOtherDiseaseInfo == null) {
                break missingId;
            }

            id = R.id.ccphv;
            CaseClinicalPastHistoryViewV2 ccphv = ViewBindings.findChildViewById(rootView, id);
            if (ccphv == null) {
                break missingId;
            }

            id = R.id.ccpshv;
            CaseClinicalPersonalHistoryView ccpshv = ViewBindings.findChildViewById(rootView, id);
            if (ccpshv == null) {
                break missingId;
            }

            id = R.id.ccpsv;
            CaseClinicalPhysicalSignsView ccpsv = ViewBindings.findChildViewById(rootView, id);
            if (ccpsv == null) {
                break missingId;
            }

            id = R.id.ccsv;
            CaseClinicalSymptomView ccsv = ViewBindings.findChildViewById(rootView, id);
            if (ccsv == null) {
                break missingId;
            }

            id = R.id.ccupv;
            CaseClinicalUsedProductView ccupv = ViewBindings.findChildViewById(rootView, id);
            if (ccupv == null) {
                break missingId;
            }

            id = R.id.cidv;
            CaseInitialDiseaseView cidv = ViewBindings.findChildViewById(rootView, id);
            if (cidv == null) {
                break missingId;
            }

            // The id cl_switch_clinical_model maps to clSwitchClinicalModel. csmv is a separate id
            // and lookup, so the layout needs both.
            id = R.id.cl_switch_clinical_model;
            ConstraintLayout clSwitchClinicalModel = ViewBindings.findChildViewById(rootView, id);
            if (clSwitchClinicalModel == null) {
                break missingId;
            }

            id = R.id.clinicalFamilyInherit;
            ExpandableLayout clinicalFamilyInherit = ViewBindings.findChildViewById(rootView, id);
            if (clinicalFamilyInherit == null) {
                break missingId;
            }

            id = R.id.csmv;
            CaseSwitchModelView csmv = ViewBindings.findChildViewById(rootView, id);
            if (csmv == null) {
                break missingId;
            }

            // Typed EditTextWithScrollView. A layout that declares a plain EditText under
            // disease_main_txt would fail at this assignment with a ClassCastException, not with
            // the missing-view error.
            id = R.id.disease_main_txt;
            EditTextWithScrollView diseaseMainTxt = ViewBindings.findChildViewById(rootView, id);
            if (diseaseMainTxt == null) {
                break missingId;
            }

            id = R.id.disease_now;
            EditTextWithScrollView diseaseNow = ViewBindings.findChildViewById(rootView, id);
            if (diseaseNow == null) {
                break missingId;
            }

            // The result is assigned to a plain View, so no narrowing cast happens here. Any view
            // class under empty_view is accepted.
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

            id = R.id.ex_case_marital_status_layout;
            ExpandableLayout exCaseMaritalStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (exCaseMaritalStatusLayout == null) {
                break missingId;
            }

            id = R.id.exClinicalUsedProduct;
            ExpandableLayout exClinicalUsedProduct = ViewBindings.findChildViewById(rootView, id);
            if (exClinicalUsedProduct == null) {
                break missingId;
            }

            id = R.id.ex_other;
            ExpandableLayout exOther = ViewBindings.findChildViewById(rootView, id);
            if (exOther == null) {
                break missingId;
            }

            id = R.id.ex_past_history_layout;
            ExpandableLayout exPastHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exPastHistoryLayout == null) {
                break missingId;
            }

            id = R.id.ex_persona_history_layout;
            ExpandableLayout exPersonaHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (exPersonaHistoryLayout == null) {
                break missingId;
            }

            id = R.id.ex_tizheng;
            ExpandableLayout exTizheng = ViewBindings.findChildViewById(rootView, id);
            if (exTizheng == null) {
                break missingId;
            }

            id = R.id.flClinicalUsedProduct;
            RelativeLayout flClinicalUsedProduct = ViewBindings.findChildViewById(rootView, id);
            if (flClinicalUsedProduct == null) {
                break missingId;
            }

            id = R.id.fl_history_family;
            RelativeLayout flHistoryFamily = ViewBindings.findChildViewById(rootView, id);
            if (flHistoryFamily == null) {
                break missingId;
            }

            id = R.id.fl_marital_status;
            RelativeLayout flMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (flMaritalStatus == null) {
                break missingId;
            }

            id = R.id.flow_family_layout;
            RelativeLayout flowFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowFamilyLayout == null) {
                break missingId;
            }

            id = R.id.flow_history_layout;
            RelativeLayout flowHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowHistoryLayout == null) {
                break missingId;
            }

            // Typed FlowLayout, unlike the neighbouring flow_family_layout, flow_history_layout
            // and flow_ti_zheng_layout lookups, which all expect RelativeLayout.
            id = R.id.flow_symptom_layout;
            FlowLayout flowSymptomLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowSymptomLayout == null) {
                break missingId;
            }

            id = R.id.flow_ti_zheng_layout;
            RelativeLayout flowTiZhengLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowTiZhengLayout == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The id initinal_rv must exist under exactly this spelling. The field is a
            // RecyclerView, so the adapter and layout manager are left for the caller to set.
            id = R.id.initinal_rv;
            RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
            if (initinalRv == null) {
                break missingId;
            }

            id = R.id.iv_auxiliary_title_add;
            ImageView ivAuxiliaryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAuxiliaryTitleAdd == null) {
                break missingId;
            }

            id = R.id.iv_case_marital_status_add;
            ImageView ivCaseMaritalStatusAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivCaseMaritalStatusAdd == null) {
                break missingId;
            }

            id = R.id.ivClinicalFamilyInheritTitleAdd;
            ImageView ivClinicalFamilyInheritTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivClinicalFamilyInheritTitleAdd == null) {
                break missingId;
            }

            id = R.id.ivClinicalUsedProductTitleAdd;
            ImageView ivClinicalUsedProductTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivClinicalUsedProductTitleAdd == null) {
                break missingId;
            }

            id = R.id.iv_history_title_add;
            ImageView ivHistoryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryTitleAdd == null) {
                break missingId;
            }

            id = R.id.iv_more_arrow;
            ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreArrow == null) {
                break missingId;
            }

            id = R.id.iv_other_title_add;
            ImageView ivOtherTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherTitleAdd == null) {
                break missingId;
            }

            id = R.id.iv_persona_history_title_add;
            ImageView ivPersonaHistoryTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonaHistoryTitleAdd == null) {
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

            id = R.id.lly_more_info;
            LinearLayout llyMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (llyMoreInfo == null) {
                break missingId;
            }

            id = R.id.lly_more_title;
            LinearLayout llyMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (llyMoreTitle == null) {
                break missingId;
            }

            id = R.id.other_ccpsv;
            CaseClinicalOtherView otherCcpsv = ViewBindings.findChildViewById(rootView, id);
            if (otherCcpsv == null) {
                break missingId;
            }

            id = R.id.other_title;
            TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
            if (otherTitle == null) {
                break missingId;
            }

            id = R.id.other_title_layout;
            RelativeLayout otherTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTitleLayout == null) {
                break missingId;
            }

            // rl_main is fetched as a LinearLayout. A RelativeLayout under that id would fail this
            // assignment with a ClassCastException.
            id = R.id.rl_main;
            LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById never matches the
            // root itself. There is no null check, since rootView is non-null, but a root of
            // another class throws ClassCastException here. That only happens if every earlier
            // lookup succeeded.
            CanInterceptTouchLayout rlWriteCase = (CanInterceptTouchLayout) rootView;

            // Lookups resume after the root cast. sv_main must be a descendant of the root, since
            // the root is already the CanInterceptTouchLayout.
            id = R.id.sv_main;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tv_case_family_title;
            TextView tvCaseFamilyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseFamilyTitle == null) {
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

            id = R.id.tv_case_symptom_title;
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

            id = R.id.tv_ccphv_hint;
            TextView tvCcphvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCcphvHint == null) {
                break missingId;
            }

            id = R.id.tv_ccpshv_hint;
            TextView tvCcpshvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCcpshvHint == null) {
                break missingId;
            }

            id = R.id.tv_current_is;
            TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentIs == null) {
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

            id = R.id.tv_other_hint;
            TextView tvOtherHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherHint == null) {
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

            // Passing this check means every required id was found with a compatible type, so the
            // return below always receives non-null arguments.
            id = R.id.write_case_edit_layout;
            WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeCaseEditLayout == null) {
                break missingId;
            }

            // The root is passed twice, once cast for the rootView parameter and once as
            // rlWriteCase. Both casts target the same object, so the two fields are identical.
            return new HomeDzjFragmentMedBrainWriteCaseClinicalBinding((CanInterceptTouchLayout) rootView,
                    addAuxiliaryExaminationView, auxiliaryTitle, auxiliaryTitleLayout, caseCheckView,
                    caseClinicalChildBearings2View, caseClinicalHistoryMenstruals2View, caseNormalExaminationView,
                    casePatientInfoSubmitView, caseShowHelpInfo, ccav, ccfiv, ccmsv, ccmvOtherDiseaseInfo, ccphv,
                    ccpshv, ccpsv, ccsv, ccupv, cidv, clSwitchClinicalModel, clinicalFamilyInherit, csmv,
                    diseaseMainTxt, diseaseNow, emptyView, exAuxiliaryLayout, exCaseMaritalStatusLayout,
                    exClinicalUsedProduct, exOther, exPastHistoryLayout, exPersonaHistoryLayout, exTizheng,
                    flClinicalUsedProduct, flHistoryFamily, flMaritalStatus, flowFamilyLayout, flowHistoryLayout,
                    flowSymptomLayout, flowTiZhengLayout, imgBack, initinalRv, ivAuxiliaryTitleAdd,
                    ivCaseMaritalStatusAdd, ivClinicalFamilyInheritTitleAdd, ivClinicalUsedProductTitleAdd,
                    ivHistoryTitleAdd, ivMoreArrow, ivOtherTitleAdd, ivPersonaHistoryTitleAdd, ivTizhengAdd,
                    llyAuxiliaryExaminationView, llyDiseaseMain, llyDiseaseMainTxt, llyDiseaseNow, llyDiseaseNowTxt,
                    llyMoreInfo, llyMoreTitle, otherCcpsv, otherTitle, otherTitleLayout, rlMain, rlTitle,
                    rlWriteCase, svMain, tvCaseFamilyTitle, tvCaseMaritalStatusTitle, tvCasePastHistoryTitle,
                    tvCasePersonalHistoryTitle, tvCaseSymptomTitle, tvCaseTiZhengTitle, tvCaseUsedProductTitle,
                    tvCcphvHint, tvCcpshvHint, tvCurrentIs, tvMoreTitle, tvNext, tvNotice, tvOtherHint, tvSwitchModel,
                    tvTitle, writeCaseEditLayout);
        }
        // Reached only through a break, so id holds the resource id that came back null.
        // getResourceName turns it into the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, not a checked exception. Callers that inflate or bind get
        // no partial binding: either every view is present or nothing is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
