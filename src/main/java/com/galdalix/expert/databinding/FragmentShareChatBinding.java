/*
 * Binds the share-chat layout to typed fields. The layout has a LinearLayout root with a search
 * row (text field, clear, voice and cancel controls), a result list, an empty-state block, a send
 * button, a close icon and an included title bar. bind looks each view up in a fixed order and
 * builds the holder only when all are present. The included title bar is wrapped in its own
 * CommonIncludeTitleBinding, so its inner views are reached through headerLayout and not through
 * separate fields here.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.CommonIncludeTitleBinding;
import com.galdalix.expert.R;
import com.lorvario.medbrain.view.customerviews.CanInterceptTouchLayout;

public final class FragmentShareChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final ConstraintLayout csSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding for the included title layout rather than a view; its root is the view found
   * under header_layout.
   */
  @NonNull
  public final CommonIncludeTitleBinding headerLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFrame;

  /**
   * A CanInterceptTouchLayout, so code that needs its own methods must use this type and not a
   * plain layout.
   */
  @NonNull
  public final CanInterceptTouchLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private so that every instance comes through bind with all twelve parts checked.
   */
  private FragmentShareChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSend,
      @NonNull ConstraintLayout csSearch,
      @NonNull EditText etSearch,
      @NonNull CommonIncludeTitleBinding headerLayout,
      @NonNull ImageView imgClose,
      @NonNull ImageView ivClear,
      @NonNull ImageView ivVoice,
      @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFrame,
      @NonNull CanInterceptTouchLayout llSearch,
      @NonNull RecyclerView rv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.csSearch = csSearch;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.imgClose = imgClose;
    this.ivClear = ivClear;
    this.ivVoice = ivVoice;
    this.llEmpty = llEmpty;
    this.llFrame = llFrame;
    this.llSearch = llSearch;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call and the view is added by hand afterwards, so bind
    // always gets the inflated root; a non-null parent is required when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_share_chat, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentShareChatBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so when the block is left early the exception below names
    // the first view that was missing.
    missingId: {
      id = R.id.button_send;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cs_search;
      ConstraintLayout csSearch = ViewBindings.findChildViewById(rootView, id);
      if (csSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Found as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own exception if
      // one is missing; this happens before img_close and the later ids are looked up.
      CommonIncludeTitleBinding binding_headerLayout = CommonIncludeTitleBinding.bind(headerLayout);

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // Found as CanInterceptTouchLayout, so a view of another type under ll_search would not fit
      // this field.
      CanInterceptTouchLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only after every lookup and the nested bind have succeeded; a root that is not a
      // LinearLayout fails the cast here.
      return new FragmentShareChatBinding((LinearLayout) rootView, buttonSend, csSearch, etSearch, binding_headerLayout, imgClose, ivClear, ivVoice, llEmpty, llFrame, llSearch, rv, tvCancel);
    }
    // The resource name, of the form package:id/name, makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
