/*
 * Binds the people_center_activity_write_question layout to four required children under a
 * LinearLayout root: a plain EditText, an EditTextWithScrollView, a SelectImageView and a
 * TextView. Both inflate overloads end in bind. bind looks the views up in ID order et_detail,
 * et_question, siv, tv_submit and constructs the binding after the last succeeds. The first lookup
 * that returns null aborts with a NullPointerException naming that ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.EditTextWithScrollView;
import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityWriteQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditTextWithScrollView etQuestion;

  @NonNull
  public final SelectImageView siv;

  @NonNull
  public final TextView tvSubmit;

  private PeopleCenterActivityWriteQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetail,
      @NonNull EditTextWithScrollView etQuestion,
      @NonNull SelectImageView siv,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.etQuestion = etQuestion;
    this.siv = siv;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityWriteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. When attachToParent is
    // true, the addView below requires parent to be non-null.
    View view = inflater.inflate(R.layout.people_center_activity_write_question, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityWriteQuestionBinding bind(@NonNull View rootView) {
    int id;
    // For example, if siv and tv_submit are both missing, the two text fields bind first, id is
    // set to R.id.siv, and the block breaks there, so only siv appears in the message.
    missingId: {
      id = R.id.et_detail;
      // et_detail is bound as a plain EditText while et_question must be an
      // EditTextWithScrollView. Each assignment casts to its declared type, so swapping those
      // widgets in the layout throws ClassCastException.
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditTextWithScrollView etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.siv;
      SelectImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout.
      return new PeopleCenterActivityWriteQuestionBinding((LinearLayout) rootView, etDetail, etQuestion, siv, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
