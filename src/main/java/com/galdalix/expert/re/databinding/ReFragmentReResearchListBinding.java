/*
 * Gives typed access to the views of the re_fragment_re_research_list layout. These are two
 * RecyclerViews, a ConsecutiveScrollerLayout, a CommonEmptyView and a LinearLayout group with its
 * own image and text. inflate builds the tree and passes it to bind. bind finds all eight children
 * by id in a fixed order, then builds one holder around them and the root LinearLayout. If any
 * child is missing, bind throws NullPointerException and names only the first absent id.
 */
package com.galdalix.expert.re.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CommonEmptyView;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galdalix.expert.re.R;

public final class ReFragmentReResearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CommonEmptyView, so the view carrying empty_view must be of that class, or bind
   * throws ClassCastException on the assignment.
   */
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout reEmptyView;

  @NonNull
  public final ImageView reIvMightInterested;

  @NonNull
  public final RecyclerView reRvlist;

  @NonNull
  public final RecyclerView rvInnerTitle;

  /**
   * This must be a ConsecutiveScrollerLayout, found anywhere under the root. Binding does not
   * require it to contain the lists.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * The constructor is private, so instances come only from bind after all eight lookups succeed.
   * Every public field is therefore non-null.
   */
  private ReFragmentReResearchListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyView,
      @NonNull ImageView ivEmptyImg,
      @NonNull LinearLayout reEmptyView,
      @NonNull ImageView reIvMightInterested,
      @NonNull RecyclerView reRvlist,
      @NonNull RecyclerView rvInnerTitle,
      @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmptyImg = ivEmptyImg;
    this.reEmptyView = reEmptyView;
    this.reIvMightInterested = reIvMightInterested;
    this.reRvlist = reRvlist;
    this.rvInnerTitle = rvInnerTitle;
    this.scrollerLayout = scrollerLayout;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReFragmentReResearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReFragmentReResearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, so the root is returned rather than the parent. A non-null
    // parent still supplies the root's layout params, and attaching happens just below.
    View view = inflater.inflate(R.layout.re_fragment_re_research_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ReFragmentReResearchListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and jump past the constructor. id then holds the failing
    // view. Example: if re_rvlist is missing, the first four views are found, the last three are
    // never checked, and the message names re_rvlist.
    missingId: {
      id = R.id.empty_view;
      // This is the first lookup, so a wrong root, or a layout without empty_view, is reported
      // under that id before anything else.
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.reEmptyView;
      LinearLayout reEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (reEmptyView == null) {
        break missingId;
      }

      id = R.id.re_iv_might_interested;
      ImageView reIvMightInterested = ViewBindings.findChildViewById(rootView, id);
      if (reIvMightInterested == null) {
        break missingId;
      }

      id = R.id.re_rvlist;
      RecyclerView reRvlist = ViewBindings.findChildViewById(rootView, id);
      if (reRvlist == null) {
        break missingId;
      }

      id = R.id.rv_inner_title;
      RecyclerView rvInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerTitle == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root class throws
      // ClassCastException after the lookups pass.
      return new ReFragmentReResearchListBinding((LinearLayout) rootView, emptyView, ivEmptyImg, reEmptyView, reIvMightInterested, reRvlist, rvInnerTitle, scrollerLayout, tvEmptyText);
    }
    // getResourceName expands the numeric id into its package:type/entry name, which the exception
    // message then ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
