/*
 * Binds a group content row laid out in a ConstraintLayout with two images and eight text views,
 * all of them required. The inflate overloads create the row and always finish in bind, the only
 * place instances are made, since the constructor is private. bind resolves the ten children one
 * by one in a fixed order. The first one that is missing aborts the whole bind with a
 * NullPointerException naming its resource, so a successful call always yields a binding whose
 * fields are all set. Callers then read and write the views directly through the public final
 * fields.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.patientservices.R;

public final class PatientServicesItemGroupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, this is assigned once in the constructor and never reassigned, so
   * it can be cached by holders.
   */
  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvFollowUpRemind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTodoNum;

  /**
   * Private, so bind is the only path to an instance, and bind passes only views it has already
   * found.
   */
  private PatientServicesItemGroupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull ImageView ivRecord, @NonNull TextView tvChat,
      @NonNull TextView tvChatNum, @NonNull TextView tvContact, @NonNull TextView tvFollowUp,
      @NonNull TextView tvFollowUpRemind, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTodoNum) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.ivRecord = ivRecord;
    this.tvChat = tvChat;
    this.tvChatNum = tvChatNum;
    this.tvContact = tvContact;
    this.tvFollowUp = tvFollowUp;
    this.tvFollowUpRemind = tvFollowUpRemind;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTodoNum = tvTodoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientServicesItemGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientServicesItemGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached; the third argument only controls the manual addView
    // step that follows.
    View root = inflater.inflate(R.layout.patient_services_item_group_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientServicesItemGroupContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving the labelled block early with break skips the constructor call and falls through to
    // the error path below it.
    missingId: {
      // Each lookup assigns id before searching, so after a break, id identifies exactly the view
      // that was missing.
      id = R.id.iv_profile_image;
      // The search covers the root's descendants only; a view with this id elsewhere in the window
      // is not found.
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_num;
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      // For example, if this lookup fails, id holds R.id.tv_follow_up_remind, the six views
      // already found are discarded, and the three remaining lookups never run.
      id = R.id.tv_follow_up_remind;
      TextView tvFollowUpRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpRemind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_todo_num;
      TextView tvTodoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout, and otherwise throws a ClassCastException.
      return new PatientServicesItemGroupContentBinding((ConstraintLayout) rootView, ivProfileImage,
          ivRecord, tvChat, tvChatNum, tvContact, tvFollowUp, tvFollowUpRemind, tvName, tvTag,
          tvTodoNum);
    }
    // The name is looked up only when binding fails, giving a readable message in place of a bare
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
