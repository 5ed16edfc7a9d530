/*
 * Binds the home_dzj_view_content_extensions layout: a LinearLayout root holding one inner
 * LinearLayout, llContent. inflate builds the tree and hands it to bind. bind resolves llContent
 * by id and throws a NullPointerException naming the resource if it is missing.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjViewContentExtensionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  private HomeDzjViewContentExtensionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewContentExtensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewContentExtensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. Adding the view to it happens
    // only below, when attachToParent is true.
    View view = inflater.inflate(R.layout.home_dzj_view_content_extensions, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjViewContentExtensionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      // Only the root's children are searched, so llContent has to be a view inside the root, not
      // the root itself.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new HomeDzjViewContentExtensionsBinding((LinearLayout) rootView, llContent);
    }
    // This line is reached only after the break above, with id still set to ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
