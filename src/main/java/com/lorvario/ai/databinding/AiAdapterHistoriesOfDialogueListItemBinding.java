/*
 * Binds one row of the past-conversations list, from the
 * ai_adapter_histories_of_dialogue_list_item layout. The row has two TextViews, a selection
 * ImageView and an inner LinearLayout. inflate builds the row and passes its root to bind, which
 * finds the four children in a fixed order. bind stops at the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.ai.R;

public final class AiAdapterHistoriesOfDialogueListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private AiAdapterHistoriesOfDialogueListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content,
      @NonNull ImageView ivItemSelect,
      @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivItemSelect = ivItemSelect;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAdapterHistoriesOfDialogueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAdapterHistoriesOfDialogueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still takes layout params from parent. The row is
    // then added by hand only when asked, so a null parent together with true would fail at
    // addView.
    View view = inflater.inflate(R.layout.ai_adapter_histories_of_dialogue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiAdapterHistoriesOfDialogueListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, a missing
    // iv_item_select skips the tv_title lookup and is the ID reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_item_select;
      ImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Because the root is what getRoot returns,
      // every caller gets that type.
      return new AiAdapterHistoriesOfDialogueListItemBinding((LinearLayout) rootView, content, ivItemSelect, llContent, tvTitle);
    }
    // The numeric ID is turned back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
