/*
 * Binds case_activity_department_list into one object of public fields; its root is a LinearLayout
 * holding a LinearLayout, an ImageView, a RecyclerView, a CommonSearchEditTextView, a
 * VpSwipeRefreshLayout and a TextView. The inflate overloads inflate the layout and call bind,
 * which finds all six children by id before calling the private constructor, so a returned binding
 * has no null fields. A missing child ends bind with a NullPointerException naming that id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.cases.R;

public final class CaseActivityDepartmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonSearchEditTextView searchEditText;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private CaseActivityDepartmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView ivEmptyImg, @NonNull RecyclerView rv,
      @NonNull CommonSearchEditTextView searchEditText, @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivEmptyImg = ivEmptyImg;
    this.rv = rv;
    this.searchEditText = searchEditText;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than parent, so bind receives the LinearLayout
    // it casts; with attachToParent true the root is added to parent afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.case_activity_department_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityDepartmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six lookups follow field order, so if rv and tv_empty are both absent the error names rv
    // and tv_empty is never checked.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      CommonSearchEditTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new CaseActivityDepartmentListBinding((LinearLayout) rootView, empty, ivEmptyImg, rv,
          searchEditText, swipeLayout, tvEmpty);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
