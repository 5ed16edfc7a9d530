/*
 * Shows the personal-info header as one cell whose content comes from UserInfoManager's current
 * AccountInfo, not from the adapter's list. With no account, it shows a placeholder avatar and a
 * login prompt. With an account, it shows the avatar and name, and in the main app also a role or
 * position line and a level label derived from doctor level codes and tags. Taps on the name, the
 * avatar and the message center go through LoginCheckClickListener. Visibility flags and the last
 * bound holder are kept as fields, so callers change flags and then call refresh, and they update
 * the unread badge through updateBadgeCount.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok;

import app.router.RouterHelper;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.AdapterOkMyDetailsBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingDelegateAdapter;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.BaseBindingViewHolder;
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.LoginCheckClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * 个人基本信息
 */
public class OKMyDetailsAdapter extends BaseBindingDelegateAdapter<AccountInfo, AdapterOkMyDetailsBinding> {
    //是否显示健康币、院士绿通
    private boolean healthCoinVisible = false;
    /**
     * These flags are read only in onBindView, so changing them takes effect after refresh or
     * another rebind.
     */
    private boolean greenwayVisible = false;
    /**
     * Holder from the most recent bind, kept so updateBadgeCount can change the badge without a
     * rebind. It stays null until the cell has been bound once.
     */
    private MyDetailsViewHolder viewHolder;

    public OKMyDetailsAdapter(Context context, List<AccountInfo> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_ok_my_details;
    }

