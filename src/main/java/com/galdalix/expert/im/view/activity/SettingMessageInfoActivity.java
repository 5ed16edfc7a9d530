/*
 * Chat info screen that reads a "targetId" extra and asks the view model for the home-doctor sign
 * channel of that target and the current user. The result arrives through infoLiveData, which
 * observeViewModel subscribes to, and is shown as a text label. Tapping the authorize view opens a
 * web page whose URL comes from the ShareUrls authorize template with the current user id filled
 * in.
 */
package com.galdalix.expert.im.view.activity;

import router.Route;

import android.os.Bundle;
import android.view.View;

import app.common.constants.ShareUrls;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.LoginNavigator;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.im.databinding.ImActivitySettingMessageInfoBinding;

@Route("im/message/setting")
public class SettingMessageInfoActivity extends BaseBindingActivity<ImActivitySettingMessageInfoBinding, SettingMessageInfoModel> {

    @Override
    protected ImActivitySettingMessageInfoBinding createBinding() {
        return ImActivitySettingMessageInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SettingMessageInfoModel createViewModel() {
        return new SettingMessageInfoModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle("聊天信息");
        String targetId = getIntent().getStringExtra("targetId");
        binding.familyDoctorAuthorize.setOnClickListener(this::openAuthorizeUrl);
        // Only starts the request; the value reaches showSignChannel later through infoLiveData.
        viewModel.fetchSignChannel(targetId, UserInfoManager.getInstance().getUserId());
    }

    private void openAuthorizeUrl(View view) {
        // String.format fills the current user id into the authorize URL template.
        LoginNavigator.openWeb(getContext(), String.format(ShareUrls.FamilyDoctor.AUTHORIZE, UserInfoManager.getInstance().getUserId()));
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.infoLiveData.observe(this, this::showSignChannel);
    }

    private void showSignChannel(String signChannel) {
        // A null or empty channel hides the label completely, and the switch below is never
        // reached.
        if (StringUtils.isEmpty(signChannel)) {
            binding.signChannel.setVisibility(View.GONE);
            return;
        }
        String signChannelLabel = "";
        // Maps each known channel code to its label. An unknown code leaves the label empty but
        // the view is still made visible, so "OTHER", for example, shows a blank visible text.
        switch (signChannel) {
            case "SCAN_CODE":
                signChannelLabel = "扫码";
                break;
            case "ONLINE_SINGING":
                signChannelLabel = "线上签约";
                break;
            case "INSTITUTION":
                signChannelLabel = "机构导入";
                break;
            case "PLATFORM_IMPORT":
                signChannelLabel = "平台导入";
                break;
            case "SYSTEM_MATCH":
                signChannelLabel = "系统匹配";
                break;
        }
        binding.signChannel.setText(signChannelLabel);
        binding.signChannel.setVisibility(View.VISIBLE);
    }
}
