/*
 * Typed handle on the live video comment layout: a LinearLayout root holding a comment list, a
 * bottom comment view and a content view. inflate builds the tree and passes it to bind. bind
 * checks the three ids in that order and throws, naming the first one that is absent.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.medicalscience.R;

public final class MedicalScienceFragmentLiveVideoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three child fields lie beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentRequestRecyclerView commentListView;

  @NonNull
  public final CommentBottomRequestView commentView;

  @NonNull
  public final View reContent;

  /**
   * The constructor is private, so instances exist only after bind has found all three children.
   */
  private MedicalScienceFragmentLiveVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRequestRecyclerView commentListView,
      @NonNull CommentBottomRequestView commentView,
      @NonNull View reContent) {
    this.rootView = rootView;
    this.commentListView = commentListView;
    this.commentView = commentView;
    this.reContent = reContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the view is attached only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.medical_science_fragment_live_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MedicalScienceFragmentLiveVideoCommentBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed.
    int id;
    // Any failed check breaks to the error below; passing all three checks reaches the return.
    missingId: {
      id = R.id.comment_list_view;
      CommentRequestRecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.comment_view;
      CommentBottomRequestView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.re_content;
      // This is typed as plain View, so any view class with this id is accepted.
      View reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root class fails here with a cast error.
      return new MedicalScienceFragmentLiveVideoCommentBinding((LinearLayout) rootView, commentListView, commentView, reContent);
    }
    // The resource name of the failing id goes into the exception message, for example the
    // re_content entry when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
