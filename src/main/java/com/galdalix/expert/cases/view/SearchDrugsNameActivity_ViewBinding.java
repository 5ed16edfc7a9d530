/*
 * Connects a SearchDrugsNameActivity to seven views of its layout by id and clears them again in
 * unbind. No click listeners are attached, so unbinding only nulls the fields. A missing or
 * wrongly typed view makes the constructor throw, and unbind throws if called a second time.
 */
package com.galdalix.expert.cases.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galdalix.expert.cases.R;

import mabbas007.tagsedittext.TagsEditText;

public class SearchDrugsNameActivity_ViewBinding implements Unbinder {
  private SearchDrugsNameActivity target;

  @UiThread
  public SearchDrugsNameActivity_ViewBinding(SearchDrugsNameActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDrugsNameActivity_ViewBinding(SearchDrugsNameActivity target, View source) {
    this.target = target;

    // The TagsEditText and VpSwipeRefreshLayout lookups also check the view's class, so a layout
    // change of type fails here rather than at first use.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TagsEditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing makes any later call hit the IllegalStateException
    // above.
    SearchDrugsNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.llTop = null;
    target.rv = null;
    target.swipeLayout = null;
    target.tvEmpty = null;
    target.empty = null;
    target.flFrgment = null;
  }
}
