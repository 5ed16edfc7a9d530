/*
 * Binds a RelativeLayout that holds a HomeDoctorView, a HomeGroupView, a plain divider-like view
 * and a LinearLayout. inflate creates the view detached and forwards it to bind. bind resolves the
 * four children by id in order and builds the binding only when every one is present. On the first
 * miss it throws NullPointerException naming that id instead.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeDoctorView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeGroupView;

public final class HomeDzjViewHomeDoctorContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeDoctorView doctorView;

  @NonNull
  public final HomeGroupView groupView;

  /**
   * Typed as plain View, so a view of any class carrying id home_v_line satisfies bind.
   */
  @NonNull
  public final View homeVLine;

  @NonNull
  public final LinearLayout llyContent;

  private HomeDzjViewHomeDoctorContentBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeDoctorView doctorView, @NonNull HomeGroupView groupView,
      @NonNull View homeVLine, @NonNull LinearLayout llyContent) {
    this.rootView = rootView;
    this.doctorView = doctorView;
    this.groupView = groupView;
    this.homeVLine = homeVLine;
    this.llyContent = llyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewHomeDoctorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewHomeDoctorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. A true attachToParent with a null parent would make
    // the addView call below throw.
    View root = inflater.inflate(R.layout.home_dzj_view_home_doctor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewHomeDoctorContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable. Each assignment comes before its search, so a break
    // leaves the id of the first view not found.
    missingId: {
      id = R.id.doctor_view;
      // findChildViewById returns the match already cast to the assigned type. A view with this id
      // but of another class throws ClassCastException, not the missing-view message.
      HomeDoctorView doctorView = ViewBindings.findChildViewById(rootView, id);
      if (doctorView == null) {
        break missingId;
      }

      id = R.id.group_view;
      HomeGroupView groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.home_v_line;
      View homeVLine = ViewBindings.findChildViewById(rootView, id);
      if (homeVLine == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      // Casting the root happens only after all four children are found; a root that is not a
      // RelativeLayout fails here.
      return new HomeDzjViewHomeDoctorContentBinding((RelativeLayout) rootView, doctorView,
          groupView, homeVLine, llyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
