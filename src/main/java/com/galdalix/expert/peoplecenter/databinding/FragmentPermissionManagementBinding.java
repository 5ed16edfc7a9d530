/*
 * Binds the fragment_permission_management layout, a LinearLayout root with a content container
 * and a privacy policy text. inflate always ends in bind, which looks up the two children in order
 * and returns a holder only if both exist, otherwise throwing with the first missing resource
 * name.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class FragmentPermissionManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container is bound; views inside it get no fields here, so callers must find or add
   * them themselves.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private FragmentPermissionManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionManagementBinding bind(@NonNull View rootView) {
    int id;
    // A missing ll_content breaks out before tv_privacy_policy is searched, so the error names
    // ll_content even when both are absent.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, so a wrong root type is reported as
      // ClassCastException only after both children are found.
      return new FragmentPermissionManagementBinding((LinearLayout) rootView, llContent,
          tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
