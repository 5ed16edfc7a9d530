/*
 * Wraps the case_technology_solve_view layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up seventeen required child views by id and stores them, with
 * the root, in final fields. Callers read the widgets through the public fields and place the tree
 * with getRoot. Nothing is kept beyond these references, so a binding stays tied to the one view
 * tree it was bound to.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.galdalix.expert.cases.R;

import mabbas007.tagsedittext.TagsEditText;

public final class CaseTechnologySolveViewBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout. It is private and reached only through getRoot, while
   * each child widget gets its own public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkSign;

  @NonNull
  public final TextView doubtSign;

  @NonNull
  public final TagsEditText etTagDisease;

  @NonNull
  public final EditText etThoughtDiagnosis;

  @NonNull
  public final TextView ideaSign;

  @NonNull
  public final LinearLayout llDoubtQuestion;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShadowLayout slRv;

  @NonNull
  public final TextView tvDiseaseTitle;

  @NonNull
  public final TextView tvDoubtSolveTitle;

  @NonNull
  public final TextView tvSolveIntroduce;

  @NonNull
  public final TextView tvSolveTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvThoughtDiagnosis;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine4;

  /**
   * Private so that instances come only from bind, which has found every argument in the tree
   * before any field is set.
   */
  private CaseTechnologySolveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkSign, @NonNull TextView doubtSign, @NonNull TagsEditText etTagDisease,
      @NonNull EditText etThoughtDiagnosis, @NonNull TextView ideaSign,
      @NonNull LinearLayout llDoubtQuestion, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rv, @NonNull ShadowLayout slRv, @NonNull TextView tvDiseaseTitle,
      @NonNull TextView tvDoubtSolveTitle, @NonNull TextView tvSolveIntroduce,
      @NonNull TextView tvSolveTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvThoughtDiagnosis, @NonNull View viewLine, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.checkSign = checkSign;
    this.doubtSign = doubtSign;
    this.etTagDisease = etTagDisease;
    this.etThoughtDiagnosis = etThoughtDiagnosis;
    this.ideaSign = ideaSign;
    this.llDoubtQuestion = llDoubtQuestion;
    this.nsv = nsv;
    this.rv = rv;
    this.slRv = slRv;
    this.tvDiseaseTitle = tvDiseaseTitle;
    this.tvDoubtSolveTitle = tvDoubtSolveTitle;
    this.tvSolveIntroduce = tvSolveIntroduce;
    this.tvSolveTitle = tvSolveTitle;
    this.tvSubmit = tvSubmit;
    this.tvThoughtDiagnosis = tvThoughtDiagnosis;
    this.viewLine = viewLine;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static CaseTechnologySolveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTechnologySolveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated view when asked to attach. The parent still supplies layout params, and the
    // inflated root itself is what bind needs.
    View root = inflater.inflate(R.layout.case_technology_solve_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTechnologySolveViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, while full success
    // returns from inside. The label and the later String local share the name missingId, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.check_sign;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null,
      // rather than throwing, when the id is absent.
      TextView checkSign = ViewBindings.findChildViewById(rootView, id);
      if (checkSign == null) {
        break missingId;
      }

      id = R.id.doubt_sign;
      TextView doubtSign = ViewBindings.findChildViewById(rootView, id);
      if (doubtSign == null) {
        break missingId;
      }

      id = R.id.et_tag_disease;
      TagsEditText etTagDisease = ViewBindings.findChildViewById(rootView, id);
      if (etTagDisease == null) {
        break missingId;
      }

      id = R.id.et_thought_diagnosis;
      EditText etThoughtDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etThoughtDiagnosis == null) {
        break missingId;
      }

      id = R.id.idea_sign;
      TextView ideaSign = ViewBindings.findChildViewById(rootView, id);
      if (ideaSign == null) {
        break missingId;
      }

      id = R.id.ll_doubt_question;
      LinearLayout llDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llDoubtQuestion == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_rv;
      ShadowLayout slRv = ViewBindings.findChildViewById(rootView, id);
      if (slRv == null) {
        break missingId;
      }

      id = R.id.tv_disease_title;
      TextView tvDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_doubt_solve_title;
      TextView tvDoubtSolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtSolveTitle == null) {
        break missingId;
      }

      id = R.id.tv_solve_introduce;
      TextView tvSolveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_solve_title;
      TextView tvSolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_thought_diagnosis;
      TextView tvThoughtDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvThoughtDiagnosis == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of another type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new CaseTechnologySolveViewBinding((ConstraintLayout) rootView, checkSign, doubtSign,
          etTagDisease, etThoughtDiagnosis, ideaSign, llDoubtQuestion, nsv, rv, slRv,
          tvDiseaseTitle, tvDoubtSolveTitle, tvSolveIntroduce, tvSolveTitle, tvSubmit,
          tvThoughtDiagnosis, viewLine, viewLine4);
    }
    // Reached only through a break. Lookups run in field order, so if checkSign and doubtSign are
    // found but etTagDisease is not, id equals R.id.et_tag_disease and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
