/*
 * Drives a form for writing a western-medicine clinical case: it restores a local draft into the
 * views, lets the user attach diseases, fills fields from photos through OCR, and either saves the
 * form back as a draft or checks it and opens the enquiry page with it. initView sets the draft
 * key (fileName) first, then starts template loading, disease tracking, OCR click wiring and draft
 * loading. buildUploadModel reads every view into a WmUploadCaseModel, and fillCaseForm writes one
 * back, so the two must change together. Picked images pass through a picker launcher, then a crop
 * launcher, before reaching the view model, whose OCR result the observers write back into the
 * vital-sign fields.
 */
package com.lorvario.medbrain.view.fragment.medbrainwrite

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.PopSelectUserRole
import com.common.base.base.util.NavigationUtil
import com.common.base.init.AppConfig
import com.common.base.model.CaseTemplateBean
import com.common.base.model.cases.WmUploadCaseModel
import com.common.base.model.cases.WriteCaseV3
import com.common.base.model.medicalScience.Disease
import com.common.base.util.DelayUtils
import com.common.base.util.FastClickUtil
import com.common.base.util.StringUtil
import com.common.base.util.TextViewUtil
import com.common.base.util.analyse.TimingUtil
import com.common.base.util.business.CaseDraftUtil
import com.common.base.util.userInfo.UserInfoManager
import com.common.base.view.widget.alert.AlertDialogHelper
import com.common.base.view.widget.alert.DialogCallback
import com.lorvario.medbrain.R
import com.lorvario.medbrain.databinding.HomeMedbrainWriteWmCaseFragmentBinding
import com.lorvario.medbrain.view.dialog.MedBrainChangeModelDialog
import com.lorvario.medbrain.view.model.MedBrainWriteClinicalWmCaseModel
import com.galbetra.android.lib.util.ActivityUtil
import com.galbetra.android.lib.util.DensityUtils
import com.galbetra.android.lib.util.KeyboardUtil
import com.galbetra.android.lib.util.ListUtil
import com.galbetra.android.lib.util.LogUtil
import com.galbetra.android.lib.util.ToastUtil
import com.galbetra.android.lib.util.file.FilePathUtil
import com.galbetra.android.lib.util.file.FileUriUtil
import com.google.gson.Gson
import com.galdalix.expert.cases.utils.CaseTypeUtil
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView
import com.galdalix.expert.cases.view.widget.CaseTemplateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.LinkedList
import me.nereo.multi_image_selector.MultiImageSelector
import app.router.RouterHelper
import app.common.constants.ShareUrls

/**
 * isFromHomeMedBrain hides the title bar and keeps the fragment open after a draft save; otherwise
 * the title shows and a successful save finishes it.
 */
class MedBrainWriteClinicalWmCaseFragmentV2(private val isFromHomeMedBrain: Boolean) : BaseBindingFragment<HomeMedbrainWriteWmCaseFragmentBinding, MedBrainWriteClinicalWmCaseModel>(), View.OnClickListener {

    /**
     * Used only as the log tag when the view model's upload parameters are printed.
     */
    private val _tag: String? = MedBrainWriteClinicalWmCaseFragmentV2::class.simpleName
    /**
     * Templates from the view model are appended here and handed to the template-switch dialog; a
     * null delivery adds nothing.
     */
    private var caseTemplateBeans = ArrayList<CaseTemplateBean>()
    /**
     * The diseases that buildUploadModel uploads, kept in step with the disease widget by the
     * listener in initDiseaseView and appended to by fillCaseForm.
     */
    private val mainDiseaseList = ArrayList<Disease>()
    /**
     * initView replaces this with the user ID, so reading, saving and clearing the draft all
     * depend on initView having run first.
     */
    private var fileName = "CASE_CLINICAL_STANDARD_NAME_V2_"//草稿名
    /**
     * Stays null unless setToTmcOrWm is called, and is passed as is to the template-switch dialog.
     */
    private var mToTmcOrWm: CaseTemplateView.ModelSelectListener? = null//切换

    fun setToTmcOrWm(mToTmcOrWm: CaseTemplateView.ModelSelectListener) {
        this.mToTmcOrWm = mToTmcOrWm
    }

