/*
 * Binds the change-model dialog layout: a ConstraintLayout root with an ImageView, a LinearLayout,
 * a ScrollView and a TextView. Both inflate overloads end in bind, which finds the four children
 * by ID in declaration order and returns them together, or throws naming the first ID it could not
 * find. Nothing is cached between calls; each inflate or bind builds a new binding around the
 * given view tree.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainChangeModelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views on it directly through the
   * binding.
   */
  @NonNull
  public final LinearLayout llTemplates;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private HomeMedbrainChangeModelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTemplates,
      @NonNull ScrollView scrollView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTemplates = llTemplates;
    this.scrollView2 = scrollView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainChangeModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainChangeModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root of the returned binding is
    // always the inflated layout itself, never parent.
    View root = inflater.inflate(R.layout.home_medbrain_change_model_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainChangeModelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_close is found but ll_templates is not, id stays at R.id.ll_templates, the break
      // skips the scrollView2 and tv_title lookups, and the exception below names ll_templates.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_templates;
      LinearLayout llTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llTemplates == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the bound root is of another
      // class.
      return new HomeMedbrainChangeModelDialogBinding((ConstraintLayout) rootView, ivClose,
          llTemplates, scrollView2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
