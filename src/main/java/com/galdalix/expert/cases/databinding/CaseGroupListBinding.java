/*
 * Binds the case_group_list layout, whose root must be a LinearLayout, to a typed reference to its
 * single ListView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * lvGroup below the root and either returns a binding or throws NullPointerException naming the
 * missing id. Inflation always passes false to the inflater and adds the root itself, so bind
 * receives the layout's root and not the parent.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvGroup;

  private CaseGroupListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvGroup) {
    this.rootView = rootView;
    this.lvGroup = lvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one required view, a break can only come from lvGroup, so the message always names
    // that id.
    missingId: {
      id = R.id.lvGroup;
      ListView lvGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvGroup == null) {
        break missingId;
      }

      return new CaseGroupListBinding((LinearLayout) rootView, lvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
