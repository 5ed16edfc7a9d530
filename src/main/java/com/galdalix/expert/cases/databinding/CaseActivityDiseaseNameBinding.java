/*
 * Binds case_activity_disease_name, a LinearLayout holding a TagsEditText and a ScrollView, into
 * one object of public fields. llDiseaseMain is the root itself, so only two children are looked
 * up by id, and the first missing one ends bind with a NullPointerException naming it. inflate
 * builds the tree and passes its root to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

import mabbas007.tagsedittext.TagsEditText;

public final class CaseActivityDiseaseNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llDiseaseMain;

  @NonNull
  public final TagsEditText searchContent;

  @NonNull
  public final ScrollView svDisease;

  private CaseActivityDiseaseNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiseaseMain, @NonNull TagsEditText searchContent,
      @NonNull ScrollView svDisease) {
    this.rootView = rootView;
    this.llDiseaseMain = llDiseaseMain;
    this.searchContent = searchContent;
    this.svDisease = svDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityDiseaseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityDiseaseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.case_activity_disease_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityDiseaseNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root instead of a lookup because findChildViewById searches only
      // descendants; the cast throws ClassCastException before any id check if the root is not a
      // LinearLayout.
      LinearLayout llDiseaseMain = (LinearLayout) rootView;

      id = R.id.search_content;
      TagsEditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.sv_disease;
      ScrollView svDisease = ViewBindings.findChildViewById(rootView, id);
      if (svDisease == null) {
        break missingId;
      }

      return new CaseActivityDiseaseNameBinding((LinearLayout) rootView, llDiseaseMain,
          searchContent, svDisease);
    }
    // If search_content is missing, sv_disease is never looked up and the message names
    // search_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
