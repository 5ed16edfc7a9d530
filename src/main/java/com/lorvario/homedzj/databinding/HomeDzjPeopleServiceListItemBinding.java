/*
 * Binds the home_dzj_people_service_list_item layout: a LinearLayout root holding a RecyclerView,
 * a TextView and an un_login view of plain View type. inflate creates the tree and passes it to
 * bind, which looks the three children up in the order recycler_view, text, un_login. The binding
 * is returned only when all three are found.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjPeopleServiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View unLogin;

  private HomeDzjPeopleServiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView text,
      @NonNull View unLogin) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
    this.unLogin = unLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjPeopleServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjPeopleServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_people_service_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater so that bind always receives the
      // inflated layout's own root. A NullPointerException follows if parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjPeopleServiceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.un_login;
      // unLogin is declared as View, so it matches whatever widget type carries un_login in the
      // layout.
      View unLogin = ViewBindings.findChildViewById(rootView, id);
      if (unLogin == null) {
        break missingId;
      }

      // This point is reached only when all three lookups return non-null, so each @NonNull field
      // holds a real view.
      return new HomeDzjPeopleServiceListItemBinding((LinearLayout) rootView, recyclerView, text, unLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
