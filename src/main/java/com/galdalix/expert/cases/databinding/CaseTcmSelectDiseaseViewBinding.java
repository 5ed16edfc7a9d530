/*
 * Binds the ten child views of the case_tcm_select_disease_view layout, which has two parallel
 * halves, main and other, each with a TagsEditText, a title, a RecyclerView and a TagFlowLayout.
 * inflate parses the layout and passes the root to bind. bind checks every id in order and fails
 * on the first one that is missing. Otherwise it builds the instance whose final fields hold the
 * references.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import mabbas007.tagsedittext.TagsEditText;

public final class CaseTcmSelectDiseaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagsEditText etMainDiseaseName;

  @NonNull
  public final TagsEditText etOtherDiseaseName;

  /**
   * A ConstraintLayout Group; its visibility applies to all of its referenced views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView mainSign;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final TagFlowLayout tflMain;

  @NonNull
  public final TagFlowLayout tflOther;

  /**
   * Reached only from bind after all ten views were found, so no field is ever null.
   */
  private CaseTcmSelectDiseaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagsEditText etMainDiseaseName, @NonNull TagsEditText etOtherDiseaseName,
      @NonNull Group group, @NonNull TextView mainSign, @NonNull TextView mainTitle,
      @NonNull TextView otherTitle, @NonNull RecyclerView rvMain, @NonNull RecyclerView rvOther,
      @NonNull TagFlowLayout tflMain, @NonNull TagFlowLayout tflOther) {
    this.rootView = rootView;
    this.etMainDiseaseName = etMainDiseaseName;
    this.etOtherDiseaseName = etOtherDiseaseName;
    this.group = group;
    this.mainSign = mainSign;
    this.mainTitle = mainTitle;
    this.otherTitle = otherTitle;
    this.rvMain = rvMain;
    this.rvOther = rvOther;
    this.tflMain = tflMain;
    this.tflOther = tflOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTcmSelectDiseaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTcmSelectDiseaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added manually, so the parent's layout params still
    // apply while the return value stays the layout root; attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.case_tcm_select_disease_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains every listed id. An absent id or a wrongly
   * typed view throws instead of returning.
   */
  @NonNull
  public static CaseTcmSelectDiseaseViewBinding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the block, so after a break it names the id that
    // failed.
    int id;
    missingId: {
      id = R.id.et_main_disease_name;
      // ViewBindings.findChildViewById searches under rootView and returns null for an absent id,
      // which sends control to the error path.
      TagsEditText etMainDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etMainDiseaseName == null) {
        break missingId;
      }

      id = R.id.et_other_disease_name;
      TagsEditText etOtherDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDiseaseName == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.main_sign;
      TextView mainSign = ViewBindings.findChildViewById(rootView, id);
      if (mainSign == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.tfl_main;
      TagFlowLayout tflMain = ViewBindings.findChildViewById(rootView, id);
      if (tflMain == null) {
        break missingId;
      }

      id = R.id.tfl_other;
      TagFlowLayout tflOther = ViewBindings.findChildViewById(rootView, id);
      if (tflOther == null) {
        break missingId;
      }

      // This line runs only if none of the ten lookups broke out; the cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new CaseTcmSelectDiseaseViewBinding((ConstraintLayout) rootView, etMainDiseaseName,
          etOtherDiseaseName, group, mainSign, mainTitle, otherTitle, rvMain, rvOther, tflMain,
          tflOther);
    }
    // For example, if tfl_main is the first id that is absent, id holds R.id.tfl_main here, and
    // the message reports that name even though the earlier eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
