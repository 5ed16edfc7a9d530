/*
 * Turns the inflated case_item_medicinal_body_v1 layout into one object holding typed, non-null
 * references to its RelativeLayout root and 41 named child views. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or hand an already
 * inflated view straight to bind. bind looks up each child by resource id in a fixed order and
 * builds the instance only when every lookup succeeds. The first absent id stops the process with
 * a NullPointerException naming that id. Once built, the object holds no state but its final view
 * references, so reading a field never repeats a lookup.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;
import com.nuoxiang.iosswitchbutton.SwitchButton;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Instances come only
 * from bind, since the constructor is private.
 */
public final class CaseItemMedicinalBodyV1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the passed root to RelativeLayout, so a
   * layout whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields give callers direct access. The references never change after
   * construction, though the views they point to stay mutable.
   */
  @NonNull
  public final EditText etDrugName;

  @NonNull
  public final EditText etMedicinePlantDetail;

  @NonNull
  public final EditText etNonMedicineName;

  @NonNull
  public final EditText etNonMedicinePlantDetail;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView ivDelMedicinal;

  @NonNull
  public final ImageView ivMedicinePic;

  @NonNull
  public final LinearLayout llMedicinePlantDetail;

  @NonNull
  public final LinearLayout llNonMedicinePlantDetail;

  @NonNull
  public final RadioGroup rgSolutionSelect;

  @NonNull
  public final RelativeLayout rlAddMedicine;

  @NonNull
  public final RelativeLayout rlDrugDosage;

  @NonNull
  public final RelativeLayout rlDrugName;

  @NonNull
  public final RelativeLayout rlDrugQuantity;

  @NonNull
  public final RelativeLayout rlDrugType;

  @NonNull
  public final RelativeLayout rlIntervene;

  @NonNull
  public final RelativeLayout rlMedicalMessage;

  @NonNull
  public final RelativeLayout rlMedicinePic;

  @NonNull
  public final RelativeLayout rlNoDrugType;

  @NonNull
  public final RelativeLayout rlNonDrugName;

  @NonNull
  public final RecyclerView rv;

  /**
   * Both search fields share the SearchListView type, so bind tells them apart only by resource
   * id: search_chinese_medicine_view versus search_drug_view.
   */
  @NonNull
  public final SearchListView searchChineseMedicineView;

  @NonNull
  public final SearchListView searchDrugView;

  @NonNull
  public final SwitchButton swChoseIsMedicine;

  @NonNull
  public final TagsEditText tagEtMedicine;

  @NonNull
  public final RelativeLayout tempTreatmentFunction;

  @NonNull
  public final TextView tvDrugDosage;

  @NonNull
  public final TextView tvDrugNameText;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvInterveneType;

  @NonNull
  public final TextView tvMedicalMessage;

  @NonNull
  public final TextView tvNoDrugType;

  @NonNull
  public final TextView tvNonDrugName;

  @NonNull
  public final TextView tvPreliminaryDiagnosis;

  @NonNull
  public final TextView tvQuantityUnit;

  @NonNull
  public final TextView tvQuantityUnitText;

  /**
   * The four tvSelect fields are typed RadioButton rather than TextView, so callers get checked
   * state and its listeners without casting.
   */
  @NonNull
  public final RadioButton tvSelectChMedicine;

  @NonNull
  public final RadioButton tvSelectDrug;

  @NonNull
  public final RadioButton tvSelectHealthIntervene;

  @NonNull
  public final RadioButton tvSelectNodrug;

  /**
   * tvTitle is the last lookup in bind, so a layout lacking it passes 40 checks before failing.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives every view already resolved by bind and only stores it. It does no null checks of its
   * own and relies on bind having rejected any missing view first.
   */
  private CaseItemMedicinalBodyV1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDrugName, @NonNull EditText etMedicinePlantDetail,
      @NonNull EditText etNonMedicineName, @NonNull EditText etNonMedicinePlantDetail,
      @NonNull EditText etQuantity, @NonNull ImageView ivDelMedicinal,
      @NonNull ImageView ivMedicinePic, @NonNull LinearLayout llMedicinePlantDetail,
      @NonNull LinearLayout llNonMedicinePlantDetail, @NonNull RadioGroup rgSolutionSelect,
      @NonNull RelativeLayout rlAddMedicine, @NonNull RelativeLayout rlDrugDosage,
      @NonNull RelativeLayout rlDrugName, @NonNull RelativeLayout rlDrugQuantity,
      @NonNull RelativeLayout rlDrugType, @NonNull RelativeLayout rlIntervene,
      @NonNull RelativeLayout rlMedicalMessage, @NonNull RelativeLayout rlMedicinePic,
      @NonNull RelativeLayout rlNoDrugType, @NonNull RelativeLayout rlNonDrugName,
      @NonNull RecyclerView rv, @NonNull SearchListView searchChineseMedicineView,
      @NonNull SearchListView searchDrugView, @NonNull SwitchButton swChoseIsMedicine,
      @NonNull TagsEditText tagEtMedicine, @NonNull RelativeLayout tempTreatmentFunction,
      @NonNull TextView tvDrugDosage, @NonNull TextView tvDrugNameText, @NonNull TextView tvDrugType,
      @NonNull TextView tvInterveneType, @NonNull TextView tvMedicalMessage,
      @NonNull TextView tvNoDrugType, @NonNull TextView tvNonDrugName,
      @NonNull TextView tvPreliminaryDiagnosis, @NonNull TextView tvQuantityUnit,
      @NonNull TextView tvQuantityUnitText, @NonNull RadioButton tvSelectChMedicine,
      @NonNull RadioButton tvSelectDrug, @NonNull RadioButton tvSelectHealthIntervene,
      @NonNull RadioButton tvSelectNodrug, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDrugName = etDrugName;
    this.etMedicinePlantDetail = etMedicinePlantDetail;
    this.etNonMedicineName = etNonMedicineName;
    this.etNonMedicinePlantDetail = etNonMedicinePlantDetail;
    this.etQuantity = etQuantity;
    this.ivDelMedicinal = ivDelMedicinal;
    this.ivMedicinePic = ivMedicinePic;
    this.llMedicinePlantDetail = llMedicinePlantDetail;
    this.llNonMedicinePlantDetail = llNonMedicinePlantDetail;
    this.rgSolutionSelect = rgSolutionSelect;
    this.rlAddMedicine = rlAddMedicine;
    this.rlDrugDosage = rlDrugDosage;
    this.rlDrugName = rlDrugName;
    this.rlDrugQuantity = rlDrugQuantity;
    this.rlDrugType = rlDrugType;
    this.rlIntervene = rlIntervene;
    this.rlMedicalMessage = rlMedicalMessage;
    this.rlMedicinePic = rlMedicinePic;
    this.rlNoDrugType = rlNoDrugType;
    this.rlNonDrugName = rlNonDrugName;
    this.rv = rv;
    this.searchChineseMedicineView = searchChineseMedicineView;
    this.searchDrugView = searchDrugView;
    this.swChoseIsMedicine = swChoseIsMedicine;
    this.tagEtMedicine = tagEtMedicine;
    this.tempTreatmentFunction = tempTreatmentFunction;
    this.tvDrugDosage = tvDrugDosage;
    this.tvDrugNameText = tvDrugNameText;
    this.tvDrugType = tvDrugType;
    this.tvInterveneType = tvInterveneType;
    this.tvMedicalMessage = tvMedicalMessage;
    this.tvNoDrugType = tvNoDrugType;
    this.tvNonDrugName = tvNonDrugName;
    this.tvPreliminaryDiagnosis = tvPreliminaryDiagnosis;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvQuantityUnitText = tvQuantityUnitText;
    this.tvSelectChMedicine = tvSelectChMedicine;
    this.tvSelectDrug = tvSelectDrug;
    this.tvSelectHealthIntervene = tvSelectHealthIntervene;
    this.tvSelectNodrug = tvSelectNodrug;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. On the inflate paths this is the
   * newly inflated top view of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived LayoutParams
   * until something adds it to a container.
   */
  @NonNull
  public static CaseItemMedicinalBodyV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly. If it is false, parent may be null and only shapes the layout parameters.
   */
  @NonNull
  public static CaseItemMedicinalBodyV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets LayoutInflater build
    // LayoutParams from the parent's type without adding the view. Attachment, when requested,
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.case_item_medicinal_body_v1, parent, false);
    // The view is added before bind runs, so if a child is missing, the root is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate route goes through bind, so the same id checks apply whether the caller
    // inflates here or elsewhere.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose descendants carry the expected ids. findChildViewById
   * searches below rootView, and the final cast requires rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static CaseItemMedicinalBodyV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with a single break.
    // A full run returns from inside the block and never reaches the code after it.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it still holds the id that
      // failed. Moving an assignment after its lookup would make the error name the wrong view.
      id = R.id.et_drug_name;
      EditText etDrugName = ViewBindings.findChildViewById(rootView, id);
      if (etDrugName == null) {
        break missingId;
      }

      id = R.id.et_medicine_plant_detail;
      EditText etMedicinePlantDetail = ViewBindings.findChildViewById(rootView, id);
      if (etMedicinePlantDetail == null) {
        break missingId;
      }

      id = R.id.et_non_medicine_name;
      EditText etNonMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etNonMedicineName == null) {
        break missingId;
      }

      id = R.id.et_non_medicine_plant_detail;
      EditText etNonMedicinePlantDetail = ViewBindings.findChildViewById(rootView, id);
      if (etNonMedicinePlantDetail == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.iv_del_medicinal;
      ImageView ivDelMedicinal = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMedicinal == null) {
        break missingId;
      }

      id = R.id.iv_medicine_pic;
      ImageView ivMedicinePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicinePic == null) {
        break missingId;
      }

      id = R.id.ll_medicine_plant_detail;
      LinearLayout llMedicinePlantDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMedicinePlantDetail == null) {
        break missingId;
      }

      id = R.id.ll_non_medicine_plant_detail;
      LinearLayout llNonMedicinePlantDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNonMedicinePlantDetail == null) {
        break missingId;
      }

      id = R.id.rg_solution_select;
      RadioGroup rgSolutionSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSolutionSelect == null) {
        break missingId;
      }

      id = R.id.rl_add_medicine;
      RelativeLayout rlAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicine == null) {
        break missingId;
      }

      id = R.id.rl_drug_dosage;
      RelativeLayout rlDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (rlDrugDosage == null) {
        break missingId;
      }

      id = R.id.rl_drug_name;
      RelativeLayout rlDrugName = ViewBindings.findChildViewById(rootView, id);
      if (rlDrugName == null) {
        break missingId;
      }

      id = R.id.rl_drug_quantity;
      RelativeLayout rlDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlDrugQuantity == null) {
        break missingId;
      }

      id = R.id.rl_drug_type;
      RelativeLayout rlDrugType = ViewBindings.findChildViewById(rootView, id);
      if (rlDrugType == null) {
        break missingId;
      }

      id = R.id.rl_intervene;
      RelativeLayout rlIntervene = ViewBindings.findChildViewById(rootView, id);
      if (rlIntervene == null) {
        break missingId;
      }

      id = R.id.rl_medical_message;
      RelativeLayout rlMedicalMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicalMessage == null) {
        break missingId;
      }

      id = R.id.rl_medicine_pic;
      RelativeLayout rlMedicinePic = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicinePic == null) {
        break missingId;
      }

      id = R.id.rl_no_drug_type;
      RelativeLayout rlNoDrugType = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDrugType == null) {
        break missingId;
      }

      id = R.id.rl_non_drug_name;
      RelativeLayout rlNonDrugName = ViewBindings.findChildViewById(rootView, id);
      if (rlNonDrugName == null) {
        break missingId;
      }

      // Each step follows the same pattern: set id, look it up under rootView, and break out on
      // null. Adding a view to the binding means adding a step with all three parts, plus a field
      // and a constructor parameter.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_chinese_medicine_view;
      SearchListView searchChineseMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (searchChineseMedicineView == null) {
        break missingId;
      }

      id = R.id.search_drug_view;
      SearchListView searchDrugView = ViewBindings.findChildViewById(rootView, id);
      if (searchDrugView == null) {
        break missingId;
      }

      id = R.id.sw_chose_is_medicine;
      SwitchButton swChoseIsMedicine = ViewBindings.findChildViewById(rootView, id);
      if (swChoseIsMedicine == null) {
        break missingId;
      }

      // tagEtMedicine comes from the TagsEditText widget library. The declared type must match
      // what the layout inflates, otherwise this assignment throws ClassCastException instead of
      // reaching the null check.
      id = R.id.tag_et_medicine;
      TagsEditText tagEtMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tagEtMedicine == null) {
        break missingId;
      }

      id = R.id.temp_treatment_function;
      RelativeLayout tempTreatmentFunction = ViewBindings.findChildViewById(rootView, id);
      if (tempTreatmentFunction == null) {
        break missingId;
      }

      id = R.id.tv_drug_dosage;
      TextView tvDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugDosage == null) {
        break missingId;
      }

      id = R.id.tv_drug_name_text;
      TextView tvDrugNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugNameText == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tv_intervene_type;
      TextView tvInterveneType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterveneType == null) {
        break missingId;
      }

      id = R.id.tv_medical_message;
      TextView tvMedicalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_drug_type;
      TextView tvNoDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDrugType == null) {
        break missingId;
      }

      id = R.id.tv_non_drug_name;
      TextView tvNonDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvNonDrugName == null) {
        break missingId;
      }

      id = R.id.tv_preliminary_diagnosis;
      TextView tvPreliminaryDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvPreliminaryDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit;
      TextView tvQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit_text;
      TextView tvQuantityUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnitText == null) {
        break missingId;
      }

      id = R.id.tv_select_ch_medicine;
      RadioButton tvSelectChMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChMedicine == null) {
        break missingId;
      }

      id = R.id.tv_select_drug;
      RadioButton tvSelectDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDrug == null) {
        break missingId;
      }

      id = R.id.tv_select_health_intervene;
      RadioButton tvSelectHealthIntervene = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHealthIntervene == null) {
        break missingId;
      }

      id = R.id.tv_select_nodrug;
      RadioButton tvSelectNodrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNodrug == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast of rootView to RelativeLayout
      // happens here, after the children, so a wrong root type is reported only once every child
      // has been found.
      return new CaseItemMedicinalBodyV1Binding((RelativeLayout) rootView, etDrugName,
          etMedicinePlantDetail, etNonMedicineName, etNonMedicinePlantDetail, etQuantity,
          ivDelMedicinal, ivMedicinePic, llMedicinePlantDetail, llNonMedicinePlantDetail,
          rgSolutionSelect, rlAddMedicine, rlDrugDosage, rlDrugName, rlDrugQuantity, rlDrugType,
          rlIntervene, rlMedicalMessage, rlMedicinePic, rlNoDrugType, rlNonDrugName, rv,
          searchChineseMedicineView, searchDrugView, swChoseIsMedicine, tagEtMedicine,
          tempTreatmentFunction, tvDrugDosage, tvDrugNameText, tvDrugType, tvInterveneType,
          tvMedicalMessage, tvNoDrugType, tvNonDrugName, tvPreliminaryDiagnosis, tvQuantityUnit,
          tvQuantityUnitText, tvSelectChMedicine, tvSelectDrug, tvSelectHealthIntervene,
          tvSelectNodrug, tvTitle);
    }
    // Worked case: if the layout lacks tv_title, the 40 earlier lookups pass and id holds
    // R.id.tv_title at the break. getResourceName then yields a name of the form
    // package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
