/*
 * Binds the patient-list group header, a LinearLayout root holding a star image and a group-name
 * text. inflate loads the layout and passes its root to bind. bind requires both children and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.galdalix.expert.healthRecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.healthRecord.R;

public final class HealthRecordItemPatientListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvGroupName;

  private HealthRecordItemPatientListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStar, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordItemPatientListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordItemPatientListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent afterwards, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.health_record_item_patient_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordItemPatientListGroupBinding bind(@NonNull View rootView) {
    int id;
    // ivStar is checked before tvGroupName, so when both are absent the message names iv_star.
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as an absent-view error.
      return new HealthRecordItemPatientListGroupBinding((LinearLayout) rootView, ivStar,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
