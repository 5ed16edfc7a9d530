/*
 * Ties the views of the case_item_technology_doubt layout to typed fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id in a fixed order, casts the root to LinearLayout and
 * passes everything to the private constructor. A binding is only returned once all eleven child
 * views were found, and a missing one ends bind with a NullPointerException naming that id. Every
 * field is final, so a binding keeps pointing at the same views for its whole life.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseItemTechnologyDoubtBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; every public field below is found
   * under it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appendLl;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout fieldLl;

  @NonNull
  public final LinearLayout llDoubtPicture;

  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final LinearLayout questionContainerLl;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final TextView tvAskTime;

  @NonNull
  public final TextView tvFieldBelong;

  @NonNull
  public final TextView tvQuestionBelong;

  @NonNull
  public final TextView tvTitle;

  private CaseItemTechnologyDoubtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appendLl, @NonNull View bottomView, @NonNull LinearLayout fieldLl,
      @NonNull LinearLayout llDoubtPicture, @NonNull PhotoShowView photoShowView,
      @NonNull LinearLayout questionContainerLl, @NonNull LinearLayout subjectLl,
      @NonNull TextView tvAskTime, @NonNull TextView tvFieldBelong, @NonNull TextView tvQuestionBelong,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appendLl = appendLl;
    this.bottomView = bottomView;
    this.fieldLl = fieldLl;
    this.llDoubtPicture = llDoubtPicture;
    this.photoShowView = photoShowView;
    this.questionContainerLl = questionContainerLl;
    this.subjectLl = subjectLl;
    this.tvAskTime = tvAskTime;
    this.tvFieldBelong = tvFieldBelong;
    this.tvQuestionBelong = tvQuestionBelong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one bind received and cast.
    return rootView;
  }

  @NonNull
  public static CaseItemTechnologyDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTechnologyDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to build layout params;
    // attaching, when asked, is done by addView below, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.case_item_technology_doubt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTechnologyDoubtBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so the reported id is the earliest
      // absent one in this list even if later ones are missing too.
      id = R.id.append_ll;
      LinearLayout appendLl = ViewBindings.findChildViewById(rootView, id);
      if (appendLl == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.field_ll;
      LinearLayout fieldLl = ViewBindings.findChildViewById(rootView, id);
      if (fieldLl == null) {
        break missingId;
      }

      id = R.id.ll_doubt_picture;
      LinearLayout llDoubtPicture = ViewBindings.findChildViewById(rootView, id);
      if (llDoubtPicture == null) {
        break missingId;
      }

      id = R.id.photo_show_view;
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.question_container_ll;
      LinearLayout questionContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (questionContainerLl == null) {
        break missingId;
      }

      id = R.id.subject_ll;
      LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.tv_ask_time;
      TextView tvAskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTime == null) {
        break missingId;
      }

      id = R.id.tv_field_belong;
      TextView tvFieldBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldBelong == null) {
        break missingId;
      }

      id = R.id.tv_question_belong;
      TextView tvQuestionBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBelong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked last, so a root missing only the title has already passed every other
      // lookup when the break happens.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the usual
      // NullPointerException.
      return new CaseItemTechnologyDoubtBinding((LinearLayout) rootView, appendLl, bottomView,
          fieldLl, llDoubtPicture, photoShowView, questionContainerLl, subjectLl, tvAskTime,
          tvFieldBelong, tvQuestionBelong, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; with tv_ask_time absent,
    // getResourceName yields a name ending in id/tv_ask_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
