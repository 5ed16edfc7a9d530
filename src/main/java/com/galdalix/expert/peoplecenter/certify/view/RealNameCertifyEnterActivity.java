/*
 * Offers two ways into real-name certification and closes itself once a certification succeeds
 * elsewhere. initView registers with EventBus and onDestroy unregisters, so the main-thread
 * subscriber can finish this screen when RealNameCertifyByPhotoActivity posts
 * RealNameCertifyEvent. Each option calls a different router method.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.os.Bundle;
import android.view.View;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.RealNameCertifyEvent;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityRealNameCertifyEnterBinding;

import app.router.RouterHelper;

import com.galbetra.library.face.manager.FaceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("user/certify/choose")
public class RealNameCertifyEnterActivity extends BaseBindingActivity<PeopleCenterActivityRealNameCertifyEnterBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    protected PeopleCenterActivityRealNameCertifyEnterBinding createBinding() {
        return PeopleCenterActivityRealNameCertifyEnterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle bundle) {
        // Registration must come before any post of the event; the matching unregister in
        // onDestroy keeps a destroyed activity off the bus.
        EventBus.getDefault().register(this);
        setHeadTitle(getString(R.string.people_center_real_name_certify));
        binding.rlCertify.setOnClickListener(this);
        binding.rlCertifyQuick.setOnClickListener(this);
        // Initialises the face library manager with this activity's class name as a tag.
        FaceManager.getInstance(this).init(this, "RealNameCertifyEnterActivity");
    }

    /**
     * 接收EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForFinish(RealNameCertifyEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_certify_quick) {
            RouterHelper.getRouter().openMain(getContext());
        } else if (id == R.id.rl_certify) {
            RouterHelper.getRouter().openMainTab(getContext());
        }
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created, since the screen only navigates.
        return null;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_real_name_certify_enter;
    }
}