    /**
     * 滚动到控件
     */
    private fun scrollToView(view: View) {

        // Posting defers the scroll until after layout, so the target's top is measured. With a
        // top of 800px and a density of 2, the 50dp margin is 100px and the scroll goes to y =
        // 700. view.top is measured from the view's own parent.
        binding.mSvMain.post {
            binding.mSvMain.smoothScrollTo(
                0,
                view.top - DensityUtils.dip2px(context, 50f)
            )
        }
    }

    /**
     * Called by the base class to subscribe to the view model: templates feed the dialog list, OCR
     * results fill the vital-sign fields, and upload parameters are only logged.
     */
    override fun initObserver() {
        viewModel.run {
            caseTemplates.observe(this@MedBrainWriteClinicalWmCaseFragmentV2) {
                addCaseTemplates(it)
            }
            /*OCR识别完毕*/
            ocrResult.observe(this@MedBrainWriteClinicalWmCaseFragmentV2) {
                // A null OCR result leaves every field untouched.
                it?.apply {
                    TextViewUtil.setText(binding.etPatientTemperature, bodyTemperature)
                    //设置脉率
                    TextViewUtil.setText(binding.etPulse, pulseRate)
                    //设置呼吸
                    TextViewUtil.setText(binding.etBreathe, breatheRate)
                    //设置血压高
                    TextViewUtil.setText(binding.etBloodPressureHeight, trimTrailingZeros(maxBloodPressure))
                    //设置血压低
                    TextViewUtil.setText(binding.etBloodPressureLow, trimTrailingZeros(minBloodPressure))
                    //设置其他
                    TextViewUtil.setText(binding.abnormalSign, abnormalSign)
                }
            }
            uploadParam.observe(this@MedBrainWriteClinicalWmCaseFragmentV2) {
                LogUtil.debug(_tag, Gson().toJson(it))
            }
        }
    }

    /**
     * Inverse of buildUploadModel, used when restoring a draft. Diseases are appended to
     * mainDiseaseList without clearing it first.
     */
    private fun fillCaseForm(caseModel: WmUploadCaseModel) {
        //基本信息
        binding.casePatientInfoView.setModelV3ToView(caseModel)
        //主要诊断
        caseModel.diseases?.apply {
            this@MedBrainWriteClinicalWmCaseFragmentV2.mainDiseaseList.addAll(this)
        }
        // The disease widget is only given tags when the draft holds at least one disease.
        if (caseModel.diseases != null && caseModel.diseases.size > 0) {
            binding.wdInitialDiseaseView.setTags(caseModel.diseases)
        }
        //症状与体征
        val symptoms: MedBrainWriteEditTextView = binding.symptoms
        symptoms.setEditTextString(caseModel.symptoms)

        //现病史
        binding.historyOfPresentIllness.setEditTextString(caseModel.historyOfPresentIllness)
        //系统回顾
        binding.systemReview.setEditTextString(caseModel.systemReview)

        //个人史
        binding.personalHistory.setEditTextString(caseModel.personalHistory)

        //部分病历
        binding.partHistory.setEditTextString(caseModel.partHistory)
        //婚育病史
        binding.maritalHistory.setEditTextString(caseModel.maritalHistory)
        //家族病史
        binding.familyHistory.setEditTextString(caseModel.familyHistory)

        // Temperature, pulse and breathing are set only when the stored text is non-empty, so an
        // empty draft value does not overwrite what is already there.
        if (!StringUtil.isEmpty(caseModel.getBodyTemperature())) {
            binding.etPatientTemperature.setText(caseModel.getBodyTemperature())
        }
        //脉搏
        if (!StringUtil.isEmpty(caseModel.getPulseRate())) {
            binding.etPulse.setText(caseModel.getPulseRate())
        }
        //呼吸
        if (!StringUtil.isEmpty(caseModel.getBreatheRate())) {
            binding.etBreathe.setText(caseModel.getBreatheRate())
        }
        //血压高
        if (caseModel.getMaxBloodPressure() != 0.0) {
            binding.etBloodPressureHeight.setText(caseModel.getMaxBloodPressure().toString())
        }
        //血压低
        if (caseModel.getMinBloodPressure() != 0.0) {
            binding.etBloodPressureLow.setText(caseModel.getMinBloodPressure().toString())
        }
        //异常体征记录
        binding.abnormalSign.setText(caseModel.getAbnormalSign())
        //专科检查
        binding.specialityCheck.setEditTextString(caseModel.getSpecialityCheck())
        //辅助检查
        binding.supplementaryCheck.setEditTextString(caseModel.getSupplementaryCheck())
    }

