/*
 * Gives typed access to the layout case_view_add_sick_layout_v2, exposing the same two children,
 * llList and tvAddSickTag, as the binding for case_view_add_sick_layout but read from a different
 * layout resource. Inflating and binding follow the same path: inflate without attaching,
 * optionally addView, then bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseViewAddSickLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvAddSickTag;

  private CaseViewAddSickLayoutV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llList, @NonNull TextView tvAddSickTag) {
    this.rootView = rootView;
    this.llList = llList;
    this.tvAddSickTag = tvAddSickTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewAddSickLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value the new root. If it were true, the parent
   * would come back instead and bind would search the wrong view. A true attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static CaseViewAddSickLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_add_sick_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both ids must resolve. For example, if only tv_add_sick_tag is absent, id moves from
   * R.id.ll_list to R.id.tv_add_sick_tag, that lookup returns null, and the exception names
   * tv_add_sick_tag.
   */
  @NonNull
  public static CaseViewAddSickLayoutV2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_add_sick_tag;
      TextView tvAddSickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSickTag == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new CaseViewAddSickLayoutV2Binding((LinearLayout) rootView, llList, tvAddSickTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
