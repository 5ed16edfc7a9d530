/*
 * Typed handle on the album video layout: the LinearLayout root plus nine child views, among them
 * a web description view, two icons, an image, a refresh layout, a list and two text views.
 * inflate builds the view tree and hands it to bind. bind resolves each required id beneath the
 * root in a fixed order and throws on the first one it cannot find, so a returned instance always
 * has all ten references set.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.webview.DZJWebView;
import com.lorvario.medicalscience.R;

public final class MedicalScienceActivityAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DZJWebView dwvDesc;

  @NonNull
  public final ImageView ivAlbumImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final View vLine1;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private MedicalScienceActivityAlbumVideoBinding(@NonNull LinearLayout rootView,
      @NonNull DZJWebView dwvDesc,
      @NonNull ImageView ivAlbumImg,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivShare,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAlbum,
      @NonNull TextView tvShow,
      @NonNull TextView tvVideoName,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.dwvDesc = dwvDesc;
    this.ivAlbumImg = ivAlbumImg;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.rvAlbum = rvAlbum;
    this.tvShow = tvShow;
    this.tvVideoName = tvVideoName;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalScienceActivityAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceActivityAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation the parent only lends layout params. The view is added to it only when
    // attachToParent is true, and in either case bind runs on the new view.
    View view = inflater.inflate(R.layout.medical_science_activity_album_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MedicalScienceActivityAlbumVideoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the error below. Reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.dwv_desc;
      DZJWebView dwvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dwvDesc == null) {
        break missingId;
      }

      id = R.id.iv_album_img;
      ImageView ivAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.v_line1;
      // This is typed as plain View, so any kind of view carrying this id is accepted.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with a cast error
      // rather than the missing-view error.
      return new MedicalScienceActivityAlbumVideoBinding((LinearLayout) rootView, dwvDesc, ivAlbumImg, ivBack, ivShare, refreshLayout, rvAlbum, tvShow, tvVideoName, vLine1);
    }
    // Turns the numeric id into its resource name for the message. For example, if the first
    // lookup fails, the message names the dwv_desc entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
