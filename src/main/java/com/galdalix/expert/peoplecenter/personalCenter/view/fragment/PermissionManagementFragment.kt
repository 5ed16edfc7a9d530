/*
 * Shows a settings page that lists device permissions, each with a purpose hint and whether it is
 * granted. initPermissionData runs from initView and fills the label-to-hint map, the
 * label-to-permission map and the ordered label list. Calendar and step rows are added only when
 * isResident is true. Each onResume rebuilds the rows from that list, so changes made in system
 * settings show after returning, and tapping any row opens the app's settings screen.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment

import android.Manifest
import android.view.View
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.BaseViewModel
import com.common.base.base.util.LoginNavigator
import com.common.base.util.TextViewUtils
import com.galbetra.android.lib.util.AppUtils
import com.gavin.permission.PermissionUtils
import com.galdalix.expert.peoplecenter.R
import com.galdalix.expert.peoplecenter.databinding.FragmentPermissionManagementBinding
import com.galdalix.expert.peoplecenter.databinding.ItemPermissionManagementBinding

/**
 * 权限设置页面
 */
class PermissionManagementFragment : BaseBindingFragment<FragmentPermissionManagementBinding, BaseViewModel>() {
    /**
     * Read during initView, where it decides both the extra rows and the privacy policy label.
     */
    var isResident = false
    var permissionList = ArrayList<String>()
    var hintMap = HashMap<String, String>()
    /**
     * Maps labels to Manifest permission strings; the step label has no entry here.
     */
    var permissionMap = HashMap<String, String>()
    override fun initView() {
        setTitle(resources.getString(R.string.common_permission_management))
        initPermissionData()
        binding.tvPrivacyPolicy.setOnClickListener { v: View? ->
            LoginNavigator.openUrl(context, "https://login.health-portal.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY")
        }
    }

    /**
     * Appends to permissionList rather than replacing it. The order of the adds below is the order
     * in which the rows appear.
     */
    private fun initPermissionData() {
        hintMap["位置信息"] = "用于推荐附近的内容和服务"
        hintMap["麦克风"] = "用于语音操作"
        hintMap["相机"] = "用于拍照、上传"
        hintMap["相册"] = "用于上传、分享和识别内容"
        hintMap["通知"] = "用于推送消息通知"
        hintMap["日历"] = "用于设置提醒"
        hintMap["运动与健康"] = "用于获取步数"

        permissionMap["位置信息"] = Manifest.permission.ACCESS_COARSE_LOCATION
        permissionMap["麦克风"] = Manifest.permission.RECORD_AUDIO
        permissionMap["相机"] = Manifest.permission.CAMERA
        permissionMap["相册"] = android.Manifest.permission.READ_MEDIA_IMAGES
        permissionMap["通知"] = android.Manifest.permission.POST_NOTIFICATIONS
        permissionMap["日历"] = Manifest.permission.WRITE_CALENDAR


        permissionList.add("位置信息")
        permissionList.add("麦克风")
        permissionList.add("相机")
        permissionList.add("相册")
        permissionList.add("通知")
        if (isResident) {
            permissionList.add("日历")
            // The step row also requires AppUtils.supportsStepCount() to return true.
            if (AppUtils.supportsStepCount()) {
                permissionList.add("运动与健康")
            }
            TextViewUtils.setText(binding.tvPrivacyPolicy, "健康助手隐私政策")
        } else {
            TextViewUtils.setText(binding.tvPrivacyPolicy, "健康助手医生版隐私政策")
        }
    }

    override fun initObserver() {}
    override fun onResume() {
        super.onResume()
        refreshPermissionList()
    }

    private fun refreshPermissionList() {
        // Clears the old rows first so each resume renders the list once instead of stacking
        // copies.
        binding.llContent.removeAllViews()
        for (s in permissionList) {
            val childBinding = ItemPermissionManagementBinding.inflate(layoutInflater)
            childBinding.tvTitle.text = s
            childBinding.tvHint.text = hintMap[s]
            // The step row has no permission mapping, so its status text keeps the layout default.
            if ("运动与健康" != s) {
                // Checks the one permission mapped to this label. When granted the row shows black
                // text; otherwise it shows a hint-colored prompt to go to settings.
                if (PermissionUtils.hasPermissions(context, *arrayOf(permissionMap[s]))) {
                    childBinding.tvRight.text = "已开启"
                    childBinding.tvRight.setTextColor(resources.getColor(R.color.black))
                } else {
                    childBinding.tvRight.text = "去设置"
                    childBinding.tvRight.setTextColor(resources.getColor(R.color.common_text_hint_bbb))
                }
            }
            // Every row, granted or not, opens system settings, and the next onResume picks up any
            // change made there.
            childBinding.root.setOnClickListener { v: View? -> PermissionUtils.goToSettings(context) }
            binding.llContent.addView(childBinding.root)
        }
    }

    companion object {
        fun createInstance(): PermissionManagementFragment {
            return PermissionManagementFragment()
        }
    }
}
