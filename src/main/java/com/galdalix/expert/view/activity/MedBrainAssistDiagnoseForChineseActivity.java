/*
 * Shows the disease matches from a guide model passed in the launching intent as a horizontal list
 * that the user can select from. For the selected disease it asks the view model for a
 * recommendation, using the key "name:specId:syndrome", and renders whatever comes back through
 * LiveData, or an empty state. About 200 ms after start, a stored draft for the current user is
 * read into writeCase on an io thread. The two action buttons first fold the shown recommendation
 * into writeCase. One submits it as an online ask; the other saves it as a draft and opens case
 * writing with that draft key. A successful submit clears the draft and posts a finish event,
 * which this activity also receives.
 */
package com.galdalix.expert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DiagnosisPayloadBean;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.TreatmentPayloadBean_V2;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.ChineseMedBrainAutoDiagnosePart;
import com.common.base.model.medbrain.MedBrainElementChineseBean;
import com.common.base.model.medbrain.MedChineseBrainGuideModel;
import com.common.base.model.medicalScience.MedBrainAssistDiagnoseModel;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.DelayUtils;
import com.common.base.util.TextViewUtil;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.google.gson.Gson;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityMedbrainAssistDiagnoseLayoutBinding;
import com.galdalix.expert.presenter.MedbrainAssistDiagnoseModel;
import com.galdalix.expert.view.adapter.MedBrainDiseaseAdapter;
import com.galdalix.expert.view.dialog.HaveQuestionablePointsDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.constants.ShareUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.router.RouterHelper;

import router.Route;

/**
 * Reached under the route name medBrainAssistDiagnoseChinese; the caller is expected to put the
 * guide model in the "medChineseBrainGuideModel" parcelable extra read in initView.
 */
