/*
 * Binds the comment item layout, a LinearLayout root holding one CommentRequestRecyclerView that
 * bind finds after inflate builds the view. If rv_comment is absent, bind throws with its resource
 * name instead of returning a binding.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.galdalix.expert.cases.R;

public final class CaseItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentRequestRecyclerView rvComment;

  private CaseItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRequestRecyclerView rvComment) {
    this.rootView = rootView;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to the parent only when asked; in that
    // case the parent must be non-null.
    View root = inflater.inflate(R.layout.case_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemCommentBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, the block is left and its ID is reported.
    int id;
    missingId: {
      id = R.id.rv_comment;
      // The result is cast on assignment, so a view with this ID but another class fails with
      // ClassCastException rather than being reported missing.
      CommentRequestRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout.
      return new CaseItemCommentBinding((LinearLayout) rootView, rvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
