/*
 * Binds the doctor share-card layout to typed fields, so callers reach its views without repeated
 * lookups. Callers get an instance from one of the inflate methods, which inflate the layout
 * resource and pass its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves each child view by id in a fixed order. It then either hands all of them
 * to the private constructor or throws, naming the first id it could not find. Every field is
 * final and is set once in the constructor, so the binding never looks views up again after it is
 * built.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.ImageQRCodeView;
import com.common.base.view.widget.MaxRecyclerView;
import com.common.base.view.widget.RatioImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentDoctorCardShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clShareCard;

  @NonNull
  public final FrameLayout flAvatarBg;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final LinearLayout headerText;

  @NonNull
  public final ImageView ivBottomDzj;

  @NonNull
  public final ImageView ivBottomQrcodeC;

  @NonNull
  public final ImageView ivBottomQrcodeD;

  @NonNull
  public final ImageView ivInfluenceImage;

  @NonNull
  public final RatioImageView ivLevel;

  @NonNull
  public final LinearLayout llDoctorInfo;

  @NonNull
  public final LinearLayout llInfluence;

  @NonNull
  public final FlexboxLayout llOthersInfo;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageQRCodeView qrCodeView;

  @NonNull
  public final MaxRecyclerView rvDataBoard;

  /**
   * Bound from the id rv_data_board_2, which is distinct from the rv_data_board id used for
   * rvDataBoard.
   */
  @NonNull
  public final MaxRecyclerView rvDataBoard2;

  @NonNull
  public final Space spaceDoctorCardShare;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospitalInfo;

  @NonNull
  public final TextView tvInfluence;

  @NonNull
  public final TextView tvInfluenceTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularScience;

  @NonNull
  public final TextView tvPositional;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRankingTips;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PeopleCenterFragmentDoctorCardShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clShareCard, @NonNull FrameLayout flAvatarBg,
      @NonNull ImageView headerImg, @NonNull LinearLayout headerText,
      @NonNull ImageView ivBottomDzj, @NonNull ImageView ivBottomQrcodeC,
      @NonNull ImageView ivBottomQrcodeD, @NonNull ImageView ivInfluenceImage,
      @NonNull RatioImageView ivLevel, @NonNull LinearLayout llDoctorInfo,
      @NonNull LinearLayout llInfluence, @NonNull FlexboxLayout llOthersInfo,
      @NonNull LinearLayout llRoot, @NonNull ImageQRCodeView qrCodeView,
      @NonNull MaxRecyclerView rvDataBoard, @NonNull MaxRecyclerView rvDataBoard2,
      @NonNull Space spaceDoctorCardShare, @NonNull TextView tvDepartment,
      @NonNull TextView tvHospitalInfo, @NonNull TextView tvInfluence,
      @NonNull TextView tvInfluenceTips, @NonNull TextView tvName, @NonNull TextView tvPopularScience,
      @NonNull TextView tvPositional, @NonNull TextView tvRanking, @NonNull TextView tvRankingTips,
      @NonNull TextView tvShare, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clShareCard = clShareCard;
    this.flAvatarBg = flAvatarBg;
    this.headerImg = headerImg;
    this.headerText = headerText;
    this.ivBottomDzj = ivBottomDzj;
    this.ivBottomQrcodeC = ivBottomQrcodeC;
    this.ivBottomQrcodeD = ivBottomQrcodeD;
    this.ivInfluenceImage = ivInfluenceImage;
    this.ivLevel = ivLevel;
    this.llDoctorInfo = llDoctorInfo;
    this.llInfluence = llInfluence;
    this.llOthersInfo = llOthersInfo;
    this.llRoot = llRoot;
    this.qrCodeView = qrCodeView;
    this.rvDataBoard = rvDataBoard;
    this.rvDataBoard2 = rvDataBoard2;
    this.spaceDoctorCardShare = spaceDoctorCardShare;
    this.tvDepartment = tvDepartment;
    this.tvHospitalInfo = tvHospitalInfo;
    this.tvInfluence = tvInfluence;
    this.tvInfluenceTips = tvInfluenceTips;
    this.tvName = tvName;
    this.tvPopularScience = tvPopularScience;
    this.tvPositional = tvPositional;
    this.tvRanking = tvRanking;
    this.tvRankingTips = tvRankingTips;
    this.tvShare = tvShare;
    this.viewTop = viewTop;
  }

  /**
   * Returns the inflated root. When inflate ran with attachToParent false, the caller must add
   * this view to a hierarchy itself before it can show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the layout_* attributes on the layout's root are
   * not turned into layout params by a parent.
   */
  @NonNull
  public static PeopleCenterFragmentDoctorCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentDoctorCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent rather than the layout root, and bind must receive the root; the parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.people_center_fragment_doctor_card_share, parent, false);
    // Attaches manually after inflation; passing true requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookup path as a direct bind call, so a missing id fails here with the
    // same exception.
    return bind(root);
  }

  /**
   * Resolves every child by id and builds the binding, or throws NullPointerException naming the
   * first id, in lookup order, that is not found; it never returns a partial binding.
   */
  @NonNull
  public static PeopleCenterFragmentDoctorCardShareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the block is left early it still holds the id that
    // failed.
    int id;
    // Labeled block: break missingId jumps past the return to the error path below, so no separate
    // throw is needed after each lookup.
    missingId: {
      id = R.id.cl_share_card;
      // findChildViewById searches the root's descendants; a found view of the wrong class fails
      // the typed assignment with ClassCastException instead of arriving here as null.
      ConstraintLayout clShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clShareCard == null) {
        break missingId;
      }

      id = R.id.fl_avatar_bg;
      FrameLayout flAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarBg == null) {
        break missingId;
      }

      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.headerText;
      LinearLayout headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iv_bottom_dzj;
      ImageView ivBottomDzj = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDzj == null) {
        break missingId;
      }

      id = R.id.iv_bottom_qrcode_c;
      ImageView ivBottomQrcodeC = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomQrcodeC == null) {
        break missingId;
      }

      id = R.id.iv_bottom_qrcode_d;
      ImageView ivBottomQrcodeD = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomQrcodeD == null) {
        break missingId;
      }

      id = R.id.iv_influence_image;
      ImageView ivInfluenceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfluenceImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      RatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_doctor_info;
      LinearLayout llDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorInfo == null) {
        break missingId;
      }

      id = R.id.ll_influence;
      LinearLayout llInfluence = ViewBindings.findChildViewById(rootView, id);
      if (llInfluence == null) {
        break missingId;
      }

      id = R.id.ll_others_info;
      FlexboxLayout llOthersInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOthersInfo == null) {
        break missingId;
      }

      // The root itself is this field's view, so no lookup is done. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs only after the lookups
      // before it have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qr_code_view;
      ImageQRCodeView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.rv_data_board;
      MaxRecyclerView rvDataBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBoard == null) {
        break missingId;
      }

      id = R.id.rv_data_board_2;
      MaxRecyclerView rvDataBoard2 = ViewBindings.findChildViewById(rootView, id);
      if (rvDataBoard2 == null) {
        break missingId;
      }

      id = R.id.space_doctor_card_share;
      Space spaceDoctorCardShare = ViewBindings.findChildViewById(rootView, id);
      if (spaceDoctorCardShare == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hospital_info;
      TextView tvHospitalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalInfo == null) {
        break missingId;
      }

      id = R.id.tv_influence;
      TextView tvInfluence = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluence == null) {
        break missingId;
      }

      id = R.id.tv_influence_tips;
      TextView tvInfluenceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfluenceTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popular_science;
      TextView tvPopularScience = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularScience == null) {
        break missingId;
      }

      id = R.id.tv_positional;
      TextView tvPositional = ViewBindings.findChildViewById(rootView, id);
      if (tvPositional == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking_tips;
      TextView tvRankingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTips == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // parameter, giving the same object as llRoot.
      return new PeopleCenterFragmentDoctorCardShareBinding((LinearLayout) rootView, clShareCard,
          flAvatarBg, headerImg, headerText, ivBottomDzj, ivBottomQrcodeC, ivBottomQrcodeD,
          ivInfluenceImage, ivLevel, llDoctorInfo, llInfluence, llOthersInfo, llRoot, qrCodeView,
          rvDataBoard, rvDataBoard2, spaceDoctorCardShare, tvDepartment, tvHospitalInfo,
          tvInfluence, tvInfluenceTips, tvName, tvPopularScience, tvPositional, tvRanking,
          tvRankingTips, tvShare, viewTop);
    }
    // Turns the numeric id into its full resource name, a package prefix followed by id/ and the
    // entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the tree has no tv_share view, every earlier lookup succeeds, id is
    // R.id.tv_share when its lookup returns null, and the message ends in id/tv_share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