@Route(value = "medBrainAssistDiagnoseChinese")
public class MedBrainAssistDiagnoseForChineseActivity extends BaseBindingActivity<ActivityMedbrainAssistDiagnoseLayoutBinding, MedbrainAssistDiagnoseModel>
        implements HaveQuestionablePointsDialog.QuestionablePointsCallback, View.OnClickListener {

    /**
     * Starts as an empty case and is replaced wholesale by the loaded draft; every submit and
     * draft save serializes this object.
     */
    private WriteCaseV3 writeCase = new WriteCaseV3();

    /**
     * 草稿key
     */
    private String draftKey = "";

    private MedBrainDiseaseAdapter diseaseAdapter;

    /**
     * Filled once from guide.matchResults in the same order, so adapter positions match
     * match-result indices; index 0 is the default selection, and the adapter holds this same
     * list, so isSelected changes show after notifyDataSetChanged.
     */
    private List<MedBrainAssistDiagnoseModel> diseaseModels = new ArrayList<>();

    /**
     * Name of the selected disease; it is passed to medRecommendView.bind when a response arrives,
     * so a response is titled with the name selected at arrival time.
     */
    private String diseaseName;

    private String userId;

    /**
     * Created in initView right after the 200 ms draft delay is scheduled, so it exists before
     * loadWriteCase calls start on it.
     */
    private TimingUtil timer;

    private MedChineseBrainGuideModel guide;

    /**
     * Only ever set to true, by buildAutoDiagnosePart; nothing in this class sets it back to
     * false.
     */
    private boolean hasDiagnosis;

    /**
     * The result arrives through caseDetailLiveData, which leads to onCaseSubmitted.
     */
    private void sendOnlineAsk() {
        viewModel.submitCase(writeCase, "", "ONLINE_ASK_WM");
    }

    /**
     * Rebuilt on each onDoubtInput call and also stored into writeCase there.
     */
    WriteCaseV3.DoubtPartBean doubtPart;

    /**
     * Works on the current writeCase, which is empty until a draft is loaded. The recommendation is copied into the case only while the
     * recommend view is unedited. When both lists have entries, the treatment team name overwrites
     * the diagnosis team name.
     */
    private void buildAutoDiagnosePart() {
        if (!binding.medRecommendView.isEmpty()) {
            ChineseMedBrainAutoDiagnosePart autoDiagnosePart = new ChineseMedBrainAutoDiagnosePart();
            List<MedBrainElementBean.DIAGNOSISBean> diagnosisBeans = binding.medRecommendView.getDoubtBeans();
            if (diagnosisBeans != null && diagnosisBeans.size() > 0) {
                autoDiagnosePart.companyName = diagnosisBeans.get(0).expertTeamName;
                // Only index 0 of each list is used; with two diagnosis entries, the second one's
                // text is dropped.
                autoDiagnosePart.diagnosticBasis = diagnosisBeans.get(0).getDiagnosisPayload().getDiagnosis();
            }

            List<MedBrainElementBean.TREATMENTBean_V2> treatmentBeanV2s = binding.medRecommendView.getTreatmentSchemeBeans();
            if (treatmentBeanV2s != null && treatmentBeanV2s.size() > 0) {
                autoDiagnosePart.companyName = treatmentBeanV2s.get(0).getExpertTeamName();
                autoDiagnosePart.therapeuticRegimen = treatmentBeanV2s.get(0).getTreatmentPayload().medicalTreatment;
            }

            // Replaces any earlier part, including one that came from the loaded draft.
            writeCase.chineseMedBrainAutoDiagnosePart = autoDiagnosePart;
            writeCase.setContinueAsk(false);
        }

        // This check also runs when the view is empty, so a draft that already carries diagnosis
        // or regimen text is enough to set hasDiagnosis.
        if (writeCase.chineseMedBrainAutoDiagnosePart != null && (
                !StringUtil.isEmpty(writeCase.chineseMedBrainAutoDiagnosePart.diagnosticBasis) || !StringUtil.isEmpty(writeCase.chineseMedBrainAutoDiagnosePart.therapeuticRegimen))) {
            hasDiagnosis = true;
        }
    }

    /**
     * Appends one model per match result without clearing the list first.
     */
    private void addMatchResults(List<MedChineseBrainGuideModel.MatchResults> matchResults) {

        for (MedChineseBrainGuideModel.MatchResults matchResult : matchResults) {
            MedBrainAssistDiagnoseModel medBrainAssistDiagnoseModel = new MedBrainAssistDiagnoseModel();
            medBrainAssistDiagnoseModel.recommendDiseaseName = matchResult.diseaseName;
            medBrainAssistDiagnoseModel.diseaseTyping = matchResult.syndrome;

            medBrainAssistDiagnoseModel.matchRate = matchResult.matchRate;
            medBrainAssistDiagnoseModel.specId = matchResult.specId;
            // Always an empty string here.
            medBrainAssistDiagnoseModel.moreNeed = new StringBuilder().toString();
            // When companyName is empty, team stays null, and the tip row is then hidden in
            // setupDiseaseList and selectDisease.
            if (!StringUtil.isEmpty(matchResult.companyName)) {
                medBrainAssistDiagnoseModel.team = matchResult.companyName + "提供MedBrain智能支持";
            }
            diseaseModels.add(medBrainAssistDiagnoseModel);

        }
    }

    /**
     * 展示疾病匹配结果
     */
    private void showMatchResults() {

        binding.tvTime.setText(DateUtil.format(DateUtil.now()));
        List<String> recommendTypeList = new ArrayList<>();
        recommendTypeList.add("DIAGNOSIS");
        recommendTypeList.add("DOUBT_AND_ANSWER");
        recommendTypeList.add("ESSENTIAL_POINT");
        recommendTypeList.add("TREATMENT");
        recommendTypeList.add("TREATMENT_V2");

        // Covers a null guide, a missing or empty list, and a null first entry; in that case no
        // recommendation is fetched and the disease adapter is never created.
        if (guide == null || guide.matchResults == null || guide.matchResults.size() <= 0 || guide.matchResults.get(0) == null) {
            binding.resultView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyHint.setText("建议患者到上一级线下医疗机构中医科室就诊或咨询。");
            binding.tvNoDoubt.setVisibility(View.GONE);
            return;
        }

        binding.resultView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.tvNoDoubt.setVisibility(View.VISIBLE);
        addMatchResults(guide.matchResults);
        diseaseName = guide.matchResults.get(0).diseaseName;
        // For example, a first match named X with specId 12 and syndrome Y sends "X:12:Y".
        String diagnoseInfo = diseaseName+":"+guide.matchResults.get(0).specId+":"+guide.matchResults.get(0).syndrome;
        viewModel.fetchChineseRecommend(diagnoseInfo);
        if (diseaseModels.size() > 0) {
            diseaseModels.get(0).isSelected = true;
        }
        setupDiseaseList();
    }
    /**
     * 初始化疾病列表
     */
    private void setupDiseaseList() {
        // 设置默认选中第一个疾病
        if (diseaseModels.size() > 0) {
            diseaseModels.get(0).isSelected = true;
            String team = diseaseModels.get(0).team;
            String moreNeed = diseaseModels.get(0).moreNeed;
            binding.llyReplenishInfo.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(team)) {
                binding.recyclerViewTip.setVisibility(View.GONE);
            } else {
                TextViewUtil.setText(binding.tvContent, team);
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.recyclerViewTip.setVisibility(View.VISIBLE);
            }
            TextViewUtil.setText(binding.diseaseTyping, "证型：" + diseaseModels.get(0).diseaseTyping);
            TextViewUtil.setText(binding.diseaseTypingMatch, diseaseModels.get(0).matchRate);

        }
        // The adapter is given diseaseModels itself rather than a copy made here.
        diseaseAdapter = new MedBrainDiseaseAdapter(diseaseModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDisease.setLayoutManager(layoutManager);
        binding.rvDisease.setAdapter(diseaseAdapter);
        // The adapter reports the clicked position, which is used as an index into diseaseModels.
        diseaseAdapter.setListener(this::selectDisease);
    }

    /**
     * 选择疾病时的处理逻辑
     */
    private void selectDisease(int position) {
        MedBrainAssistDiagnoseModel selectedModel = diseaseModels.get(position);
        if (position >= diseaseModels.size() || selectedModel == null || TextUtils.isEmpty(selectedModel.recommendDiseaseName)) {
            binding.medRecommendView.setVisibility(View.GONE);
            return;
        }

        List<String> recommendTypeList = new ArrayList<>(Arrays.asList("TREATMENT", "TREATMENT_V2", "DIAGNOSIS", "DOUBT_AND_ANSWER", "ESSENTIAL_POINT"));
        // 获取该疾病相关的推荐内容
        diseaseName = selectedModel.recommendDiseaseName;
        // Same "name:specId:syndrome" key format as the first fetch in showMatchResults.
        String info = diseaseName+":"+selectedModel.specId+":"+selectedModel.diseaseTyping;
        // The response is delivered later through LiveData to showRecommendBean or
        // showChineseElement, after the list highlight below has already changed.
        viewModel.fetchChineseRecommend(info);
        // Clearing every flag before setting one keeps exactly one item highlighted.
        for (MedBrainAssistDiagnoseModel diseaseModel : diseaseModels) {
            diseaseModel.isSelected = false;
        }
        diseaseModels.get(position).isSelected = true;
        diseaseAdapter.notifyDataSetChanged();

        String team = diseaseModels.get(position).team;
        String moreNeed = diseaseModels.get(position).moreNeed;
        binding.llyReplenishInfo.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(team)) {
            binding.recyclerViewTip.setVisibility(View.GONE);
        } else {
            TextViewUtil.setText(binding.tvContent, team);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.recyclerViewTip.setVisibility(View.VISIBLE);
        }
        TextViewUtil.setText(binding.diseaseTyping, "证型：" + diseaseModels.get(position).diseaseTyping);
        TextViewUtil.setText(binding.diseaseTypingMatch, diseaseModels.get(position).matchRate);
    }

    /**
     * 延时结束后读取草稿
     *
     * @param aLong
     */
    private void onDraftTimer(Long aLong) {
        // Runs once, 200 ms after initView; despite its name, saveDraft reads the stored draft.
        saveDraft();
    }

    /**
     * The Integer argument is ignored. It serializes all of writeCase with Gson under draftKey on
     * an io thread and returns CaseDraftUtil's result, which submitAndNavigate uses to decide
     * whether to navigate.
     */
    private Boolean saveWriteCase(Integer i) throws Throwable {

        return CaseDraftUtil.saveDraft(draftKey, new Gson().toJson(writeCase));

    }

    private WriteCaseV3 loadWriteCase(String key) throws Throwable {
        timer.start();
        // This reads the draftKey field; the key argument is not used. Whatever Gson returns
        // replaces writeCase when it is not null, including an edit made on this screen before the read finishes.
        WriteCaseV3 loaded = new Gson().fromJson(CaseDraftUtil.getDraft(draftKey), WriteCaseV3.class);
        if (loaded != null) {
            writeCase = loaded;
        }
        LogUtil.d("MedBrainAssistDiagnoseActivity", "mWriteCase------>" + writeCase);
        return writeCase;
    }

    /**
     * 展示中医智能分诊、辅助诊断结果
     * @param chineseElementBean
     */
    public void showChineseElement(MedBrainElementChineseBean chineseElementBean) {
        // Because && binds tighter than ||, the empty state shows when the bean is null or when
        // both texts are empty.
        if (chineseElementBean == null || StringUtil.isEmpty(chineseElementBean.diagnosticBasis) && StringUtil.isEmpty(chineseElementBean.therapeuticRegimen)) {
            binding.medRecommendView.setVisibility(View.GONE);
            binding.tvNoDoubt.setVisibility(View.GONE);
            binding.emptyViewInner.setVisibility(View.VISIBLE);
        } else {
            MedBrainElementBean elementBean = new MedBrainElementBean();
            if (!StringUtil.isEmpty(chineseElementBean.diagnosticBasis)) {
                List<MedBrainElementBean.DIAGNOSISBean> diagnosisBeans = new ArrayList<>();
                MedBrainElementBean.DIAGNOSISBean diag = new MedBrainElementBean.DIAGNOSISBean();
                DiagnosisPayloadBean diagnosisPayloadBean = new DiagnosisPayloadBean();
                // Both entries carry the same companyName, so buildAutoDiagnosePart ends up with
                // the same team name whichever list it reads last.
                diag.expertTeamName = chineseElementBean.companyName;
                diag.setDiagnosisPayload(diagnosisPayloadBean);
                diagnosisPayloadBean.setDiagnosis(chineseElementBean.diagnosticBasis);
                diagnosisBeans.add(diag);
                elementBean.setDIAGNOSIS(diagnosisBeans);
            }
            if (!StringUtil.isEmpty(chineseElementBean.therapeuticRegimen)) {
                MedBrainElementBean.TREATMENTBean_V2 treatmentBeanV2 = new MedBrainElementBean.TREATMENTBean_V2();
                TreatmentPayloadBean_V2 v2Bean = new TreatmentPayloadBean_V2();
                treatmentBeanV2.setExpertTeamName(chineseElementBean.companyName);
                treatmentBeanV2.setTreatmentPayload(v2Bean);
                v2Bean.medicalTreatment = chineseElementBean.therapeuticRegimen;
                List<MedBrainElementBean.TREATMENTBean_V2> beans = new ArrayList<>();
                beans.add(treatmentBeanV2);
                elementBean.setTREATMENT_V2(beans);
            }
            // Converting to MedBrainElementBean lets this path reuse the same rendering as
            // elementLiveData.
            showRecommendBean(elementBean);
        }
    }

    /**
     * On each layout pass it waits for a nonzero height, pins rvDisease to that height through its
     * layout params, then removes itself; nothing in this class attaches it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = binding.rvDisease.getHeight(); // 获取RecyclerView高度
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = binding.rvDisease.getLayoutParams();
                layoutParams.height = height;
                binding.rvDisease.setLayoutParams(layoutParams); // 设置新的高度
                binding.rvDisease.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 移除监听器
            }
        }
    };

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each LiveData stream is tied to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.elementLiveData.observe(this, this::showRecommendBean);
        viewModel.chineseElementLiveData.observe(this, this::showChineseElement);
        viewModel.caseDetailLiveData.observe(this, this::onCaseSubmitted);
        viewModel.boolLiveData.observe(this, this::onFlagChanged);
    }

    public void onFlagChanged(boolean bool) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishClinicalWriteEvent event) {
        // Also runs for the event this activity posts itself in onCaseSubmitted, because initView
        // registers it with EventBus.
        CaseDraftUtil.clearDraft(draftKey);
        CaseDraftUtil.deleteDraftRecord(draftKey, userId);
        finish();
    }

    public void onCaseSubmitted(CaseDetail detail) {
        ToastUtil.showToast(getContext(), getString(R.string.case_submit_success));
        CaseDraftUtil.clearDraft(draftKey);
        CaseDraftUtil.deleteDraftRecord(draftKey, userId);
        // The case-detail URL is formatted with the new case's id.
        NavigationUtil.navigate(getContext(), String.format(ShareUrls.CaseUrls.CASE_DETAIL, detail.getId()));
        EventBus.getDefault().post(new FinishClinicalWriteEvent());

    }

    /**
     * This reads the stored draft back into writeCase on an io thread; it does not write anything.
     * Until it finishes, writeCase is an empty case.
     */
    public void saveDraft() {
        LogUtil.d("MedBrainAssistDiagnoseActivity", "------>setDraft");
        // Errors are only logged; writeCase then keeps the case it held before.
        Observable.just(draftKey)
                .map(key -> loadWriteCase(key))
                .compose(DelayUtils.ioToMain())
                .subscribe(new Observer<WriteCaseV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WriteCaseV3 s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("TAG", "error======>" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展示智能分诊、辅助诊断结果
     *
     * @param bean
     */
    public void showRecommendBean(MedBrainElementBean bean) {
        // The empty state shows when the bean is null or when all five lists are empty.
        if (bean == null || ListUtil.isEmpty(bean.getDOUBT_AND_ANSWER()) && ListUtil.isEmpty(bean.getDIAGNOSIS()) &&
                ListUtil.isEmpty(bean.getESSENTIAL_POINT()) && ListUtil.isEmpty(bean.getTREATMENT()) && ListUtil.isEmpty(bean.getTREATMENT_V2())) {
            // 推荐内容都为空时，界面不展示
            binding.medRecommendView.setVisibility(View.GONE);
            binding.tvNoDoubt.setVisibility(View.GONE);
            binding.emptyViewInner.setVisibility(View.VISIBLE);
        } else {
            binding.medRecommendView.setVisibility(View.VISIBLE);
            // The third argument is passed as true on every call from this class.
            binding.medRecommendView.bind(diseaseName, bean, true);
            binding.tvNoDoubt.setVisibility(View.VISIBLE);
            binding.emptyViewInner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_no_doubt) {
            // The login check comes before anything is built, so writeCase is left untouched for
            // logged-out users.
            if (!AppConfig.getInstance().isLogin()) {
                NavigationUtil.goLogin(this, 0);
                return;
            }
            buildAutoDiagnosePart();
            WriteCaseV3.MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
            medBrainAutoDiagnosePartBean.setContinueAsk(false);
            // This replaces any existing auto-diagnose part with one whose continueAsk is false.
            writeCase.setMedBrainAutoDiagnosePart(medBrainAutoDiagnosePartBean);
            // Without diagnosis or regimen text, a toast is shown and nothing is submitted.
            if (!hasDiagnosis) {
                ToastUtil.showMessage(getString(R.string.common_accept_medbrain_recommend));
                return;
            }
            sendOnlineAsk();
        } else if (view.getId() == R.id.tv_to_artificial) {
            // Here the part is built before the login check, so writeCase changes even when the
            // user is sent to log in.
            buildAutoDiagnosePart();

            WriteCaseV3.MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
            medBrainAutoDiagnosePartBean.setContinueAsk(true);
            writeCase.setMedBrainAutoDiagnosePart(medBrainAutoDiagnosePartBean);
            if (!AppConfig.getInstance().isLogin()) {
                NavigationUtil.goLogin(this, 0);
                return;
            }
            // Passing false means the case-writing screen opens once the save succeeds.
            submitAndNavigate(false);
        }else if (view.getId() == R.id.img_back) {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // This matches the register call in initView, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ActivityMedbrainAssistDiagnoseLayoutBinding createBinding() {
        return ActivityMedbrainAssistDiagnoseLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MedbrainAssistDiagnoseModel createViewModel() {
        return new ViewModelProvider(this).get(MedbrainAssistDiagnoseModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.itemHeadTvTitle.setText("辅助诊断");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        userId = UserInfoManager.getInstance().getUserId();
        StatusBarUtil.setPaddingForStatusBar(this, binding.title, null);
        binding.tvNoDoubt.setOnClickListener(this);
        binding.tvToArtificial.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            guide = intent.getParcelableExtra("medChineseBrainGuideModel");
        }
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // The key is the prefix plus the user id; with no user info it is the bare prefix, so
            // every session without user info shares one draft.
            draftKey = "CASE_CLINICAL_TCM_NAME_V2_" + UserInfoManager.getInstance().getUserId();
        } else {
            draftKey = "CASE_CLINICAL_TCM_NAME_V2_";
        }
        // The 200 ms delay pushes the draft read until after this method returns.
        DelayUtils.delay(200L, time -> onDraftTimer(time));
        timer = new TimingUtil(getContext(), "");
        // Called after timer is assigned; it fills the disease list and starts the first
        // recommendation fetch.
        showMatchResults();
        binding.rlyDiseaseTyping.setVisibility(View.VISIBLE);
        binding.recyclerViewTip1.setVisibility(View.GONE);
        binding.tvReplenishInfo.setVisibility(View.GONE);
        binding.llyReplenishInfo.setVisibility(View.VISIBLE);
        binding.tvTitle.setText("疑似疾病判断");
    }

    @Override
    public void onDoubtInput(String qs) {
        // Each call replaces the doubt part with a single entry holding qs, then submits the case
        // as an online ask.
        doubtPart = new WriteCaseV3.DoubtPartBean();
        List<WriteCaseV3.DoubtPartBean.DoubtsBean> list = new ArrayList<>();
        WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean = new WriteCaseV3.DoubtPartBean.DoubtsBean();
        doubtsBean.setDoubtX(qs);
        list.add(doubtsBean);
        doubtPart.setDoubts(list);
        writeCase.setDoubtPart(doubtPart);

        buildAutoDiagnosePart();
        sendOnlineAsk();
    }

    public void submitAndNavigate(boolean tempSave) {
        buildAutoDiagnosePart();
        Observable.just(1)
                .map(i -> saveWriteCase(i))
                .compose(DelayUtils.ioToMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean d) {
                        // It navigates only when the save returns true and tempSave is false; the
                        // editor receives draftKey so it can read the same draft. A failed save
                        // stays on this screen, because onError is empty.
                        if (d && !tempSave) {
                            // 草稿保存成功后跳转病例编辑
                            RouterHelper.getRouter().toWriteCase(MedBrainAssistDiagnoseForChineseActivity.this.getContext(), "", "",
                                    MedBrainAssistDiagnoseForChineseActivity.this.draftKey, "");
                            MedBrainAssistDiagnoseForChineseActivity.this.finish();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
