/*
 * Binds the account manager layout: a LinearLayout root holding two TextViews, reached through
 * public final fields. Both inflate overloads funnel into bind, which must find every child before
 * the private constructor runs, so no instance ever holds a null view.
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

public final class PeopleCenterFragmentAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCancelAccount;

  private PeopleCenterFragmentAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccount,
      @NonNull TextView tvCancelAccount) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvCancelAccount = tvCancelAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still gives the root layout params from that
    // parent. Attaching is done by hand below, which needs a non-null parent when attachToParent
    // is true.
    View view = inflater.inflate(R.layout.people_center_fragment_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break leaves id at the failing id, so with tv_account present and
    // tv_cancel_account absent the exception names tv_cancel_account.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new PeopleCenterFragmentAccountManagerBinding((LinearLayout) rootView, tvAccount, tvCancelAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
