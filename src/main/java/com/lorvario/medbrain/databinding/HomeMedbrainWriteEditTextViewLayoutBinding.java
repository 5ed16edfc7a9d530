/*
 * Holds typed references to the views of the editable text row layout: title, edit text, hint
 * counters, an OCR image and marker views. inflate creates the layout and passes it to bind. bind
 * looks up each view by id in a fixed order and throws with the name of the first id that is
 * missing.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

/**
 * Each public field is non-null once a binding exists, because bind checks every view before
 * constructing one.
 */
public final class HomeMedbrainWriteEditTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View bottomHint;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintNumber;

  @NonNull
  public final TextView hintNumberRight;

  @NonNull
  public final ImageView imgOcr;

  @NonNull
  public final View must;

  @NonNull
  public final View needInput;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private HomeMedbrainWriteEditTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomHint,
      @NonNull EditText editText,
      @NonNull TextView hintNumber,
      @NonNull TextView hintNumberRight,
      @NonNull ImageView imgOcr,
      @NonNull View must,
      @NonNull View needInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.editText = editText;
    this.hintNumber = hintNumber;
    this.hintNumberRight = hintNumberRight;
    this.imgOcr = imgOcr;
    this.must = must;
    this.needInput = needInput;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static HomeMedbrainWriteEditTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainWriteEditTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand; the parent must not be null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.home_medbrain_write_edit_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeMedbrainWriteEditTextViewLayoutBinding bind(@NonNull View rootView) {
    // The last id tried, kept so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.bottom_hint;
      // Lookups search the root's descendants; a null result aborts the whole bind.
      View bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      // The id is the camel-case R.id.editText, unlike the snake-case ids around it.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint_number;
      TextView hintNumber = ViewBindings.findChildViewById(rootView, id);
      if (hintNumber == null) {
        break missingId;
      }

      id = R.id.hint_number_right;
      TextView hintNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (hintNumberRight == null) {
        break missingId;
      }

      id = R.id.img_ocr;
      ImageView imgOcr = ViewBindings.findChildViewById(rootView, id);
      if (imgOcr == null) {
        break missingId;
      }

      // must and needInput are typed as View as well, so only their presence is checked here.
      id = R.id.must;
      View must = ViewBindings.findChildViewById(rootView, id);
      if (must == null) {
        break missingId;
      }

      id = R.id.need_input;
      View needInput = ViewBindings.findChildViewById(rootView, id);
      if (needInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a layout whose root is another class throws
      // ClassCastException here.
      return new HomeMedbrainWriteEditTextViewLayoutBinding((LinearLayout) rootView, bottomHint, editText, hintNumber, hintNumberRight, imgOcr, must, needInput, title);
    }
    // Names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
