/*
 * Binds the home_item_dataset_case layout: a LinearLayout root holding three TextViews with the
 * ids time, title and value. inflate builds the tree and calls bind. bind looks the three up in
 * that order and throws on the first missing one. All fields are final and set once.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeItemDatasetCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private HomeItemDatasetCaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView time,
      @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDatasetCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDatasetCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, so the root's layout parameters are not
    // resolved against a parent.
    View view = inflater.inflate(R.layout.home_item_dataset_case, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeItemDatasetCaseBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only value were missing, time and title would be found first, and the break
    // would leave id set to value for the exception.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes last and throws a ClassCastException if the inflated root is not a
      // LinearLayout.
      return new HomeItemDatasetCaseBinding((LinearLayout) rootView, time, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
