/*
 * Runs a camera screen where the user picks a recognition scene, then takes a photo or chooses one
 * from the album. The chosen image path and scene name go back to the caller as the activity
 * result. initView reads an optional scene name, wires the clicks, puts an AiCameraFragment into
 * the fragment container and builds the bottom scene bar. After a shot, takePhotoCallback switches
 * the screen into confirm mode, where the capture button returns the stored URL. The recapture
 * button undoes that. sceneList and curSceneItem are shared by the scene bar callback, the tip
 * text and the result.
 */
package com.lorvario.ai.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.base.base.base.BaseBindingActivity
import com.common.base.base.base.BaseViewModel
import com.common.base.init.InitManager
import com.common.base.model.ai.AiSceneItemBean
import com.common.base.util.ClickUtil
import com.common.base.util.statusbar.StatusBarUtil
import com.lorvario.ai.R
import com.lorvario.ai.databinding.AiActivityCameraBinding
import com.lorvario.ai.fragment.AiCameraFragment
import com.lorvario.ai.utils.SceneUtils
import com.galbetra.android.lib.util.DisplayUtil
import router.ModuleName
import router.Route
import statusbar.StatusBarHelper

@ModuleName("ai")
@Route("camera")
class AiCameraActivity : BaseBindingActivity<AiActivityCameraBinding, BaseViewModel>() {

    /**
     * Read from the "ai_camera_extra_scene_name" extra; when it is non-empty, getSceneList offers
     * only that one scene.
     */
    private var defaultSceneName: String? = null
    /**
     * 相机页Fragment
     */
    private var cameraFragment: AiCameraFragment? = null

    /**
     * ViewPager中【相机页】Fragment的列表
     */
    private val fragmentList = ArrayList<Fragment>()

    //保存所有场景的列表
    private val sceneList = mutableListOf<AiSceneItemBean?>()
    /**
     * Scene that sets the tip text and the scene name in the result. It is null until a default
     * scene is looked up or the user taps a scene.
     */
    private var curSceneItem: AiSceneItemBean? = null

    //保存拍照的URL
    private var takePhotoUrl: String? = null