    override fun initView() {
        //初始化必须数据
        fileName = UserInfoManager.getInstance().userID//草稿名

        viewModel.loadCaseTemplates()
        binding.casePatientInfoView.setRelationPatientVisible(true)
        if (isFromHomeMedBrain) {
            binding.rlTitle.visibility = View.GONE
        } else {
            binding.rlTitle.visibility = View.VISIBLE
        }

        //初始化关联疾病
        initDiseaseView()

        //初始化OCR
        initEditTextViews()


        //加载数据
        loadCaseFromServer()
        binding.backButton.setOnClickListener(this)
        // When isAction is false the user is sent to login. When the user is not logged in there
        // and the tip flag is unset, the role-selection popup is shown.
        binding.rlWriteCase.setListener { isAction, isLogin ->
            if (!isAction) {
                NavigationUtil.goLogin(getHostActivity(), 0)
            } else {
                if (!isLogin && !AppConfig.getInstance().tipShown) {
                    PopSelectUserRole(this@MedBrainWriteClinicalWmCaseFragmentV2, true, true).show(getHostActivity())
                }
            }
        }
    }

    /**
     * 展示alertDialog提示补全信息
     *
     * @param msg  消息内容
     * @param view 需要跳转到的View
     * @return
     */
    private fun showConfirmDialog(msg: String, view: View): Boolean {
        // Tapping the dialog's confirm action scrolls to the field that failed. The method always
        // returns true, so validateCase can return this result directly as "incomplete".
        AlertDialogHelper.showDialog(context, msg, getString(R.string.case_complete_now), true, null, object : DialogCallback() {
            override fun callback(vararg obj: Any?) {
                scrollToView(view)
            }
        })
        return true
    }


