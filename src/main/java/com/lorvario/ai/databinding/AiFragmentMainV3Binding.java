/*
 * Binds the views of the ai_fragment_main_v3 layout to typed fields: a DrawerLayout, a
 * FragmentContainerView, a RecyclerView, and several LinearLayout, ImageView and TextView
 * children. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when all of them
 * were found. The touch-intercepting coordinator root is exposed both through getRoot and as the
 * public coordinatorLayout field, so the two refer to the same view.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.lorvario.ai.R;

public final class AiFragmentMainV3Binding implements ViewBinding {
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  @NonNull
  public final TextView buttonManager;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout deleteAll;

  @NonNull
  public final LinearLayout deleteSome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView historiesOfDialogue;

  @NonNull
  public final ImageView ivAutoPlaySwitch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNewConversation;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which passes in views it has already null-checked.
   */
  private AiFragmentMainV3Binding(@NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull TextView buttonManager, @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout deleteAll, @NonNull LinearLayout deleteSome,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView historiesOfDialogue, @NonNull ImageView ivAutoPlaySwitch,
      @NonNull ImageView ivMore, @NonNull ImageView ivNewConversation, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout leftView, @NonNull TextView title, @NonNull TextView tvDelete,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.buttonManager = buttonManager;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteAll = deleteAll;
    this.deleteSome = deleteSome;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.historiesOfDialogue = historiesOfDialogue;
    this.ivAutoPlaySwitch = ivAutoPlaySwitch;
    this.ivMore = ivMore;
    this.ivNewConversation = ivNewConversation;
    this.ivTop = ivTop;
    this.leftView = leftView;
    this.title = title;
    this.tvDelete = tvDelete;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFragmentMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFragmentMainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ai_fragment_main_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFragmentMainV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below, leaving id at the missing
    // view. If iv_more is absent, for instance, the seven lookups before it succeed, id is set to
    // R.id.iv_more, and that check fails. The exception reports that name, and later views such as
    // iv_top are never looked up.
    missingId: {
      id = R.id.buttonManager;
      TextView buttonManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonManager == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it never breaks out. A root of another type
      // throws ClassCastException before any later lookup runs.
      CanInterceptTouchCoordinatorLayout coordinatorLayout = (CanInterceptTouchCoordinatorLayout) rootView;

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

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.historiesOfDialogue;
      RecyclerView historiesOfDialogue = ViewBindings.findChildViewById(rootView, id);
      if (historiesOfDialogue == null) {
        break missingId;
      }

      id = R.id.iv_auto_play_switch;
      ImageView ivAutoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPlaySwitch == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_new_conversation;
      ImageView ivNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivNewConversation == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Typed as plain View, so a widget of any class with the view_top id passes this check.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The root is cast again for
      // the rootView field, so it is the same object as coordinatorLayout.
      return new AiFragmentMainV3Binding((CanInterceptTouchCoordinatorLayout) rootView, buttonManager,
          coordinatorLayout, deleteAll, deleteSome, drawerLayout, fragmentContainer,
          historiesOfDialogue, ivAutoPlaySwitch, ivMore, ivNewConversation, ivTop, leftView,
          title, tvDelete, viewTop);
    }
    // getResourceName returns the full package:type/entry name of the id that failed, so the
    // thrown NullPointerException names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
