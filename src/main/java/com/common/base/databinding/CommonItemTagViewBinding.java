/*
 * Binds the common_item_tag_view layout, whose single view is a TagView. That view serves as both
 * the root and the tvText field, so bind needs no child lookup.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;
import com.common.base.view.widget.tags.TagView;

public final class CommonItemTagViewBinding implements ViewBinding {
  @NonNull
  private final TagView rootView;

  /**
   * This is the same object as rootView, because bind casts the root once for each field.
   * getRoot() and tvText are therefore interchangeable.
   */
  @NonNull
  public final TagView tvText;

  private CommonItemTagViewBinding(@NonNull TagView rootView, @NonNull TagView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TagView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_item_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonItemTagViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to search: the root itself is the id'd view, so it is cast directly. A
    // root that is not a TagView raises ClassCastException.
    TagView tvText = (TagView) rootView;

    return new CommonItemTagViewBinding((TagView) rootView, tvText);
  }
}
