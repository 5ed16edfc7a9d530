/*
 * Binds the case_view_add_sick_item layout: a RelativeLayout root with three EditText fields, a
 * LinearLayout and four text views. inflate builds the tree, attaching it by hand when asked, and
 * hands the root to bind. bind searches the root's descendants for each of the eight ids in turn
 * and constructs the binding only when every one is present. A missing view ends binding with a
 * NullPointerException carrying its resource name, so bind never returns a partly filled binding.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * Every field is final and set once in the constructor, so the binding reflects the tree passed to
 * bind and never a later one.
 */
public final class CaseViewAddSickItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDiseaseName;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSickTime;

  @NonNull
  public final LinearLayout llSickTime;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSickTime;

  @NonNull
  public final TextView tvSickTimeUnit;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CaseViewAddSickItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDiseaseName, @NonNull EditText etRemarks, @NonNull EditText etSickTime,
      @NonNull LinearLayout llSickTime, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvRemarks, @NonNull TextView tvSickTime,
      @NonNull TextView tvSickTimeUnit) {
    this.rootView = rootView;
    this.etDiseaseName = etDiseaseName;
    this.etRemarks = etRemarks;
    this.etSickTime = etSickTime;
    this.llSickTime = llSickTime;
    this.tvDiseaseName = tvDiseaseName;
    this.tvRemarks = tvRemarks;
    this.tvSickTime = tvSickTime;
    this.tvSickTimeUnit = tvSickTimeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root has no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static CaseViewAddSickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseViewAddSickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the inflated root rather than the parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.case_view_add_sick_item, parent, false);
    // parent is touched only when attachToParent is true, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseViewAddSickItemBinding bind(@NonNull View rootView) {
    // Tracks the most recent id looked up. The block breaks at the first null, so that id is the
    // one reported.
    int id;
    missingId: {
      id = R.id.et_disease_name;
      EditText etDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseName == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_sick_time;
      EditText etSickTime = ViewBindings.findChildViewById(rootView, id);
      if (etSickTime == null) {
        break missingId;
      }

      id = R.id.ll_sick_time;
      // llSickTime is looked up like the others, whether or not other bound views sit inside it,
      // because findChildViewById calls findViewById on each child, which searches that child's
      // whole subtree.
      LinearLayout llSickTime = ViewBindings.findChildViewById(rootView, id);
      if (llSickTime == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_sick_time;
      TextView tvSickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSickTime == null) {
        break missingId;
      }

      id = R.id.tv_sick_time_unit;
      TextView tvSickTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSickTimeUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new CaseViewAddSickItemBinding((RelativeLayout) rootView, etDiseaseName, etRemarks,
          etSickTime, llSickTime, tvDiseaseName, tvRemarks, tvSickTime, tvSickTimeUnit);
    }
    // If the first four views are found and tv_disease_name is missing, id equals
    // R.id.tv_disease_name, and getResourceName yields its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
