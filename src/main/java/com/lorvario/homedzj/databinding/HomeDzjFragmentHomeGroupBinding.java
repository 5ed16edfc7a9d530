/*
 * Binds the single ViewPager child of the home_dzj_fragment_home_group layout, which has a
 * FrameLayout root, to a typed field. inflate creates the views and hands the root to bind, which
 * throws a NullPointerException naming the id when the pager is absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorvario.homedzj.R;

public final class HomeDzjFragmentHomeGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vp;

  private HomeDzjFragmentHomeGroupBinding(@NonNull FrameLayout rootView, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjFragmentHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjFragmentHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dzj_fragment_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjFragmentHomeGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // The block holds only one lookup, so vp is the only id the error can name.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException instead of the
      // missing-view error.
      return new HomeDzjFragmentHomeGroupBinding((FrameLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
