/*
 * Binds the search-chat layout, a LinearLayout root holding a search field and a RecyclerView, to
 * two final fields. Both inflate overloads pass through bind, which looks the two views up by id
 * and either returns the filled holder or throws, naming the first id it could not find.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.galdalix.expert.R;

public final class FragmentSearchChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonSearchEditTextView searchEditText;

  private FragmentSearchChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv,
      @NonNull CommonSearchEditTextView searchEditText) {
    this.rootView = rootView;
    this.rv = rv;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSearchChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv first, then search_edit_text, and id keeps the last id tried, so a layout
    // missing both reports rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      CommonSearchEditTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is some other type.
      return new FragmentSearchChatBinding((LinearLayout) rootView, rv, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
