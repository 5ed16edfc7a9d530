/*
 * Shows a tabbed information screen. The view model's column list becomes one tab and one paged
 * child fragment per named column, and the children are held in an insertion-ordered map keyed by
 * column code so they are reused when the columns are rendered again. initView registers with
 * EventBus, reads an optional column code from the host intent and requests columns. Observers
 * then send column data to renderColumns and the error and empty flags to a shared empty-view
 * routine. Swipe refresh, the empty view's retry and login events either reload columns or refresh
 * the visible child. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.lorvario.homedzj.view.fragment.information

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.util.DeepLinkUtil
import com.common.base.base.util.LoginNavigator
import com.common.base.event.LoginEvent
import com.common.base.init.AppConfigStore
import com.common.base.util.StringUtils
import com.common.base.util.TextViewUtils
import com.common.base.util.statusbar.StatusBarUtils
import com.common.base.util.userInfo.UserInfoManager
import com.lorvario.homedzj.R
import com.lorvario.homedzj.databinding.HomeDzjInformationBinding
import com.lorvario.homedzj.model.HomeColumnConfigData
import com.lorvario.homedzj.view.adapter.homedata.FragmentPagerAdapter
import com.lorvario.homedzj.view.fragment.homedata.HomeDataHealthKnowledgeFragmentK
import com.galbetra.android.lib.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import statusbar.StatusBarHelper
import app.router.RouterHelper
import dialog.DialogCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class HomeInformationFragment : BaseBindingFragment<HomeDzjInformationBinding, HomeInformationModel>() {


    private var columnConfigs: List<HomeColumnConfigData>? = null//所有栏目配置
    /**
     * Index among the named tabs only, not among all configs. It is written by the tab listener
     * and by onActivityResult, and applied to the pager on each render.
     */
    private var selectPosition = 0
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Iteration order of this map is the pager's page order, because renderColumns builds the
     * adapter from values() and the index lookups in onFragmentPause and refreshFragmentData read
     * values().toList() by pager position.
     */
    private val fragmentsMap = LinkedHashMap<String, HomeDataHealthKnowledgeFragmentK>()
    /**
     * One-shot preselection taken from the host intent. renderColumns clears it once a config code
     * matches, so later renders keep the user's own position.
     */
    private var topSelectColumnCode: String? = null

    private val testData =
        "{\n" +
                "    \"imgUrlList\": [\n" +
                "        {\n" +
                "            \"h5JumpLink\": \"\",\n" +
                "            \"imgUrl\": \"https://media.example/2024/08/29/46FEE08DDF45937BFBEF13CB.png\",\n" +
                "            \"nativeJumpLink\": \"exampleapp://app.example/difficult/inquiry\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"h5JumpLink\": \"/edu/re-education/medical-group-list\",\n" +
                "            \"imgUrl\": \"https://media.example/2024/08/29/F6A2654CA71B361519FB12DA.png\",\n" +
                "            \"nativeJumpLink\": \"exampleapp://app.example/flutter?url=/education/center/main\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"h5JumpLink\": \"/edu/doctor/academic-meeting\",\n" +
                "            \"imgUrl\": \"https://media.example/2024/08/29/07BEE5D2D12ED4457C551078.png\",\n" +
                "            \"nativeJumpLink\": \"\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"h5JumpLink\": \"\",\n" +
                "            \"imgUrl\": \"https://media.example/2024/08/29/394432B95D95D9B7311BF0EE.png\",\n" +
                "            \"nativeJumpLink\": \"exampleapp://app.example/flutter?url=/medical_education/credit_apply\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"platformServiceType\": 4,\n" +
                "    \"blankInstanceReqDto\": {\n" +
                "        \"blankBottomMargin\": 0,\n" +
                "        \"blankLeftMargin\": 0,\n" +
                "        \"blankRightMargin\": 0,\n" +
                "        \"blankTopMargin\": \"12\"\n" +
                "    }\n" +
                "}"
    /**
     * Invoked from the coordinator layout's listener. It stays null until setDialogCallback is
     * called, and in that case the listener does nothing.
     */
    private var dialogCallback: DialogCallback? = null

    companion object {
        /**
         * Shared by the menu button's openTabForResult call and the check in onActivityResult.
         */
        private const val REQUEST_CODE = 1000
    }

    private fun initListeners() {
        binding.coordinatorLayout.setListener {
            dialogCallback?.onAction()
        }
        binding.llySearch.setOnClickListener {
            RouterHelper.getRouter().openDoctor(context, null)
        }
        binding.swipeLayout.setColorSchemeResources(com.common.base.R.color.common_main_color)
        // If no children exist yet, for example after a failed first load, columns are requested
        // again. refreshFragmentData(true) then refreshes the current child, or with an empty map
        // only stops the spinner.
        binding.swipeLayout.setOnRefreshListener {
            if (fragmentsMap.isEmpty()) {
                requestColumns()
            }
            refreshFragmentData(true)
        }
        binding.menuBtn.setOnClickListener {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                // The pager's current index is passed to the column editor. Its reply comes back
                // through onActivityResult under REQUEST_CODE.
                RouterHelper.getRouter().openTabForResult(getHostActivity(), binding.viewPager2.getCurrentItem(), REQUEST_CODE)
            } else {
                LoginNavigator.openLogin(getHostActivity(), 0)
            }
        }
    }

    /**
     * Rebuilds the pager and tabs from configData while keeping existing children. Example: the
     * old map is {B, X} and the configs are A, B, C. retainAll drops X, giving {B}. A is created,
     * giving {B, A}. B is removed and put back, giving {A, B}. C is created, giving {A, B, C},
     * which matches the config order.
     */
    private fun renderColumns(configData: List<HomeColumnConfigData>?) {
        if (!configData.isNullOrEmpty()) {
            columnConfigs = configData
            // Codes of unnamed columns are also kept here, because the list passed to retainAll
            // includes every config.
            fragmentsMap.keys.retainAll(configData.map { it.code })
            val titles: MutableList<String?> = ArrayList()
            var i = 0
            for ((pos, data) in configData.withIndex()) {
                if (!StringUtils.isEmpty(data.columnName)) {
                    titles.add(data.columnName)
                    //不存在的栏目创建
                    if (!fragmentsMap.keys.contains(data.code)) {
                        // pos counts every config, including unnamed ones. i counts only the named
                        // columns that get a tab, so the two can differ.
                        val fragment = HomeDataHealthKnowledgeFragmentK(data, pos, binding.swipeLayout)
                        fragmentsMap[data.code] = fragment
                    } else {
                        //如果页面中包含指定code对应的片尾 调整顺序
                        val fragment = fragmentsMap.remove(data.code)
                        if (fragment != null) {
                            //重新放入并保持顺序与配置一致
                            fragmentsMap[data.code] = fragment
                        }
                    }
                    if (data.code == topSelectColumnCode) {
                        //如果顶部传入的code和现有配置匹配，记录选中位置并清空
                        topSelectColumnCode = null
                        // Stores the tab index (i), not pos, so it lines up with the tabs added
                        // below.
                        this.selectPosition = i
                    }
                    i++
                }
            }
            val adapter = FragmentPagerAdapter(this, fragmentsMap.values.toList())
            // The offscreen limit equals the page count, so the pager is asked to keep every child
            // page alive.
            binding.viewPager2.setOffscreenPageLimit(fragmentsMap.size)
            binding.viewPager2.setSaveEnabled(false)
            binding.viewPager2.setAdapter(adapter)
            // 绑定TabLayout和ViewPager2
            tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2.viewPager2) { _, _ -> }
            tabLayoutMediator?.attach()

            // Tabs are rebuilt here with custom views, in the same order as titles and the map.
            // The mediator's configure callback leaves tabs untouched.
            binding.tabLayout.removeAllTabs()
            // The built-in indicator is removed. Each custom view carries its own indicator, which
            // updateTabStyle shows or hides.
            binding.tabLayout.setSelectedTabIndicator(null)
            for (title in titles) {
                val tab: TabLayout.Tab = binding.tabLayout.newTab()
                tab.setCustomView(createTabView(title))
                tab.setText(title)
                binding.tabLayout.addTab(tab)
            }
            binding.viewPager2.setCurrentItem(selectPosition)
            // 设置选中的tab样式
            binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())?.let { updateTabStyle(it, true) }
            // 设置监听器以响应Tab切换
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Recording the position lets a later renderColumns call or activity result
                    // restore the same tab.
                    selectPosition = tab.position
                    updateTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
            tabSelectedListener = listener
            binding.tabLayout.addOnTabSelectedListener(listener)
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager2.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            // An empty or null config only switches views and stops the spinner. columnConfigs and
            // the child map keep their previous contents.
            binding.tabLayout.visibility = View.GONE
            binding.viewPager2.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.swipeLayout.isRefreshing = false
        }
    }

    private fun showEmptyStateIfNoData(show: Boolean) {
        // Type 2 is shown only while no columns have ever been stored. With stored columns, or a
        // false flag, the empty view is hidden and the content is shown.
        showEmptyView(show && columnConfigs.isNullOrEmpty(), type = 2)
    }

    /**
     * The retry action repeats the swipe-refresh logic. The spinner is stopped in both branches,
     * so no error path leaves it running.
     */
    private fun showEmptyView(show: Boolean, type: Int) {
        if (show) {
            binding.emptyView.setType(type)
            binding.emptyView.setToRefresh {
                if (fragmentsMap.isEmpty()) {
                    requestColumns()
                }
                refreshFragmentData(true)
            }
            binding.emptyView.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }
        binding.swipeLayout.isRefreshing = false
    }

    private fun showNetworkError(isNetWorkError: Boolean) {
        // Type 0 is used for network errors. As with the other types, it shows only when no
        // columns are stored.
        showEmptyView(isNetWorkError && columnConfigs.isNullOrEmpty(), type = 0)
    }

    private fun showError(isError: Boolean) {
        // Type 1 is used for general errors, under the same rule about stored columns.
        showEmptyView(isError && columnConfigs.isNullOrEmpty(), type = 1)
    }

    /**
     * 更新Tab的样式
     *
     * @param tab      要更新样式的Tab
     * @param selected 是否选中
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // A tab without a custom view is skipped. Every tab added in renderColumns has one, so
        // this only matters for other tabs.
        val customView = tab.customView ?: return
        val title = customView.findViewById<TextView>(R.id.tv_title)
        val indicator: View = customView.findViewById<View>(R.id.v_indicator)
        if (selected) {
            // 设置选中标签的样式
            title.setTextColor(Color.parseColor("#000000"))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)  // 选中标签字体大小较大
            title.setTypeface(Typeface.DEFAULT, Typeface.BOLD)  // 选中标签字体加粗
            indicator.visibility = View.VISIBLE // 显示指示器
        } else {
            // 设置未选中标签的样式
            title.setTextColor(Color.parseColor("#66666E"))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)      // 未选中标签字体大小较小
            title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)  // 未选中标签字体普通
            indicator.visibility = View.GONE // 隐藏指示器
        }
    }

    private fun requestColumns() {
        viewModel.loadColumns()
    }

    private fun createTabView(title: String?): View {
        // The view is inflated with a null parent, so layout_ attributes on the layout's root are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.home_item_tab_v3, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        return view
    }

    fun setDialogCallback(showDialog: DialogCallback) {
        dialogCallback = showDialog
    }

    override fun initObserver() {
        viewModel.columnData.observe(this) {
            // A null response becomes a null list, which takes the empty branch of renderColumns.
            renderColumns(it?.getDefaultColumn())
            hideProgress()
        }
        viewModel.refreshEvent.observe(this) {
            // Only a true value refreshes anything. refreshFragmentData ignores false.
            refreshFragmentData(it)
            hideProgress()
        }
        viewModel.networkError.observe(this) { t: Boolean ->
            showNetworkError(
                t
            )
        }
        viewModel.error.observe(this) { t: Boolean -> showError(t) }
        viewModel.empty.observe(this) { t: Boolean -> showEmptyStateIfNoData(t) }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        StatusBarUtils.applyStatusBarPadding(getHostActivity(), binding.appBar, false, false)
        StatusBarHelper.setLightMode(getHostActivity(), true)
        // Both the title and the search hint switch wording on isMainApp.
        setTitleWithStatusBar(if (AppConfigStore.getInstance().isMainApp) "医学资讯" else "健康资讯", true)
        TextViewUtils.setSearchHint(
            binding.toSearch,
            if (AppConfigStore.getInstance().isMainApp) "搜索医学资讯" else "搜索健康资讯")

        // The right-hand title action opens favorites through a deep link when logged in, and
        // otherwise opens login.
        val view = TextView(requireContext())
        view.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.common_color_66666e))
        view.text = "收藏/点赞"
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setRightView(view)
        view.setOnClickListener {
            if (AppConfigStore.getInstance().isLoggedIn()) {
                DeepLinkUtil.handleDeepLink(context, "exampleapp://app.example/flutter?url=/my/favorite")
            } else {
                LoginNavigator.openLogin(getHostActivity(), 0)
            }
        }

        // Must be read before requestColumns, so the first render can match it against the config
        // codes.
        topSelectColumnCode = getHostActivity()?.intent?.getStringExtra("columnCode")
        setTitleColor(ContextCompat.getColor(requireContext(), R.color.common_transparent))
        requestColumns()
        initListeners()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun loginEventBus(event: LoginEvent?) {
        // Any LoginEvent reloads the columns. The event payload is ignored.
        requestColumns()
    }

    /**
     * On RESULT_OK for REQUEST_CODE, selectPosition is taken from the result (default 0). If
     * isDataSame is true, columns are reloaded and the next render applies the position. Otherwise
     * the pager just jumps to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            val intentData = intent
            val isDataSame = intentData?.getBooleanExtra("isDataSame", false)
            if (intentData != null) {
                selectPosition = intentData.getIntExtra("selectPosition", 0)
            }
            if (isDataSame == true) {
                requestColumns()//重新渲染数据
            } else {
                binding.viewPager2.setCurrentItem(selectPosition)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        ThreadUtils.runOnUiThread {
            // The bounds check avoids indexing past the children, for example when no columns were
            // rendered. The lookup relies on map order matching pager order.
            if (binding.viewPager2.getCurrentItem() < fragmentsMap.size) {
                fragmentsMap.values.toList()[binding.viewPager2.getCurrentItem()].pauseFragment()
            }
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarUtils.updateStatusBarOffset(getHostActivity(), binding.appBar, null, 0)
        StatusBarHelper.setLightMode(getHostActivity(), true)
    }

    override fun refreshFragment() {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // Only the coordinator layout's tap setting is updated here, and only when logged in.
            // No data is reloaded.
            binding?.coordinatorLayout?.setTapEnabled(UserInfoManager.getInstance().tapEnabled)
        }
    }

    override fun isTrackPage(): Boolean {
        return true
    }

    /**
     * With the default false, nothing happens. With true and an attached host activity, the
     * visible child is refreshed and the spinner is stopped.
     */
    private fun refreshFragmentData(refresh: Boolean = false) {
        if (refresh && getHostActivity() != null) {
            if (binding.viewPager2.getCurrentItem() < fragmentsMap.size) {
                fragmentsMap.values.toList()[binding.viewPager2.currentItem].refreshFragment()
            }
            binding.swipeLayout.isRefreshing = false//停止下拉刷新动画
        }
    }

}
