/*
 * Shows a prompt telling the user which certification step remains, and routes them toward it on
 * tap. The label is set once in initView from BusinessUtils checks. The tap handler re-reads the
 * stored user info and statuses each time, so routing follows current state even if the label is
 * stale.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment

import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.BaseViewModel
import com.common.base.util.business.BusinessUtils
import com.common.base.util.userInfo.UserInfoManager
import com.galbetra.android.lib.util.ToastUtils
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentMineToCertifyBinding
import kotlin.jvm.JvmStatic
import app.router.RouterHelper

class PeopleCenterToCertifyFragment : BaseBindingFragment<PeopleCenterFragmentMineToCertifyBinding, BaseViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(): PeopleCenterToCertifyFragment {
            return PeopleCenterToCertifyFragment()
        }
    }

    override fun refreshFragment() {
    }

    override fun initObserver() {
    }

    override fun isTrackPage(): Boolean {
        return false
    }

    /**
     * Checks realAttestation first: 0 and 30 open a route directly, 20 defers to the qualification
     * status, and any other value shows the "real-name verification in progress" toast.
     */
    private fun routeToCertify() {
        when (UserInfoManager.getInstance().getUserInfo().realAttestation) {
            0 -> {
                RouterHelper.getRouter().openMain(context)
            }
            30 -> {
                RouterHelper.getRouter().openBack(context)
            }
            20 -> {
                // If the certify status already equals 20, the tap does nothing; otherwise the
                // qualification status picks the action, e.g. status 10 only shows a toast.
                if (20 != BusinessUtils.getCertifyStatus()) {
                    when (BusinessUtils.getQualificationStatus()) {
                        0 -> {
                            RouterHelper.getRouter().openRegister(context)
                        }
                        10 -> {
                            ToastUtils.show("资质认证中")
                        }
                        // Status 20, like any value not listed here, leaves the tap without
                        // effect.
                        20 -> {}
                        30, 40 -> {
                            RouterHelper.getRouter().openMessageCenter(context)
                        }
                    }
                }
            }
            else -> {
                ToastUtils.show("实名认证中")
            }
        }
    }

    override fun initView() {
        // With neither check passed, or only qualification passed, the label asks for real-name
        // verification. With only real-name passed, it asks for qualification. With both passed,
        // the layout's own text is kept.
        if (BusinessUtils.isRealNameCertified() || BusinessUtils.isQualificationCertified()) {
            if (!BusinessUtils.isRealNameCertified()) {
                binding!!.tvToCertify.text = "完成实名认证"
            }else if (!BusinessUtils.isQualificationCertified()){
                binding!!.tvToCertify.text = "完成资质认证"
            }
        } else {
            binding!!.tvToCertify.text = "完成实名认证"
        }
        binding!!.tvToCertify.setOnClickListener {
            routeToCertify()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
