/*
 * Ties the views of the others_fragment_pdf layout to typed fields: back button, PDF view, page
 * label and title. inflate builds the layout and then hands it to bind, while bind alone serves a
 * view that is already inflated. Both paths end in the private constructor, so no field is null.
 * bind looks up the four views in order and stops at the first one missing.
 */
package com.galdalix.expert.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.others.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class OthersFragmentPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PDFView pdf;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding only comes from bind after every view has been found.
   */
  private OthersFragmentPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull PDFView pdf,
      @NonNull TextView tvPage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pdf = pdf;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthersFragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthersFragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, not this layout's root, so the
    // view is inflated unattached and added by hand when asked.
    View view = inflater.inflate(R.layout.others_fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OthersFragmentPdfBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view for the exception
    // below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pdf;
      PDFView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The given view must itself be a LinearLayout, or the cast throws ClassCastException.
      return new OthersFragmentPdfBinding((LinearLayout) rootView, ivBack, pdf, tvPage, tvTitle);
    }
    // Reports the resource name, such as package:id/pdf, instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
