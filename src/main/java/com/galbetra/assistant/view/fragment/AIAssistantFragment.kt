/*
 * Shows a scrolling list made of a banner floor and an image-and-text navigation floor, filled
 * from floor templates that the view model delivers. initView requests the data, then builds the
 * two adapters around the fragment's backing lists, then wires the listeners. Each floorLiveData
 * delivery goes through handleFloorTemplates, which parses each floor's JSON config into those
 * lists and notifies the adapters. Pull-to-refresh requests the data again, and the spinner is
 * stopped either after floor data is processed or by refreshStopLiveData. A RefreshDialog set from
 * outside is refreshed when the coordinator layout's listener fires.
 */
package com.galbetra.assistant.view.fragment

import android.text.TextUtils
import android.view.View
import viewpool.RecycledViewPoolProvider
import interfaces.RefreshDialog
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.util.NavigationUtil
import com.common.base.base.util.RouterUtil
import com.common.base.init.AppConfigStore
import com.common.base.model.MainFloorData
import com.common.base.util.AppConfig
import com.common.base.util.ImageLoader
import com.common.base.util.statusbar.StatusBarUtil
import com.common.base.util.userInfo.UserInfoManager
import com.common.base.view.base.vlayout.VLayoutHelper
import com.galbetra.android.lib.util.LogUtil
import com.galbetra.android.lib.util.ThreadUtil
import com.galbetra.assistant.R
import com.galbetra.assistant.databinding.AiAssistantFragmentBinding
import com.galbetra.assistant.model.AIAssistantBannerConfigModel
import com.galbetra.assistant.model.AIAssistantImgNavConfigModel
import com.galbetra.assistant.view.adapter.AIAssistantBannerAdapter
import com.galbetra.assistant.view.adapter.AIAssistantImgNavAdapter
import com.google.gson.Gson
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus

class AIAssistantFragment : BaseBindingFragment<AiAssistantFragmentBinding, AIAssistantModel>() {
    private var dialog: RefreshDialog? = null
    private var bannerAdapter: AIAssistantBannerAdapter? = null
    private var imgNavAdapter: AIAssistantImgNavAdapter? = null
    /**
     * Holds at most one banner config, since only the first banner floor is parsed; it is cleared
     * and refilled in place on every delivery.
     */
    private val bannerDataList = ArrayList<AIAssistantBannerConfigModel>()
    private val imgAndTextList = ArrayList<AIAssistantImgNavConfigModel>()
    /**
     * JSON form of the navigation list as it was last notified, compared against the current list
     * so unchanged data does not trigger a rebind.
     */
    private var imgAndTextCacheStr = ""

    companion object {
        const val BANNER_FLOOR_TYPE = "banner"
        const val IMG_NAV_FLOOR_TYPE = "imgAndTextNav"
    }

    /**
     * 拉取楼层数据
     */
    private fun loadFloorData() {
        viewModel.loadFloorData()
    }

    private fun setupRecyclerView() {
        // The shared pool is used only when the host context offers one; otherwise the view keeps
        // its own pool.
        if (context is RecycledViewPoolProvider) {
            binding.rv.setRecycledViewPool((requireContext() as RecycledViewPoolProvider).getRecycledViewPool())
        }
        binding.rv.setItemViewCacheSize(10)
        // Adapters are built only once per view, so calling this again does not add duplicate
        // sections.
        if (binding.rv.adapter == null) {
            VLayoutHelper.Builder.of(binding.rv).let {
                bannerAdapter = AIAssistantBannerAdapter(
                    requireContext(),
                    bannerDataList,
                    3.43f
                ).also { adapter -> it.add(adapter) }
                imgNavAdapter = AIAssistantImgNavAdapter(requireContext(), imgAndTextList, 100)
                    .also { adapter -> it.add(adapter) }
            }
        }
    }

    /**
     * 刷新完成
     */
    private fun onRefreshComplete() {
    }

