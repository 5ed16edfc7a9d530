/*
 * Gives typed access to the twelve child views of the case_clinical_marital_status_2_view layout,
 * among them text fields, labels, nested layouts and a TagFlowLayout. The inflate overloads create
 * the view tree and always pass it to bind. bind looks up each required id in a fixed order and
 * either builds the binding from all twelve views plus the LinearLayout root, or throws for the
 * first id it cannot find. The resulting object keeps final references, so it stays tied to the
 * one tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseClinicalMaritalStatus2ViewBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTag;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final EditText etMateDisease;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llyMateStatue;

  @NonNull
  public final LinearLayout llyMateStatueAll;

  @NonNull
  public final TextView llyMateStatueTitle;

  @NonNull
  public final TextView mateDiseaseTitle;

  @NonNull
  public final TextView mateStatue1;

  @NonNull
  public final TextView mateStatue2;

  /**
   * Declared as TagFlowLayout, so bind requires the view under this id to be of that class, or the
   * assignment cast fails at runtime.
   */
  @NonNull
  public final TagFlowLayout tagEdit;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private CaseClinicalMaritalStatus2ViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTag, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etAddTag, @NonNull EditText etMateDisease, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llyMateStatue, @NonNull LinearLayout llyMateStatueAll,
      @NonNull TextView llyMateStatueTitle, @NonNull TextView mateDiseaseTitle,
      @NonNull TextView mateStatue1, @NonNull TextView mateStatue2, @NonNull TagFlowLayout tagEdit) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.constraintLayout = constraintLayout;
    this.etAddTag = etAddTag;
    this.etMateDisease = etMateDisease;
    this.llBottom = llBottom;
    this.llyMateStatue = llyMateStatue;
    this.llyMateStatueAll = llyMateStatueAll;
    this.llyMateStatueTitle = llyMateStatueTitle;
    this.mateDiseaseTitle = mateDiseaseTitle;
    this.mateStatue1 = mateStatue1;
    this.mateStatue2 = mateStatue2;
    this.tagEdit = tagEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, leaving the returned root detached and without container layout
   * params.
   */
  @NonNull
  public static CaseClinicalMaritalStatus2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalMaritalStatus2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself, not the parent.
    // That root is what bind needs, and it is attached below only on request.
    View root = inflater.inflate(R.layout.case_clinical_marital_status_2_view, parent, false);
    // parent is used only when attachToParent is true, so the null parent from the one-argument
    // overload is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalMaritalStatus2ViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a failed lookup the error path knows which view was
    // missing.
    int id;
    // Any break jumps past the return to the exception after the block, and the block has no other
    // exit but the return.
    missingId: {
      // Lookups follow field order: if only mateStatue2 were absent, the ten lookups before it
      // would succeed and the eleventh would break out.
      id = R.id.addTag;
      TextView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etAddTag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.etMateDisease;
      EditText etMateDisease = ViewBindings.findChildViewById(rootView, id);
      if (etMateDisease == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llyMateStatue;
      LinearLayout llyMateStatue = ViewBindings.findChildViewById(rootView, id);
      if (llyMateStatue == null) {
        break missingId;
      }

      id = R.id.llyMateStatueAll;
      LinearLayout llyMateStatueAll = ViewBindings.findChildViewById(rootView, id);
      if (llyMateStatueAll == null) {
        break missingId;
      }

      id = R.id.llyMateStatueTitle;
      TextView llyMateStatueTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyMateStatueTitle == null) {
        break missingId;
      }

      id = R.id.mateDiseaseTitle;
      TextView mateDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (mateDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.mateStatue1;
      TextView mateStatue1 = ViewBindings.findChildViewById(rootView, id);
      if (mateStatue1 == null) {
        break missingId;
      }

      id = R.id.mateStatue2;
      TextView mateStatue2 = ViewBindings.findChildViewById(rootView, id);
      if (mateStatue2 == null) {
        break missingId;
      }

      id = R.id.tagEdit;
      // The last check; only once it passes is the constructor reached, so the binding never holds
      // a null view.
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast instead of the
      // missing-view error.
      return new CaseClinicalMaritalStatus2ViewBinding((LinearLayout) rootView, addTag,
          constraintLayout, etAddTag, etMateDisease, llBottom, llyMateStatue, llyMateStatueAll,
          llyMateStatueTitle, mateDiseaseTitle, mateStatue1, mateStatue2, tagEdit);
    }
    // getResourceName gives the full package:id/name string, which makes the message identify the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see one failure type for any absent required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
