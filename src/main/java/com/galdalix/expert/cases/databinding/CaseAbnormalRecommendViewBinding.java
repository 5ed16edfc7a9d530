/*
 * Gives typed access to the case_abnormal_recommend_view layout: its AutoLinearView root, a
 * TagFlowLayout and an ImageView. Both inflate overloads go through bind, which requires both
 * children. The first child not found stops the lookup and throws a NullPointerException naming
 * that ID's resource.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.AutoLinearView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseAbnormalRecommendViewBinding implements ViewBinding {
  @NonNull
  private final AutoLinearView rootView;

  @NonNull
  public final TagFlowLayout flowRecommendAbnormalLayout;

  @NonNull
  public final ImageView ivDeleteRecommend;

  private CaseAbnormalRecommendViewBinding(@NonNull AutoLinearView rootView,
      @NonNull TagFlowLayout flowRecommendAbnormalLayout, @NonNull ImageView ivDeleteRecommend) {
    this.rootView = rootView;
    this.flowRecommendAbnormalLayout = flowRecommendAbnormalLayout;
    this.ivDeleteRecommend = ivDeleteRecommend;
  }

  @Override
  @NonNull
  public AutoLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAbnormalRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAbnormalRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is set, it is added to parent afterwards,
    // and parent also supplies the layout params.
    View root = inflater.inflate(R.layout.case_abnormal_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAbnormalRecommendViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The flow layout is checked before the delete icon, so when both are absent the error names
      // flow_recommend_abnormal_layout.
      id = R.id.flow_recommend_abnormal_layout;
      TagFlowLayout flowRecommendAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowRecommendAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete_recommend;
      ImageView ivDeleteRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecommend == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be an AutoLinearView.
      return new CaseAbnormalRecommendViewBinding((AutoLinearView) rootView,
          flowRecommendAbnormalLayout, ivDeleteRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
