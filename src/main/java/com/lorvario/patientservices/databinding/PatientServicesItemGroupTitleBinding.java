/*
 * Binds a group title row, a LinearLayout holding an expand icon and two text views that are all
 * required. Both inflate overloads end in bind, which resolves the three children in order and
 * returns a binding whose view fields are always non-null. When a child is missing, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.lorvario.patientservices.databinding;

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

import com.lorvario.patientservices.R;

public final class PatientServicesItemGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PatientServicesItemGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull TextView tvGroupNum, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientServicesItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientServicesItemGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, the row is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.patient_services_item_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientServicesItemGroupTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that the failure path can report which view was absent.
      id = R.id.iv_expand;
      // The search covers descendants of the root and yields null when no view has this id.
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      // For example, if only this lookup fails, id holds R.id.tv_group_title and the two views
      // found before it are dropped.
      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new PatientServicesItemGroupTitleBinding((LinearLayout) rootView, ivExpand, tvGroupNum,
          tvGroupTitle);
    }
    // Runs only after a break, turning the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
