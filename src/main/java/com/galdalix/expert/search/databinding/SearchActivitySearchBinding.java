/*
 * Holds typed references to the views of the search activity layout: a pager, the search edit
 * text, a hint list, three note blocks in a scroll view, a tab bar and a top view. bind looks up
 * each view by id under the given root and builds the binding only when all of them are found;
 * both inflate methods inflate the layout and then bind it. The first missing id stops the lookup
 * and is reported by its resource name in a NullPointerException. A layout change that drops or
 * renames a view therefore fails at bind time instead of at a later field access.
 */
package com.galdalix.expert.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.business.search.SearchHintListView;
import com.common.base.view.widget.search.SearchNoteBlockView;
import com.galdalix.expert.search.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchActivitySearchBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final CommonSearchEditTextView searchEditText;

  @NonNull
  public final SearchHintListView searchHintList;

  @NonNull
  public final SearchNoteBlockView snbvHistorySearch;

  @NonNull
  public final SearchNoteBlockView snbvHotSearch;

  @NonNull
  public final SearchNoteBlockView snbvWantToAskSearch;

  @NonNull
  public final ScrollView svAllSearchNote;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewTop;

  private SearchActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager cvp,
      @NonNull CommonSearchEditTextView searchEditText,
      @NonNull SearchHintListView searchHintList,
      @NonNull SearchNoteBlockView snbvHistorySearch,
      @NonNull SearchNoteBlockView snbvHotSearch,
      @NonNull SearchNoteBlockView snbvWantToAskSearch,
      @NonNull ScrollView svAllSearchNote,
      @NonNull TabLayout tabLayout,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cvp = cvp;
    this.searchEditText = searchEditText;
    this.searchHintList = searchHintList;
    this.snbvHistorySearch = snbvHistorySearch;
    this.snbvHotSearch = snbvHotSearch;
    this.snbvWantToAskSearch = snbvWantToAskSearch;
    this.svAllSearchNote = svAllSearchNote;
    this.tabLayout = tabLayout;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ parameters on the XML root are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand afterwards, so the call returns the layout's
    // own root rather than the parent, which is the view bind needs.
    View view = inflater.inflate(R.layout.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A labeled block: any break skips the return and reaches the error lines, and getting through
    // the whole block means every view was found.
    missingId: {
      id = R.id.cvp;
      CustomViewPager cvp = ViewBindings.findChildViewById(rootView, id);
      if (cvp == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      CommonSearchEditTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_hint_list;
      SearchHintListView searchHintList = ViewBindings.findChildViewById(rootView, id);
      if (searchHintList == null) {
        break missingId;
      }

      id = R.id.snbv_history_search;
      SearchNoteBlockView snbvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (snbvHistorySearch == null) {
        break missingId;
      }

      id = R.id.snbv_hot_search;
      SearchNoteBlockView snbvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (snbvHotSearch == null) {
        break missingId;
      }

      id = R.id.snbv_want_to_ask_search;
      SearchNoteBlockView snbvWantToAskSearch = ViewBindings.findChildViewById(rootView, id);
      if (snbvWantToAskSearch == null) {
        break missingId;
      }

      id = R.id.sv_all_search_note;
      ScrollView svAllSearchNote = ViewBindings.findChildViewById(rootView, id);
      if (svAllSearchNote == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new SearchActivitySearchBinding((LinearLayout) rootView, cvp, searchEditText, searchHintList, snbvHistorySearch, snbvHotSearch, snbvWantToAskSearch, svAllSearchNote, tabLayout, viewTop);
    }
    // getResourceName gives the "package:type/name" form of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
