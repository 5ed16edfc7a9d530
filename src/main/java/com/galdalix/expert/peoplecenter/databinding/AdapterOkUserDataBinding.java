/*
 * Binds the adapter_ok_user_data layout, whose FrameLayout root carries a RoundLinesIndicator, a
 * ViewPager2 and a ViewPagerIndicator. inflate creates the tree and always routes through bind,
 * which looks the three children up in a fixed order and either returns a holder with all of them
 * set or throws naming the first one not found.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.ViewPagerIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;

public final class AdapterOkUserDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  private AdapterOkUserDataBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinesIndicator indicator, @NonNull ViewPager2 viewPager2,
      @NonNull ViewPagerIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ok_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkUserDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below with
    // id still set to the identifier that failed; lookups after it are not attempted.
    missingId: {
      id = R.id.indicator;
      RoundLinesIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a different root type raises ClassCastException
      // instead of the missing-view error.
      return new AdapterOkUserDataBinding((FrameLayout) rootView, indicator, viewPager2,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