    /*去除尾部的0*/
    private fun trimTrailingZeros(source: String): String {
        // Only strings with a dot after the first character are trimmed. "120.00" loses both zeros
        // and then the dot, giving "120". "100" has no dot and stays "100" instead of becoming
        // "1". ".50" is left unchanged because its dot is at index 0.
        var s = source
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "")
            s = s.replace("[.]$".toRegex(), "")
        }
        return s
    }


    // ----------------------- 初始化相关 -----------------------------------

    /**
     * 疾病添加
     */
    private fun initDiseaseView() {
        // The listener mirrors the widget's selection into mainDiseaseList: a change replaces the
        // whole list, and a removal drops the item by position.
        binding.wdInitialDiseaseView.attach(
            binding.initinalRv,
            object : CaseInitialDiseaseView.DiseaseSelectionListener {
                override fun onSelectionChanged(list: LinkedList<Disease>) {
                    mainDiseaseList.clear()
                    mainDiseaseList.addAll(list)
                }

                override fun onDiseaseRemoved(disease: Disease, index: Int) {
                    // This assumes the widget's index matches the position in mainDiseaseList,
                    // which holds while the list is a copy of the widget's selection.
                    mainDiseaseList.removeAt(index)
                }
            })
    }

    //----------------------数据加注相关方法--------------------------------

    /**
     * 合并数据
     *
     * @param data
     */
    private fun addCaseTemplates(data: List<CaseTemplateBean>?) {
        // Null data is ignored, and each delivery is appended to what is already held.
        data?.apply {
            caseTemplateBeans.addAll(this)
        }
    }

    /**
     * 读取本地草稿
     */
    private fun loadCaseFromServer() {
        // Reads the draft saved under fileName and parses it on the stream. If the read or parse
        // fails, or yields null, the stream errors and the empty onError leaves the form blank;
        // otherwise fillCaseForm fills it.
        Observable.just<String>(fileName)
            .map { caseJson: String? ->
                val writeCase = CaseDraftUtil.read(caseJson)
                Gson().fromJson(writeCase, WmUploadCaseModel::class.java)
            }
            .compose(DelayUtils.applySchedulers())
            .subscribe(object : Observer<WmUploadCaseModel> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(caseModel: WmUploadCaseModel) {
                    fillCaseForm(caseModel)
                }

                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
    }

    //----------------------操作----------------------------------------------
    /*填写是否完善是否合格*/
    private fun validateCase(): Boolean {
        // Returns true when something is missing. The checks run in order (age, diseases,
        // symptoms, present illness, then its length), and only the first failure shows a dialog.
        var error: String
        error = binding.casePatientInfoView.getAgeError()//基本信息校验
        if (!StringUtil.isEmpty(error)) {
            return showConfirmDialog(error, binding.casePatientInfoView)
        }

        // Emptiness is checked on the widget's own content, not on mainDiseaseList.
        if (ListUtil.isEmpty(binding.wdInitialDiseaseView.content)) {
            return showConfirmDialog(getString(R.string.case_please_add_a_disease_for_wm), binding.wdInitialDiseaseView)
        }
        if (binding.symptoms.getEditTextString() == null || binding.symptoms.getEditTextString().length == 0) {
            return showConfirmDialog(getString(R.string.case_please_add_disease_main_txt), binding.symptoms)
        }
        if (binding.historyOfPresentIllness.getEditTextString() == null || binding.historyOfPresentIllness.getEditTextString().length == 0) {
            return showConfirmDialog(getString(R.string.case_please_add_disease_now), binding.historyOfPresentIllness)
        }
        // Present illness needs at least 30 characters, so a 25-character entry fails here even
        // though it passed the empty check.
        if (binding.historyOfPresentIllness.getEditTextString().length < 30) {
            return showConfirmDialog(
                getString(R.string.case_please_add_disease_now_length),
                binding.historyOfPresentIllness
            )
        }
        return false
    }


    /*ocr获取并图片*/
    private fun pickImages() {
        // Exceptions from the picker or the permission request are swallowed, so a failure here is
        // silent.
        try {
            if (intentCodeImgResultLauncher != null) {
                // Without permission, only the request is made and no picker opens; the user has
                // to tap again. The picker allows one image, offers the camera and excludes video.
                if (AppConfig.getInstance().hasImagePermission()) {
                    MultiImageSelector.create().count(1).showCamera(true).showVideo(false).selectMode(0).start(this, intentCodeImgResultLauncher as ActivityResultLauncher<Intent>)
                } else {
                    AppConfig.getInstance().requestImagePermission(this@MedBrainWriteClinicalWmCaseFragmentV2.getHostActivity())
                }
            }
        } catch (e: Exception) {
        }
    }


//--------------------------------上传数据---------------------------

    /*临时保存案例*/
    fun saveDraft() {
        // Marks the case type before building the model.
        CaseTypeUtil.setWriteCaseType("WESTERN")
        // The model is built here, before the stream starts, so all view reads happen on the
        // calling thread.
        val uploadModel = buildUploadModel()

        // The mapped value is what CaseDraftUtil.save returns. The old draft is cleared before the
        // new JSON is stored under the same key.
        Observable.just<Int>(1)
            .map { integer: Int ->
                TimingUtil(context, "SP_CLINICAL_CASE_TIMING").start()
                //清除之前的案例信息
                CaseDraftUtil.clear(
                    fileName
                )
                //缓存
                CaseDraftUtil.save(
                    fileName,
                    Gson().toJson(uploadModel)
                )
            }
            .compose(DelayUtils.applySchedulers())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(o: Boolean) {
                    // A false result gives neither a finish nor a toast. On true, the fragment
                    // finishes only outside the home screen, then the success toast shows.
                    if (o) {
                        if (!isFromHomeMedBrain) {
                            finish()
                        }
                        ToastUtil.show("草稿保存成功！")
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged, so the user gets no message and the fragment stays
                    // open.
                    LogUtil.error("ERROR----fileName$e")
                }

                override fun onComplete() {}
            })
    }

    /*清除缓存数据*/
    fun clearCaseCache() {
        //清除之前的案例信息
        CaseDraftUtil.clear(
            fileName
        )
    }

    /*点击事件*/
    override fun onClick(v: View) {
        // When logged out, login is opened, but only submit and template switch stop there; back
        // and OCR clicks still run after the login screen is launched.
        KeyboardUtil.hideKeyboard(requireActivity())
        if (!AppConfig.getInstance().isLoggedIn()) {
            NavigationUtil.goLogin(getHostActivity(), 0)
            if (v.id == R.id.tvNext || v.id == R.id.llyChangeType) {
                return
            }
        }
        val i = v.id
        if (i == R.id.llyChangeType) {
            // 模板切换
            MedBrainChangeModelDialog.newInstance(caseTemplateBeans, CaseTemplateView.TYPE_STANDARD, mToTmcOrWm)
                .show(this@MedBrainWriteClinicalWmCaseFragmentV2.parentFragmentManager, "DIALOG")
        } else if (i == R.id.tvNext) {
            //发布保存并发布
            if (!FastClickUtil.isFastClick(3000)) {
                // Built before validation, so a failing form still reads every view but sends
                // nothing.
                val uploadModel = buildUploadModel()

                //校验
                if (validateCase()) {
                    //未完善则跳转
                    return
                }

                // The enquiry URL template is formatted with 10, and the full case JSON is passed
                // along to the target page.
                NavigationUtil.navigate(
                    getContext(),
                    String.format(ShareUrls.CaseUrls.ENQUIRY_CASE, 10),
                    Gson().toJson(uploadModel)
                )
            } else {
                // Shown when FastClickUtil reports another submit within its 3000 ms window.
                ToastUtil.show("请勿快速多次提交！")
            }
        } else if (i == R.id.backButton) {
            //临时保存案例
            back()
            //返回
        } else if (i == R.id.healthExaminationLlyImgOcr) {
            // The vital-sign OCR button posts true, while the per-field OCR in setOcrClick posts
            // false together with its target view.
            viewModel.checkEnabled.postValue(true)
            pickImages()

            //OCR
        } else if (i == R.id.llyChangeType) {
            if (AppConfig.getInstance().isLoggedIn()) { // 模板切换
                MedBrainChangeModelDialog.newInstance(caseTemplateBeans, CaseTemplateView.TYPE_STANDARD, mToTmcOrWm)
                    .show(this@MedBrainWriteClinicalWmCaseFragmentV2.parentFragmentManager, "DIALOG")
            } else {
                NavigationUtil.goLogin(getHostActivity(), 0)
            }
        }
    }

    /**
     * Back saves a draft rather than simply leaving; any finish comes from saveDraft on a
     * successful save.
     */
    public override fun back() {
        saveDraft()
    }

    /*组合上传数据*/
    private fun buildUploadModel(): WmUploadCaseModel {
        val case: WriteCaseV3 = binding.casePatientInfoView.fillCase(WriteCaseV3())
        //将基本信息转化
        val uploadCaseModel = WmUploadCaseModel()
        // "FEMALE" maps to 2, "MALE" to 1, and anything else, null included, maps to 0.
        uploadCaseModel.setPatientGender(if ("FEMALE" == case.patientGender) 2 else if ("MALE" == case.patientGender) 1 else 0)
        // Units map as day 30, month 20 and year 10; any other unit becomes 0.
        uploadCaseModel.setAgeUnit(
            when (case.ageUnit) {
                "天" -> 30
                "月" -> 20
                "岁" -> 10
                else -> 0
            }
        )
        uploadCaseModel.setPatientAge(case.patientAge)
        uploadCaseModel.setDiseases(mainDiseaseList)
        val diseaseCode = StringBuffer()
        val diseaseName = StringBuffer()
        // Codes and names are joined with commas and no spaces. Codes "A01" and "B02" give
        // "A01,B02", and an empty list gives empty strings.
        for ((i, disease) in mainDiseaseList.withIndex()) {
            if (i != 0) {
                diseaseCode.append(",")
                diseaseName.append(",")
            }
            diseaseCode.append(disease.code)
            diseaseName.append(disease.name)
        }
        uploadCaseModel.setDiseaseCode(diseaseCode.toString())
        uploadCaseModel.setDiseaseNames(diseaseName.toString())
        uploadCaseModel.setSymptoms(binding.symptoms.getEditTextString())

        //现病史
        uploadCaseModel.setHistoryOfPresentIllness(binding.historyOfPresentIllness.getEditTextString())
        //系统回顾
        uploadCaseModel.setSystemReview(binding.systemReview.getEditTextString())
        //个人史
        uploadCaseModel.setPersonalHistory(binding.personalHistory.getEditTextString())
        //部分病历
        uploadCaseModel.setPartHistory(binding.partHistory.getEditTextString())
        //婚育病史
        uploadCaseModel.setMaritalHistory(binding.maritalHistory.getEditTextString())
        //家族病史
        uploadCaseModel.setFamilyHistory(binding.familyHistory.getEditTextString())
        //体征异常
        uploadCaseModel.setAbnormalSign(binding.abnormalSign.getText()?.toString())
        //专科检查
        uploadCaseModel.setSpecialityCheck(binding.specialityCheck.getEditTextString())
        //辅助检查
        uploadCaseModel.setSupplementaryCheck(binding.supplementaryCheck.getEditTextString())

        //体温
        uploadCaseModel.setBodyTemperature(binding.etPatientTemperature.getText()?.toString())
        //脉搏
        uploadCaseModel.setPulseRate(binding.etPulse.getText()?.toString())
        //呼吸
        uploadCaseModel.setBreatheRate(binding.etBreathe.getText()?.toString())
        //高压
        uploadCaseModel.setMaxBloodPressure(binding.etBloodPressureHeight.getText()?.toString()?.toDoubleOrNull() ?: 0.0)
        //低压
        uploadCaseModel.setMinBloodPressure(binding.etBloodPressureLow.getText()?.toString()?.toDoubleOrNull() ?: 0.0)


        return uploadCaseModel
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. The lambda's reference to intentEditImgResultLauncher only runs later, after
     * both are initialized.
     */
    private val intentCodeImgResultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        // BaseBindingFragment extends the raw BaseFragment, so the callback's type is erased here.
        val result = activityResult as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // Only the first selected path is used; the picker is limited to one image anyway.
                val paths = data.getStringArrayListExtra("select_result")
                if (paths != null && paths.isNotEmpty()) {
                    val uri: Uri = FileUriUtil.getUriFromPath(paths[0], getContext())
                    val fetIntent = RouterHelper.resolve(getContext(), "imageCropUtil")
                    fetIntent.data = uri
                    //modeFree=true时，跳转自由模式
                    fetIntent.putExtra("modeFree", true)
                    intentEditImgResultLauncher.launch(fetIntent)
                }
            }
        }
    }

    /**
     * Second step of the image flow: it takes the cropped image's path and passes a file URI to
     * the view model, which runs OCR.
     */
    private val intentEditImgResultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        // BaseBindingFragment extends the raw BaseFragment, so the callback's type is erased here.
        val result = activityResult as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val path = data.getStringExtra("path")
                // An empty or missing path gives the photo-failure toast and stops the flow.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.showInFragment(
                        this@MedBrainWriteClinicalWmCaseFragmentV2,
                        getString(R.string.people_center_get_photo_failure)
                    )
                } else {
                    val uri: Uri
                    // From API 29 the path is resolved to a file through a URI lookup; earlier
                    // versions resolve a filesystem path with the application context.
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = Uri.fromFile(FilePathUtil.getFileFromUri(context, Uri.parse(path)))
                    } else {
                        val filePath = FilePathUtil.getPathFromUri(
                            AppConfig.getInstance().getContext(),
                            Uri.parse(path)
                        )
                        uri = Uri.fromFile(File(filePath))
                    }
                    // The image is dropped if the host activity has been destroyed while the crop
                    // screen was open.
                    if (!ActivityUtil.isDestroyed(getHostActivity())) {
                        viewModel.onImageSelected(uri)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the login-related state of the write-case bar each time the fragment returns
        // to the foreground.
        binding.rlWriteCase.refreshFlags()
    }

    /**
     * 文本框OCR。
     */
    private fun setOcrClick(view: MedBrainWriteEditTextView) {
        // Before the picker opens, the view model is told that this field, not the vital signs, is
        // the OCR target.
        view.setMedBrainWriteOCRClick {
            viewModel.checkEnabled.postValue(false)
            viewModel.editTextView.postValue(view)
            pickImages()
        }
    }

    /**
     * 文本框OCR。
     */
    private fun initEditTextViews() {
        // Nine free-text fields get per-field OCR. The OCR, submit and template-switch buttons go
        // to onClick, while the back button is wired in initView.
        setOcrClick(binding.symptoms)
        setOcrClick(binding.historyOfPresentIllness)
        setOcrClick(binding.systemReview)
        setOcrClick(binding.personalHistory)
        setOcrClick(binding.partHistory)
        setOcrClick(binding.maritalHistory)
        setOcrClick(binding.familyHistory)
        setOcrClick(binding.specialityCheck)
        setOcrClick(binding.supplementaryCheck)
        binding.healthExaminationLlyImgOcr.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.llyChangeType.setOnClickListener(this)
    }

}
