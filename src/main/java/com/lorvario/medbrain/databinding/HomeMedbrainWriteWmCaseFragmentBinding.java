/*
 * Holds typed references to the views of the home_medbrain_write_wm_case_fragment layout, so
 * callers avoid repeated findViewById calls. The inflate methods create the layout from
 * R.layout.home_medbrain_write_wm_case_fragment, optionally add it to a parent, and then pass the
 * root to bind. bind looks up each required child by its R.id and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor. Every field of a built instance is therefore non-null, and
 * getRoot returns the layout's root, which must be a CanInterceptTouchLayout.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lorvario.medbrain.R;
import com.lorvario.homedzj.view.customerviews.home.CanInterceptTouchLayout;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteEditTextView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV5Clinical;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot. Every view field is public and
 * final, set once in the constructor and never reassigned, so each binding stays tied to the one
 * view tree it was bound from.
 */
public final class HomeMedbrainWriteWmCaseFragmentBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object stored in rlWriteCase,
     * because bind passes the root view, cast to CanInterceptTouchLayout, for both.
     */
    @NonNull
    private final CanInterceptTouchLayout rootView;

    @NonNull
    public final LinearLayout abnormalLlyText;

    /**
     * An EditTextWithScrollView rather than a plain EditText. If the layout holds a different
     * class under R.id.abnormalSign, bind fails with ClassCastException at the assignment, not
     * with the missing-view error.
     */
    @NonNull
    public final EditTextWithScrollView abnormalSign;

    @NonNull
    public final TextView abnormalTitle;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CasePatientInfoSubmitViewV5Clinical casePatientInfoView;

    @NonNull
    public final CaseSwitchModelView caseSwitchModelView;

    @NonNull
    public final TextView clinicalModel;

    /**
     * Typed only as View, so bind accepts any widget under R.id.emptyView. Callers get no subclass
     * methods without their own cast.
     */
    @NonNull
    public final View emptyView;

    /**
     * This field and the four EditText fields after it, through etPulse, are handed over as they
     * are. This class reads no text from them and applies no parsing or range check, so any
     * validation of the entered values is left to the code that uses the binding.
     */
    @NonNull
    public final EditText etBloodPressureHeight;

    @NonNull
    public final EditText etBloodPressureLow;

    @NonNull
    public final EditText etBreathe;

    @NonNull
    public final EditText etPatientTemperature;

    @NonNull
    public final EditText etPulse;

    @NonNull
    public final MedBrainWriteEditTextView familyHistory;

    @NonNull
    public final ConstraintLayout healthExaminationConTitle;

    /**
     * No click listener or other behaviour is attached to any view in this class. This ImageView
     * and backButton are plain lookups whose handlers are set by the caller.
     */
    @NonNull
    public final ImageView healthExaminationLlyImgOcr;

    @NonNull
    public final LinearLayout healthExaminationLlyText;

    @NonNull
    public final TextView healthExaminationTitle;

    @NonNull
    public final MedBrainWriteEditTextView historyOfPresentIllness;

    /**
     * Nothing here sets an adapter or layout manager on this RecyclerView, so it lays out no items
     * until a caller supplies them.
     */
    @NonNull
    public final RecyclerView initinalRv;

    @NonNull
    public final RelativeLayout llyChangeType;

    @NonNull
    public final NestedScrollView mSvMain;

    @NonNull
    public final MedBrainWriteEditTextView maritalHistory;

    @NonNull
    public final RelativeLayout normalExaminationContent;

    @NonNull
    public final TextView normalExaminationTitle;

    @NonNull
    public final MedBrainWriteEditTextView partHistory;

    @NonNull
    public final MedBrainWriteEditTextView personalHistory;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Not looked up by id. bind stores the root view itself here, so rlWriteCase and getRoot() are
     * the same instance for every binding, and a change to one shows in the other.
     */
    @NonNull
    public final CanInterceptTouchLayout rlWriteCase;

    @NonNull
    public final RelativeLayout rlyWdInitialDiseaseView;

    @NonNull
    public final MedBrainWriteEditTextView specialityCheck;

    @NonNull
    public final MedBrainWriteEditTextView supplementaryCheck;

    @NonNull
    public final MedBrainWriteEditTextView symptoms;

    @NonNull
    public final MedBrainWriteEditTextView systemReview;

    /**
     * This field and the other tv fields whose ids contain underscores (tv_blood_pressure_tip,
     * tv_pulse_unit, tv_title and so on) are bound from snake_case ids. Searching the layout for
     * the camelCase field name will not find the view; search for the id instead.
     */
    @NonNull
    public final TextView tvBloodPressureDivide;

    @NonNull
    public final TextView tvBloodPressureTip;

    @NonNull
    public final TextView tvBloodPressureUnit;

    @NonNull
    public final TextView tvBreatheTip;

    @NonNull
    public final TextView tvBreatheUnit;

    @NonNull
    public final TextView tvCurrentModel;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPulseTip;

    @NonNull
    public final TextView tvPulseUnit;

    @NonNull
    public final TextView tvTemperatureTip;

    @NonNull
    public final TextView tvTemperatureUnit;

    @NonNull
    public final TextView tvTitle;

    /**
     * vLine1 to vLine3 come from the ids v_line_1 to v_line_3 and are typed only as View.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final CaseInitialDiseaseView wdInitialDiseaseView;

    /**
     * This is the last lookup in bind, under R.id.write_case_edit_layout. If it is the only absent
     * view, every other lookup has already run before the exception is thrown.
     */
    @NonNull
    public final WriteCaseEditLayout writeCaseEditLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * constructor does no null checks of its own and only copies each argument into its field.
     */
    private HomeMedbrainWriteWmCaseFragmentBinding(@NonNull CanInterceptTouchLayout rootView,
            @NonNull LinearLayout abnormalLlyText, @NonNull EditTextWithScrollView abnormalSign,
            @NonNull TextView abnormalTitle, @NonNull ImageView backButton,
            @NonNull CasePatientInfoSubmitViewV5Clinical casePatientInfoView,
            @NonNull CaseSwitchModelView caseSwitchModelView, @NonNull TextView clinicalModel,
            @NonNull View emptyView, @NonNull EditText etBloodPressureHeight,
            @NonNull EditText etBloodPressureLow, @NonNull EditText etBreathe,
            @NonNull EditText etPatientTemperature, @NonNull EditText etPulse,
            @NonNull MedBrainWriteEditTextView familyHistory,
            @NonNull ConstraintLayout healthExaminationConTitle,
            @NonNull ImageView healthExaminationLlyImgOcr,
            @NonNull LinearLayout healthExaminationLlyText,
            @NonNull TextView healthExaminationTitle,
            @NonNull MedBrainWriteEditTextView historyOfPresentIllness,
            @NonNull RecyclerView initinalRv, @NonNull RelativeLayout llyChangeType,
            @NonNull NestedScrollView mSvMain, @NonNull MedBrainWriteEditTextView maritalHistory,
            @NonNull RelativeLayout normalExaminationContent,
            @NonNull TextView normalExaminationTitle, @NonNull MedBrainWriteEditTextView partHistory,
            @NonNull MedBrainWriteEditTextView personalHistory, @NonNull RelativeLayout rlTitle,
            @NonNull CanInterceptTouchLayout rlWriteCase,
            @NonNull RelativeLayout rlyWdInitialDiseaseView,
            @NonNull MedBrainWriteEditTextView specialityCheck,
            @NonNull MedBrainWriteEditTextView supplementaryCheck,
            @NonNull MedBrainWriteEditTextView symptoms, @NonNull MedBrainWriteEditTextView systemReview,
            @NonNull TextView tvBloodPressureDivide, @NonNull TextView tvBloodPressureTip,
            @NonNull TextView tvBloodPressureUnit, @NonNull TextView tvBreatheTip,
            @NonNull TextView tvBreatheUnit, @NonNull TextView tvCurrentModel, @NonNull TextView tvNext,
            @NonNull TextView tvPulseTip, @NonNull TextView tvPulseUnit,
            @NonNull TextView tvTemperatureTip, @NonNull TextView tvTemperatureUnit,
            @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2,
            @NonNull View vLine3, @NonNull CaseInitialDiseaseView wdInitialDiseaseView,
            @NonNull WriteCaseEditLayout writeCaseEditLayout) {
        this.rootView = rootView;
        this.abnormalLlyText = abnormalLlyText;
        this.abnormalSign = abnormalSign;
        this.abnormalTitle = abnormalTitle;
        this.backButton = backButton;
        this.casePatientInfoView = casePatientInfoView;
        this.caseSwitchModelView = caseSwitchModelView;
        this.clinicalModel = clinicalModel;
        this.emptyView = emptyView;
        this.etBloodPressureHeight = etBloodPressureHeight;
        this.etBloodPressureLow = etBloodPressureLow;
        this.etBreathe = etBreathe;
        this.etPatientTemperature = etPatientTemperature;
        this.etPulse = etPulse;
        this.familyHistory = familyHistory;
        this.healthExaminationConTitle = healthExaminationConTitle;
        this.healthExaminationLlyImgOcr = healthExaminationLlyImgOcr;
        this.healthExaminationLlyText = healthExaminationLlyText;
        this.healthExaminationTitle = healthExaminationTitle;
        this.historyOfPresentIllness = historyOfPresentIllness;
        this.initinalRv = initinalRv;
        this.llyChangeType = llyChangeType;
        this.mSvMain = mSvMain;
        this.maritalHistory = maritalHistory;
        this.normalExaminationContent = normalExaminationContent;
        this.normalExaminationTitle = normalExaminationTitle;
        this.partHistory = partHistory;
        this.personalHistory = personalHistory;
        this.rlTitle = rlTitle;
        this.rlWriteCase = rlWriteCase;
        this.rlyWdInitialDiseaseView = rlyWdInitialDiseaseView;
        this.specialityCheck = specialityCheck;
        this.supplementaryCheck = supplementaryCheck;
        this.symptoms = symptoms;
        this.systemReview = systemReview;
        this.tvBloodPressureDivide = tvBloodPressureDivide;
        this.tvBloodPressureTip = tvBloodPressureTip;
        this.tvBloodPressureUnit = tvBloodPressureUnit;
        this.tvBreatheTip = tvBreatheTip;
        this.tvBreatheUnit = tvBreatheUnit;
        this.tvCurrentModel = tvCurrentModel;
        this.tvNext = tvNext;
        this.tvPulseTip = tvPulseTip;
        this.tvPulseUnit = tvPulseUnit;
        this.tvTemperatureTip = tvTemperatureTip;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvTitle = tvTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.wdInitialDiseaseView = wdInitialDiseaseView;
        this.writeCaseEditLayout = writeCaseEditLayout;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get the
     * CanInterceptTouchLayout without casting. It returns the same instance as rlWriteCase.
     */
    @Override
    @NonNull
    public CanInterceptTouchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMedbrainWriteWmCaseFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. With no parent, the root's layout_ attributes
        // have nothing to build LayoutParams from, so the caller attaches the root and supplies
        // params itself, for example through setContentView or addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds, in that order. Passing attachToParent as true
     * requires a non-null parent: with a null parent, parent.addView throws NullPointerException
     * after inflation has already run.
     */
    @NonNull
    public static HomeMedbrainWriteWmCaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, even when attaching. A non-null parent
        // still supplies LayoutParams for the root, and the return value stays the inflated root
        // rather than the parent, which is the view bind needs to search.
        View root = inflater.inflate(R.layout.home_medbrain_write_wm_case_fragment, parent, false);
        if (attachToParent) {
            // Attachment happens before bind. If bind then throws for a missing view, the inflated
            // tree stays added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches this layout, not only one produced by inflate. The root
     * must be a CanInterceptTouchLayout, or the casts below throw ClassCastException. If the root
     * is not a ViewGroup at all, every lookup returns null, so the first one, abnormalLlyText,
     * fails.
     */
    @NonNull
    public static HomeMedbrainWriteWmCaseFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the throw
        // below. id is assigned before each lookup so that, at the jump, it still holds the id
        // that was not found.
        missingId: {
            id = R.id.abnormalLlyText;
            // findChildViewById searches the views beneath rootView, not rootView itself. Its
            // generic result is cast to the declared local type, so a view of the wrong class
            // under this id throws ClassCastException instead of yielding null.
            LinearLayout abnormalLlyText = ViewBindings.findChildViewById(rootView, id);
            if (abnormalLlyText == null) {
                break missingId;
            }

            id = R.id.abnormalSign;
            EditTextWithScrollView abnormalSign = ViewBindings.findChildViewById(rootView, id);
            if (abnormalSign == null) {
                break missingId;
            }

            id = R.id.abnormalTitle;
            TextView abnormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (abnormalTitle == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.casePatientInfoView;
            CasePatientInfoSubmitViewV5Clinical casePatientInfoView = ViewBindings.findChildViewById(rootView, id);
            if (casePatientInfoView == null) {
                break missingId;
            }

            id = R.id.caseSwitchModelView;
            CaseSwitchModelView caseSwitchModelView = ViewBindings.findChildViewById(rootView, id);
            if (caseSwitchModelView == null) {
                break missingId;
            }

            id = R.id.clinicalModel;
            TextView clinicalModel = ViewBindings.findChildViewById(rootView, id);
            if (clinicalModel == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Lookups run in field order. For example, if both etBloodPressureHeight and etPulse
            // are absent, the exception names only etBloodPressureHeight, because the first break
            // ends the search.
            id = R.id.etBloodPressureHeight;
            EditText etBloodPressureHeight = ViewBindings.findChildViewById(rootView, id);
            if (etBloodPressureHeight == null) {
                break missingId;
            }

            id = R.id.etBloodPressureLow;
            EditText etBloodPressureLow = ViewBindings.findChildViewById(rootView, id);
            if (etBloodPressureLow == null) {
                break missingId;
            }

            id = R.id.etBreathe;
            EditText etBreathe = ViewBindings.findChildViewById(rootView, id);
            if (etBreathe == null) {
                break missingId;
            }

            id = R.id.etPatientTemperature;
            EditText etPatientTemperature = ViewBindings.findChildViewById(rootView, id);
            if (etPatientTemperature == null) {
                break missingId;
            }

            id = R.id.etPulse;
            EditText etPulse = ViewBindings.findChildViewById(rootView, id);
            if (etPulse == null) {
                break missingId;
            }

            id = R.id.familyHistory;
            MedBrainWriteEditTextView familyHistory = ViewBindings.findChildViewById(rootView, id);
            if (familyHistory == null) {
                break missingId;
            }

            id = R.id.healthExaminationConTitle;
            ConstraintLayout healthExaminationConTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthExaminationConTitle == null) {
                break missingId;
            }

            id = R.id.healthExaminationLlyImgOcr;
            ImageView healthExaminationLlyImgOcr = ViewBindings.findChildViewById(rootView, id);
            if (healthExaminationLlyImgOcr == null) {
                break missingId;
            }

            id = R.id.healthExaminationLlyText;
            LinearLayout healthExaminationLlyText = ViewBindings.findChildViewById(rootView, id);
            if (healthExaminationLlyText == null) {
                break missingId;
            }

            id = R.id.healthExaminationTitle;
            TextView healthExaminationTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthExaminationTitle == null) {
                break missingId;
            }

            id = R.id.historyOfPresentIllness;
            MedBrainWriteEditTextView historyOfPresentIllness = ViewBindings.findChildViewById(rootView, id);
            if (historyOfPresentIllness == null) {
                break missingId;
            }

            id = R.id.initinalRv;
            RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
            if (initinalRv == null) {
                break missingId;
            }

            id = R.id.llyChangeType;
            RelativeLayout llyChangeType = ViewBindings.findChildViewById(rootView, id);
            if (llyChangeType == null) {
                break missingId;
            }

            id = R.id.mSvMain;
            NestedScrollView mSvMain = ViewBindings.findChildViewById(rootView, id);
            if (mSvMain == null) {
                break missingId;
            }

            id = R.id.maritalHistory;
            MedBrainWriteEditTextView maritalHistory = ViewBindings.findChildViewById(rootView, id);
            if (maritalHistory == null) {
                break missingId;
            }

            id = R.id.normalExaminationContent;
            RelativeLayout normalExaminationContent = ViewBindings.findChildViewById(rootView, id);
            if (normalExaminationContent == null) {
                break missingId;
            }

            id = R.id.normalExaminationTitle;
            TextView normalExaminationTitle = ViewBindings.findChildViewById(rootView, id);
            if (normalExaminationTitle == null) {
                break missingId;
            }

            id = R.id.partHistory;
            MedBrainWriteEditTextView partHistory = ViewBindings.findChildViewById(rootView, id);
            if (partHistory == null) {
                break missingId;
            }

            id = R.id.personalHistory;
            MedBrainWriteEditTextView personalHistory = ViewBindings.findChildViewById(rootView, id);
            if (personalHistory == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // rlWriteCase is the root, which findChildViewById would never return because it
            // searches only below the root. The cast runs here, after the rlTitle lookup, so a
            // root of another class whose earlier children all exist fails at this line with
            // ClassCastException.
            CanInterceptTouchLayout rlWriteCase = (CanInterceptTouchLayout) rootView;

            id = R.id.rlyWdInitialDiseaseView;
            RelativeLayout rlyWdInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
            if (rlyWdInitialDiseaseView == null) {
                break missingId;
            }

            id = R.id.specialityCheck;
            MedBrainWriteEditTextView specialityCheck = ViewBindings.findChildViewById(rootView, id);
            if (specialityCheck == null) {
                break missingId;
            }

            id = R.id.supplementaryCheck;
            MedBrainWriteEditTextView supplementaryCheck = ViewBindings.findChildViewById(rootView, id);
            if (supplementaryCheck == null) {
                break missingId;
            }

            id = R.id.symptoms;
            MedBrainWriteEditTextView symptoms = ViewBindings.findChildViewById(rootView, id);
            if (symptoms == null) {
                break missingId;
            }

            id = R.id.systemReview;
            MedBrainWriteEditTextView systemReview = ViewBindings.findChildViewById(rootView, id);
            if (systemReview == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_divide;
            TextView tvBloodPressureDivide = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureDivide == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_tip;
            TextView tvBloodPressureTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureTip == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_unit;
            TextView tvBloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_breathe_tip;
            TextView tvBreatheTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBreatheTip == null) {
                break missingId;
            }

            id = R.id.tv_breathe_unit;
            TextView tvBreatheUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBreatheUnit == null) {
                break missingId;
            }

            id = R.id.tvCurrentModel;
            TextView tvCurrentModel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentModel == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_pulse_tip;
            TextView tvPulseTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseTip == null) {
                break missingId;
            }

            id = R.id.tv_pulse_unit;
            TextView tvPulseUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPulseUnit == null) {
                break missingId;
            }

            id = R.id.tv_temperature_tip;
            TextView tvTemperatureTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureTip == null) {
                break missingId;
            }

            id = R.id.tv_temperature_unit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line_1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line_3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.wdInitialDiseaseView;
            CaseInitialDiseaseView wdInitialDiseaseView = ViewBindings.findChildViewById(rootView, id);
            if (wdInitialDiseaseView == null) {
                break missingId;
            }

            id = R.id.write_case_edit_layout;
            WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (writeCaseEditLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many share the type
            // TextView or MedBrainWriteEditTextView, so swapping two of them still compiles but
            // binds each field to the other's view. rootView is cast again here for the private
            // root field, giving the same object as rlWriteCase.
            return new HomeMedbrainWriteWmCaseFragmentBinding((CanInterceptTouchLayout) rootView,
                    abnormalLlyText, abnormalSign, abnormalTitle, backButton,
                    casePatientInfoView, caseSwitchModelView, clinicalModel, emptyView,
                    etBloodPressureHeight, etBloodPressureLow, etBreathe, etPatientTemperature,
                    etPulse, familyHistory, healthExaminationConTitle, healthExaminationLlyImgOcr,
                    healthExaminationLlyText, healthExaminationTitle, historyOfPresentIllness,
                    initinalRv, llyChangeType, mSvMain, maritalHistory, normalExaminationContent,
                    normalExaminationTitle, partHistory, personalHistory, rlTitle, rlWriteCase,
                    rlyWdInitialDiseaseView, specialityCheck, supplementaryCheck, symptoms,
                    systemReview, tvBloodPressureDivide, tvBloodPressureTip, tvBloodPressureUnit,
                    tvBreatheTip, tvBreatheUnit, tvCurrentModel, tvNext, tvPulseTip, tvPulseUnit,
                    tvTemperatureTip, tvTemperatureUnit, tvTitle, vLine1, vLine2, vLine3,
                    wdInitialDiseaseView, writeCaseEditLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, so a missing etBreathe gives a message ending in id/etBreathe.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so the inflate methods pass it on to their callers without
        // declaring it. Nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
