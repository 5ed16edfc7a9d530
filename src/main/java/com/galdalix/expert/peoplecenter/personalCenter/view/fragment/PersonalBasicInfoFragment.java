/*
 * Displays the basic-info screen with the avatar and the name, and the name row is editable only
 * for some verification states. initView registers with EventBus, styles the status bar and title,
 * fills the views from the cached account, then asks the view model to refresh. Each AccountInfo
 * that reaches the LiveData observer is redrawn through showAccountInfo, and a
 * RefreshBaseInfoEvent triggers another refresh. Edits come back through onActivityResult, which
 * patches the cached account, saves it and calls CertifyBusiness.refresh.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.AccountInfo;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentBasicInfoBinding;
import com.galdalix.expert.peoplecenter.personalCenter.viewmodel.PersonalInfoViewModel;

import app.router.RouterHelper;

import statusbar.StatusBarHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalBasicInfoFragment extends BaseBindingFragment<PeopleCenterFragmentBasicInfoBinding, PersonalInfoViewModel> implements View.OnClickListener {


    /**
     * Must equal the extra key PersonalNameEditFragment writes in setResultAndFinish, or
     * onActivityResult reads null.
     */
    private static String EXTRA_NAME_KEY = "NAME_KEY";

    /**
     * Last account shown; onActivityResult mutates and saves this same object, so it has to be set
     * before any edit result arrives.
     */
    private AccountInfo accountInfo;
    private static final int REQUEST_CODE_NAME = 0x0033;
    private static final int REQUEST_CODE_NICKNAME = 0x0034;

    private String accountCode;


    public static PersonalBasicInfoFragment newInstance() {
        return new PersonalBasicInfoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_basic_info;
    }

    @Override
    protected void initObserver() {
        // Bound to the view lifecycle, so updates stop reaching showAccountInfo once the view is
        // destroyed.
        viewModel.accountInfo.observe(getViewLifecycleOwner(), this::showAccountInfo);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; EventBus throws when the same subscriber
        // registers twice, so the two calls must stay in matching callbacks.
        EventBus.getDefault().register(this);
        StatusBarUtils.applyTopPadding(getHostActivity(), binding.viewTop, null, 0);
        StatusBarHelper.setLightMode(getHostActivity(), true);
        setTitleWithStatusBar(getResources().getString(R.string.personal_center), true);
        // The title text colour is set to transparent, so the title is set but does not show.
        setTitleColor(ContextCompat.getColor(requireContext(), R.color.common_transparent));

        accountInfo = UserInfoManager.getInstance().getAccountInfo();
        binding.rlBasicPortrait.setOnClickListener(this);
        binding.rlBasicNickname.setOnClickListener(this);
        if (accountInfo != null) {
            accountCode = accountInfo.accountCode;
            String accountName = accountInfo.name;
            if (!TextUtils.isEmpty(accountName)) {
                binding.tvBasicNickname.setText(accountName);
            } else {
                binding.tvBasicNickname.setText("");
            }
            int realAttestation = accountInfo.realAttestation;
            // A realAttestation of 10 or 20 locks the name row: it stops taking clicks and its
            // arrow is hidden. showAccountInfo applies the same rule to refreshed data.
            if (20 == realAttestation || 10 == realAttestation) {
                binding.rlBasicNickname.setClickable(false);
                binding.ivArrowNickname.setVisibility(View.GONE);
            } else {
                binding.rlBasicNickname.setClickable(true);
                binding.ivArrowNickname.setVisibility(View.VISIBLE);
            }
        }
        // Shows the cached account first; refreshAccountInfo then fetches a fresh one that arrives
        // through the observer. A null cache shows the error toast here.
        showAccountInfo(accountInfo);
        viewModel.refreshAccountInfo();

    }

    /**
     * Public so the LiveData observer can call it; a null account only shows a toast and leaves
     * the previous fields and views as they were.
     */
    public void showAccountInfo(AccountInfo accountInfo) {
        if (accountInfo == null) {
            ToastUtils.show(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        this.accountInfo = accountInfo;
        accountCode = accountInfo.accountCode;
        binding.tvBasicNickname.setText(TextUtils.isEmpty(accountInfo.name) ? "" : accountInfo.name);
        boolean nameLocked = 20 == accountInfo.realAttestation || 10 == accountInfo.realAttestation;
        binding.rlBasicNickname.setClickable(!nameLocked);
        binding.ivArrowNickname.setVisibility(nameLocked ? View.GONE : View.VISIBLE);
        String profilePhoto = accountInfo.profilePhoto;
        if (StringUtils.isEmpty(profilePhoto)) {
            profilePhoto = "";
        }
        ImageLoader.loadCircleAvatarByGender(getContext(), profilePhoto, binding.ivBasicPortrait, UserInfoUtils.getGenderNameOf(this.accountInfo));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and such a result is expected to carry an Intent
        // with the edited text under EXTRA_NAME_KEY.
        if (resultCode == Activity.RESULT_OK) {
            // A name result updates both the visible text and accountInfo.name; a nickname result
            // only updates accountName, which this screen doesn't display. Both save the account
            // and call CertifyBusiness.refresh.
            if (requestCode == REQUEST_CODE_NAME) {
                String name = data.getStringExtra(EXTRA_NAME_KEY);
                binding.tvBasicNickname.setText(name);
                accountInfo.name = name;
                UserInfoManager.getInstance().saveAccountInfo(accountInfo);
                CertifyBusiness.refresh();
            } else if (requestCode == REQUEST_CODE_NICKNAME) {
                String nickName = data.getStringExtra(EXTRA_NAME_KEY);
                accountInfo.accountName = nickName;
                UserInfoManager.getInstance().saveAccountInfo(accountInfo);
                CertifyBusiness.refresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before any account is known show the error toast instead of
        // navigating.
        if (accountInfo == null) {
            ToastUtils.show(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        if (v.getId() == R.id.rl_basic_portrait) {
            RouterHelper.getRouter().openScheme(getHostActivity(), accountCode);
        } else if (v.getId() == R.id.rl_basic_nickname) {
            // Opens the "name" page for a result under REQUEST_CODE_NAME; its answer comes back
            // through onActivityResult.
            RouterHelper.getRouter().openPageResult(getHostActivity(), "name", REQUEST_CODE_NAME);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so the refresh and the UI updates that follow it run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        viewModel.refreshAccountInfo();
    }

}
