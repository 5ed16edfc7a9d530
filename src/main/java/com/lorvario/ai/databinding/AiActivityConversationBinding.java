/*
 * Binds the ai_activity_conversation layout to typed fields. Either inflate method builds the view
 * tree and passes its root to bind, which looks up the history-records button, the
 * new-conversation button and the top view by ID. bind needs all three children and a LinearLayout
 * root, and it fails with an exception naming the first ID it cannot find.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.ai.R;

public final class AiActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistoryRecords;

  @NonNull
  public final Button btnNewConversation;

  @NonNull
  public final View viewTop;

  private AiActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHistoryRecords,
      @NonNull Button btnNewConversation,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnHistoryRecords = btnHistoryRecords;
    this.btnNewConversation = btnNewConversation;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent may be true only when parent is non-null.
    View view = inflater.inflate(R.layout.ai_activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the ID whose lookup failed, so one
    // throw site after the block can report any of the three.
    missingId: {
      id = R.id.btn_history_records;
      Button btnHistoryRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryRecords == null) {
        break missingId;
      }

      id = R.id.btn_new_conversation;
      Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AiActivityConversationBinding((LinearLayout) rootView, btnHistoryRecords, btnNewConversation, viewTop);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