    /**
     * 处理楼层数据
     */
    private fun handleFloorTemplates(list: List<MainFloorData>) {
        // The navigation list is rebuilt from scratch on each delivery, gathering every nav floor
        // in list order.
        imgAndTextList.clear()
        // Any banner floor after the first is ignored.
        var isFirst = true
        for (item in list) {
            when (item.floorType) {
                BANNER_FLOOR_TYPE -> {
                    if (isFirst) {
                        isFirst = false
                        val bannerList = ArrayList<AIAssistantBannerConfigModel>()
                        try {
                            val msgModel = Gson().fromJson(
                                item.floorConfig,
                                AIAssistantBannerConfigModel::class.java
                            )
                            // If fromJson returns null, for example for a null config, the !!
                            // throws, the catch logs it, and bannerList stays empty.
                            bannerList.add(msgModel!!)
                        } catch (e: Exception) {
                            LogUtil.logError("HOME--ERROR: $e")
                        }
                        // This runs even after a parse failure, so a bad banner config leaves the
                        // banner section empty.
                        bannerDataList.clear()
                        bannerDataList.addAll(bannerList)
                        bannerAdapter?.notifyItemChanged(0)
                    }
                }

                IMG_NAV_FLOOR_TYPE -> {
                    try {
                        val model = Gson().fromJson(
                            item.floorConfig,
                            AIAssistantImgNavConfigModel::class.java
                        )
                        imgAndTextList.add(model)
                    } catch (e: Exception) {
                        LogUtil.logError("HOME--ERROR: $e")
                    }
                }
            }
            // The check runs after every floor, not once per delivery. For floors [banner, navA,
            // navB] with a cached "[A,B]", the list is [] after the banner, [A] after navA, and
            // [A,B] after navB, so the adapter is notified twice.
            if (imgAndTextCacheStr != Gson().toJson(imgAndTextList)) {
                imgNavAdapter?.notifyItemChanged(0)
                imgAndTextCacheStr = Gson().toJson(imgAndTextList)
            }
        }
        // Stops the pull-to-refresh spinner once the floors are processed, whether or not parsing
        // succeeded.
        binding.swipeLayout.isRefreshing = false
    }

    private fun setupListeners() {
        // In the main app the button is hidden and gets no click listener; otherwise the listener
        // is attached before the branch yields VISIBLE.
        binding.ivMore.visibility = if (AppConfigStore.getInstance().isMainApp()) {
            View.GONE
        } else {
            binding.ivMore.setOnClickListener {
                // Logged-in users open the health record route; everyone else is sent to login.
                if (AppConfigStore.getInstance().isLoggedIn()) {
                    RouterUtil.openUrl(
                        requireContext(),
                        "lorvario://com.galbetra/flutter?url=/health_action/health_record/v3?isModal=1"
                    )
                } else {
                    NavigationUtil.openLogin(hostActivity, 0)
                }
            }
            View.VISIBLE
        }
        binding.swipeLayout.setOnRefreshListener {
            loadFloorData()
        }
        // Nothing happens until setDialog has supplied a dialog.
        binding.coordinatorLayout.setListener {
            dialog?.refresh()
        }
    }

    override fun initObserver() {
        // The fragment itself is the lifecycle owner for all three observers.
        viewModel.refreshLiveData.observe(this) {
            onRefreshComplete()
        }
        viewModel.floorLiveData.observe(this) {
            handleFloorTemplates(it)
        }
        viewModel.refreshStopLiveData.observe(this) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun initView() {
        StatusBarUtil.setPadding(hostActivity, binding.appBar, null, 0)
        StatusBarHelper.setLightMode(hostActivity, true)

        val url = AppConfig.getInstance().topBgUrl
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImageWithDefault(
                context,
                url,
                binding.viewAppBarBg,
                R.mipmap.ai_assistant_bg
            )
        }
        if (AppConfigStore.getInstance().isMainApp()) {
            binding.title.text = "医学助手"
        }
        // Data is requested before the adapters exist; handleFloorTemplates fills the same lists
        // the adapters are later given and uses safe calls on the adapters.
        loadFloorData()
        setupRecyclerView()
        setupListeners()
        // 延时 100ms 后切回主线程执行（当前为空操作）
        ThreadUtil.postDelayed({
            hostActivity?.runOnUiThread {
            }
        }, 100)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    /**
     * Used only by the coordinator layout listener set in setupListeners.
     */
    fun setDialog(dialog: RefreshDialog?) {
        this.dialog = dialog
    }

    override fun refreshFragment() {
        // When logged out, the coordinator's tap setting is left as it was.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // Taps are intercepted only for a logged-in user and only while the binding exists.
            if (binding != null) {
                binding.coordinatorLayout.setTapEnabled(UserInfoManager.getInstance().tapEnabled)
            }
        }
    }
}
