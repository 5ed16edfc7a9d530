/*
 * Ties the views of the others_activity_doc layout to typed fields, so callers reach them without
 * their own lookups. A binding comes either from inflate, which builds the layout and then calls
 * bind, or from bind on a view already inflated. Both paths end in the private constructor, so
 * each field is set once and is non-null. bind checks the ten views in a fixed order and fails on
 * the first one that is absent.
 */
package com.galdalix.expert.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.others.R;

public final class OthersActivityDocBinding implements ViewBinding {
  /**
   * The layout's root, as returned by getRoot. It is the same view that bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlProgerss;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoSupportFileType;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final View vProgress;

  @NonNull
  public final View vProgressAll;

  private OthersActivityDocBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel,
      @NonNull ImageView ivType,
      @NonNull RelativeLayout rlProgerss,
      @NonNull TextView tvError,
      @NonNull TextView tvFileSize,
      @NonNull TextView tvName,
      @NonNull TextView tvNoSupportFileType,
      @NonNull TextView tvReload,
      @NonNull View vProgress,
      @NonNull View vProgressAll) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivType = ivType;
    this.rlProgerss = rlProgerss;
    this.tvError = tvError;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvNoSupportFileType = tvNoSupportFileType;
    this.tvReload = tvReload;
    this.vProgress = vProgress;
    this.vProgressAll = vProgressAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthersActivityDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthersActivityDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater would return the
    // parent, and bind would receive the parent instead of the layout's root. Here the parent only
    // shapes the root's layout params, and the view is added by hand just below.
    View view = inflater.inflate(R.layout.others_activity_doc, parent, false);
    // The parent is only used here when attachToParent is true, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OthersActivityDocBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this block to the error below. The block returns
    // only when all ten views are found.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_progerss;
      RelativeLayout rlProgerss = ViewBindings.findChildViewById(rootView, id);
      if (rlProgerss == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_support_file_type;
      TextView tvNoSupportFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSupportFileType == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.v_progress_all;
      View vProgressAll = ViewBindings.findChildViewById(rootView, id);
      if (vProgressAll == null) {
        break missingId;
      }

      // The cast needs the given view itself to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new OthersActivityDocBinding((LinearLayout) rootView, ivCancel, ivType, rlProgerss, tvError, tvFileSize, tvName, tvNoSupportFileType, tvReload, vProgress, vProgressAll);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/tv_reload,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
