/*
 * Binds the three children of the case_number_button layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks each child up by id and builds the instance
 * only when all three are found. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseNumberButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final TextView buttonSub;

  @NonNull
  public final EditText textCount;

  private CaseNumberButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAdd,
      @NonNull TextView buttonSub, @NonNull EditText textCount) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonSub = buttonSub;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseNumberButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseNumberButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done through addView, so bind gets
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.case_number_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseNumberButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // Example: if button_add is present but button_sub is not, id holds R.id.button_sub at the
    // break and the thrown message names it; text_count is then never looked up.
    missingId: {
      id = R.id.button_add;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_sub;
      TextView buttonSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonSub == null) {
        break missingId;
      }

      id = R.id.text_count;
      EditText textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // all three children were found.
      return new CaseNumberButtonBinding((LinearLayout) rootView, buttonAdd, buttonSub, textCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
