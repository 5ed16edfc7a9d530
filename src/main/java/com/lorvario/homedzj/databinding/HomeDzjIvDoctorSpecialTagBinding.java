/*
 * Binds the single TextView of home_dzj_iv_doctor_special_tag under a RelativeLayout root. Callers
 * inflate the layout or pass an existing tree to bind, which throws if the text view is absent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjIvDoctorSpecialTagBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast needs the root to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDoctorSpecialTag;

  private HomeDzjIvDoctorSpecialTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDoctorSpecialTag) {
    this.rootView = rootView;
    this.tvDoctorSpecialTag = tvDoctorSpecialTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjIvDoctorSpecialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjIvDoctorSpecialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching with a null parent would fail in addView.
    View root = inflater.inflate(R.layout.home_dzj_iv_doctor_special_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjIvDoctorSpecialTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The only required child, so after a failed lookup id is always R.id.tv_doctor_special_tag.
      id = R.id.tv_doctor_special_tag;
      TextView tvDoctorSpecialTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSpecialTag == null) {
        break missingId;
      }

      // Only this path returns, and it does so only after the text view has been found.
      return new HomeDzjIvDoctorSpecialTagBinding((RelativeLayout) rootView, tvDoctorSpecialTag);
    }
    // Reached only through the break above; the message names tv_doctor_special_tag by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
