/*
 * Binds the home_medbrain_about_re_dialog layout, rooted in a ConstraintLayout, to typed fields
 * that include a RichTextWebView. inflate builds the tree and hands it to bind. bind finds each
 * required child in a fixed order and constructs the holder only once all four are present. When
 * one is absent it throws a NullPointerException naming the first missing id, so no holder with
 * null fields is produced.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.base.base.RichTextWebView;
import com.lorvario.medbrain.R;

public final class HomeMedbrainAboutReDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RichTextWebView richTextWebView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvTitle;

  private HomeMedbrainAboutReDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RichTextWebView richTextWebView,
      @NonNull ScrollView scrollView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.richTextWebView = richTextWebView;
    this.scrollView2 = scrollView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainAboutReDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainAboutReDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is left to addView.
    View root = inflater.inflate(R.layout.home_medbrain_about_re_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainAboutReDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.richTextWebView;
      // Resolved the same way as the stock views; the assignment cast requires the view under
      // richTextWebView to be a RichTextWebView.
      RichTextWebView richTextWebView = ViewBindings.findChildViewById(rootView, id);
      if (richTextWebView == null) {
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

      // A ConstraintLayout root is required, or this cast throws ClassCastException.
      return new HomeMedbrainAboutReDialogBinding((ConstraintLayout) rootView, ivClose,
          richTextWebView, scrollView2, tvTitle);
    }
    // Example: if only tv_title is missing, the three earlier lookups succeed, id is
    // R.id.tv_title, and the message ends with package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
