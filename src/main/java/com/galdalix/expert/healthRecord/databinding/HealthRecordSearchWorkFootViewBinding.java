/*
 * Binds the work-search footer layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the three text views by ID. bind either returns a binding holding
 * them or throws, naming the first ID it could not find. The root RelativeLayout is stored twice,
 * as the binding's root and as rlWorkAdd, so both refer to the same view.
 */
package com.galdalix.expert.healthRecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.healthRecord.R;

public final class HealthRecordSearchWorkFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlWorkAdd;

  @NonNull
  public final TextView tvMedicalAdd;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkAdd;

  private HealthRecordSearchWorkFootViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlWorkAdd, @NonNull TextView tvMedicalAdd, @NonNull TextView tvWork,
      @NonNull TextView tvWorkAdd) {
    this.rootView = rootView;
    this.rlWorkAdd = rlWorkAdd;
    this.tvMedicalAdd = tvMedicalAdd;
    this.tvWork = tvWork;
    this.tvWorkAdd = tvWorkAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordSearchWorkFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordSearchWorkFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout's own root is returned rather than the
    // parent. It is attached afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.health_record_search_work_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordSearchWorkFootViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // The root view itself is the rl_work_add layout.
    RelativeLayout rlWorkAdd = (RelativeLayout) rootView;
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.tv_medical_add;
      TextView tvMedicalAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalAdd == null) {
        break missingId;
      }
      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }
      id = R.id.tv_work_add;
      TextView tvWorkAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAdd == null) {
        break missingId;
      }

      return new HealthRecordSearchWorkFootViewBinding(rlWorkAdd, rlWorkAdd,
          tvMedicalAdd, tvWork, tvWorkAdd);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
