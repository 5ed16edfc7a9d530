/*
 * Shows why a photo-based real-name certification was rejected and lets the user start over.
 * initView sets the title, wires the re-certify button and asks the view model to load the
 * certification. The userCertify observer then writes its rejectReason into the text view each
 * time a value arrives. Tapping re-certify opens the default home route and finishes this screen
 * when a host activity exists.
 */
package com.galdalix.expert.peoplecenter.certify.view.fragment;

import app.router.RouterHelper;

import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.RealNameCertifyViewModel;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentCertifyByPhotoResultBinding;

public class RealNameCertifyByPhotoResultFragment extends BaseBindingFragment<PeopleCenterFragmentCertifyByPhotoResultBinding, RealNameCertifyViewModel> implements View.OnClickListener {
    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_certify_by_photo_result;
    }

    @Override
    protected void initObserver() {
        viewModel.userCertify.observe(getViewLifecycleOwner(), this::showRejectReason);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_real_name_certify));
        binding.tvReCertify.setOnClickListener(this);
        viewModel.loadUserCertify();
    }

    public void showRejectReason(UserCertify userCertify) {
        TextViewUtils.setText(binding.tvRejectReason,userCertify.rejectReason);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves the whole fragment; only clicks from tv_re_certify are acted on.
        if (id == R.id.tv_re_certify) {
            RouterHelper.openDefaultHome(getHostActivity());
            if(getHostActivity()!=null){
                finish();
            }

        }
    }
}
