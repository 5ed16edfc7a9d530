/*
 * Shows an entry that copies a fixed link to the clipboard, hidden until a remote config switch
 * turns it on. The switch value is cached through SPUtils. Once it has been seen as true, initView
 * shows the views immediately and onResume stops querying the server.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment

import android.view.View
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.BaseViewModel
import com.common.base.util.RxUtils
import com.common.base.rest.RestClient
import com.galbetra.android.lib.util.SPUtils
import com.galbetra.android.lib.util.ClipboardUtils
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentMineToDeskBinding
import kotlin.jvm.JvmStatic

class PeopleCenterToDeskFragment : BaseBindingFragment<PeopleCenterFragmentMineToDeskBinding, BaseViewModel>() {
    companion object {
        /**
         * Serves as both the SPUtils key and the switch name sent to getConfigSwitch, so the
         * cached flag and the remote switch stay tied to one name.
         */
        private const val DISPLAY_PUBLISH = "DISPLAY_PUBLISH"

        @JvmStatic
        fun newInstance(): PeopleCenterToDeskFragment {
            return PeopleCenterToDeskFragment()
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
        binding!!.tvToDesk.setOnClickListener {
            ClipboardUtils.copyText(context,"https://creator.example","复制成功")
        }
        // Views are only ever made visible in this class, never hidden, so a cached true keeps
        // them shown on every later view creation.
        if (SPUtils.getBoolean(DISPLAY_PUBLISH)) {
            binding!!.tvTitle.visibility = View.VISIBLE
            binding!!.tvToDesk.visibility = View.VISIBLE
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
        // A false reply is not stored, so the server is asked again on every resume until it
        // returns true; errors are dropped silently and leave the views as they are.
        if (!SPUtils.getBoolean(DISPLAY_PUBLISH)) {
            RxUtils.subscribeWithError(RestClient.getInstance().getApi().getConfigSwitch(DISPLAY_PUBLISH),
                    { display: Boolean ->
                        if (display) {
                            binding!!.tvTitle.visibility = View.VISIBLE
                            binding!!.tvToDesk.visibility = View.VISIBLE
                            SPUtils.putBoolean(DISPLAY_PUBLISH, true)
                        }
                    },
                    { throwable: Throwable -> })
        }
    }
}
