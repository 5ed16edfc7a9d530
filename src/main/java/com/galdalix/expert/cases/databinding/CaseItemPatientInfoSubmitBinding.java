/*
 * Binds the patient-entry layout to typed references for its twenty child views. Both inflate
 * overloads end in bind, which resolves each child by id below the root and constructs the binding
 * only when all of them are found. The root is held privately and exposed through getRoot as a
 * LinearLayout. The children are public final fields that callers use directly to read input or
 * set text. A missing child aborts with an exception naming its id, so a layout edit that drops or
 * renames an id fails at the first inflate rather than later as a null reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 录入患者信息 View 的 viewBinding 对象
 */
public final class CaseItemPatientInfoSubmitBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it only through getRoot. The cast in bind fixes its type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once by the constructor and never reassigned, so a binding always
   * refers to the views of the tree it was built from. Inflating again produces a new binding.
   */
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etPatientWork;

  @NonNull
  public final ImageView ivHideControl;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlHideControl;

  @NonNull
  public final RelativeLayout rlRelationPatient;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvCaseTip;

  @NonNull
  public final TextView tvChoosePatient;

  @NonNull
  public final TextView tvHideControl;

  @NonNull
  public final TextView tvPatientAddress;

  @NonNull
  public final TextView tvPatientAddressText;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientAgeGender;

  @NonNull
  public final TextView tvPatientAgeText;

  /**
   * Typed as RadioButton despite its tv prefix, as is tvPatientGenderMale. The typed lookup in
   * bind throws ClassCastException if the layout holds another view type under that id.
   */
  @NonNull
  public final RadioButton tvPatientGenderFemale;

  @NonNull
  public final RadioButton tvPatientGenderMale;

  @NonNull
  public final TextView tvPatientText;

  @NonNull
  public final TextView tvPatientWorkText;

  /**
   * Parameters follow the lookup order in bind. All twenty must be non-null, which holds because
   * bind calls this only after every lookup succeeds.
   */
  private CaseItemPatientInfoSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etPatientWork, @NonNull ImageView ivHideControl,
      @NonNull RadioGroup rgGender, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlHideControl, @NonNull RelativeLayout rlRelationPatient,
      @NonNull RelativeLayout rlWork, @NonNull TextView tvCaseTip,
      @NonNull TextView tvChoosePatient, @NonNull TextView tvHideControl,
      @NonNull TextView tvPatientAddress, @NonNull TextView tvPatientAddressText,
      @NonNull TextView tvPatientAge, @NonNull TextView tvPatientAgeGender,
      @NonNull TextView tvPatientAgeText, @NonNull RadioButton tvPatientGenderFemale,
      @NonNull RadioButton tvPatientGenderMale, @NonNull TextView tvPatientText,
      @NonNull TextView tvPatientWorkText) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etPatientWork = etPatientWork;
    this.ivHideControl = ivHideControl;
    this.rgGender = rgGender;
    this.rlAddress = rlAddress;
    this.rlHideControl = rlHideControl;
    this.rlRelationPatient = rlRelationPatient;
    this.rlWork = rlWork;
    this.tvCaseTip = tvCaseTip;
    this.tvChoosePatient = tvChoosePatient;
    this.tvHideControl = tvHideControl;
    this.tvPatientAddress = tvPatientAddress;
    this.tvPatientAddressText = tvPatientAddressText;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientAgeGender = tvPatientAgeGender;
    this.tvPatientAgeText = tvPatientAgeText;
    this.tvPatientGenderFemale = tvPatientGenderFemale;
    this.tvPatientGenderMale = tvPatientGenderMale;
    this.tvPatientText = tvPatientText;
    this.tvPatientWorkText = tvPatientWorkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemPatientInfoSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the resource are not applied. The returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemPatientInfoSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from that parent without
    // attaching. Attaching happens only when attachToParent is set.
    View root = inflater.inflate(R.layout.case_item_patient_info_submit, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemPatientInfoSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Every break skips the return and falls through to the exception code after the block, so the
    // return at the block's end is the only normal exit.
    missingId: {
      id = R.id.et_age;
      // The lookup searches the views under rootView, not rootView itself. If rootView is not a
      // ViewGroup, this and every other lookup return null, so et_age is the id reported.
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_patient_work;
      EditText etPatientWork = ViewBindings.findChildViewById(rootView, id);
      if (etPatientWork == null) {
        break missingId;
      }

      id = R.id.iv_hide_control;
      ImageView ivHideControl = ViewBindings.findChildViewById(rootView, id);
      if (ivHideControl == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      // Order only decides which id is reported when several are missing. With both rg_gender and
      // rl_address absent, rg_gender is named because it is checked first.
      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_hide_control;
      RelativeLayout rlHideControl = ViewBindings.findChildViewById(rootView, id);
      if (rlHideControl == null) {
        break missingId;
      }

      id = R.id.rl_relation_patient;
      RelativeLayout rlRelationPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationPatient == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_case_tip;
      TextView tvCaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTip == null) {
        break missingId;
      }

      id = R.id.tv_choose_patient;
      TextView tvChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatient == null) {
        break missingId;
      }

      id = R.id.tv_hide_control;
      TextView tvHideControl = ViewBindings.findChildViewById(rootView, id);
      if (tvHideControl == null) {
        break missingId;
      }

      id = R.id.tv_patient_address;
      TextView tvPatientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAddress == null) {
        break missingId;
      }

      id = R.id.tv_patient_address_text;
      TextView tvPatientAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAddressText == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_age_gender;
      TextView tvPatientAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAgeGender == null) {
        break missingId;
      }

      id = R.id.tv_patient_age_text;
      TextView tvPatientAgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAgeText == null) {
        break missingId;
      }

      id = R.id.tv_patient_gender_female;
      RadioButton tvPatientGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientGenderFemale == null) {
        break missingId;
      }

      id = R.id.tv_patient_gender_male;
      RadioButton tvPatientGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientGenderMale == null) {
        break missingId;
      }

      id = R.id.tv_patient_text;
      TextView tvPatientText = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientText == null) {
        break missingId;
      }

      id = R.id.tv_patient_work_text;
      TextView tvPatientWorkText = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientWorkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the return type of getRoot; any other root makes
      // this cast throw ClassCastException.
      return new CaseItemPatientInfoSubmitBinding((LinearLayout) rootView, etAge, etPatientWork,
          ivHideControl, rgGender, rlAddress, rlHideControl, rlRelationPatient, rlWork, tvCaseTip,
          tvChoosePatient, tvHideControl, tvPatientAddress, tvPatientAddressText, tvPatientAge,
          tvPatientAgeGender, tvPatientAgeText, tvPatientGenderFemale, tvPatientGenderMale,
          tvPatientText, tvPatientWorkText);
    }
    // id still holds the lookup that returned null. For a missing tv_case_tip, the message ends
    // with the package:id/tv_case_tip resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
