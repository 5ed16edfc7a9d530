/*
 * Looks up every view of one plan item by resource id and stores it in the matching field of
 * AddMedicinalPlanV2.ViewHolder, then clears those fields again on request. The constructor fills
 * all fields at once from the given source view. unbind may be called once; after it, neither this
 * object nor the holder keeps any reference to the views.
 */
package com.galdalix.expert.cases.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the result of ButterKnife.bind can release
 * the views through unbind.
 */
public class AddMedicinalPlanV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddMedicinalPlanV2.ViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws if the id is missing under source
   * or the view has another type. The quoted field text names the field in that error message. The
   * layout must therefore contain every id below, with the stated widget class, or construction
   * fails.
   */
  @UiThread
  public AddMedicinalPlanV2$ViewHolder_ViewBinding(AddMedicinalPlanV2.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDelMedicinal = Utils.findRequiredViewAsType(source, R.id.iv_del_medicinal, "field 'ivDelMedicinal'", ImageView.class);
    target.tvDrugNameText = Utils.findRequiredViewAsType(source, R.id.tv_drug_name_text, "field 'tvDrugNameText'", TextView.class);
    target.etDrugName = Utils.findRequiredViewAsType(source, R.id.et_drug_name, "field 'etDrugName'", EditText.class);
    target.rlDrugName = Utils.findRequiredViewAsType(source, R.id.rl_drug_name, "field 'rlDrugName'", RelativeLayout.class);
    target.rlMedicalMessage = Utils.findRequiredViewAsType(source, R.id.rl_medical_message, "field 'rlMedicalMessage'", RelativeLayout.class);
    target.rlMedicinePic = Utils.findRequiredViewAsType(source, R.id.rl_medicine_pic, "field 'rlMedicinePic'", RelativeLayout.class);
    target.ivMedicinePic = Utils.findRequiredViewAsType(source, R.id.iv_medicine_pic, "field 'ivMedicinePic'", ImageView.class);
    target.tvDrugType = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'tvDrugType'", TextView.class);
    target.rlDrugType = Utils.findRequiredViewAsType(source, R.id.rl_drug_type, "field 'rlDrugType'", RelativeLayout.class);
    target.tvQuantityUnitText = Utils.findRequiredViewAsType(source, R.id.tv_quantity_unit_text, "field 'tvQuantityUnitText'", TextView.class);
    target.tvQuantityUnit = Utils.findRequiredViewAsType(source, R.id.tv_quantity_unit, "field 'tvQuantityUnit'", TextView.class);
    target.tvNoDrugType = Utils.findRequiredViewAsType(source, R.id.tv_no_drug_type, "field 'tvNoDrugType'", TextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.rlDrugQuantity = Utils.findRequiredViewAsType(source, R.id.rl_drug_quantity, "field 'rlDrugQuantity'", RelativeLayout.class);
    target.tvNonDrugName = Utils.findRequiredViewAsType(source, R.id.tv_non_drug_name, "field 'tvNonDrugName'", TextView.class);
    target.etNonMedicineName = Utils.findRequiredViewAsType(source, R.id.et_non_medicine_name, "field 'etNonMedicineName'", EditText.class);
    target.rlNoDrugType = Utils.findRequiredViewAsType(source, R.id.rl_no_drug_type, "field 'rlNoDrugType'", RelativeLayout.class);
    target.rlNonDrugName = Utils.findRequiredViewAsType(source, R.id.rl_non_drug_name, "field 'rlNonDrugName'", RelativeLayout.class);
    target.etNonMedicinePlantDetail = Utils.findRequiredViewAsType(source, R.id.et_non_medicine_plant_detail, "field 'etNonMedicinePlantDetail'", EditText.class);
    target.llNonMedicinePlantDetail = Utils.findRequiredViewAsType(source, R.id.ll_non_medicine_plant_detail, "field 'llNonMedicinePlantDetail'", LinearLayout.class);
    target.etMedicinePlantDetail = Utils.findRequiredViewAsType(source, R.id.et_medicine_plant_detail, "field 'etMedicinePlantDetail'", EditText.class);
    target.llMedicinePlantDetail = Utils.findRequiredViewAsType(source, R.id.ll_medicine_plant_detail, "field 'llMedicinePlantDetail'", LinearLayout.class);
    target.rgSolutionSelect = Utils.findRequiredViewAsType(source, R.id.rg_solution_select, "field 'rgSolutionSelect'", RadioGroup.class);
    // The field name and the id differ here (mRbSelectDrug is read from tv_select_drug), so match
    // by the id when editing the layout.
    target.mRbSelectDrug = Utils.findRequiredViewAsType(source, R.id.tv_select_drug, "field 'mRbSelectDrug'", RadioButton.class);
    target.mTvSelectChMedicine = Utils.findRequiredViewAsType(source, R.id.tv_select_ch_medicine, "field 'mTvSelectChMedicine'", RadioButton.class);
    target.mTvSelectNodrug = Utils.findRequiredViewAsType(source, R.id.tv_select_nodrug, "field 'mTvSelectNodrug'", RadioButton.class);
    target.mTvSelectHealthIntervene = Utils.findRequiredViewAsType(source, R.id.tv_select_health_intervene, "field 'mTvSelectHealthIntervene'", RadioButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlAddMedicine = Utils.findRequiredViewAsType(source, R.id.rl_add_medicine, "field 'rlAddMedicine'", RelativeLayout.class);
    target.rlDrugDosage = Utils.findRequiredViewAsType(source, R.id.rl_drug_dosage, "field 'rlDrugDosage'", RelativeLayout.class);
    target.tvDrugDosage = Utils.findRequiredViewAsType(source, R.id.tv_drug_dosage, "field 'tvDrugDosage'", TextView.class);
    // The tag input is a TagsEditText from the mabbas007 library and is read from tag_et_medicine,
    // not from an id named after the field.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.tag_et_medicine, "field 'etInput'", TagsEditText.class);
    target.searchChineseMedicineView = Utils.findRequiredViewAsType(source, R.id.search_chinese_medicine_view, "field 'searchChineseMedicineView'", SearchListView.class);
    target.searchDrugView = Utils.findRequiredViewAsType(source, R.id.search_drug_view, "field 'searchDrugView'", SearchListView.class);
    target.tvInterveneType = Utils.findRequiredViewAsType(source, R.id.tv_intervene_type, "field 'tvInterveneType'", TextView.class);
    target.rlIntervene = Utils.findRequiredViewAsType(source, R.id.rl_intervene, "field 'rlIntervene'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMedicinalPlanV2.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails even if
    // clearing below were interrupted.
    this.target = null;

    // Setting every field to null lets the holder outlive its layout without keeping the inflated
    // views reachable through these fields.
    target.ivDelMedicinal = null;
    target.tvDrugNameText = null;
    target.etDrugName = null;
    target.rlDrugName = null;
    target.rlMedicalMessage = null;
    target.rlMedicinePic = null;
    target.ivMedicinePic = null;
    target.tvDrugType = null;
    target.rlDrugType = null;
    target.tvQuantityUnitText = null;
    target.tvQuantityUnit = null;
    target.tvNoDrugType = null;
    target.etQuantity = null;
    target.rlDrugQuantity = null;
    target.tvNonDrugName = null;
    target.etNonMedicineName = null;
    target.rlNoDrugType = null;
    target.rlNonDrugName = null;
    target.etNonMedicinePlantDetail = null;
    target.llNonMedicinePlantDetail = null;
    target.etMedicinePlantDetail = null;
    target.llMedicinePlantDetail = null;
    target.rgSolutionSelect = null;
    target.mRbSelectDrug = null;
    target.mTvSelectChMedicine = null;
    target.mTvSelectNodrug = null;
    target.mTvSelectHealthIntervene = null;
    target.rv = null;
    target.rlAddMedicine = null;
    target.rlDrugDosage = null;
    target.tvDrugDosage = null;
    target.etInput = null;
    target.searchChineseMedicineView = null;
    target.searchDrugView = null;
    target.tvInterveneType = null;
    target.rlIntervene = null;
  }
}
