/*
 * Binds the V3 basic settings layout, whose LinearLayout root holds thirty-two looked-up children:
 * ten RelativeLayout rows, five SwitchCompat toggles, ten TextViews, two LinearLayouts, a
 * FrameLayout and four plain Views. Callers get an instance from inflate or from bind on an
 * existing view; both paths end in bind, which checks every id before calling the private
 * constructor. The first absent id in lookup order ends the search with a NullPointerException
 * naming it. A layout change that drops any of these ids therefore fails at bind time, not later
 * when the field is used.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentBasicSettingV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBioLogin;

  /**
   * idPart1 and idPart2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View idPart1;

  @NonNull
  public final View idPart2;

  @NonNull
  public final LinearLayout llBioLogin;

  /**
   * Bound as a TextView, unlike the LinearLayout-typed ll fields around it.
   */
  @NonNull
  public final TextView llCaseNoticeTime;

  @NonNull
  public final LinearLayout llIndividuationAndScreenshot;

  /**
   * menuItemAccountManager and menuItemHelp are held as plain View; this binding exposes no fields
   * for anything inside them.
   */
  @NonNull
  public final View menuItemAccountManager;

  @NonNull
  public final View menuItemHelp;

  @NonNull
  public final TextView phoneNumber;

  /**
   * rlAbout, rlCaseNoticeEndTime and rlCaseNoticeStartTime are TextViews, not RelativeLayouts like
   * the other rl fields.
   */
  @NonNull
  public final TextView rlAbout;

  @NonNull
  public final RelativeLayout rlAcceptResearchAuto;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final TextView rlCaseNoticeEndTime;

  @NonNull
  public final TextView rlCaseNoticeStartTime;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlChangeVersion;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlCollectPersonal;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlPermissionManagement;

  @NonNull
  public final RelativeLayout rlThirdPartyInfo;

  /**
   * The five SwitchCompat fields are the toggle widgets themselves; their checked state lives in
   * the views, and this binding keeps no copy of it.
   */
  @NonNull
  public final SwitchCompat swBioLogin;

  @NonNull
  public final SwitchCompat swCaseNotice;

  @NonNull
  public final SwitchCompat swJoin;

  @NonNull
  public final SwitchCompat swScreenshot;

  @NonNull
  public final SwitchCompat swStop;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * tvCaseNoticeEndTime and tvCaseNoticeStartTime are separate views from the rl-prefixed
   * TextViews with similar names, and each of the four has its own id.
   */
  @NonNull
  public final TextView tvCaseNoticeEndTime;

  @NonNull
  public final TextView tvCaseNoticeStartTime;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvRegisterLogin;

  private PeopleCenterFragmentBasicSettingV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBioLogin,
      @NonNull View idPart1,
      @NonNull View idPart2,
      @NonNull LinearLayout llBioLogin,
      @NonNull TextView llCaseNoticeTime,
      @NonNull LinearLayout llIndividuationAndScreenshot,
      @NonNull View menuItemAccountManager,
      @NonNull View menuItemHelp,
      @NonNull TextView phoneNumber,
      @NonNull TextView rlAbout,
      @NonNull RelativeLayout rlAcceptResearchAuto,
      @NonNull RelativeLayout rlBindPhone,
      @NonNull TextView rlCaseNoticeEndTime,
      @NonNull TextView rlCaseNoticeStartTime,
      @NonNull RelativeLayout rlChangePwd,
      @NonNull RelativeLayout rlChangeVersion,
      @NonNull RelativeLayout rlCheckVersion,
      @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlCollectPersonal,
      @NonNull RelativeLayout rlExit,
      @NonNull RelativeLayout rlPermissionManagement,
      @NonNull RelativeLayout rlThirdPartyInfo,
      @NonNull SwitchCompat swBioLogin,
      @NonNull SwitchCompat swCaseNotice,
      @NonNull SwitchCompat swJoin,
      @NonNull SwitchCompat swScreenshot,
      @NonNull SwitchCompat swStop,
      @NonNull TextView tvCacheSize,
      @NonNull TextView tvCaseNoticeEndTime,
      @NonNull TextView tvCaseNoticeStartTime,
      @NonNull TextView tvNewVersion,
      @NonNull TextView tvRegisterLogin) {
    this.rootView = rootView;
    this.flBioLogin = flBioLogin;
    this.idPart1 = idPart1;
    this.idPart2 = idPart2;
    this.llBioLogin = llBioLogin;
    this.llCaseNoticeTime = llCaseNoticeTime;
    this.llIndividuationAndScreenshot = llIndividuationAndScreenshot;
    this.menuItemAccountManager = menuItemAccountManager;
    this.menuItemHelp = menuItemHelp;
    this.phoneNumber = phoneNumber;
    this.rlAbout = rlAbout;
    this.rlAcceptResearchAuto = rlAcceptResearchAuto;
    this.rlBindPhone = rlBindPhone;
    this.rlCaseNoticeEndTime = rlCaseNoticeEndTime;
    this.rlCaseNoticeStartTime = rlCaseNoticeStartTime;
    this.rlChangePwd = rlChangePwd;
    this.rlChangeVersion = rlChangeVersion;
    this.rlCheckVersion = rlCheckVersion;
    this.rlClearCache = rlClearCache;
    this.rlCollectPersonal = rlCollectPersonal;
    this.rlExit = rlExit;
    this.rlPermissionManagement = rlPermissionManagement;
    this.rlThirdPartyInfo = rlThirdPartyInfo;
    this.swBioLogin = swBioLogin;
    this.swCaseNotice = swCaseNotice;
    this.swJoin = swJoin;
    this.swScreenshot = swScreenshot;
    this.swStop = swStop;
    this.tvCacheSize = tvCacheSize;
    this.tvCaseNoticeEndTime = tvCaseNoticeEndTime;
    this.tvCaseNoticeStartTime = tvCaseNoticeStartTime;
    this.tvNewVersion = tvNewVersion;
    this.tvRegisterLogin = tvRegisterLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the freshly inflated root when reached through
    // inflate.
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentBasicSettingV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentBasicSettingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater still uses parent
    // for layout params while the addView below does the attaching. A null parent with
    // attachToParent true fails at that addView.
    View view = inflater.inflate(R.layout.people_center_fragment_basic_setting_v3, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentBasicSettingV3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // failing view below.
    int id;
    // Each step writes id before searching, so at a break id is exactly the one that came back
    // null. With every id up to sw_join present and sw_join missing, the message names sw_join and
    // the later switches are never looked up.
    missingId: {
      id = R.id.fl_bio_login;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id but an unrelated class raises ClassCastException here rather than taking the missing-id
      // path.
      FrameLayout flBioLogin = ViewBindings.findChildViewById(rootView, id);
      if (flBioLogin == null) {
        break missingId;
      }

      id = R.id.id_part1;
      View idPart1 = ViewBindings.findChildViewById(rootView, id);
      if (idPart1 == null) {
        break missingId;
      }

      id = R.id.id_part2;
      View idPart2 = ViewBindings.findChildViewById(rootView, id);
      if (idPart2 == null) {
        break missingId;
      }

      id = R.id.ll_bio_login;
      LinearLayout llBioLogin = ViewBindings.findChildViewById(rootView, id);
      if (llBioLogin == null) {
        break missingId;
      }

      id = R.id.ll_case_notice_time;
      TextView llCaseNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (llCaseNoticeTime == null) {
        break missingId;
      }

      id = R.id.ll_individuation_and_screenshot;
      LinearLayout llIndividuationAndScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llIndividuationAndScreenshot == null) {
        break missingId;
      }

      id = R.id.menu_item_account_manager;
      View menuItemAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAccountManager == null) {
        break missingId;
      }

      id = R.id.menu_item_help;
      View menuItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHelp == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_about;
      TextView rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_accept_research_auto;
      RelativeLayout rlAcceptResearchAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlAcceptResearchAuto == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_case_notice_end_time;
      TextView rlCaseNoticeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseNoticeEndTime == null) {
        break missingId;
      }

      id = R.id.rl_case_notice_start_time;
      TextView rlCaseNoticeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseNoticeStartTime == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_change_version;
      RelativeLayout rlChangeVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeVersion == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_collect_personal;
      RelativeLayout rlCollectPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectPersonal == null) {
        break missingId;
      }

      id = R.id.rl_exit;
      RelativeLayout rlExit = ViewBindings.findChildViewById(rootView, id);
      if (rlExit == null) {
        break missingId;
      }

      id = R.id.rl_permission_management;
      RelativeLayout rlPermissionManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionManagement == null) {
        break missingId;
      }

      id = R.id.rl_third_party_info;
      RelativeLayout rlThirdPartyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdPartyInfo == null) {
        break missingId;
      }

      id = R.id.sw_bio_login;
      // Like every switch here, the view under sw_bio_login must be a SwitchCompat or a subclass;
      // a plain android.widget.Switch would fail the assignment's cast.
      SwitchCompat swBioLogin = ViewBindings.findChildViewById(rootView, id);
      if (swBioLogin == null) {
        break missingId;
      }

      id = R.id.sw_case_notice;
      SwitchCompat swCaseNotice = ViewBindings.findChildViewById(rootView, id);
      if (swCaseNotice == null) {
        break missingId;
      }

      id = R.id.sw_join;
      SwitchCompat swJoin = ViewBindings.findChildViewById(rootView, id);
      if (swJoin == null) {
        break missingId;
      }

      id = R.id.sw_screenshot;
      SwitchCompat swScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (swScreenshot == null) {
        break missingId;
      }

      id = R.id.sw_stop;
      SwitchCompat swStop = ViewBindings.findChildViewById(rootView, id);
      if (swStop == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_case_notice_end_time;
      TextView tvCaseNoticeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNoticeEndTime == null) {
        break missingId;
      }

      id = R.id.tv_case_notice_start_time;
      TextView tvCaseNoticeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNoticeStartTime == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_register_login;
      TextView tvRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLogin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adjacent ones of the same type, such
      // as rlCaseNoticeEndTime and rlCaseNoticeStartTime, would still compile if swapped, so edits
      // here must keep both lists aligned.
      return new PeopleCenterFragmentBasicSettingV3Binding((LinearLayout) rootView, flBioLogin, idPart1, idPart2, llBioLogin, llCaseNoticeTime, llIndividuationAndScreenshot, menuItemAccountManager, menuItemHelp, phoneNumber, rlAbout, rlAcceptResearchAuto, rlBindPhone, rlCaseNoticeEndTime, rlCaseNoticeStartTime, rlChangePwd, rlChangeVersion, rlCheckVersion, rlClearCache, rlCollectPersonal, rlExit, rlPermissionManagement, rlThirdPartyInfo, swBioLogin, swCaseNotice, swJoin, swScreenshot, swStop, tvCacheSize, tvCaseNoticeEndTime, tvCaseNoticeStartTime, tvNewVersion, tvRegisterLogin);
    }
    // Resources.getResourceName gives a name of the form package:id/sw_join, making the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a layout mismatch, so handlers
    // catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
