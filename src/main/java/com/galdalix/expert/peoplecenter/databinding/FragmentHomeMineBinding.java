/*
 * Binds one inflated layout's view tree to typed fields so callers reach each view without their
 * own id lookups. The static inflate overloads build the tree from the layout resource and hand
 * its root to bind. bind looks up every required child id in a fixed order and, once all are
 * found, passes them to the private constructor. The resulting object holds only final references,
 * so it is fixed at creation. If the layout lacks any required id, bind throws instead of
 * returning a partly filled object, and the exception names the first id that could not be found.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.lorvario.homedzj.view.customerviews.MoreHorizontalRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.HomeMineCardView;

/**
 * Every view field is final and set once by the constructor. If a required id is added to or
 * removed from the layout, four places must change together: the field list, the constructor
 * parameters, the bind lookup sequence and the final constructor call. Otherwise arguments shift
 * position, and views can land in the wrong fields of the same type.
 */
public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * Marked non-null because bind constructs the object only after every lookup has succeeded. The
   * same guarantee holds for each annotated field below, so callers need no null checks on them.
   */
  @NonNull
  public final ConstraintLayout clDoctorKanban;

  @NonNull
  public final ConstraintLayout clHealthActionWhole;

  @NonNull
  public final ConstraintLayout clResidentHealthRecord;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flAvatarBg;

  @NonNull
  public final FrameLayout flHealthRecordOrWorkKanban;

  @NonNull
  public final FrameLayout flInformationList;

  /**
   * One of two Guideline fields. guideline and healthRecordGuideline are resolved from separate
   * ids in bind, so they are distinct views even though they share a type.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The eight HomeMineCardView fields all have the same class, so the compiler cannot catch a swap
   * between them in the constructor argument list. Only their order in the call at the end of bind
   * keeps each one tied to its own id.
   */
  @NonNull
  public final HomeMineCardView hcvDoctorMyOrderCard;

  @NonNull
  public final HomeMineCardView hcvHealthActionCard;

  @NonNull
  public final HomeMineCardView hcvMyCardBagCard;

  @NonNull
  public final HomeMineCardView hcvMyDeviceCard;

  @NonNull
  public final HomeMineCardView hcvMyPointCard;

  @NonNull
  public final HomeMineCardView hcvResidentFamilyFileCard;

  @NonNull
  public final HomeMineCardView hcvResidentMyFileCard;

  @NonNull
  public final HomeMineCardView hcvResidentMyOrderCard;

  @NonNull
  public final Guideline healthRecordGuideline;

  @NonNull
  public final TabLayout informationTab;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDoctorKanbanShow;

  /**
   * The icon, title, unit and value views, plus the llHealthAction and llValueUnit containers,
   * come in parallel sets indexed 0, 1 and 2. Code that fills them by index must keep those three
   * positions aligned across each family.
   */
  @NonNull
  public final ImageView ivHealthActionIcon0;

  @NonNull
  public final ImageView ivHealthActionIcon1;

  @NonNull
  public final ImageView ivHealthActionIcon2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCareMode;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llContentPublish;

  @NonNull
  public final LinearLayout llCurrentResidence;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llHealthAction0;

  @NonNull
  public final LinearLayout llHealthAction1;

  @NonNull
  public final LinearLayout llHealthAction2;

  @NonNull
  public final LinearLayout llHelpAndFeedback;

  @NonNull
  public final LinearLayout llInfoOrHomepage;

  @NonNull
  public final LinearLayout llInformationMore;

  @NonNull
  public final LinearLayout llInformationNoData;

  @NonNull
  public final LinearLayout llInformationTitle;

  @NonNull
  public final LinearLayout llMineMsl;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llServiceSpecialist;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LinearLayout llUnLoginTip;

  @NonNull
  public final LinearLayout llValueUnit0;

  @NonNull
  public final LinearLayout llValueUnit1;

  @NonNull
  public final LinearLayout llValueUnit2;

  /**
   * refreshLayout is the last child lookup before rootContainer, which bind obtains by a cast
   * rather than a search.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private backing for getRoot. It refers to the same object as rootContainer, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  /**
   * Public alias of the root view. Unlike the other fields it does not come from an id lookup, so
   * it is set even if the root carries no id at all.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout rootContainer;

  @NonNull
  public final MoreHorizontalRecyclerView rvInformationList;

  @NonNull
  public final TextView tvContentPublishValue;

  @NonNull
  public final TextView tvDoctorKanbanTitle;

  @NonNull
  public final TextView tvDoctorRecordTitle;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvHealthActionTitle0;

  @NonNull
  public final TextView tvHealthActionTitle1;

  @NonNull
  public final TextView tvHealthActionTitle2;

  @NonNull
  public final TextView tvHealthActionUnit0;

  @NonNull
  public final TextView tvHealthActionUnit1;

  @NonNull
  public final TextView tvHealthActionUnit2;

  @NonNull
  public final TextView tvHealthActionValue0;

  @NonNull
  public final TextView tvHealthActionValue1;

  @NonNull
  public final TextView tvHealthActionValue2;

  @NonNull
  public final TextView tvHealthRecordTitle;

  @NonNull
  public final TextView tvIdentityOrPushText;

  @NonNull
  public final TextView tvMineMsl;

  @NonNull
  public final TextView tvMyInfoOrHomepage;

  @NonNull
  public final TextView tvMyPointTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvResidentRecordTitle;

  @NonNull
  public final TextView tvUnLoginHint;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class under that id. Callers
   * must cast it themselves for type-specific calls.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private so that bind is the only way to create an instance, which is what makes the non-null
   * guarantee on every field hold. Parameters are positional and must follow the same order as the
   * arguments in bind's return statement.
   */
  private FragmentHomeMineBinding(@NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull ConstraintLayout clDoctorKanban, @NonNull ConstraintLayout clHealthActionWhole,
      @NonNull ConstraintLayout clResidentHealthRecord, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flAvatarBg, @NonNull FrameLayout flHealthRecordOrWorkKanban,
      @NonNull FrameLayout flInformationList, @NonNull Guideline guideline,
      @NonNull HomeMineCardView hcvDoctorMyOrderCard, @NonNull HomeMineCardView hcvHealthActionCard,
      @NonNull HomeMineCardView hcvMyCardBagCard, @NonNull HomeMineCardView hcvMyDeviceCard,
      @NonNull HomeMineCardView hcvMyPointCard,
      @NonNull HomeMineCardView hcvResidentFamilyFileCard,
      @NonNull HomeMineCardView hcvResidentMyFileCard,
      @NonNull HomeMineCardView hcvResidentMyOrderCard, @NonNull Guideline healthRecordGuideline,
      @NonNull TabLayout informationTab, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivDoctorKanbanShow, @NonNull ImageView ivHealthActionIcon0,
      @NonNull ImageView ivHealthActionIcon1, @NonNull ImageView ivHealthActionIcon2,
      @NonNull ImageView ivMore, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llCareMode, @NonNull LinearLayout llCertification,
      @NonNull LinearLayout llContentPublish, @NonNull LinearLayout llCurrentResidence,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llHealthAction0,
      @NonNull LinearLayout llHealthAction1, @NonNull LinearLayout llHealthAction2,
      @NonNull LinearLayout llHelpAndFeedback, @NonNull LinearLayout llInfoOrHomepage,
      @NonNull LinearLayout llInformationMore, @NonNull LinearLayout llInformationNoData,
      @NonNull LinearLayout llInformationTitle, @NonNull LinearLayout llMineMsl,
      @NonNull LinearLayout llMyFollow, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llRightView, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llServiceSpecialist, @NonNull LinearLayout llShareApp,
      @NonNull LinearLayout llToolBar, @NonNull LinearLayout llUnLoginTip,
      @NonNull LinearLayout llValueUnit0, @NonNull LinearLayout llValueUnit1,
      @NonNull LinearLayout llValueUnit2, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CanInterceptTouchCoordinatorLayout rootContainer,
      @NonNull MoreHorizontalRecyclerView rvInformationList,
      @NonNull TextView tvContentPublishValue, @NonNull TextView tvDoctorKanbanTitle,
      @NonNull TextView tvDoctorRecordTitle, @NonNull TextView tvFansValue,
      @NonNull TextView tvHealthActionTitle0, @NonNull TextView tvHealthActionTitle1,
      @NonNull TextView tvHealthActionTitle2, @NonNull TextView tvHealthActionUnit0,
      @NonNull TextView tvHealthActionUnit1, @NonNull TextView tvHealthActionUnit2,
      @NonNull TextView tvHealthActionValue0, @NonNull TextView tvHealthActionValue1,
      @NonNull TextView tvHealthActionValue2, @NonNull TextView tvHealthRecordTitle,
      @NonNull TextView tvIdentityOrPushText, @NonNull TextView tvMineMsl,
      @NonNull TextView tvMyInfoOrHomepage, @NonNull TextView tvMyPointTitle,
      @NonNull TextView tvNickname, @NonNull TextView tvResidentRecordTitle,
      @NonNull TextView tvUnLoginHint, @NonNull View viewTop) {
    // Each assignment copies its parameter into the matching final field. Their order among
    // themselves carries no meaning.
    this.rootView = rootView;
    this.clDoctorKanban = clDoctorKanban;
    this.clHealthActionWhole = clHealthActionWhole;
    this.clResidentHealthRecord = clResidentHealthRecord;
    this.drawerLayout = drawerLayout;
    this.flAvatarBg = flAvatarBg;
    this.flHealthRecordOrWorkKanban = flHealthRecordOrWorkKanban;
    this.flInformationList = flInformationList;
    this.guideline = guideline;
    this.hcvDoctorMyOrderCard = hcvDoctorMyOrderCard;
    this.hcvHealthActionCard = hcvHealthActionCard;
    this.hcvMyCardBagCard = hcvMyCardBagCard;
    this.hcvMyDeviceCard = hcvMyDeviceCard;
    this.hcvMyPointCard = hcvMyPointCard;
    this.hcvResidentFamilyFileCard = hcvResidentFamilyFileCard;
    this.hcvResidentMyFileCard = hcvResidentMyFileCard;
    this.hcvResidentMyOrderCard = hcvResidentMyOrderCard;
    this.healthRecordGuideline = healthRecordGuideline;
    this.informationTab = informationTab;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivDoctorKanbanShow = ivDoctorKanbanShow;
    this.ivHealthActionIcon0 = ivHealthActionIcon0;
    this.ivHealthActionIcon1 = ivHealthActionIcon1;
    this.ivHealthActionIcon2 = ivHealthActionIcon2;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llCareMode = llCareMode;
    this.llCertification = llCertification;
    this.llContentPublish = llContentPublish;
    this.llCurrentResidence = llCurrentResidence;
    this.llFans = llFans;
    this.llHealthAction0 = llHealthAction0;
    this.llHealthAction1 = llHealthAction1;
    this.llHealthAction2 = llHealthAction2;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llInfoOrHomepage = llInfoOrHomepage;
    this.llInformationMore = llInformationMore;
    this.llInformationNoData = llInformationNoData;
    this.llInformationTitle = llInformationTitle;
    this.llMineMsl = llMineMsl;
    this.llMyFollow = llMyFollow;
    this.llRealName = llRealName;
    this.llRightView = llRightView;
    this.llScan = llScan;
    this.llServiceSpecialist = llServiceSpecialist;
    this.llShareApp = llShareApp;
    this.llToolBar = llToolBar;
    this.llUnLoginTip = llUnLoginTip;
    this.llValueUnit0 = llValueUnit0;
    this.llValueUnit1 = llValueUnit1;
    this.llValueUnit2 = llValueUnit2;
    this.refreshLayout = refreshLayout;
    // rootContainer receives the same reference as rootView, so getRoot() and rootContainer are
    // interchangeable.
    this.rootContainer = rootContainer;
    this.rvInformationList = rvInformationList;
    this.tvContentPublishValue = tvContentPublishValue;
    this.tvDoctorKanbanTitle = tvDoctorKanbanTitle;
    this.tvDoctorRecordTitle = tvDoctorRecordTitle;
    this.tvFansValue = tvFansValue;
    this.tvHealthActionTitle0 = tvHealthActionTitle0;
    this.tvHealthActionTitle1 = tvHealthActionTitle1;
    this.tvHealthActionTitle2 = tvHealthActionTitle2;
    this.tvHealthActionUnit0 = tvHealthActionUnit0;
    this.tvHealthActionUnit1 = tvHealthActionUnit1;
    this.tvHealthActionUnit2 = tvHealthActionUnit2;
    this.tvHealthActionValue0 = tvHealthActionValue0;
    this.tvHealthActionValue1 = tvHealthActionValue1;
    this.tvHealthActionValue2 = tvHealthActionValue2;
    this.tvHealthRecordTitle = tvHealthRecordTitle;
    this.tvIdentityOrPushText = tvIdentityOrPushText;
    this.tvMineMsl = tvMineMsl;
    this.tvMyInfoOrHomepage = tvMyInfoOrHomepage;
    this.tvMyPointTitle = tvMyPointTitle;
    this.tvNickname = tvNickname;
    this.tvResidentRecordTitle = tvResidentRecordTitle;
    this.tvUnLoginHint = tvUnLoginHint;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root of the tree this object was built from. The covariant return type gives
   * callers the concrete container class without a cast.
   */
  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams generated from a
   * parent. The caller is responsible for adding the returned root somewhere.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced by the attach
    // step.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent with false still lets the inflater create
    // LayoutParams for the root from the parent's layout attributes. It also keeps the returned
    // value the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    // Attaching by hand after inflation gives the same on-screen result as inflating with
    // attachment, but keeps a reference to the inflated root for binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing id, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves all required ids from rootView in a fixed order and stops at the first failure. For
   * example, if a layout lacks both iv_more and tv_nickname, the iv_more lookup runs first, so the
   * exception names iv_more and tv_nickname is never searched.
   */
  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is updated before every search, so after a break
    // it still identifies the id that came back null.
    int id;
    // The labeled block lets every failed check jump to the same error code after the block with a
    // single break. Full success returns from inside the block and never reaches that code.
    missingId: {
      // ViewBindings.findChildViewById searches the hierarchy below rootView rather than rootView
      // itself, and the result type is inferred as ConstraintLayout from the assignment. A view of
      // another class under this id fails here with a ClassCastException, not through the
      // missing-id path.
      id = R.id.cl_doctor_kanban;
      ConstraintLayout clDoctorKanban = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id was not found under rootView. Breaking here skips all later
      // lookups.
      if (clDoctorKanban == null) {
        break missingId;
      }

      id = R.id.cl_health_action_whole;
      ConstraintLayout clHealthActionWhole = ViewBindings.findChildViewById(rootView, id);
      if (clHealthActionWhole == null) {
        break missingId;
      }

      id = R.id.cl_resident_health_record;
      ConstraintLayout clResidentHealthRecord = ViewBindings.findChildViewById(rootView, id);
      if (clResidentHealthRecord == null) {
        break missingId;
      }

      // The drawer layout is searched for as a descendant like any other view, so when found it
      // lies inside the root rather than being the root itself.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_avatar_bg;
      FrameLayout flAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarBg == null) {
        break missingId;
      }

      id = R.id.fl_health_record_or_work_kanban;
      FrameLayout flHealthRecordOrWorkKanban = ViewBindings.findChildViewById(rootView, id);
      if (flHealthRecordOrWorkKanban == null) {
        break missingId;
      }

      id = R.id.fl_information_list;
      FrameLayout flInformationList = ViewBindings.findChildViewById(rootView, id);
      if (flInformationList == null) {
        break missingId;
      }

      // The field guideline maps to the plain id guideline. healthRecordGuideline later uses its
      // own separate id.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Eight card lookups follow in succession, all typed HomeMineCardView. A card id that is
      // present but belongs to a view of another class fails at its assignment with a cast error,
      // not with the missing-id message.
      id = R.id.hcv_doctor_my_order_card;
      HomeMineCardView hcvDoctorMyOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvDoctorMyOrderCard == null) {
        break missingId;
      }

      id = R.id.hcv_health_action_card;
      HomeMineCardView hcvHealthActionCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvHealthActionCard == null) {
        break missingId;
      }

      id = R.id.hcv_my_card_bag_card;
      HomeMineCardView hcvMyCardBagCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvMyCardBagCard == null) {
        break missingId;
      }

      id = R.id.hcv_my_device_card;
      HomeMineCardView hcvMyDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvMyDeviceCard == null) {
        break missingId;
      }

      id = R.id.hcv_my_point_card;
      HomeMineCardView hcvMyPointCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvMyPointCard == null) {
        break missingId;
      }

      id = R.id.hcv_resident_family_file_card;
      HomeMineCardView hcvResidentFamilyFileCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvResidentFamilyFileCard == null) {
        break missingId;
      }

      id = R.id.hcv_resident_my_file_card;
      HomeMineCardView hcvResidentMyFileCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvResidentMyFileCard == null) {
        break missingId;
      }

      id = R.id.hcv_resident_my_order_card;
      HomeMineCardView hcvResidentMyOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (hcvResidentMyOrderCard == null) {
        break missingId;
      }

      id = R.id.health_record_guideline;
      Guideline healthRecordGuideline = ViewBindings.findChildViewById(rootView, id);
      if (healthRecordGuideline == null) {
        break missingId;
      }

      // informationTab is typed as the Material TabLayout, so the view under information_tab must
      // be that class or a subclass.
      id = R.id.information_tab;
      TabLayout informationTab = ViewBindings.findChildViewById(rootView, id);
      if (informationTab == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_doctor_kanban_show;
      ImageView ivDoctorKanbanShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorKanbanShow == null) {
        break missingId;
      }

      // The three numbered icon lookups run in index order 0, 1, 2. If more than one is absent,
      // the lowest index is the one reported.
      id = R.id.iv_health_action_icon_0;
      ImageView ivHealthActionIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthActionIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_health_action_icon_1;
      ImageView ivHealthActionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthActionIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_health_action_icon_2;
      ImageView ivHealthActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthActionIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_care_mode;
      LinearLayout llCareMode = ViewBindings.findChildViewById(rootView, id);
      if (llCareMode == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      LinearLayout llCertification = ViewBindings.findChildViewById(rootView, id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_content_publish;
      LinearLayout llContentPublish = ViewBindings.findChildViewById(rootView, id);
      if (llContentPublish == null) {
        break missingId;
      }

      id = R.id.ll_current_residence;
      LinearLayout llCurrentResidence = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentResidence == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      // The health action containers follow the same index order. They are resolved after the
      // icons and before the matching title, unit and value text views further down.
      id = R.id.ll_health_action_0;
      LinearLayout llHealthAction0 = ViewBindings.findChildViewById(rootView, id);
      if (llHealthAction0 == null) {
        break missingId;
      }

      id = R.id.ll_health_action_1;
      LinearLayout llHealthAction1 = ViewBindings.findChildViewById(rootView, id);
      if (llHealthAction1 == null) {
        break missingId;
      }

      id = R.id.ll_health_action_2;
      LinearLayout llHealthAction2 = ViewBindings.findChildViewById(rootView, id);
      if (llHealthAction2 == null) {
        break missingId;
      }

      id = R.id.ll_help_and_feedback;
      LinearLayout llHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.ll_info_or_homepage;
      LinearLayout llInfoOrHomepage = ViewBindings.findChildViewById(rootView, id);
      if (llInfoOrHomepage == null) {
        break missingId;
      }

      id = R.id.ll_information_more;
      LinearLayout llInformationMore = ViewBindings.findChildViewById(rootView, id);
      if (llInformationMore == null) {
        break missingId;
      }

      id = R.id.ll_information_no_data;
      LinearLayout llInformationNoData = ViewBindings.findChildViewById(rootView, id);
      if (llInformationNoData == null) {
        break missingId;
      }

      id = R.id.ll_information_title;
      LinearLayout llInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInformationTitle == null) {
        break missingId;
      }

      id = R.id.ll_mine_msl;
      LinearLayout llMineMsl = ViewBindings.findChildViewById(rootView, id);
      if (llMineMsl == null) {
        break missingId;
      }

      id = R.id.ll_my_follow;
      LinearLayout llMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (llMyFollow == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_service_specialist;
      LinearLayout llServiceSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (llServiceSpecialist == null) {
        break missingId;
      }

      id = R.id.ll_share_app;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.ll_un_login_tip;
      LinearLayout llUnLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llUnLoginTip == null) {
        break missingId;
      }

      // Last of the LinearLayout group. After the value-unit containers, only the refresh layout
      // remains before the root cast.
      id = R.id.ll_value_unit_0;
      LinearLayout llValueUnit0 = ViewBindings.findChildViewById(rootView, id);
      if (llValueUnit0 == null) {
        break missingId;
      }

      id = R.id.ll_value_unit_1;
      LinearLayout llValueUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (llValueUnit1 == null) {
        break missingId;
      }

      id = R.id.ll_value_unit_2;
      LinearLayout llValueUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (llValueUnit2 == null) {
        break missingId;
      }

      // SwipeRefreshLayout is resolved as a descendant, so the refresh wrapper sits somewhere
      // inside the root container rather than around it.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookup helper does not examine rootView
      // itself. The cast throws ClassCastException if bind is handed a root of another class. That
      // happens only after all earlier lookups have succeeded, since a missing earlier id breaks
      // out first.
      CanInterceptTouchCoordinatorLayout rootContainer = (CanInterceptTouchCoordinatorLayout) rootView;

      // Lookups resume after the root cast. rvInformationList is typed MoreHorizontalRecyclerView,
      // so the view under rv_information_list must be that class or a subclass.
      id = R.id.rv_information_list;
      MoreHorizontalRecyclerView rvInformationList = ViewBindings.findChildViewById(rootView, id);
      if (rvInformationList == null) {
        break missingId;
      }

      id = R.id.tv_content_publish_value;
      TextView tvContentPublishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPublishValue == null) {
        break missingId;
      }

      id = R.id.tv_doctor_kanban_title;
      TextView tvDoctorKanbanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorKanbanTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_record_title;
      TextView tvDoctorRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_fans_value;
      TextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansValue == null) {
        break missingId;
      }

      // The title, unit and value text views each run 0 through 2 in turn. So a missing
      // tv_health_action_title_2 is reported before any absent unit or value id.
      id = R.id.tv_health_action_title_0;
      TextView tvHealthActionTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_title_1;
      TextView tvHealthActionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_title_2;
      TextView tvHealthActionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_unit_0;
      TextView tvHealthActionUnit0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionUnit0 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_unit_1;
      TextView tvHealthActionUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_unit_2;
      TextView tvHealthActionUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_value_0;
      TextView tvHealthActionValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionValue0 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_value_1;
      TextView tvHealthActionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionValue1 == null) {
        break missingId;
      }

      id = R.id.tv_health_action_value_2;
      TextView tvHealthActionValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthActionValue2 == null) {
        break missingId;
      }

      id = R.id.tv_health_record_title;
      TextView tvHealthRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_identity_or_push_text;
      TextView tvIdentityOrPushText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityOrPushText == null) {
        break missingId;
      }

      id = R.id.tv_mine_msl;
      TextView tvMineMsl = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsl == null) {
        break missingId;
      }

      id = R.id.tv_my_info_or_homepage;
      TextView tvMyInfoOrHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfoOrHomepage == null) {
        break missingId;
      }

      id = R.id.tv_my_point_title;
      TextView tvMyPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPointTitle == null) {
        break missingId;
      }

      // Each lookup is independent of the others: finding tv_nickname does not rely on any earlier
      // view. Order affects only which failure gets reported.
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_resident_record_title;
      TextView tvResidentRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_login_hint;
      TextView tvUnLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginHint == null) {
        break missingId;
      }

      // The final lookup. Getting past it means every required id was found, so the constructor
      // below receives no nulls.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casts rootView again for the private field, matching the earlier cast for rootContainer,
      // so both fields hold the same object. Argument order here must match the constructor's
      // parameter order exactly, since many neighbouring parameters share a type.
      return new FragmentHomeMineBinding((CanInterceptTouchCoordinatorLayout) rootView,
          clDoctorKanban, clHealthActionWhole, clResidentHealthRecord, drawerLayout, flAvatarBg,
          flHealthRecordOrWorkKanban, flInformationList, guideline, hcvDoctorMyOrderCard,
          hcvHealthActionCard, hcvMyCardBagCard, hcvMyDeviceCard, hcvMyPointCard,
          hcvResidentFamilyFileCard, hcvResidentMyFileCard, hcvResidentMyOrderCard,
          healthRecordGuideline, informationTab, ivAvatar, ivBg, ivDoctorKanbanShow,
          ivHealthActionIcon0, ivHealthActionIcon1, ivHealthActionIcon2, ivMore, ivSearch, ivSetting,
          llCareMode, llCertification, llContentPublish, llCurrentResidence, llFans,
          llHealthAction0, llHealthAction1, llHealthAction2, llHelpAndFeedback, llInfoOrHomepage,
          llInformationMore, llInformationNoData, llInformationTitle, llMineMsl, llMyFollow,
          llRealName, llRightView, llScan, llServiceSpecialist, llShareApp, llToolBar, llUnLoginTip,
          llValueUnit0, llValueUnit1, llValueUnit2, refreshLayout, rootContainer, rvInformationList,
          tvContentPublishValue, tvDoctorKanbanTitle, tvDoctorRecordTitle, tvFansValue,
          tvHealthActionTitle0, tvHealthActionTitle1, tvHealthActionTitle2, tvHealthActionUnit0,
          tvHealthActionUnit1, tvHealthActionUnit2, tvHealthActionValue0, tvHealthActionValue1,
          tvHealthActionValue2, tvHealthRecordTitle, tvIdentityOrPushText, tvMineMsl,
          tvMyInfoOrHomepage, tvMyPointTitle, tvNickname, tvResidentRecordTitle, tvUnLoginHint,
          viewTop);
    }
    // Reached only through a break, so id names the lookup that failed. getResourceName turns the
    // integer into a readable package:type/entry name, which ends in id/view_top when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type. Since both inflate overloads go through bind, a
    // missing id surfaces from them as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
