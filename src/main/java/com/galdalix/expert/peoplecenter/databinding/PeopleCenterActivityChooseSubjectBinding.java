/*
 * Binds people_center_activity_choose_subject, whose LinearLayout root is exposed both through
 * getRoot and as actChooseSubject. bind resolves one included layout, which it wraps in a
 * CommonIncludeRecyclerViewBinding, plus an image view, two RelativeLayouts, a SelectModleView and
 * a text view. It throws on the first id it cannot find. inflate only builds the tree and calls
 * bind, so both paths apply the same checks.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.CommonIncludeRecyclerViewBinding;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.widget.casetag.SelectModleView;

public final class PeopleCenterActivityChooseSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, held under the root layout's own name.
   */
  @NonNull
  public final LinearLayout actChooseSubject;

  /**
   * A nested binding for an included layout, not a view. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final CommonIncludeRecyclerViewBinding commonRecyclerView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlSelectField;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final SelectModleView selectModleView;

  @NonNull
  public final TextView tvTip;

  private PeopleCenterActivityChooseSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actChooseSubject,
      @NonNull CommonIncludeRecyclerViewBinding commonRecyclerView, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlSelectField, @NonNull RelativeLayout rlTip,
      @NonNull SelectModleView selectModleView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.actChooseSubject = actChooseSubject;
    this.commonRecyclerView = commonRecyclerView;
    this.ivTip = ivTip;
    this.rlSelectField = rlSelectField;
    this.rlTip = rlTip;
    this.selectModleView = selectModleView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_center_activity_choose_subject, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityChooseSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken directly with no lookup, so this step cannot fail. It is cast to
      // LinearLayout, and a different root type throws ClassCastException here.
      LinearLayout actChooseSubject = (LinearLayout) rootView;

      id = R.id.common_recycler_view;
      // Fetched as a plain View because it is the root of an included layout. The binding made
      // from it next gives typed access to that layout's children.
      View commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later id is missing, it is
      // simply dropped when the method throws.
      CommonIncludeRecyclerViewBinding binding_commonRecyclerView = CommonIncludeRecyclerViewBinding.bind(commonRecyclerView);

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rl_select_field;
      RelativeLayout rlSelectField = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectField == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.select_modle_view;
      SelectModleView selectModleView = ViewBindings.findChildViewById(rootView, id);
      if (selectModleView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root appears twice in the arguments, once
      // as the root and once as actChooseSubject.
      return new PeopleCenterActivityChooseSubjectBinding((LinearLayout) rootView, actChooseSubject,
          binding_commonRecyclerView, ivTip, rlSelectField, rlTip, selectModleView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
