/*
 * Shows a login prompt in the personal center whose image starts the login flow when tapped. There
 * is no view model logic, and the lifecycle overrides only delegate to the base class.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment

import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.BaseViewModel
import com.common.base.base.util.NavigationUtil
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterViewMineToLoginBinding
import kotlin.jvm.JvmStatic

class PeopleCenterToLoginFragment : BaseBindingFragment<PeopleCenterViewMineToLoginBinding, BaseViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(): PeopleCenterToLoginFragment {
            return PeopleCenterToLoginFragment()
        }
    }

    override fun refreshFragment() {
    }

    override fun initObserver() {
    }

    override fun isTrackPage(): Boolean {
        return false
    }

    override fun initView() {
        binding!!.ivToLogin.setOnClickListener {
            // Passes the host activity, not the fragment's context, with 0 as the second argument
            // to startLogin.
            NavigationUtil.startLogin(getHostActivity(), 0)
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
