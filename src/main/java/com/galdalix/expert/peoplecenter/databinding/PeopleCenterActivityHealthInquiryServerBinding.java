/*
 * Binds people_center_activity_health_inquiry_server: a LinearLayout root with three
 * ServerConfigView children for text, video and voice. inflate builds the tree and calls bind.
 * bind finds each child by id in a fixed order, throws on the first one missing, and otherwise
 * stores all three in public final fields.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.ServerConfigView;

public final class PeopleCenterActivityHealthInquiryServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ServerConfigView, so the view with id text_inquiry must be that class or a subclass
   * of it.
   */
  @NonNull
  public final ServerConfigView textInquiry;

  @NonNull
  public final ServerConfigView videoInquiry;

  @NonNull
  public final ServerConfigView voiceInquiry;

  private PeopleCenterActivityHealthInquiryServerBinding(@NonNull LinearLayout rootView,
      @NonNull ServerConfigView textInquiry, @NonNull ServerConfigView videoInquiry,
      @NonNull ServerConfigView voiceInquiry) {
    this.rootView = rootView;
    this.textInquiry = textInquiry;
    this.videoInquiry = videoInquiry;
    this.voiceInquiry = voiceInquiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityHealthInquiryServerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityHealthInquiryServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens by hand below. That needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.people_center_activity_health_inquiry_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityHealthInquiryServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With video_inquiry and voice_inquiry both
      // absent, only video_inquiry is named.
      id = R.id.text_inquiry;
      ServerConfigView textInquiry = ViewBindings.findChildViewById(rootView, id);
      if (textInquiry == null) {
        break missingId;
      }

      id = R.id.video_inquiry;
      ServerConfigView videoInquiry = ViewBindings.findChildViewById(rootView, id);
      if (videoInquiry == null) {
        break missingId;
      }

      id = R.id.voice_inquiry;
      ServerConfigView voiceInquiry = ViewBindings.findChildViewById(rootView, id);
      if (voiceInquiry == null) {
        break missingId;
      }

      // Reached only once all three views were found. A root that is not a LinearLayout fails on
      // this cast.
      return new PeopleCenterActivityHealthInquiryServerBinding((LinearLayout) rootView,
          textInquiry, videoInquiry, voiceInquiry);
    }
    // id still holds the failed lookup's id, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
