/*
 * Shows the signed-in account's name and offers a link for cancelling the account. When logged in,
 * initView first fills the name from the cached account info and then asks the view model to load
 * the account again. Each value the view model then posts to accountInfoRefresh reaches
 * showAccountName, which replaces the shown name only with a non-empty one. Tapping the
 * cancel-account text opens a web page through the login navigator.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import app.common.constants.ShareUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentAccountManagerBinding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.BasicSettingViewModel;

/**
 * 帐号管理
 */
public class AccountManagerFragment extends BaseBindingFragment<PeopleCenterFragmentAccountManagerBinding, BasicSettingViewModel> implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_account_manager;
    }

    @Override
    protected void initObserver() {
        viewModel.accountInfoRefresh.observe(getViewLifecycleOwner(), this::showAccountName);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.common_account_manager));
        binding.tvCancelAccount.setOnClickListener(this);
        // When not logged in, neither the cached name nor a reload is attempted, so the account
        // text is left untouched.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
            if (info != null) {
                String name = info.name;
                TextViewUtils.setText(binding.tvAccount, name);
            }
            viewModel.loadAccount();
        }

    }


    /**
     * Null info or an empty name is ignored, so a blank refresh never wipes the name already shown
     * from the cache.
     */
    public void showAccountName(AccountInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.name)) {
                TextViewUtils.setText(binding.tvAccount, info.name);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Only the cancel-account view is registered with this listener, in initView.
        if (v.getId() == R.id.tv_cancel_account) {
            LoginNavigator.openUrl(getContext(), ShareUrls.WebUrls.CANCEL_ACCOUNT_URL);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
