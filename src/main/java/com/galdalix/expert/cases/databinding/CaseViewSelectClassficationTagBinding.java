/*
 * Gives typed access to the layout case_view_select_classfication_tag: a LinearLayout root holding
 * a CustomViewPager, a TabLayout and a TextView. Both inflate methods pass the new root to bind,
 * which resolves the three children by id in the order cvp, tab_layout, tv_disease, then builds
 * the binding through the private constructor. The first id not found makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.cases.R;

public final class CaseViewSelectClassficationTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDisease;

  private CaseViewSelectClassficationTagBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager cvp, @NonNull TabLayout tabLayout, @NonNull TextView tvDisease) {
    this.rootView = rootView;
    this.cvp = cvp;
    this.tabLayout = tabLayout;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewSelectClassficationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the new root, not the parent, is returned and bound. Attaching is
   * done afterwards by addView, so attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static CaseViewSelectClassficationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_select_classfication_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view must also match the declared type of its local. For example, a plain ViewPager
   * under R.id.cvp is returned by the lookup, but the assignment to a CustomViewPager local throws
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static CaseViewSelectClassficationTagBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.cvp;
      CustomViewPager cvp = ViewBindings.findChildViewById(rootView, id);
      if (cvp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CaseViewSelectClassficationTagBinding((LinearLayout) rootView, cvp, tabLayout,
          tvDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
