/*
 * Typed handle on the live video introduction layout: a LinearLayout root with three text views
 * and a rich-text web view. inflate builds the tree from its layout resource and passes it to
 * bind. bind resolves the four ids in field order and throws on the first absent one, so a
 * returned instance has all five references set.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.base.base.RichTextWebView;
import com.lorvario.medicalscience.R;

public final class MedicalScienceFragmentLiveVideoIntroductionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to the screen, and the child fields sit beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveContent;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView liveWatchTime;

  @NonNull
  public final RichTextWebView webLiveContent;

  /**
   * The constructor is private, so only bind creates instances, and only after every child lookup
   * has succeeded.
   */
  private MedicalScienceFragmentLiveVideoIntroductionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveContent,
      @NonNull TextView liveTitle,
      @NonNull TextView liveWatchTime,
      @NonNull RichTextWebView webLiveContent) {
    this.rootView = rootView;
    this.liveContent = liveContent;
    this.liveTitle = liveTitle;
    this.liveWatchTime = liveWatchTime;
    this.webLiveContent = webLiveContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView below runs only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.medical_science_fragment_live_video_introduction_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoIntroductionLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    // A failed check breaks out of the labelled block past the return. Only when all four views
    // are found is the binding built.
    missingId: {
      id = R.id.live_content;
      TextView liveContent = ViewBindings.findChildViewById(rootView, id);
      if (liveContent == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.live_watch_time;
      TextView liveWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (liveWatchTime == null) {
        break missingId;
      }

      id = R.id.web_live_content;
      // A view with this id that is not a RichTextWebView fails the assignment with a cast error
      // rather than a missing-view error.
      RichTextWebView webLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (webLiveContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with a cast error.
      return new MedicalScienceFragmentLiveVideoIntroductionLayoutBinding((LinearLayout) rootView, liveContent, liveTitle, liveWatchTime, webLiveContent);
    }
    // Maps the failing id to its resource name for the message, for example the live_content entry
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
