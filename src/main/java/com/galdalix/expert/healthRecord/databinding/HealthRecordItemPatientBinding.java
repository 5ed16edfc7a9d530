/*
 * Binds the patient row layout, whose RelativeLayout root holds a profile image and its container,
 * name, gender and age texts, and a divider view. inflate loads the layout and delegates to bind.
 * Callers that already hold an inflated row can call bind directly. bind checks six children one
 * by one in field order and throws NullPointerException naming the first it cannot find. The root
 * is cast rather than searched, so it cannot be reported as absent.
 */
package com.galdalix.expert.healthRecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.healthRecord.R;

public final class HealthRecordItemPatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Holds the root itself, so this is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private HealthRecordItemPatientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfile, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlProfile, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.rlContent = rlContent;
    this.rlProfile = rlProfile;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the row root for bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.health_record_item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordItemPatientBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and skips to the error path, with id still holding the id
    // of the failed lookup. If tv_age and v_line are both absent, tv_age is checked first and it
    // alone is reported.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The root doubles as rlContent, so this step needs no null check. It throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new HealthRecordItemPatientBinding((RelativeLayout) rootView, ivProfile, rlContent,
          rlProfile, tvAge, tvGender, tvName, vLine);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
