/*
 * Binds the ai_view_file_item layout. It has the same four fields as
 * AiViewChatTextWithFilesBinding, but they are read from a different layout resource. inflate
 * builds the tree and passes the root to bind. bind finds each child by ID and throws if any one
 * of them is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.ai.R;

public final class AiViewFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvText;

  private AiViewFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvFileType,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvList = rvList;
    this.tvFileType = tvFileType;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiViewFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiViewFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below only when
    // attachToParent is true, and that needs parent to be non-null.
    View view = inflater.inflate(R.layout.ai_view_file_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiViewFileItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, the break leaves id naming that child. The lookups after it are
    // not run.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // tv_file_type and tv_text are both TextViews. Each is matched by its own ID, so swapping
      // the IDs in the layout would swap the fields without any error.
      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns that type.
      return new AiViewFileItemBinding((LinearLayout) rootView, ivImage, rvList, tvFileType, tvText);
    }
    // The exception carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
