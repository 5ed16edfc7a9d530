/*
 * Shows a doctor's share card: the view model loads the doctor's data, and the fragment fills the
 * profile header, QR code and statistics grid, then centres the card vertically once it has been
 * measured. Data flows from the loadDoctorInfo call in initView to the LiveData observer, which
 * replaces doctorDetail, clears the cached bitmap and rebinds every view. Tapping the share button
 * captures the root layout into a bitmap, with the title bar and share button hidden, and passes
 * it to ShareHelper. The helper's download flag leads to a storage-permission request and then a
 * background save of that same bitmap. The save and the recycle in onDestroy both synchronize on
 * the fragment instance.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.fragment

import app.common.constants.ShareUrls
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.base.base.BaseBindingFragment
import com.common.base.model.mine.HomeMineDoctorInfoBean
import com.common.base.model.mine.HomePageDoctorDetailBean
import com.common.base.util.ImageLoader
import com.common.base.util.ShareHelper
import com.common.base.util.business.UserUtil
import com.common.base.util.statusbar.StatusBarUtil
import com.galbetra.android.lib.util.BitmapUtils
import com.galbetra.android.lib.util.LogUtils
import com.galbetra.android.lib.util.ScreenUtil
import com.galbetra.android.lib.util.ThreadUtils
import com.galbetra.android.lib.util.ToastUtils
import com.galbetra.emoticon.util.DensityUtil
import com.gavin.permission.DeniedPermissions
import com.gavin.permission.PermissionCallback
import com.gavin.permission.PermissionHelper
import com.galdalix.expert.peoplecenter.R
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentDoctorCardShareBinding
import com.galdalix.expert.peoplecenter.personalCenter.model.DoctorShareBoardDataBean
import com.galdalix.expert.peoplecenter.personalCenter.view.adapter.GridAdapter
import com.galdalix.expert.peoplecenter.personalCenter.viewmodel.DoctorCardShareModel
import statusbar.StatusBarHelper
import java.math.BigDecimal
import java.math.RoundingMode

class DoctorCardShareFragment : BaseBindingFragment<PeopleCenterFragmentDoctorCardShareBinding, DoctorCardShareModel>() {
    /**
     * Starts as an empty bean and is replaced by each value the observer receives.
     */
    private var doctorDetail: HomeMineDoctorInfoBean = HomeMineDoctorInfoBean()
    private var shareUtil: ShareHelper? = null
    /**
     * Cached snapshot of the card. Null means the next share or save must capture it again. It is
     * cleared whenever new data arrives and recycled in onDestroy.
     */
    private var bitmap: Bitmap? = null

    companion object {
        private const val DOCTOR_INFO_KEY = "DOCTOR_INFO"

        fun create(doctorInfoBean: HomeMineDoctorInfoBean?): DoctorCardShareFragment {
            return DoctorCardShareFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.people_center_fragment_doctor_card_share
    }

    override fun initObserver() {
        // The order matters here. The bitmap is cleared before rebinding, so a later share
        // captures the new content. The layout adjustment is posted last because it needs the
        // card's height after binding.
        viewModel.doctorInfoBean.observe(this) { data ->
            this.doctorDetail = data
            bitmap = null
            bindDoctorInfo()
            bindDataBoard()
            postLayoutAdjust()
        }
    }

    override fun initView() {
        // 应用状态栏高度适配
        StatusBarUtil.applyStatusBarPadding(getHostActivity(), binding.viewTop, false, false)

        //设置标题
        setTitleWithStatusBar("", true)
        StatusBarHelper.setLightMode(requireActivity(), true)
        // 设置标题栏背景色为透明
        headLayout.setRlBackgroundColor(Color.TRANSPARENT)
        // 设置返回按钮为白色
        headLayout.setLeftBackIcon(R.drawable.common_back_white)


        // Results arrive through the doctorInfoBean observer registered in initObserver.
        viewModel.loadDoctorInfo()
        setShareClickListener()
    }

    private fun buildDoctorUrl(userId: String?): String {
        // String.format with a null userId inserts the text "null" into the format.
        val baseUrl = String.format(ShareUrls.MineUrls.MY_PAGE_FORMAT, userId)
        return if (UserUtil.getInstance().isDoctor) {
            "$baseUrl?type=HC&signChannel=SCAN_CODE"
        } else {
            baseUrl
        }
    }

    /**
     * Tags are checked first. Because "40" is tested after "20", it wins when both are present.
     * contains is a substring match, so any tag text containing those digits matches. Only when no
     * tag matched does the numeric level pick the icon. A zero result means no icon. Example: tags
     * "20,40" gives the academician icon; blank tags with level 21 give hime2; level 99 gives 0.
     */
    private fun getLevelIconRes(doctorDetailBean: HomePageDoctorDetailBean): Int {
        var resId = 0
        if (!doctorDetailBean.tags.isNullOrBlank()) {
            val tagsContain20 = doctorDetailBean.tags!!.contains("20")
            if (tagsContain20) {
                resId = com.lorvario.homedzj.R.drawable.home_dzj_icon_level_docotr2
            }
            val tagsContain40 = doctorDetailBean.tags!!.contains("40")
            if (tagsContain40) {
                resId = com.lorvario.homedzj.R.drawable.home_dzj_icon_academician
            }
        }
        if (resId == 0) {
            when (doctorDetailBean.level) {
                11 -> resId = R.drawable.home_dzj_icon_level_doctor
                20 -> resId = R.drawable.home_dzj_icon_level_hime1
                21 -> resId = R.drawable.home_dzj_icon_level_hime2
                22 -> resId = R.drawable.home_dzj_icon_level_hime3
                30 -> resId = R.drawable.home_dzj_icon_level_dzj
                31 -> resId = R.drawable.home_dzj_icon_academician
            }
        }
        return resId
    }

    /**
     * The title bar and share button are hidden so they stay out of the image, and llRoot is drawn
     * at its measured size. If the card has not been measured yet, the capture is posted to the
     * card view. In that branch the bitmap is set only when the posted block runs, after this
     * method returns.
     */
    private fun captureShareCard() {
        headLayout.visibility = View.INVISIBLE
        binding.tvShare.visibility = View.INVISIBLE
        if (binding.clShareCard.measuredHeight != 0) {
            bitmap = BitmapUtils.captureView(binding.llRoot, binding.llRoot.measuredWidth, binding.llRoot.measuredHeight)
            headLayout.visibility = View.VISIBLE
            binding.tvShare.visibility = View.VISIBLE
        } else {
            binding.clShareCard.post {
                bitmap = BitmapUtils.captureView(binding.llRoot, binding.llRoot.measuredWidth, binding.llRoot.measuredHeight)
                headLayout.visibility = View.VISIBLE
                binding.tvShare.visibility = View.VISIBLE
            }
        }
    }


    private fun saveShareImage() {
        // Captures on demand and then writes the file on a worker thread. The failure toast
        // reflects the bitmap state right after the capture call.
        if (bitmap == null) captureShareCard()
        if (bitmap != null) {
            ThreadUtils.execute {
                saveImageInBackground()
            }
        } else {
            ToastUtils.showToast("图片保存失败")
        }
    }

    private fun saveImageInBackground() {
        // Holding the fragment lock keeps onDestroy from recycling the bitmap during the write.
        // The method returns early, with no toast, when there is no bitmap or the fragment has no
        // context.
        val path = synchronized(this) {
            val bmp = bitmap ?: return
            val ctx = context?.applicationContext ?: return
            BitmapUtils.saveBitmap(bmp, ctx)
        }
        // The toast must run on the UI thread. It is skipped if the fragment is no longer attached
        // to an activity.
        activity?.runOnUiThread {
            showSavedToast(path)
        }

    }
    private fun showSavedToast(path: String?) {
        // A null or empty path produces no message at all.
        if (!TextUtils.isEmpty(path)) {
            ToastUtils.showToast("图片已经保存至$path")
        }
    }

    /**
     * Each missing aggregation value is shown as "--". The first list gets eight entries, which a
     * four-column grid lays out as two rows. The second grid is shown only when its list has
     * entries.
     */
    private fun bindDataBoard() {
        doctorDetail?.let { doctor ->
            val dataBoardItems1 = ArrayList<DoctorShareBoardDataBean>()
            val dataBoardItems2 = ArrayList<DoctorShareBoardDataBean>()
            dataBoardItems1.add(DoctorShareBoardDataBean("服务居民数", doctor.doctorAggregation?.serviceResidentCount ?: "--"))
            dataBoardItems1.add(DoctorShareBoardDataBean("粉丝数", doctor.doctorAggregation?.fansNum ?: "--"))
            dataBoardItems1.add(DoctorShareBoardDataBean("浏览量", doctor.doctorAggregation?.viewNum ?: "--"))
            dataBoardItems1.add(DoctorShareBoardDataBean("点赞量", doctor.doctorAggregation?.favorNum ?: "--"))
            if ("doctor" == "doctor") {
                // 病例, 视频, 文章, 科普
                dataBoardItems1.add(DoctorShareBoardDataBean("病例", doctor.doctorAggregation?.caseScienceCount ?: "--"))
                dataBoardItems1.add(DoctorShareBoardDataBean("视频", doctor.doctorAggregation?.videoCount ?: "--"))
                dataBoardItems1.add(DoctorShareBoardDataBean("文章", doctor.doctorAggregation?.articleCount ?: "--"))
                dataBoardItems1.add(DoctorShareBoardDataBean("科普", doctor.doctorAggregation?.popularScienceCount ?: "--"))
            } else {
                dataBoardItems2.add(DoctorShareBoardDataBean("视频", doctor.doctorAggregation?.videoCount ?: "--"))
                dataBoardItems2.add(DoctorShareBoardDataBean("文章", doctor.doctorAggregation?.articleCount ?: "--"))
                dataBoardItems2.add(DoctorShareBoardDataBean("科普", doctor.doctorAggregation?.popularScienceCount ?: "--"))
            }
            val gridAdapter = GridAdapter(dataBoardItems1)
            binding.rvDataBoard.layoutManager = GridLayoutManager(requireActivity(), 4)
            binding.rvDataBoard.adapter = gridAdapter

            if (dataBoardItems2.isNotEmpty()) {
                val gridAdapter2 = GridAdapter(dataBoardItems2)
                binding.rvDataBoard2.visibility = View.VISIBLE
                binding.rvDataBoard2.layoutManager = GridLayoutManager(requireActivity(), 3)
                binding.rvDataBoard2.adapter = gridAdapter2
            }

        }
    }

    private fun bindDoctorInfo() {
        doctorDetail?.doctorDetailBean?.let { doctor ->
            binding.qrCodeView.setQrContent(buildDoctorUrl(doctor.accountCode))
            binding.tvInfluenceTips.text = "影响力"
            // A null influence is treated as "0". Larger values pass through formatCount, so 12345
            // is shown as "1.23w".
            binding.tvInfluence.text = formatCount(doctor.influence?.toString() ?: "0")

            // Gender 2 selects the female default avatar; any other value selects the male one.
            ImageLoader.loadCircleAvatarByGender(context, doctor.profilePhoto, binding.headerImg, if (doctor.gender == 2) "FEMALE" else "MALE")
            binding.tvName.text = doctor.name ?: ""

            // 设置等级
            val levelRes = getLevelIconRes(doctor)
            // A zero resource id from getLevelIconRes hides the icon instead of loading a
            // drawable.
            binding.ivLevel.visibility = if (levelRes == 0) View.GONE else View.VISIBLE
            if (levelRes != 0) {
                binding.ivLevel.setImageDrawable(ResourcesCompat.getDrawable(resources, levelRes, null))
            }

            // 职位
            val positionText = if (TextUtils.isEmpty(doctor?.positional)) {
                doctor?.otherPositional ?: ""
            } else if (!TextUtils.isEmpty(doctor?.otherPositional)) {
                "${doctor?.positional}、${doctor?.otherPositional}"
            } else {
                doctor?.positional ?: ""
            }
            /**
             * 优先展示positional字段的值，如果该字段值为空，则展示otherPositional字段的值；
             * 但如果positional字段不为空，otherPositional字段也不为空，则展示值为 positional、otherPositional ；
             */
            binding.tvPositional.visibility = if (TextUtils.isEmpty(positionText)) View.GONE else View.VISIBLE
            binding.tvPositional.text = positionText

            // TextUtils.isEmpty hides the view for both null and empty department values.
            binding.tvDepartment.visibility = if (TextUtils.isEmpty(doctor.department)) View.GONE else View.VISIBLE
            var department = doctor.department ?: ""
            binding.tvDepartment.text = department

            // 科普贡献者标识
            binding.tvPopularScience.visibility = if (doctor.isPopularScienceContribution) View.VISIBLE else View.GONE
            binding.tvPopularScience.text = "科普贡献者"

            // 医院
            val hospitalInfo = doctor.hospitalName ?: ""
            binding.tvHospitalInfo.text = hospitalInfo
        }
    }

    private fun postLayoutAdjust() {
        // The posted block runs after the next layout pass, so measuredHeight reflects the content
        // that was just bound.
        binding.clShareCard.post {
            adjustCardTopMargin()
        }
    }

    /**
     * The card is centred on the screen height, minus the status bar and a 54dp allowance.
     * Example: with a 2000px screen, a 1200px card, an 80px status bar and 54dp equal to 162px,
     * the margin is 400 - 80 - 162 = 158. A tall card can make the margin negative. The cast
     * requires the card's parent to be a LinearLayout.
     */
    private fun adjustCardTopMargin() {
        val shareCardHeight = binding.clShareCard.measuredHeight
        if (shareCardHeight > 0) {
            val params = binding.clShareCard.layoutParams as LinearLayout.LayoutParams
            val topSpace = (ScreenUtil.getScreenHeight(requireActivity()) - shareCardHeight) / 2
            params.topMargin = topSpace - ScreenUtil.getStatusBarHeight(requireActivity()) - DensityUtil.dp2px(54f, context)
            LogUtils.d(
                "DoctorCardShareFragment",
                "shareCardHeight: $shareCardHeight-----topSpace:${params.topMargin}---ScreenHeight:${binding.llRoot.measuredHeight}"
            )
            binding.clShareCard.layoutParams = params
        }
    }

    private fun setShareClickListener() {
        binding.tvShare.setOnClickListener { onShareClicked(it) }
    }

    private fun onShareClicked(v: View) {
        shareCard()
    }

    private fun shareCard() {
        // The helper is created once and reused. Its callback passes strings to
        // onDownloadFlagReceived, which acts only on "DOWNLOAD_FLAG", the same value registered
        // here.
        if (shareUtil == null) {
            val specialFlag = ArrayList<String>()
            specialFlag.add("DOWNLOAD_FLAG")
            shareUtil = ShareHelper.create(requireActivity(), page, { data -> onDownloadFlagReceived(data) }, specialFlag)
        }
        if (bitmap == null) {
            captureShareCard()
        }
        // Whatever the bitmap field holds at this moment is passed to the helper.
        shareUtil?.shareBitmap(bitmap)
    }

    private fun onDownloadFlagReceived(data: String?) {
        if (data == "DOWNLOAD_FLAG") {
            // The image is saved only from onGranted, after storage permission is granted.
            PermissionHelper.requestStoragePermission(requireActivity(), object : PermissionCallback() {
                override fun onCancel() {
                    TODO("Not yet implemented")
                }

                override fun onDenied(activity: Activity?, callback: DeniedPermissions?, vararg permissions: String) {
                    TODO("Not yet implemented")
                }

                override fun onGranted() {
                    saveShareImage()
                }

                override fun onToSetting(activity: Activity?) {
                    TODO("Not yet implemented")
                }
            })
        }
    }

    /**
     * Values below 10000 and non-numeric text are returned unchanged. Larger values are divided by
     * 10000 and rounded to two decimals, with trailing zeros stripped and "w" appended. Examples:
     * 9999 stays "9999", 12345 gives "1.23w", 15000 gives "1.5w", 20000 gives "2w", and 99999
     * rounds to 10.00 and gives "10w".
     */
    private fun formatCount(str: String): String {
        return try {
            val bigCount = BigDecimal(str)
            val threshold = BigDecimal("10000")
            if (bigCount >= threshold) {
                val result = bigCount.divide(threshold, 2, RoundingMode.HALF_UP)
                // 移除小数点后多余的0
                if (result == BigDecimal.valueOf(result.toLong())) {
                    "${result.toLong()}w"
                } else if (result.multiply(BigDecimal.TEN).compareTo(BigDecimal.valueOf(result.multiply(BigDecimal.TEN).toLong())) == 0) {
                    "${result.stripTrailingZeros().toPlainString()}w"
                } else {
                    "${result.stripTrailingZeros().toPlainString()}w"
                }
            } else {
                str
            }
        } catch (e: NumberFormatException) {
            str
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Synchronizing with saveImageInBackground prevents a recycle in the middle of a write.
        // Once the field is null, any later save returns early.
        synchronized(this) {
            bitmap?.recycle()
            bitmap = null
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
