/*
 * Binds the home_re_research_item layout, a LinearLayout root with one ImageView child under the
 * title ID, to typed fields. inflate creates the layout unattached and passes it to bind. bind
 * reuses the root as linearLayout and requires the title child, throwing a NullPointerException
 * that names it if absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeReResearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * An ImageView, found by the title ID.
   */
  @NonNull
  public final ImageView title;

  private HomeReResearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReResearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReResearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root. Attaching, if requested, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_re_research_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReResearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
      // before id is ever assigned.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeReResearchItemBinding((LinearLayout) rootView, linearLayout, title);
    }
    // Only R.id.title can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
