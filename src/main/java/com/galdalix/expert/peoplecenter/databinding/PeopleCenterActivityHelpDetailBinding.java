/*
 * Binds the people_center_activity_help_detail layout to typed fields. inflate builds the view
 * tree and passes it to bind, which finds four required children by ID and stores them, with the
 * root, in one object whose fields never change. bind can also be called alone on a tree that is
 * already inflated. If any child is missing, binding stops with a NullPointerException naming that
 * ID, so a partly filled binding is never returned.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionResolved;

  @NonNull
  public final LinearLayout llSupplementaryQuestion;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RecyclerView rv;

  private PeopleCenterActivityHelpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionResolved,
      @NonNull LinearLayout llSupplementaryQuestion,
      @NonNull RelativeLayout rlReply,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llQuestionResolved = llQuestionResolved;
    this.llSupplementaryQuestion = llSupplementaryQuestion;
    this.rlReply = rlReply;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent
    // while the returned view is still the inflated root. Attaching is then done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_activity_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if rl_reply is absent, both LinearLayouts are found, id ends as R.id.rl_reply, and
    // the code below reports that ID.
    missingId: {
      id = R.id.ll_question_resolved;
      LinearLayout llQuestionResolved = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionResolved == null) {
        break missingId;
      }

      id = R.id.ll_supplementary_question;
      LinearLayout llSupplementaryQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llSupplementaryQuestion == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all four children were found.
      return new PeopleCenterActivityHelpDetailBinding((LinearLayout) rootView, llQuestionResolved, llSupplementaryQuestion, rlReply, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
