/*
 * Binds the layout case_item_tag_other_channel_tip, whose RelativeLayout root holds a single
 * TextView exposed as tvOtherChannelTip. inflate creates the view tree and passes its root to
 * bind, which looks the text view up once and keeps it with the root.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 其他频道
 */
public final class CaseItemTagOtherChannelTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherChannelTip;

  private CaseItemTagOtherChannelTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherChannelTip) {
    this.rootView = rootView;
    this.tvOtherChannelTip = tvOtherChannelTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTagOtherChannelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTagOtherChannelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_tag_other_channel_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTagOtherChannelTipBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a failed lookup throws straight away, and
    // getResourceName turns the numeric id into its resource name for the message.
    int id = R.id.tv_other_channel_tip;
    TextView tvOtherChannelTip = ViewBindings.findChildViewById(rootView, id);
    if (tvOtherChannelTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new CaseItemTagOtherChannelTipBinding((RelativeLayout) rootView, tvOtherChannelTip);
  }
}
