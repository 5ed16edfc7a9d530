/*
 * Holds typed references to the views of the home_dzj_user_info_view layout: a ConstraintLayout
 * root and 27 views found below it, including image views, linear layouts, a FlexboxLayout and
 * text views. Callers get an instance in one of two ways. They can call an inflate method, which
 * builds the layout and passes its root to bind, or they can call bind directly on a view tree
 * they already have. bind resolves every id in a fixed order and builds the object only after all
 * 27 are found, so every public field of an instance is non-null. An instance keeps no mutable
 * state beyond the references it was given.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.homedzj.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and is set only by the private constructor, so the only way to get an
 * instance is through bind and its checks.
 */
public final class HomeDzjUserInfoViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot and kept private, this is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDoctorInfo;

  @NonNull
  public final FlexboxLayout flexboxDoctorInfo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llCase;

  @NonNull
  public final LinearLayout llDoctorKanban;

  @NonNull
  public final LinearLayout llDoctorKanbanTop;

  @NonNull
  public final LinearLayout llInfluence;

  /**
   * Declared as AppCompatImageView, unlike the LinearLayout fields around it, so the view with id
   * ll_info_or_homepage must be that class or a subclass, or bind throws ClassCastException at its
   * lookup.
   */
  @NonNull
  public final AppCompatImageView llInfoOrHomepage;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final LinearLayout llPopularScienceContributor;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView toDoctorCertification;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvBrowsePopularityNum;

  @NonNull
  public final TextView tvCaseNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvInfluence;

  @NonNull
  public final TextView tvLikesNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPopularNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvServingResidentsNum;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Only stores the references and validates nothing itself; bind has already guaranteed that none
   * of them is null.
   */
  private HomeDzjUserInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDoctorInfo, @NonNull FlexboxLayout flexboxDoctorInfo,
      @NonNull AppCompatImageView ivAvatar, @NonNull RatioImageView ivLevel,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llCase, @NonNull LinearLayout llDoctorKanban,
      @NonNull LinearLayout llDoctorKanbanTop, @NonNull LinearLayout llInfluence,
      @NonNull AppCompatImageView llInfoOrHomepage, @NonNull LinearLayout llPopular,
      @NonNull LinearLayout llPopularScienceContributor, @NonNull LinearLayout llVideo,
      @NonNull TextView toDoctorCertification, @NonNull TextView tvArticleNum,
      @NonNull TextView tvBrowsePopularityNum, @NonNull TextView tvCaseNum,
      @NonNull TextView tvFansNum, @NonNull TextView tvHospitalName, @NonNull TextView tvInfluence,
      @NonNull TextView tvLikesNum, @NonNull TextView tvNickname, @NonNull TextView tvPopularNum,
      @NonNull TextView tvPosition, @NonNull TextView tvServingResidentsNum,
      @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.clDoctorInfo = clDoctorInfo;
    this.flexboxDoctorInfo = flexboxDoctorInfo;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivQrCode = ivQrCode;
    this.llArticle = llArticle;
    this.llCase = llCase;
    this.llDoctorKanban = llDoctorKanban;
    this.llDoctorKanbanTop = llDoctorKanbanTop;
    this.llInfluence = llInfluence;
    this.llInfoOrHomepage = llInfoOrHomepage;
    this.llPopular = llPopular;
    this.llPopularScienceContributor = llPopularScienceContributor;
    this.llVideo = llVideo;
    this.toDoctorCertification = toDoctorCertification;
    this.tvArticleNum = tvArticleNum;
    this.tvBrowsePopularityNum = tvBrowsePopularityNum;
    this.tvCaseNum = tvCaseNum;
    this.tvFansNum = tvFansNum;
    this.tvHospitalName = tvHospitalName;
    this.tvInfluence = tvInfluence;
    this.tvLikesNum = tvLikesNum;
    this.tvNickname = tvNickname;
    this.tvPopularNum = tvPopularNum;
    this.tvPosition = tvPosition;
    this.tvServingResidentsNum = tvServingResidentsNum;
    this.tvVideoNum = tvVideoNum;
  }

  /**
   * Returns the view the binding was built from, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout attributes against, and
   * the view stays detached for the caller to place.
   */
  @NonNull
  public static HomeDzjUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params suited to the parent
    // without attaching. Attaching is done separately below so that the value reaching bind is
    // always the inflated root; with true, inflate would return the parent itself, and bind would
    // then fail.
    View root = inflater.inflate(R.layout.home_dzj_user_info_view, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller asking for attachment must
    // also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an exception from bind leaves the view already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree with this layout's ids, whether or not it came from inflate. The root
   * must be a ConstraintLayout, because it is cast once all lookups have passed.
   */
  @NonNull
  public static HomeDzjUserInfoViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first absent id. If several views are absent, one run reports only the
    // earliest in this order, for example cl_doctor_info before tv_video_num.
    missingId: {
      id = R.id.cl_doctor_info;
      // findChildViewById searches below rootView. Its generic result is cast to the declared
      // local type, so a view of an unrelated class under this id throws ClassCastException here
      // instead of taking the break.
      ConstraintLayout clDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDoctorInfo == null) {
        break missingId;
      }

      id = R.id.flexbox_doctor_info;
      FlexboxLayout flexboxDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (flexboxDoctorInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_case;
      LinearLayout llCase = ViewBindings.findChildViewById(rootView, id);
      if (llCase == null) {
        break missingId;
      }

      id = R.id.ll_doctor_kanban;
      LinearLayout llDoctorKanban = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorKanban == null) {
        break missingId;
      }

      id = R.id.ll_doctor_kanban_top;
      LinearLayout llDoctorKanbanTop = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorKanbanTop == null) {
        break missingId;
      }

      id = R.id.ll_influence;
      LinearLayout llInfluence = ViewBindings.findChildViewById(rootView, id);
      if (llInfluence == null) {
        break missingId;
      }

      id = R.id.ll_info_or_homepage;
      AppCompatImageView llInfoOrHomepage = ViewBindings.findChildViewById(rootView, id);
      if (llInfoOrHomepage == null) {
        break missingId;
      }

      id = R.id.ll_popular;
      LinearLayout llPopular = ViewBindings.findChildViewById(rootView, id);
      if (llPopular == null) {
        break missingId;
      }

      id = R.id.ll_popular_science_contributor;
      LinearLayout llPopularScienceContributor = ViewBindings.findChildViewById(rootView, id);
      if (llPopularScienceContributor == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.to_doctor_certification;
      TextView toDoctorCertification = ViewBindings.findChildViewById(rootView, id);
      if (toDoctorCertification == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      TextView tvArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_browse_popularity_num;
      TextView tvBrowsePopularityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsePopularityNum == null) {
        break missingId;
      }

      id = R.id.tv_case_num;
      TextView tvCaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_influence;
      TextView tvInfluence = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluence == null) {
        break missingId;
      }

      id = R.id.tv_likes_num;
      TextView tvLikesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_popular_num;
      TextView tvPopularNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularNum == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_serving_residents_num;
      TextView tvServingResidentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServingResidentsNum == null) {
        break missingId;
      }

      // This is the last of the 27 checks; getting past it means every view was found.
      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // The cast of rootView is not checked in advance: a non-ConstraintLayout root throws
      // ClassCastException here, even though every lookup succeeded.
      return new HomeDzjUserInfoViewBinding((ConstraintLayout) rootView, clDoctorInfo,
          flexboxDoctorInfo, ivAvatar, ivLevel, ivQrCode, llArticle, llCase, llDoctorKanban,
          llDoctorKanbanTop, llInfluence, llInfoOrHomepage, llPopular, llPopularScienceContributor,
          llVideo, toDoctorCertification, tvArticleNum, tvBrowsePopularityNum, tvCaseNum, tvFansNum,
          tvHospitalName, tvInfluence, tvLikesNum, tvNickname, tvPopularNum, tvPosition,
          tvServingResidentsNum, tvVideoNum);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry name; for
    // example, an absent tv_nickname gives a message ending in ":id/tv_nickname".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a partly filled binding never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
