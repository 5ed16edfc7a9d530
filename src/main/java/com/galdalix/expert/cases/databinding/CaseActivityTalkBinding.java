/*
 * Holds typed references to the case_activity_talk layout: the talk list inside a pull-to-refresh
 * view, empty-state and interaction rows, and an input bar with a text field, a send text and an
 * add image. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind checks ten child ids in a fixed order and stops at the first missing
 * one, throwing a NullPointerException with that id's resource name. Only when every lookup
 * succeeds is the binding constructed.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.AbPullToRefreshView;
import com.galdalix.expert.cases.R;

public final class CaseActivityTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ListView listTalkContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTalkInteraction;

  @NonNull
  public final AbPullToRefreshView loadingRefresh;

  @NonNull
  public final RelativeLayout rlShowBtn;

  /**
   * Refers to the same object as rootView, not to a separately found child.
   */
  @NonNull
  public final RelativeLayout rlTalkAct;

  @NonNull
  public final RelativeLayout rlTalkAdd;

  @NonNull
  public final EditText talkInput;

  @NonNull
  public final TextView talkSend;

  @NonNull
  public final TextView tvTalkInteraction;

  private CaseActivityTalkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageAdd,
      @NonNull ListView listTalkContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llTalkInteraction, @NonNull AbPullToRefreshView loadingRefresh,
      @NonNull RelativeLayout rlShowBtn, @NonNull RelativeLayout rlTalkAct,
      @NonNull RelativeLayout rlTalkAdd, @NonNull EditText talkInput, @NonNull TextView talkSend,
      @NonNull TextView tvTalkInteraction) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.listTalkContent = listTalkContent;
    this.llEmpty = llEmpty;
    this.llTalkInteraction = llTalkInteraction;
    this.loadingRefresh = loadingRefresh;
    this.rlShowBtn = rlShowBtn;
    this.rlTalkAct = rlTalkAct;
    this.rlTalkAdd = rlTalkAdd;
    this.talkInput = talkInput;
    this.talkSend = talkSend;
    this.tvTalkInteraction = tvTalkInteraction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the root's layout params be resolved
    // against that parent while keeping the returned View the layout's own root.
    View root = inflater.inflate(R.layout.case_activity_talk, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityTalkBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the view that was missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, not rootView itself, which is why the
      // root's own entry is taken directly further down.
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.list_talk_content;
      ListView listTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (listTalkContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_talk_interaction;
      LinearLayout llTalkInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llTalkInteraction == null) {
        break missingId;
      }

      id = R.id.loading_refresh;
      AbPullToRefreshView loadingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (loadingRefresh == null) {
        break missingId;
      }

      id = R.id.rl_show_btn;
      RelativeLayout rlShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlShowBtn == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlTalkAct, so this step can never take the
      // missing-id exit.
      RelativeLayout rlTalkAct = (RelativeLayout) rootView;

      id = R.id.rl_talk_add;
      RelativeLayout rlTalkAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTalkAdd == null) {
        break missingId;
      }

      id = R.id.talk_input;
      EditText talkInput = ViewBindings.findChildViewById(rootView, id);
      if (talkInput == null) {
        break missingId;
      }

      id = R.id.talk_send;
      TextView talkSend = ViewBindings.findChildViewById(rootView, id);
      if (talkSend == null) {
        break missingId;
      }

      id = R.id.tv_talk_interaction;
      TextView tvTalkInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkInteraction == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new CaseActivityTalkBinding((RelativeLayout) rootView, imageAdd, listTalkContent,
          llEmpty, llTalkInteraction, loadingRefresh, rlShowBtn, rlTalkAct, rlTalkAdd, talkInput,
          talkSend, tvTalkInteraction);
    }
    // Reached only via break; for example, if talk_input is absent, id still equals
    // R.id.talk_input and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
