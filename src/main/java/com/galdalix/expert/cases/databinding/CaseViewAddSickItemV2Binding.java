/*
 * Gives typed access to the views of the layout case_view_add_sick_item_v2: a RelativeLayout root
 * holding three EditText fields, an ImageView, a LinearLayout, a SearchListView and four TextView
 * labels. Both inflate methods end in bind, which looks up all ten children by id and only then
 * builds the instance through the private constructor. The fields are final and set once, so a
 * binding always describes one inflated tree. If any of the ten ids is missing, bind throws rather
 * than returning a partial binding.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;

public final class CaseViewAddSickItemV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; unlike the public child fields it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDiseaseName;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSickTime;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSickTime;

  @NonNull
  public final SearchListView searchListView;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSickTime;

  @NonNull
  public final TextView tvSickTimeUnit;

  /**
   * Private, so an instance can only come from bind, after every argument has been found non-null.
   */
  private CaseViewAddSickItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDiseaseName, @NonNull EditText etRemarks, @NonNull EditText etSickTime,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSickTime,
      @NonNull SearchListView searchListView, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvRemarks, @NonNull TextView tvSickTime,
      @NonNull TextView tvSickTimeUnit) {
    this.rootView = rootView;
    this.etDiseaseName = etDiseaseName;
    this.etRemarks = etRemarks;
    this.etSickTime = etSickTime;
    this.ivDelete = ivDelete;
    this.llSickTime = llSickTime;
    this.searchListView = searchListView;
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
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static CaseViewAddSickItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params are resolved against it.
   * Because attachToRoot is passed as false, the inflater returns the new root rather than the
   * parent, which is the view bind needs. Attaching then happens through addView, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static CaseViewAddSickItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_add_sick_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up in the fixed order below, and the block is left at the first null
   * result, so later ids are never checked. For example, if et_remarks is absent, et_disease_name
   * is found, id becomes R.id.et_remarks, that lookup returns null, and the exception names
   * et_remarks even if other ids are missing too.
   */
  @NonNull
  public static CaseViewAddSickItemV2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_sick_time;
      LinearLayout llSickTime = ViewBindings.findChildViewById(rootView, id);
      if (llSickTime == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      SearchListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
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

      // This cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all ten children were found.
      return new CaseViewAddSickItemV2Binding((RelativeLayout) rootView, etDiseaseName, etRemarks,
          etSickTime, ivDelete, llSickTime, searchListView, tvDiseaseName, tvRemarks, tvSickTime,
          tvSickTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
