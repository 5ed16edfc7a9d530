/*
 * Binds the case_select_tag_panel layout: a CircleAndShortStrokeView, a CaseTagViewV3 exposed as
 * ctv, a symptom title row, a NestedScrollView and a RecyclerView for symptom search, all under a
 * LinearLayout root. inflate builds the tree, and bind resolves the five children by id in
 * declaration order. The first child that is absent, in that order, is the one named in the thrown
 * NullPointerException. After a binding is returned, every field is non-null and stays fixed.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CircleAndShortStrokeView;
import com.galdalix.expert.widget.casetag.CaseTagViewV3;

public final class CaseSelectTagPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleAndShortStrokeView circleAndShortStrokeView;

  @NonNull
  public final CaseTagViewV3 ctv;

  @NonNull
  public final LinearLayout llSymptomTitle;

  @NonNull
  public final NestedScrollView nsvTag;

  @NonNull
  public final RecyclerView rvSymptomSearch;

  private CaseSelectTagPanelBinding(@NonNull LinearLayout rootView,
      @NonNull CircleAndShortStrokeView circleAndShortStrokeView, @NonNull CaseTagViewV3 ctv,
      @NonNull LinearLayout llSymptomTitle, @NonNull NestedScrollView nsvTag,
      @NonNull RecyclerView rvSymptomSearch) {
    this.rootView = rootView;
    this.circleAndShortStrokeView = circleAndShortStrokeView;
    this.ctv = ctv;
    this.llSymptomTitle = llSymptomTitle;
    this.nsvTag = nsvTag;
    this.rvSymptomSearch = rvSymptomSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseSelectTagPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseSelectTagPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here. Attaching happens afterward
    // so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.case_select_tag_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseSelectTagPanelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants, not rootView itself. If
      // circle_and_short_stroke_view is missing, the block is left with id still holding that id,
      // and the error message names it.
      id = R.id.circle_and_short_stroke_view;
      CircleAndShortStrokeView circleAndShortStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (circleAndShortStrokeView == null) {
        break missingId;
      }

      id = R.id.ctv;
      CaseTagViewV3 ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.ll_symptom_title;
      LinearLayout llSymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomTitle == null) {
        break missingId;
      }

      id = R.id.nsv_tag;
      NestedScrollView nsvTag = ViewBindings.findChildViewById(rootView, id);
      if (nsvTag == null) {
        break missingId;
      }

      id = R.id.rv_symptom_search;
      RecyclerView rvSymptomSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptomSearch == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException, even though all
      // five children were found.
      return new CaseSelectTagPanelBinding((LinearLayout) rootView, circleAndShortStrokeView, ctv,
          llSymptomTitle, nsvTag, rvSymptomSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
