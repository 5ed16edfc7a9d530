/*
 * Binds the seven child views of the case_item_repetition_case layout, whose root is a
 * RelativeLayout, to typed fields. inflate creates the tree and passes the root to bind, which
 * resolves each child id in a fixed order. It calls the private constructor only when all are
 * present and otherwise throws with the name of the first missing id, so each public field is
 * non-null once a binding exists.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemRepetitionCaseBinding implements ViewBinding {
  /**
   * Held as RelativeLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tempName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUsereType;

  private CaseItemRepetitionCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tempName, @NonNull TextView tvAge, @NonNull TextView tvDate,
      @NonNull TextView tvDiseaseName, @NonNull TextView tvGender, @NonNull TextView tvUserName,
      @NonNull TextView tvUsereType) {
    this.rootView = rootView;
    this.tempName = tempName;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvDiseaseName = tvDiseaseName;
    this.tvGender = tvGender;
    this.tvUserName = tvUserName;
    this.tvUsereType = tvUsereType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemRepetitionCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemRepetitionCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only uses parent for layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.case_item_repetition_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemRepetitionCaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      // temp_name is checked first, so when it and a later view such as tv_gender are both absent,
      // the exception names temp_name.
      id = R.id.temp_name;
      LinearLayout tempName = ViewBindings.findChildViewById(rootView, id);
      if (tempName == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_usere_type;
      TextView tvUsereType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsereType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new CaseItemRepetitionCaseBinding((RelativeLayout) rootView, tempName, tvAge, tvDate,
          tvDiseaseName, tvGender, tvUserName, tvUsereType);
    }
    // Only reached after a break, so id is the first id not found; its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
