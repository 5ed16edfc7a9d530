/*
 * Binds the home_dzj_item_kanban layout, a LinearLayout root with one TextView, so callers reach
 * that text view as homeTabView without a lookup of their own.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemKanbanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child resolved, so a missing home_tab_view is the sole way bind reaches its
   * missing-view exception.
   */
  @NonNull
  public final TextView homeTabView;

  private HomeDzjItemKanbanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTabView) {
    this.rootView = rootView;
    this.homeTabView = homeTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    View view = inflater.inflate(R.layout.home_dzj_item_kanban, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemKanbanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id equal to R.id.home_tab_view, which is then resolved to its resource
    // name for the message.
    missingId: {
      id = R.id.home_tab_view;
      TextView homeTabView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabView == null) {
        break missingId;
      }

      return new HomeDzjItemKanbanBinding((LinearLayout) rootView, homeTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