    /**
     * Enters confirm mode. The tab labels use INVISIBLE rather than GONE so they keep their layout
     * space. Storing photoUrl makes the next capture tap return this photo instead of shooting
     * again.
     */
    private val takePhotoCallback = object : AiCameraFragment.OnTakePhotoListener() {
        override fun onTakePhoto(photoUrl: String?) {
            binding!!.tvAiCameraTips.visibility = View.GONE
            binding!!.bottomScenesView.visibility = View.GONE
            binding!!.tvCamera.visibility = View.INVISIBLE
            binding!!.tvPics.visibility = View.INVISIBLE
            binding!!.reCaptureButton.visibility = View.VISIBLE
            binding!!.captureButton.setImageResource(R.drawable.ai_icon_take_photo_ok)
            takePhotoUrl = photoUrl
            cameraFragment?.showPhoto(photoUrl)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarHelper.setLightMode(this, false)
        StatusBarUtil.setStatusBarView(this, binding!!.viewTop, false, false)
        defaultSceneName = intent.getStringExtra("ai_camera_extra_scene_name")

        // Scenes are built last; getSceneList may already call updateCameraTips, which writes into
        // the bound views.
        initClickListeners()
        initCameraFragment()

        initScenes()

    }

    private fun initScenes() {
        val sceneList = getSceneList()

        // With exactly one scene, the bar is centred on scenesGuideline and pinned to the parent
        // bottom, and its start margin is 0 instead of 10dp.
        if (sceneList?.size == 1) {
            val layoutParams = binding!!.bottomScenesView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = binding!!.scenesGuideline.id
            layoutParams.endToEnd = binding!!.scenesGuideline.id
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding!!.bottomScenesView.marginStart = if (sceneList?.size == 1) 0 else DisplayUtil.dp2px(this, 10f)
        // The !! cannot fail here, since getSceneList always returns the sceneList field. A tap
        // records the scene, moves the selected flag to it and refreshes the tip.
        binding!!.bottomScenesView.setData(sceneList!!) { position, aiSceneItemBean ->
            curSceneItem = aiSceneItemBean
            selectScene(position)
            updateCameraTips()
        }
    }

    private fun initCameraFragment(){
        // Only this instance receives flash, capture, show-photo and reset calls. Replacing with
        // commitAllowingStateLoss lets the transaction go through even after state has been saved.
        cameraFragment = AiCameraFragment.newInstance()
        cameraFragment?.setOnTakePhotoListener(takePhotoCallback)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment,cameraFragment!!)
            .commitAllowingStateLoss()
    }

    private fun initViewPager() {
        cameraFragment = AiCameraFragment.newInstance()
        cameraFragment?.setOnTakePhotoListener(takePhotoCallback)
        fragmentList.add(cameraFragment!!)
        val viewPagerAdapter = ViewPagerAdapter(this, fragmentList)
        binding!!.vp.adapter = viewPagerAdapter
        binding!!.vp.setSaveEnabled(false)
        binding!!.vp.offscreenPageLimit = fragmentList.size
        binding!!.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        showCameraTab()
                    }
                    1 -> {
                        showPicsTab()
                    }
                }
            }
        })
    }

    /**
     * 点击【相机】Tab
     */
    private fun showCameraTab() {
        // Bold primary colour on the camera label and the normal grey style on the pictures label
        // mark the camera tab as current.
        binding!!.captureButton.visibility = View.VISIBLE
        binding!!.tvCamera.setTextColor(ResourcesCompat.getColor(resources, R.color.common_font_first_class, null))
        binding!!.tvCamera.setTypeface(null, Typeface.BOLD)
        binding!!.tvPics.setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_92949F, null))
        binding!!.tvPics.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * 点击【图片】Tab
     */
    private fun showPicsTab() {
        binding!!.captureButton.visibility = View.GONE
        binding!!.tvCamera.setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_92949F, null))
        binding!!.tvCamera.setTypeface(null, Typeface.NORMAL)
        binding!!.tvPics.setTextColor(ResourcesCompat.getColor(resources, R.color.common_font_first_class, null))
        binding!!.tvPics.setTypeface(null, Typeface.BOLD)
    }

    private fun openAlbum() {
        // Opens a single-image picker without a camera entry. Request code 100002 is the one
        // onActivityResult checks for the "select_result" list.
        me.nereo.multi_image_selector.MultiImageSelector.create()
            .showCamera(false)
            .count(1)
            .selectMode(0)
            .start(context as Activity, 100002)
    }

    private fun initClickListeners() {

        binding!!.ivBack.setOnClickListener { closePage() }
        binding!!.ivCameraTips.setOnClickListener { }
        binding!!.ivCameraLight.setOnClickListener {
            // The selected state of the icon mirrors the flash state sent to the fragment: first
            // tap turns it on, second turns it off.
            binding!!.ivCameraLight.isSelected = !binding!!.ivCameraLight.isSelected
            if (binding!!.ivCameraLight.isSelected) {
                cameraFragment?.switchFlashLight(true)
            } else {
                cameraFragment?.switchFlashLight(false)
            }
        }
        binding!!.captureButton.setOnClickListener {
            // In confirm mode the stored photo is returned at once and no new shot is taken.
            takePhotoUrl?.let {
                val arrayList = arrayListOf<String>()
                arrayList.add(it)
                finishWithResult(arrayList)
                return@setOnClickListener
            }
            // Otherwise taps within 2000 ms of the last one are ignored. A shot reaches
            // takePhotoCallback through the fragment.
            if (ClickUtil.isFastClick(2000)) return@setOnClickListener
            cameraFragment?.takePhoto()
        }
        binding!!.tvCamera.setOnClickListener {
            // The visibility guard ignores the tap while confirm mode hides the label.
            if (binding!!.tvCamera.visibility == View.VISIBLE)
                showCameraTab()
        }
        binding!!.tvPics.setOnClickListener {
            if (binding!!.tvPics.visibility == View.VISIBLE)
                openAlbum()
        }
        //重新识别
        binding!!.reCaptureButton.setOnClickListener {
            // Restores capture mode: shows the tips, scene bar and tabs again, and hides
            // recapture. Clearing takePhotoUrl makes the next capture tap shoot again.
            if (binding!!.reCaptureButton.visibility == View.VISIBLE) {
                binding!!.tvAiCameraTips.visibility = View.VISIBLE
                binding!!.bottomScenesView.visibility = View.VISIBLE
                binding!!.tvCamera.visibility = View.VISIBLE
                binding!!.tvPics.visibility = View.VISIBLE
                binding!!.reCaptureButton.visibility = View.GONE
                binding!!.captureButton.setImageResource(R.drawable.ai_icon_take_photo)
                takePhotoUrl = null
                cameraFragment?.resetCapture()
            }
        }
    }


    override fun onDestroy() {
        binding!!.clContent.removeAllViews()
        // Drops the fragment's reference to this activity's callback before teardown.
        cameraFragment?.setOnTakePhotoListener(null)
        super.onDestroy()
    }

    class ViewPagerAdapter(activity: AiCameraActivity) : FragmentStateAdapter(activity) {

        lateinit var list: List<Fragment>

        constructor(activity: AiCameraActivity, list: List<Fragment>) : this(activity) {
            this.list = list
        }

        override fun createFragment(position: Int): Fragment {
            return list[position]
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Appends to the sceneList field and returns that same list, so a second call would add
     * duplicate entries. With a default name the list has one entry from SceneUtils, which may be
     * null. Otherwise it has two scenes, or four when not in simple mode, and only the first
     * starts selected.
     */
    fun getSceneList(): List<AiSceneItemBean?>? {
        if (!defaultSceneName.isNullOrEmpty()) {
            curSceneItem = SceneUtils.getSceneItem(defaultSceneName!!)
            sceneList.add(curSceneItem)
            updateCameraTips()
        } else {
            sceneList.add(AiSceneItemBean(InitManager.getInstance().getString(R.string.ai_scene_common), R.drawable.ai_icon_scene_camera, true))
            sceneList.add(AiSceneItemBean(InitManager.getInstance().getString(R.string.ai_scene_shtjc), R.drawable.ai_icon_scene_paihc, false))
            if (!InitManager.getInstance().isSimpleMode()) {
                sceneList.add(AiSceneItemBean(InitManager.getInstance().getString(R.string.ai_scene_paiyp), R.drawable.ai_icon_scene_paiyh, false))
                sceneList.add(AiSceneItemBean(InitManager.getInstance().getString(R.string.ai_scene_bgjd), R.drawable.ai_icon_scene_bgjd, false))
            }

        }
        return sceneList
    }

    fun selectScene(clickIndex: Int) {
        // Example: four scenes and clickIndex 2 give flags false, false, true, false. An
        // out-of-range index leaves all flags unchanged, but the bar is still refreshed.
        if (sceneList.isNotEmpty() && sceneList.size > clickIndex) {
            sceneList.forEachIndexed { index, aiSceneItemBean ->
                aiSceneItemBean?.selected = index == clickIndex
            }
        }
        binding!!.bottomScenesView.refresh()
    }

    fun updateCameraTips() {

        // Matching is by localized display name against string resources. The common scene, an
        // unknown name or a null scene gets the generic tip.
        val sceneName = curSceneItem?.sceneName
        if (sceneName == InitManager.getInstance().getString(R.string.ai_scene_bgjd)) {
            binding!!.tvAiCameraTips.text = InitManager.getInstance().getString(R.string.ai_camera_tips_bg_text)
        } else if (sceneName == InitManager.getInstance().getString(R.string.ai_scene_paiyp)) {
            binding!!.tvAiCameraTips.text = InitManager.getInstance().getString(R.string.ai_camera_tips_yh_text)
        } else if (sceneName == InitManager.getInstance().getString(R.string.ai_scene_shtjc)) {
            binding!!.tvAiCameraTips.text = InitManager.getInstance().getString(R.string.ai_camera_tips_hc_text)
        } else {
            binding!!.tvAiCameraTips.text = InitManager.getInstance().getString(R.string.ai_camera_tips_text)
        }
    }

    override fun createBinding(): AiActivityCameraBinding {
        return AiActivityCameraBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    fun finishWithResult(urlList: ArrayList<String>?) {
        val intent = Intent()
        // The common scene is reported as a null scene name; any other scene is reported by its
        // display name.
        intent.putExtra("ai_camera_extra_scene_name", if(curSceneItem?.sceneName==InitManager.getInstance().getString(R.string.ai_scene_common)) null else curSceneItem?.sceneName)
        intent.putStringArrayListExtra("ai_camera_extra_result", urlList)
        setResult(Activity.RESULT_OK, intent)
        closePage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled picker that sends no intent, is ignored and
        // the page stays open.
        if (data == null) return
        if (requestCode == 100002) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes the picker's list on unchanged, even if it is null.
                val urlList = data.getStringArrayListExtra("select_result")
                finishWithResult(urlList)
            }
        }
    }
}
