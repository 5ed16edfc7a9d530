package com.lorvario.patientservices.fragment

import app.router.RouterHelper
import app.common.constants.ShareUrls
import interfacers.ShowDialog
import statusbar.StatusBarHelper
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.util.NavigationUtil
import com.common.base.event.LoginEvent
import com.common.base.init.AppConfigStore
import com.common.base.model.im.ConversationInfo
import com.common.base.model.patientServices.RoleBean
import com.common.base.util.AppConfig
import com.common.base.util.UrlUtil
import com.common.base.util.analyse.AnalyseUtil
import com.common.base.util.statusbar.StatusBarUtil
import com.common.base.util.userInfo.UserInfoManager
import com.galbetra.android.lib.util.ThreadUtil
import com.lorvario.patientservices.R
import com.lorvario.patientservices.databinding.PatientServicesFragmentMainBinding
import com.lorvario.patientservices.viewmodel.PatientServicesMainModel
import com.lorvario.patientservices.widget.PatientServicesChangeRolePopupBoard
import com.lorvario.patientservices.widget.PatientServicesTabItemView
import com.galbetra.android.lib.util.DisplayUtil
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdalix.expert.im.view.fragment.MessageCenterFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedList

class PatientServicesMainFragment :
    BaseBindingFragment<PatientServicesFragmentMainBinding, PatientServicesMainModel>() {

    private var showChangeRoleBoard = false
    private val fragments = LinkedList<Fragment>()
    private var isInitTab = false
    private var orgList: MutableList<RoleBean>? = null
    private var mMenuPopup: SmartPopupWindow? = null
    private var mRole = RoleBean("家庭/私人医生", "", true)

    class ViewPagerAdapter : FragmentStateAdapter {
        lateinit var list: List<Fragment>

        constructor(fragment: Fragment) : super(fragment)
        constructor(fragment: Fragment, list: List<Fragment>) : this(fragment) {
            this.list = list
        }

        override fun createFragment(position: Int): Fragment {
            return list[position]
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    private fun refreshUserData() {
        val uid = UserInfoManager.getInstance().userID
        viewModel.loadRoles(uid)
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.loadUnreadCount()
        }
    }

    private fun bindClickListeners() {
        binding.ivChangeRole.setOnClickListener {
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                NavigationUtil.goLogin(getHostActivity(), 0)
                return@setOnClickListener
            }
            if (!orgList.isNullOrEmpty()) {
                showChangeRoleDialog()
            } else {
                // Roles not loaded yet: fetch them and open the board once they arrive
                showChangeRoleBoard = true
                viewModel.loadRoles(UserInfoManager.getInstance().userID)
            }
        }
        binding.ivQcode.setOnClickListener {
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                NavigationUtil.goLogin(getHostActivity(), 0)
                return@setOnClickListener
            }
            RouterHelper.getRouter().openWebPage(context, null, null)
        }
        binding.ivAdd.setOnClickListener {
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                NavigationUtil.goLogin(getHostActivity(), 0)
                return@setOnClickListener
            }
            showAddMenu()
        }
    }

    private fun setupViewPager() {
        if (isInitTab) {
            return
        }

        if (fragments.isEmpty()) {
            fragments.add(MessageCenterFragment())
            fragments.add(PatientListFragment())
        }

        val adapter = ViewPagerAdapter(this, fragments)
        binding.viewPager.currentItem = 0
        binding.viewPager.isSaveEnabled = true
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.tabLayout.removeAllTabs()
        val messageTab = binding.tabLayout.newTab()
        val patientTab = binding.tabLayout.newTab()

        messageTab.customView = PatientServicesTabItemView(requireContext(), "聊天", true)
        patientTab.customView = PatientServicesTabItemView(requireContext(), "居民", false)

        binding.tabLayout.addTab(messageTab)
        binding.tabLayout.addTab(patientTab)
        setupTabListener()
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val itemView = tab.customView as PatientServicesTabItemView
                itemView.applySelection(true)
                scheduleTrackPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val itemView = tab.customView as PatientServicesTabItemView
                itemView.applySelection(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun isEnableEventBus(): Boolean {
        return true
    }

    override fun initView() {
        StatusBarUtil.setupStatusBar(getHostActivity(), binding.viewTop, false, false)
        loadBackground()

        binding.coordinatorLayout.setListener {
            (getHostActivity() as? ShowDialog ?: return@setListener).showDialog()
        }

        bindClickListeners()
        setupViewPager()
        refreshUserData()
    }

    private fun loadBackground() {
        val url = AppConfig.getInstance().topBgUrl
        if (!TextUtils.isEmpty(url)) {
            Glide.with(requireContext()).load(UrlUtil.getFullUrl(url))
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        binding.coordinatorLayout.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun updateMessageBadge(num: Int?) {
        num ?: return
        val tab0 = binding.tabLayout.getTabAt(0)
        val tabItem0 = tab0?.customView as PatientServicesTabItemView
        tabItem0.setMessageNum(num)
    }

    private fun showAddMenu() {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.patient_services_popup_add_menu,
            null
        ) as LinearLayout
        if (mMenuPopup == null) {
            mMenuPopup = SmartPopupWindow.Builder.build(getHostActivity(), layout)
                .setAlpha(0.4F).createPopupWindow()
            layout.findViewById<TextView>(R.id.tv_add_patient).setOnClickListener {
                NavigationUtil.navigate(context, ShareUrls.FamilyDoctor.ADD_RESIDENT)
                mMenuPopup?.dismiss()
            }
            layout.findViewById<TextView>(R.id.tv_create_resident_group)
                .setOnClickListener {
                    viewModel?.createGroup(20)
                    mMenuPopup?.dismiss()
                }
            layout.findViewById<TextView>(R.id.tv_create_patient_group)
                .setOnClickListener {
                    viewModel?.createGroup(110)
                    mMenuPopup?.dismiss()
                }
        }

        mMenuPopup!!.showAtAnchorView(
            binding.ivAdd,
            2,
            4,
            0,
            DisplayUtil.dp2px(requireContext(), 10f)
        )
    }

    private fun showChangeRoleDialog() {
        showChangeRoleBoard = false
        PatientServicesChangeRolePopupBoard(requireActivity(), orgList) { roleBean ->
            val tabItem1 = fragments[1] as PatientListFragment
            roleBean.iSelected = true
            mRole = roleBean
            tabItem1.switchRole(roleBean)
        }.showAtLocation(
            requireActivity().window.decorView,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
    }

    override fun isTrackPage(): Boolean {
        return true
    }

    private fun scheduleTrackPage() {
        ThreadUtil.postDelayed({
            val pageId = when (binding.viewPager.currentItem) {
                0 -> "1140200301"
                else -> "1140200401"
            }

            AnalyseUtil.getInstance().trackPageView(pageId, getPage())
        }, 100L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversationEvent(event: ConversationInfo) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            viewModel.loadUnreadCount()
        }
    }

    override fun refreshFragment() {
        if (AppConfigStore.getInstance().isLoggedIn() && binding != null) {
            binding.coordinatorLayout.setTapEnabled(UserInfoManager.getInstance().tapEnabled)
        }
    }

    companion object {
        fun create(): PatientServicesMainFragment = PatientServicesMainFragment()
    }

    override fun initObserver() {
        viewModel.getRoles().observe(this) { roleList ->
            // Keep the current role's selection state on the refreshed list
            roleList?.forEach { role ->
                role.iSelected =
                    if (role.orgCode == mRole.orgCode) mRole.iSelected else false
            }
            orgList = roleList
            binding.ivChangeRole.visibility = if (roleList?.size == 1) View.GONE else View.VISIBLE
            if (showChangeRoleBoard) {
                showChangeRoleDialog()
            }
        }
        viewModel.getCreatedGroup().observe(this) { orgCode ->
            hideProgress()
            NavigationUtil.navigate(context, ShareUrls.InternetHospital.GROUP_DETAIL + orgCode)
        }
        viewModel.getUnreadCount().observe(this) { unreadCount ->
            updateMessageBadge(unreadCount ?: 0)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightMode(getHostActivity(), false)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        scheduleTrackPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEventBus(event: LoginEvent?) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            refreshUserData()
        } else {
            mRole = RoleBean("家庭/私人医生", "", true)
            orgList?.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
