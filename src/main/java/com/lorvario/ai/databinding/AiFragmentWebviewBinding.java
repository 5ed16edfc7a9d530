/*
 * View binding for ai_fragment_webview that holds the root RelativeLayout and twelve child views:
 * the web view, the drawer, the dialogue history list, and the bottom bar with its delete and
 * cancel controls. inflate creates the view tree and bind then looks up each child by id in a
 * fixed order. The first id that is not found stops the lookup and throws with that resource's
 * name, so callers get either a binding with every field set or no binding at all.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.lorvario.ai.R;

public final class AiFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout deleteAll;

  @NonNull
  public final LinearLayout deleteSome;

  @NonNull
  public final DZJWebNoTitleView djzWebNoTitleView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView historiesOfDialogue;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as plain View, so it is the only child that may be any widget class.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances only come from bind, which has checked every argument for null.
   */
  private AiFragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cancel,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout deleteAll,
      @NonNull LinearLayout deleteSome, @NonNull DZJWebNoTitleView djzWebNoTitleView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView historiesOfDialogue,
      @NonNull ConstraintLayout leftView, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clBottom = clBottom;
    this.deleteAll = deleteAll;
    this.deleteSome = deleteSome;
    this.djzWebNoTitleView = djzWebNoTitleView;
    this.drawerLayout = drawerLayout;
    this.historiesOfDialogue = historiesOfDialogue;
    this.leftView = leftView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the layout has no parent and its root
    // layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to the parent only afterwards when
    // attachToParent is set, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names exactly the view that failed. For
    // example, if cancel and clBottom are found but deleteAll is not, the message reports the
    // deleteAll id and the later lookups are not run.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      LinearLayout deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.deleteSome;
      LinearLayout deleteSome = ViewBindings.findChildViewById(rootView, id);
      if (deleteSome == null) {
        break missingId;
      }

      // The id resource name uses underscores while the field is camelCase, so a rename in the
      // layout must match this id and not the field name.
      id = R.id.djz_web_no_title_view;
      DZJWebNoTitleView djzWebNoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (djzWebNoTitleView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.historiesOfDialogue;
      RecyclerView historiesOfDialogue = ViewBindings.findChildViewById(rootView, id);
      if (historiesOfDialogue == null) {
        break missingId;
      }

      id = R.id.leftView;
      ConstraintLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here even when all children were found.
      return new AiFragmentWebviewBinding((RelativeLayout) rootView, cancel, clBottom, deleteAll,
          deleteSome, djzWebNoTitleView, drawerLayout, historiesOfDialogue, leftView, title,
          tvCancel, tvDelete, view);
    }
    // The name lookup happens only on the failure path, so a successful bind does not touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
