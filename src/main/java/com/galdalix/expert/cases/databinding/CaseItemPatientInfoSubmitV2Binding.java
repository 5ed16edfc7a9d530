/*
 * Binds the V2 patient-entry layout to typed references for its twenty-six child views. Both
 * inflate overloads end in bind, which resolves each child by id below the root and builds the
 * binding only when all of them are found. Otherwise bind throws an exception naming the first id
 * it could not find. The root is held privately and exposed through getRoot as a LinearLayout. The
 * children are public final fields that callers use directly to read entered text, check the
 * gender radio buttons or set labels. Each binding wraps exactly one inflated tree, and a new
 * inflate yields a new binding.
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
public final class CaseItemPatientInfoSubmitV2Binding implements ViewBinding {
  /**
   * Private, reachable only through getRoot. Its LinearLayout type is enforced by the cast in
   * bind, not by the layout lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned only in the constructor. Callers can hold on to these
   * references for as long as the tree they came from is in use.
   */
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final EditText etPatientWork;

  @NonNull
  public final EditText etSocialSecurityNumber;

  @NonNull
  public final ImageView ivHospitalArrow;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlHospital;

  @NonNull
  public final RelativeLayout rlIdCardNumber;

  @NonNull
  public final RelativeLayout rlRelationPatient;

  @NonNull
  public final RelativeLayout rlSocialSecurityNumber;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvChoosePatient;

  @NonNull
  public final TextView tvHospitalAddress;

  @NonNull
  public final TextView tvHospitalAddressText;

  @NonNull
  public final TextView tvIdCardNumberText;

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
   * Typed as RadioButton despite its tv prefix, as is tvPatientGenderMale. If the layout puts a
   * different view type under the id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton tvPatientGenderFemale;

  @NonNull
  public final RadioButton tvPatientGenderMale;

  @NonNull
  public final TextView tvPatientText;

  @NonNull
  public final TextView tvPatientWorkText;

  @NonNull
  public final TextView tvSocialSecurityNumberText;

  /**
   * Parameters follow the lookup order in bind. None can be null, because bind reaches this call
   * only after all twenty-six lookups succeed.
   */
  private CaseItemPatientInfoSubmitV2Binding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etIdCardNumber, @NonNull EditText etPatientWork,
      @NonNull EditText etSocialSecurityNumber, @NonNull ImageView ivHospitalArrow,
      @NonNull RadioGroup rgGender, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlHospital, @NonNull RelativeLayout rlIdCardNumber,
      @NonNull RelativeLayout rlRelationPatient, @NonNull RelativeLayout rlSocialSecurityNumber,
      @NonNull RelativeLayout rlWork, @NonNull TextView tvChoosePatient,
      @NonNull TextView tvHospitalAddress, @NonNull TextView tvHospitalAddressText,
      @NonNull TextView tvIdCardNumberText, @NonNull TextView tvPatientAddress,
      @NonNull TextView tvPatientAddressText, @NonNull TextView tvPatientAge,
      @NonNull TextView tvPatientAgeGender, @NonNull TextView tvPatientAgeText,
      @NonNull RadioButton tvPatientGenderFemale, @NonNull RadioButton tvPatientGenderMale,
      @NonNull TextView tvPatientText, @NonNull TextView tvPatientWorkText,
      @NonNull TextView tvSocialSecurityNumberText) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etIdCardNumber = etIdCardNumber;
    this.etPatientWork = etPatientWork;
    this.etSocialSecurityNumber = etSocialSecurityNumber;
    this.ivHospitalArrow = ivHospitalArrow;
    this.rgGender = rgGender;
    this.rlAddress = rlAddress;
    this.rlHospital = rlHospital;
    this.rlIdCardNumber = rlIdCardNumber;
    this.rlRelationPatient = rlRelationPatient;
    this.rlSocialSecurityNumber = rlSocialSecurityNumber;
    this.rlWork = rlWork;
    this.tvChoosePatient = tvChoosePatient;
    this.tvHospitalAddress = tvHospitalAddress;
    this.tvHospitalAddressText = tvHospitalAddressText;
    this.tvIdCardNumberText = tvIdCardNumberText;
    this.tvPatientAddress = tvPatientAddress;
    this.tvPatientAddressText = tvPatientAddressText;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientAgeGender = tvPatientAgeGender;
    this.tvPatientAgeText = tvPatientAgeText;
    this.tvPatientGenderFemale = tvPatientGenderFemale;
    this.tvPatientGenderMale = tvPatientGenderMale;
    this.tvPatientText = tvPatientText;
    this.tvPatientWorkText = tvPatientWorkText;
    this.tvSocialSecurityNumberText = tvSocialSecurityNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemPatientInfoSubmitV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the resource get no layout params
    // from a container. The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemPatientInfoSubmitV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is always false, so the inflater never
    // adds the root itself. The flag below controls that instead.
    View root = inflater.inflate(R.layout.case_item_patient_info_submit_v2, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemPatientInfoSubmitV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any break jumps past the return to the code after the block. At that point id holds the id
    // of the lookup that failed.
    missingId: {
      id = R.id.et_age;
      // Searches the views under rootView, not rootView itself. If rootView is not a ViewGroup,
      // every lookup returns null and et_age is the id reported.
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_id_card_number;
      EditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
        break missingId;
      }

      id = R.id.et_patient_work;
      EditText etPatientWork = ViewBindings.findChildViewById(rootView, id);
      if (etPatientWork == null) {
        break missingId;
      }

      id = R.id.et_social_security_number;
      EditText etSocialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.iv_hospital_arrow;
      ImageView ivHospitalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHospitalArrow == null) {
        break missingId;
      }

      // Lookup order only affects which id is reported when several are missing. If both rg_gender
      // and rl_hospital are absent, rg_gender is named because it is checked first.
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_hospital;
      RelativeLayout rlHospital = ViewBindings.findChildViewById(rootView, id);
      if (rlHospital == null) {
        break missingId;
      }

      id = R.id.rl_id_card_number;
      RelativeLayout rlIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlIdCardNumber == null) {
        break missingId;
      }

      id = R.id.rl_relation_patient;
      RelativeLayout rlRelationPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationPatient == null) {
        break missingId;
      }

      // Lookups match by id only. If the same id occurs more than once below the root, the first
      // match in the child traversal is the one bound.
      id = R.id.rl_social_security_number;
      RelativeLayout rlSocialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_choose_patient;
      TextView tvChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatient == null) {
        break missingId;
      }

      id = R.id.tv_hospital_address;
      TextView tvHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_hospital_address_text;
      TextView tvHospitalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalAddressText == null) {
        break missingId;
      }

      id = R.id.tv_id_card_number_text;
      TextView tvIdCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumberText == null) {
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

      id = R.id.tv_social_security_number_text;
      // This is the last lookup. Getting past it means all twenty-six children were found and the
      // binding can be built.
      TextView tvSocialSecurityNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialSecurityNumberText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException before
      // any binding exists.
      return new CaseItemPatientInfoSubmitV2Binding((LinearLayout) rootView, etAge, etIdCardNumber,
          etPatientWork, etSocialSecurityNumber, ivHospitalArrow, rgGender, rlAddress, rlHospital,
          rlIdCardNumber, rlRelationPatient, rlSocialSecurityNumber, rlWork, tvChoosePatient,
          tvHospitalAddress, tvHospitalAddressText, tvIdCardNumberText, tvPatientAddress,
          tvPatientAddressText, tvPatientAge, tvPatientAgeGender, tvPatientAgeText,
          tvPatientGenderFemale, tvPatientGenderMale, tvPatientText, tvPatientWorkText,
          tvSocialSecurityNumberText);
    }
    // Turns the failed id into its full resource name. A missing tv_social_security_number_text
    // yields a message ending in the package:id/tv_social_security_number_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