    @Override
    protected BaseBindingViewHolder<AdapterOkMyDetailsBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MyDetailsViewHolder(AdapterOkMyDetailsBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void onProfileClick(View view) {
        RouterHelper.getRouter().openSchedule(context);
    }

    /**
     * Has the (viewId, position) shape of BaseDelegateAdapter.OnItemClickListener, so it is passed
     * through the item-listener constructor of LoginCheckClickListener; both arguments are
     * ignored.
     */
    private void onNameClick(int viewId, int position) {
        RouterHelper.getRouter().openSchedule(context);
    }

    private void onAvatarClick(View view) {
        RouterHelper.getRouter().openSchedule(context);
    }

    private void onHealthCoinClick(View view) {
        LoginNavigator.openUrl(context, ShareUrls.NewsItemHelper.HEALTH_COIN);
    }

    private void onMessageCenterClick(View view) {
        LoginNavigator.openUrl(context, ShareUrls.NewsItemHelper.MESSAGE_CENTER);
    }

    private void onGreenwayClick(View view) {
        AlertDialogUtil.showAlert(context, "院士绿通专家", "享有通过“疑难问询”功能直接得到院士专家团队“一对一”人工线上答疑特权\n＊最终解释权归示例平台.example", "我知道了", null);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int i) {
        if (!(holder instanceof MyDetailsViewHolder)) {
            return;
        }

        // Stored before binding so later calls to updateBadgeCount reach the views currently
        // shown.
        viewHolder = (MyDetailsViewHolder) holder;
        bindUserInfo(viewHolder);

        viewHolder.binding.imageToCenter.setOnClickListener(this::onProfileClick);
        // The name and avatar require login, so a user who is not logged in is sent to the login
        // screen; the profile arrow above has no login check or throttle.
        viewHolder.binding.tvName.setOnClickListener(new LoginCheckClickListener(context, this::onNameClick, i, true));
        viewHolder.binding.ivUserAvatar.setOnClickListener(new LoginCheckClickListener(context, this::onAvatarClick, true));

        // 显示或者隐藏
        viewHolder.binding.tvHealthCoin.setVisibility(healthCoinVisible ? View.VISIBLE : View.GONE);
        // Built without requireLogin, so the health-coin link only gets throttling and opens even
        // when logged out; the greenway dialog below works the same way.
        viewHolder.binding.tvHealthCoin.setOnClickListener(new LoginCheckClickListener(context, this::onHealthCoinClick));

        viewHolder.binding.tvAcademicianGreenway.setVisibility(greenwayVisible ? View.VISIBLE : View.GONE);

        viewHolder.binding.imageToMessageCenter.setOnClickListener(new LoginCheckClickListener(context, this::onMessageCenterClick, true));
        // The row holding both entries is hidden only when both flags are false.
        viewHolder.binding.lly.setVisibility(healthCoinVisible || greenwayVisible ? View.VISIBLE : View.GONE);
        viewHolder.binding.tvAcademicianGreenway.setOnClickListener(new LoginCheckClickListener(context, this::onGreenwayClick));
    }

    public void bindUserInfo(MyDetailsViewHolder viewHolder) {
        // Read fresh on each bind, so refresh reflects login or logout without changing dataList.
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            ImageLoader.loadCircleImageWithPlaceholder(context, "", viewHolder.binding.ivUserAvatar, R.drawable.my_center_profile_unlogin);
            TextViewUtils.setText(viewHolder.binding.tvName, "点击登录");
            TextViewUtils.setTextOrHide(viewHolder.binding.userType, "");
            TextViewUtils.setTextOrHide(viewHolder.binding.tvDoctorType, "");
        } else {
            //加载头像
            ImageLoader.loadCircleAvatarByGender(context, accountInfo.profilePhoto, viewHolder.binding.ivUserAvatar, UserInfoUtils.getGenderNameOf(accountInfo));
            //加载名字
            TextViewUtils.setText(viewHolder.binding.tvName, StringUtils.nullToEmpty(accountInfo.name));

            // Outside the main app the role and level views are not touched, so they keep whatever
            // an earlier bind left in them.
            if (AppConfigStore.getInstance().isMainApp()) {
                if (accountInfo.userInfoResVo != null) {
                    // Roles are split on commas and matched as whole entries, so "12,51" matches
                    // the medical-student label, while "151" does not.
                    if (accountInfo.userInfoResVo.roles != null && Arrays.asList(accountInfo.userInfoResVo.roles.split(",")).contains("51")) {
                        TextViewUtils.setTextOrHide(viewHolder.binding.tvDoctorType, "医学生");
                    } else {
                        // Joins every identity's positional value with "、" and then drops the one
                        // trailing separator. Two identities A and B give "A、B", and no identities
                        // give an empty string.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (accountInfo.identityInfo != null && !accountInfo.identityInfo.isEmpty()) {
                            for (AccountInfo.DoctorInfoRes1Vo doctorInfoRes1Vo : accountInfo.identityInfo.values()) {
                                stringBuilder.append(doctorInfoRes1Vo.positional).append("、");
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                        }
                        TextViewUtils.setTextOrHide(viewHolder.binding.tvDoctorType, stringBuilder.toString());
                    }
                } else {
                    TextViewUtils.setTextOrHide(viewHolder.binding.tvDoctorType, null);
                }

                // An unknown level code, or no doctor info, leaves the label empty; the switch
                // maps only the five listed codes.
                String level = "";
                if (accountInfo.doctorInfoResVo != null) {
                    switch (accountInfo.doctorInfoResVo.level) {
                        case 11:
                            level = "医生";
                            break;
                        case 30:
                            level = "大专家";
                            break;
                        case 20:
                            level = "HIM1";
                            break;
                        case 21:
                            level = "HIM2";
                            break;
                        case 22:
                            level = "HIM3";
                            break;
                        default:
                            break;

                    }
                    // 标签优先于等级
                    if (accountInfo.doctorInfoResVo.tags != null) {
                        String tags = accountInfo.doctorInfoResVo.tags;
                        if (tags.contains("20")) {
                            level = "国医";
                        }
                        if (accountInfo.doctorInfoResVo.tags.contains("40")) {
                            level = "院士";
                        }
                    }
                }
                TextViewUtils.setTextOrHide(viewHolder.binding.userType, level);
            }
        }
    }

    static class MyDetailsViewHolder extends BaseBindingViewHolder<AdapterOkMyDetailsBinding> {

        public MyDetailsViewHolder(AdapterOkMyDetailsBinding binding) {
            super(binding);
        }
    }

    /**
     * 设置是否显示 健康币
     */
    public void setHealthCoinVisible(boolean healthCoinVisible) {
        // Does not notify the adapter; call refresh afterwards to apply it.
        this.healthCoinVisible = healthCoinVisible;
    }

    /**
     * 设置是否显示 院士绿通
     */
    public void setGreenwayVisible(boolean greenwayVisible) {
        this.greenwayVisible = greenwayVisible;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Does nothing before the first bind. A count above 0 is shown formatted, while 0 or a
     * negative count hides the badge.
     */
    public void updateBadgeCount(int count) {
        if (viewHolder != null && viewHolder.binding != null) {
            if (count > 0) {
                TextViewUtils.setTextAndShow(viewHolder.binding.tvNumber, StringUtils.formatCount(count));
            } else {
                viewHolder.binding.tvNumber.setVisibility(View.GONE);
            }
        }
    }

}
