/*
 * Binds a ConstraintLayout, a RecyclerView and a title TextView from the
 * home_dzj_academician_team_item layout, under a LinearLayout root. The inflate overloads create
 * the tree, optionally attach it, and call bind. Bind either returns a binding with all three
 * views or throws for the first missing id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjAcademicianTeamItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated root, not a view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private HomeDzjAcademicianTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjAcademicianTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjAcademicianTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done through addView, so passing true with a null
    // parent throws NullPointerException.
    View view = inflater.inflate(R.layout.home_dzj_academician_team_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjAcademicianTeamItemBinding bind(@NonNull View rootView) {
    // Retains the last id tried, which is what the error message names after a break.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The id recycler_view feeds the field recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new HomeDzjAcademicianTeamItemBinding((LinearLayout) rootView, constraintLayout, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not catch or declare
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
