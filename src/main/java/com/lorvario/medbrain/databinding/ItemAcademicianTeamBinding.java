/*
 * Binds an academician team item whose LinearLayout root holds a RecyclerView. inflate builds
 * item_academician_team and passes it to bind. bind looks up the RecyclerView and throws a
 * NullPointerException naming its id if it is absent. The root is exposed both through getRoot and
 * through the constraintLayout field.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemAcademicianTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAcademicianTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcademicianTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcademicianTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_academician_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcademicianTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraintLayout is the root itself, cast rather than looked up. Despite its name, it is a
      // LinearLayout and the same object as rootView.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      // recyclerView is the only child lookup, so a missing recyclerView id is the only failure
      // that reaches the throw.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemAcademicianTeamBinding((LinearLayout) rootView, constraintLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
