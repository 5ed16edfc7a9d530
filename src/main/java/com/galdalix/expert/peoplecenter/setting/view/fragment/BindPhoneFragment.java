/*
 * Shows the bound phone number and leads to the change-phone screen. The number is read once from
 * the cached account info in initView, and placeholder text is shown when it is empty. No view
 * model data is used. The fragment listens on the default EventBus from onViewCreated until
 * onDestroyView, and it closes itself whenever a ChangeEvent is posted.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import app.router.RouterHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.ChangeEvent;
import com.common.base.model.AccountInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentBindPhoneBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneFragment extends BaseBindingFragment<PeopleCenterFragmentBindPhoneBinding, BaseViewModel> implements View.OnClickListener {
    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_bind_phone;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_bind_phone));
        binding.btnChangePhone.setOnClickListener(this);
        AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
        // Nothing is written to the phone text unless both the account info and its nested user
        // info are present.
        if (info != null && info.userInfoResVo != null) {
            if (StringUtils.isEmpty(info.cellphone)) {
                TextViewUtils.setText(binding.tvPhone, getString(R.string.people_center_bind_phone_number_colon) + "暂未绑定");
            } else {
                TextViewUtils.setText(binding.tvPhone, getString(R.string.people_center_bind_phone_number_colon) + info.cellphone);
            }
        }
    }

    @Override
    protected void initObserver() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_change_phone) {
            RouterHelper.open(getContext(), "peopleCenter/setting/changePhone");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBus(ChangeEvent event) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView means events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps the pairing with onViewCreated. Without it, the next register
        // call on the same instance would make EventBus throw because the subscriber is already
        // registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
