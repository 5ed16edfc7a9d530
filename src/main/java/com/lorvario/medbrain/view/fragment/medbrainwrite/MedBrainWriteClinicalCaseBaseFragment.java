/*
 * Runs a clinical case entry screen. It restores a saved draft in the background, fills the
 * history, examination and tag sections from it, and later copies edited data back into
 * writeCaseData and serializes it with Gson. Seven tag sections share one pattern built on
 * caseDrafts: tags with position 0 are shown as chosen, other tags are offered as suggestions, and
 * tags the user removes are parked under SELF_ADD_TAG_KEY with position 1. Auxiliary examination
 * views sit both in a LinkedList and in a layout container, and each view's tag is kept equal to
 * its index. initView registers for login events, creates the focus listener and starts the
 * template and draft loads; onDestroyView unregisters.
 */
package com.lorvario.medbrain.view.fragment.medbrainwrite;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.model.cases.CaseClinicalItemData;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ChildbearingHistoryPart;
import com.common.base.model.cases.MarriageHistoryPart;
import com.common.base.model.cases.MedBrainWriteCaseDraft;
import com.common.base.model.cases.MedicationHistoryPart;
import com.common.base.model.cases.MenstrualHistoryPart;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.PersonalHistoryPart;
import com.common.base.model.cases.WriteCase;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.DelayUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.view.OnViewFocusListener;
import com.common.base.util.voice.VoiceInputHelper;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.alert.DialogCallback;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding;
import com.lorvario.medbrain.view.customerviews.customerPop.SimpleTooltip;
import com.lorvario.medbrain.view.customerviews.customerPop.TooltipUtils;
import com.lorvario.medbrain.view.model.ClinicalDefaultData;
import com.lorvario.medbrain.view.model.MedBrainWriteClinicalCaseBaseModel;
import com.galbetra.android.lib.util.ActivityUtil;
import com.galbetra.android.lib.util.AnimatorUtil;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.file.FileUtil;
import com.galbetra.android.lib.util.file.UriUtil;
import com.google.gson.Gson;
import com.galdalix.expert.cases.utils.CaseTypeUtil;
import com.galdalix.expert.cases.view.widget.AnimationTagView;
import com.galdalix.expert.cases.view.widget.CaseClinicalChildBearingsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalHistoryMenstrualsView;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseAuxiliaryExaminationView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.casemodel.CaseReport;
import app.router.RouterHelper;

/**
 * Base fragment for writing a clinical case. It holds the draft, the tag sections, the auxiliary
 * examination views and the image pick-and-crop flow. Subclasses supply onTemplatesLoaded,
 * onWriteCaseLoaded and onAuxiliarySelected.
 */
public abstract class MedBrainWriteClinicalCaseBaseFragment<B extends ViewBinding, V extends BaseViewModel> extends BaseBindingFragment<HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding, MedBrainWriteClinicalCaseBaseModel> implements CaseAuxiliaryExaminationView.AddImageClickListener {

    /**
     * Callback contract carrying a single string; setCallback stores the implementation in the
     * callback field.
     */
    public interface FragmentCallback {
        void onResult(String tag);
    }

    /**
     * Draft being edited. readDraft assigns it on the loading thread, the collect methods write
     * their sections into it, and buildWriteCaseJson reads it, so it must be non-null before any
     * of those run.
     */
    protected WriteCaseV3 writeCaseData;

    /**
     * Created in initView and handed to every auxiliary view by initAuxiliaryView, so it has to
     * exist before the first such view is built; otherwise that view gets a null listener.
     */
    protected MedBrainWriteClinicalCaseBaseFragment<B, V>.FocusScrollListener focusListener;

    protected CaseReport dialog;
    protected VoiceInputHelper voiceInput;
    protected VoiceInputHelper voiceHelper;


    protected final int STATE_COLLAPSED = 0;
    protected final int STATE_EXPANDED = 1;
    /**
     * Created in initView with its preference key, so it is null until initView has run.
     */
    protected TimingUtil clinicalCaseTimer;

    /**
     * Starts a 500 ms rotation based on the section state read before the toggle: state 3 turns
     * the arrow to 0 degrees, state 0 turns it to 180 degrees, and any other state starts no
     * animation. Callers pass the state from before toggle, so the rotation reflects the state the
     * section is leaving.
     */
    private void rotateArrow(ImageView imageView, int exState) {
        if (exState == 3) {
            ObjectAnimator animator = AnimatorUtil.rotate(imageView, 0f);
            animator.setDuration(500);
            animator.start();
        } else if (exState == 0) {
            ObjectAnimator animator = AnimatorUtil.rotate(imageView, 180f);
            animator.setDuration(500);
            animator.start();
        }
    }

    protected String userId;

    protected SimpleTooltip tooltip;

    protected String draftFilePath = "";
    protected String draftCacheKey;
    /**
     * Key of the caseDrafts entry that holds tags the user removed. onTagCommit never shows its
     * position-0 tags as chosen; it deletes them from this draft instead.
     */
    protected static final String SELF_ADD_TAG_KEY = "selfAddTag";
    protected static final String PERSONAGE_KEY = "personage";
    /**
     * One draft per key, each holding a tag list per history section. Every bind and update method
     * for a section walks all entries, so a tag's position field, not its key, decides whether it
     * is shown as chosen or offered as a suggestion.
     */
    protected HashMap<String, MedBrainWriteCaseDraft> caseDrafts = new HashMap<>();
    protected EditText inputEditText;
    protected String purpose;
    /**
     * 键盘是否弹起
     */
    protected boolean keyboardShowing;
    /**
     * 点击的模板回调(西医病例点击中医中西医结合按钮) 进行  填充
     */
    protected CaseTemplateView.ModelSelectListener templateCallback;


    protected final int REQUEST_CODE_PRIMARY = 0x1234;

    protected final int REQUEST_CODE_SECONDARY = 0x1235;
    protected ArrayList<CaseTemplateBean> templateBeans = new ArrayList<>();
    /**
     * Set through setUserVisible; showFirstTip shows its tooltip only while this is true.
     */
    protected boolean userVisible = false;

    private static void handleImageResult(ActivityResult activityResult) {
        if (activityResult.getData() != null) {
            activityResult.getResultCode();
        }
    }

    /**
     * Returns a fresh model each time the base class asks; observation of its template results is
     * wired in initObserver.
     */
    @Override
    protected MedBrainWriteClinicalCaseBaseModel getViewModel() {
        return new MedBrainWriteClinicalCaseBaseModel();
    }

    /**
     * Opens a picker limited to one image, with the camera offered and videos hidden; the chosen
     * path comes back to onActivityResult under REQUEST_PICK_IMAGE. Without image permission the
     * method only requests it and opens nothing, so the user must trigger the picker again after
     * granting it.
     */
    protected void openImageSelector() {
        if (AppConfig.getInstance().hasImagePermission()) {
            me.nereo.multi_image_selector.MultiImageSelector.create().count(1).showCamera(true).showVideo(false).selectMode(0).start(this, REQUEST_PICK_IMAGE);
        } else {
            AppConfig.getInstance().requestImagePermission(getHostActivity());
        }
    }


    /**
     * Appends one empty, expanded auxiliary view. Its tag is the list size before the add, so with
     * views tagged 0 and 1 the new view gets 2, matching its index in both auxiliaryViews and the
     * container.
     */
    private void addAuxiliaryView(View view) {
        CaseAuxiliaryExaminationView auxiliaryExaminationView = new CaseAuxiliaryExaminationView(getContext());
        initAuxiliaryView(auxiliaryExaminationView);
        auxiliaryExaminationView.setTag(auxiliaryViews.size());
        auxiliaryExaminationView.setExpandedState(true);
        auxiliaryExaminationView.setmAddImageClick(this);
        AbnormalStandardBean abnormalStandardBean = new AbnormalStandardBean();
        AuxiliaryExaminationPart part = new AuxiliaryExaminationPart();
        abnormalStandardBean.part = part;
        auxiliaryExaminationView.setContent(abnormalStandardBean);
        // The view goes into the container and into the list in the same order, keeping the two
        // index-aligned as onDeleteImage and onAddImage expect.
        binding.llyAuxiliaryExaminationView.addView(auxiliaryExaminationView);
        auxiliaryViews.add(auxiliaryExaminationView);
    }

    /**
     * Shows the second menstrual view only when the patient view reports exactly "FEMALE"; any
     * other value, including null, hides it with GONE so it takes no layout space.
     */
    private void updateMenstrualVisibility() {
        if ("FEMALE".equals(binding.casePatientInfoView.getGender())) {
            binding.caseClinicalHistoryMenstruals2View.setVisibility(View.VISIBLE);
        } else {
            binding.caseClinicalHistoryMenstruals2View.setVisibility(View.GONE);
        }
    }

    /**
     * The section title handlers below all follow one order: rotate the arrow from the current
     * state, then toggle the expandable layout.
     */
    private void onProductHistoryTitleClick(View view) {
        rotateArrow(binding.caseProductTitleAdd, binding.exProductHistoryLayout.getState());
        binding.exProductHistoryLayout.toggle();
    }

    private void onTiZhengTitleClick(View view) {
        rotateArrow(binding.ivTizhengAdd, binding.exTizheng.getState());
        binding.exTizheng.toggle();
    }

    private void onOtherTitleClick(View view) {
        rotateArrow(binding.otherTitleAdd, binding.exOther.getState());
        binding.exOther.toggle();
    }

    private void onAuxiliaryTitleClick(View view) {
        rotateArrow(binding.auxiliaryTitleAdd, binding.exAuxiliaryLayout.getState());
        binding.exAuxiliaryLayout.toggle();
    }

    private void onPastHistoryTitleClick(View view) {
        rotateArrow(binding.pastHistoryTitleAdd, binding.exPastHistoryLayout.getState());
        binding.exPastHistoryLayout.toggle();
    }

    private void onPersonalHistoryTitleClick(View view) {
        rotateArrow(binding.casePersonalHistoryTitleAdd, binding.exPersonalHistoryLayout.getState());
        binding.exPersonalHistoryLayout.toggle();
    }

    private void onMaritalStatusTitleClick(View view) {
        rotateArrow(binding.maritalStatusTitleAdd, binding.exMaritalStatusLayout.getState());
        binding.exMaritalStatusLayout.toggle();
    }

    private void onFamilyHistoryTitleClick(View view) {
        rotateArrow(binding.caseFlowFamilyTitleAdd, binding.exFlowFamily.getState());
        binding.exFlowFamily.toggle();
    }

    /**
     * Scrolls the main scroll view by a relative amount; scrollFocusedIntoView posts this so it
     * runs after the current layout pass.
     */
    private void scrollMainBy(int padding) {
        if (binding.mSvMain != null) {
            binding.mSvMain.scrollBy(0, padding);
        }
    }

    /**
     * Reads the draft JSON from draftFilePath, parses it with Gson into writeCaseData and returns
     * that object. It runs inside the map step of loadWriteCase, so a read or parse exception
     * surfaces in that observer's onError; RxJava also turns a null map result into an error, so a
     * null parse result takes the same path.
     */
    private WriteCaseV3 readDraft(String path) throws Throwable {
        writeCaseData = new Gson().fromJson(CaseDraftUtil.read(draftFilePath), WriteCaseV3.class);
        return writeCaseData;
    }

    /**
     * 模板加载结果
     */
    abstract void onTemplatesLoaded(List<CaseTemplateBean> templateBeans);

    /**
     * Request code of the pick step; the crop step below uses REQUEST_CROP_IMAGE, and
     * onActivityResult tells the two apart by these values.
     */
    protected final int REQUEST_PICK_IMAGE = 1;
    private final int REQUEST_CROP_IMAGE = 2;

    /**
     * Removes the whole auxiliary view at position, not just an image. A view with no abnormal
     * items, no images and a blank description goes at once; otherwise a confirmation dialog runs
     * the same removal in its callback. Positions at or past the list size are ignored.
     */
    @Override
    public void onDeleteImage(int position) {
        if (position < auxiliaryViews.size()) {
            CaseAuxiliaryExaminationView view = auxiliaryViews.get(position);
            AuxiliaryExaminationPart part = view.getPartContent();
            // Reads both list sizes directly, so the part and its two lists must be non-null here.
            if (part.abnormalStandardList.size() <= 0 && part.imgUrlList.size() <= 0 &&
                    StringUtil.isEmpty(part.desc)) {
                // List and container are trimmed at the same index so they stay aligned.
                auxiliaryViews.remove(position);
                if (position < binding.llyAuxiliaryExaminationView.getChildCount()) {
                    binding.llyAuxiliaryExaminationView.removeViewAt(position);
                }
                // Renumbers later views so every tag still equals its index: with tags 0, 1, 2 and
                // position 1 removed, the view tagged 2 becomes 1.
                for (CaseAuxiliaryExaminationView view1 : auxiliaryViews) {
                    if ((int) view1.getTag() > position) {
                        view1.setTag((int) view1.getTag() - 1);
                    }
                }
            } else {
                // The callback captures position and runs only after the user confirms; cancelling
                // leaves list, container and tags unchanged.
                AlertDialogUtil.showDialog(getContext(), getContext().getString(R.string.follow_up_tip), true, "确认删除此项吗？", getContext().getString(com.galdalix.expert.cases.R.string.common_cancel), null, getContext().getString(com.galdalix.expert.cases.R.string.common_remove), new DialogCallback() {
                    @Override
                    protected void callback(Object... object) {
                        auxiliaryViews.remove(position);
                        if (position < binding.llyAuxiliaryExaminationView.getChildCount()) {
                            binding.llyAuxiliaryExaminationView.removeViewAt(position);
                        }
                        for (CaseAuxiliaryExaminationView view1 : auxiliaryViews) {
                            if ((int) view1.getTag() > position) {
                                view1.setTag((int) view1.getTag() - 1);
                            }
                        }
                    }
                });
            }
        }
    }


    public void registerResultLaunchers() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            handleImageResult(activityResult);
        });
    }

    /**
     * Each tap on the add button appends one more empty view through addAuxiliaryView.
     */
    protected void bindAddAuxiliaryButton() {
        binding.addAuxiliaryExaminationView.setOnClickListener((view) -> {
            addAuxiliaryView(view);
        });
    }

    /**
     * Auxiliary views in on-screen order. Each view's tag equals its index here; addAuxiliaryView
     * and showAuxiliaryParts set it that way and onDeleteImage renumbers after a removal.
     */
    LinkedList<CaseAuxiliaryExaminationView> auxiliaryViews = new LinkedList<>();

    /**
     * Gives a new auxiliary view the host activity, cast to BaseActivity so the host must be one,
     * plus the shared focus listener that scrolls focused fields into view.
     */
    protected void initAuxiliaryView(CaseAuxiliaryExaminationView auxiliaryExaminationView) {
        auxiliaryExaminationView.setActivity((BaseActivity) getHostActivity());
        auxiliaryExaminationView.setOnFocusListener(focusListener);
    }

    /**
     * Auxiliary view that last asked for an image; onAddImage sets it.
     */
    protected CaseAuxiliaryExaminationView currentAuxiliaryView;

    /**
     * Remembers the view at position as the image target; a position past the list end leaves the
     * previous target in place.
     */
    @Override
    public void onAddImage(int position) {
        if (position < auxiliaryViews.size()) {
            currentAuxiliaryView = auxiliaryViews.get(position);
        }
    }

    /**
     * Hands the view an empty first list together with the history part.
     */
    protected void showChildbearingHistory(ChildbearingHistoryPart history) {
        binding.caseClinicalChildBearings2View.setData(new ArrayList<>(), history);
    }

    protected void showMenstrualHistory(MenstrualHistoryPart history) {
        binding.caseClinicalHistoryMenstruals2View.setData(new ArrayList<>(), history);
    }

    protected void showMarriageHistory(MarriageHistoryPart history) {
        binding.caseClinicalMaritalStatus2View.setContent(history);

    }

    /**
     * Uses the given rows when there are any; a null or empty list falls back to the default
     * past-history rows, so the section is always filled.
     */
    protected void showPastHistory(LinkedList<CaseClinicalItemData> itemDataLinkedList) {
        if (itemDataLinkedList != null && itemDataLinkedList.size() > 0) {
            binding.pastHistoryRecyclerView.setBeanList(itemDataLinkedList);
        } else {
            binding.pastHistoryRecyclerView.setBeanList(ClinicalDefaultData.getDefaultPastHistory());
        }
    }

    /**
     * 绑定性别切换
     */
    protected void bindGenderChange() {
        // Every gender change reruns updateMenstrualVisibility, so the second menstrual view
        // follows the chosen gender.
        binding.casePatientInfoView.setGenderChange(() -> updateMenstrualVisibility());
    }

    /**
     * Falls back to the default personal-history rows when the list is null or empty.
     */
    protected void showPersonalHistory(LinkedList<CaseClinicalItemData> itemDataLinkedList) {
        if (itemDataLinkedList != null && itemDataLinkedList.size() > 0) {
            binding.personalHistoryRecyclerView.setBeanList(itemDataLinkedList);
        } else {
            binding.personalHistoryRecyclerView.setBeanList(ClinicalDefaultData.getDefaultPersonalHistory());
        }
    }

    /**
     * Must be assigned before bindChildBearingTags or updateChildBearingTags run, since both call
     * it directly without a null check.
     */
    protected CaseClinicalChildBearingsView childBearingsView;

    /**
     * Wires the childbearing tag editor to the clinicalChildBearings list of every draft. Position
     * 1 marks a suggestion and 0 a chosen tag: typed text flips matching tags to 1, a commit flips
     * them to 0 and rebuilds the shown list, and a removed tag is parked as a suggestion under
     * SELF_ADD_TAG_KEY.
     */
    protected void bindChildBearingTags() {
        // Keyboard events from the editor scroll the focused field through scrollToFocusedView.
        childBearingsView.setOnKeyBoardListener(this::scrollToFocusedView);
        childBearingsView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Rebuilds the chosen list from scratch: every position-0 tag in an ordinary draft
                // is shown, while position-0 tags in the SELF_ADD_TAG_KEY draft are deleted from
                // it instead. Example: committing "X" when draft A holds X at position 1 sets it
                // to 0 and shows it. Each draft needs a non-null clinicalChildBearings list here,
                // as iterator is called on it unchecked.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalChildBearings.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                childBearingsView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                // Marks every tag whose value equals the typed text as a suggestion (position 1)
                // in all drafts, so the next rebuild no longer lists it as chosen.
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalChildBearings;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                // Every selection goes to the onTagsChanged hook before the log line.
                onTagsChanged();
                LogUtil.d("DUDU", "生育------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Stores the removed tag at position 1 in the SELF_ADD_TAG_KEY draft, creating
                // that draft and its list on first use, so updateChildBearingTags later offers it
                // again as a suggestion.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalChildBearings == null) {
                    draft.clinicalChildBearings = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalChildBearings.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });

    }

    /**
     * Must be assigned before bindMenstrualTags or updateMenstrualTags run, since both call it
     * directly.
     */
    protected CaseClinicalHistoryMenstrualsView menstrualsView;

    /**
     * Same handler pattern as bindChildBearingTags, applied to each draft's clinicalFamilyInherit
     * list and the family inheritance view: typed text turns matches into suggestions, a commit
     * turns them into chosen tags, and removal parks the tag under SELF_ADD_TAG_KEY.
     */
    protected void bindFamilyInheritTags() {
        binding.caseClinicalFamilyInheritView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalFamilyInheritView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalFamilyInherit list
                // here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalFamilyInherit.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                binding.caseClinicalFamilyInheritView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalFamilyInherit;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "家族遗传------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // The removed tag becomes a position-1 suggestion in the SELF_ADD_TAG_KEY draft,
                // which is created along with its list when absent.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalFamilyInherit == null) {
                    draft.clinicalFamilyInherit = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalFamilyInherit.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });
    }

    /**
     * Same handler pattern on each draft's clinicalHistoryMenstruals list, driving menstrualsView.
     */
    protected void bindMenstrualTags() {
        menstrualsView.setOnKeyBoardListener(this::scrollToFocusedView);
        menstrualsView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalHistoryMenstruals
                // list here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalHistoryMenstruals.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                menstrualsView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalHistoryMenstruals;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "月经------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Parks the removed tag as a position-1 suggestion under SELF_ADD_TAG_KEY,
                // creating the draft and list when needed.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalHistoryMenstruals == null) {
                    draft.clinicalHistoryMenstruals = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalHistoryMenstruals.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });
    }

    /**
     * Same handler pattern on each draft's clinicalMaritalStatus list, driving the marital status
     * tag view.
     */
    protected void bindMaritalStatusTags() {
        binding.caseClinicalMaritalStatusView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalMaritalStatusView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalMaritalStatus list
                // here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalMaritalStatus.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }

                binding.caseClinicalMaritalStatusView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalMaritalStatus;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "婚姻史------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Parks the removed tag as a position-1 suggestion under SELF_ADD_TAG_KEY,
                // creating the draft and list when needed.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalMaritalStatus == null) {
                    draft.clinicalMaritalStatus = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalMaritalStatus.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });
    }

    /**
     * Same handler pattern on each draft's clinicalPastHistory list, driving the past history tag
     * view.
     */
    protected void bindPastHistoryTags() {
        binding.caseClinicalPastHistoryView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalPastHistoryView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalPastHistory list
                // here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalPastHistory.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }

                binding.caseClinicalPastHistoryView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalPastHistory;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "既往史------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Parks the removed tag as a position-1 suggestion under SELF_ADD_TAG_KEY,
                // creating the draft and list when needed.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalPastHistory == null) {
                    draft.clinicalPastHistory = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalPastHistory.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });
    }

    /**
     * Same handler pattern on each draft's clinicalPersonalHistory list, driving the personal
     * history tag view.
     */
    protected void bindPersonalHistoryTags() {
        binding.caseClinicalPersonalHistoryView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalPersonalHistoryView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalPersonalHistory
                // list here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalPersonalHistory.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }

                binding.caseClinicalPersonalHistoryView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalPersonalHistory;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "个人史------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Parks the removed tag as a position-1 suggestion under SELF_ADD_TAG_KEY,
                // creating the draft and list when needed.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalPersonalHistory == null) {
                    draft.clinicalPersonalHistory = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalPersonalHistory.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String text, String o) {

            }
        });
    }

    /**
     * Same handler pattern on each draft's clinicalUsedProduct list, driving the used product tag
     * view.
     */
    protected void bindUsedProductTags() {
        binding.caseClinicalUsedProductView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalUsedProductView.setOnTagEditChange(new AnimationTagView.OnTagEditChangeListener<CaseTag>() {
            @Override
            public void onTagCommit(String text) {
                // Shows position-0 tags from ordinary drafts and deletes position-0 tags from the
                // SELF_ADD_TAG_KEY draft; every draft needs a non-null clinicalUsedProduct list
                // here.
                List<CaseTag> tags = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = item.getValue().clinicalUsedProduct.iterator();
                    while (iterator.hasNext()) {
                        CaseTag tag = iterator.next();
                        if (text.equals(tag.value)) {
                            tag.position = 0;
                        }
                        if (tag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(item.getKey())) {
                                tags.add(tag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }

                binding.caseClinicalUsedProductView.setContent(tags);
            }

            @Override
            public void onTagTextInput(String text) {
                Iterator<MedBrainWriteCaseDraft> iterator = caseDrafts.values().iterator();
                while (iterator.hasNext()) {
                    List<CaseTag> tagList = iterator.next().clinicalUsedProduct;
                    for (CaseTag tag : tagList) {
                        if (text.equals(tag.value)) {
                            tag.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onTagSelected(CaseTag tag, int position) {
                onTagsChanged();
                LogUtil.d("DUDU", "曾用产品------Change");
            }

            @Override
            public void onTagRemoved(CaseTag caseTag) {
                // Parks the removed tag as a position-1 suggestion under SELF_ADD_TAG_KEY,
                // creating the draft and list when needed.
                MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (draft == null) {
                    draft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, draft);
                }
                if (draft.clinicalUsedProduct == null) {
                    draft.clinicalUsedProduct = new ArrayList<>();
                }
                caseTag.position = 1;
                draft.clinicalUsedProduct.add(caseTag);
            }

            @Override
            public void onTagTextChanged(String s, String o) {

            }
        });
    }

    /**
     * Builds one auxiliary view per part in list order and appends it after any existing views;
     * null input adds nothing. Unlike addAuxiliaryView, it leaves the view's expanded state at its
     * default.
     */
    protected void showAuxiliaryParts(List<AuxiliaryExaminationPart> abnormalStandardList) {
        if (abnormalStandardList != null) {
            for (AuxiliaryExaminationPart auxiliaryExaminationPart : abnormalStandardList) {
                AbnormalStandardBean abnormalStandardBean = new AbnormalStandardBean();
                abnormalStandardBean.part = auxiliaryExaminationPart;
                CaseAuxiliaryExaminationView caseAuxiliaryExaminationView = new CaseAuxiliaryExaminationView(getContext());
                initAuxiliaryView(caseAuxiliaryExaminationView);
                // Same tag-equals-index rule as addAuxiliaryView, so onDeleteImage and
                // onAddImage can look views up by position.
                caseAuxiliaryExaminationView.setTag(auxiliaryViews.size());
                caseAuxiliaryExaminationView.setmAddImageClick(this);
                caseAuxiliaryExaminationView.setContent(abnormalStandardBean);
                binding.llyAuxiliaryExaminationView.addView(caseAuxiliaryExaminationView);
                auxiliaryViews.add(caseAuxiliaryExaminationView);
            }
        }
    }

    /**
     * Falls back to the default product-history rows when the list is null or empty.
     */
    protected void showProductHistory(LinkedList<CaseClinicalItemData> itemDataList) {
        if (itemDataList != null && itemDataList.size() > 0) {
            binding.productHistoryRecyclerView.setBeanList(itemDataList);
        } else {
            binding.productHistoryRecyclerView.setBeanList(ClinicalDefaultData.getDefaultProductHistory());
        }
    }

    protected void showNormalExamination(AssistantExamination assistantExamination) {
        binding.caseNormalExaminationView.setContent(assistantExamination);
    }

    /**
     * Template results from loadCaseTemplates reach onTemplatesLoaded here; using the view
     * lifecycle owner stops delivery once the view is destroyed.
     */
    @Override
    protected void initObserver() {
        viewModel.caseTemplates.observe(getViewLifecycleOwner(), this::onTemplatesLoaded);
    }

    /**
     * Hooks each section title to its toggle handler and colors the "*" in the other-section hint
     * red through TextSpanHelper.
     */
    protected void bindTitleClicks() {
        binding.tiZhengLayoutTitle.setOnClickListener((view) -> onTiZhengTitleClick(view));

        SpannableString lastText = TextSpanHelper.colorKeywordNew(getContext(), "*请补充发病情况、可能原因及诱因、持续时间、缓解与加重因素、伴随症状等", "*", R.color.common_font_red);
        binding.otherHint.setText(lastText);
        binding.otherTitleLayout.setOnClickListener((view) -> onOtherTitleClick(view));
        binding.auxiliaryTitleLayout.setOnClickListener((view) -> onAuxiliaryTitleClick(view));
        // 既往史
        binding.flowHistoryLayout.setOnClickListener((view) -> onPastHistoryTitleClick(view));
        // 个人史
        binding.personalHistory.setOnClickListener((view) -> onPersonalHistoryTitleClick(view));
        // 婚姻史
        binding.rlMaritalStatus.setOnClickListener((view) -> onMaritalStatusTitleClick(view));
        // 家族史
        binding.flowFamilyLayout.setOnClickListener((view) -> onFamilyHistoryTitleClick(view));
        // 曾用产品
        binding.flProduct.setOnClickListener((view) -> onProductHistoryTitleClick(view));
    }

    /**
     * Builds a modal tooltip below the anchor that closes on any touch, uses the first-tip layout
     * as content and has animation turned off.
     */
    public void showFirstTip(View view) {
        SimpleTooltip firstTip = new SimpleTooltip.Builder(getContext())
                .anchorView(view)
                .onDismissListener(null)
                .text("")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(true)
                .modal(true)
                .showArrow(true)
                .animationDuration(1000L)
                .animated(false)
                .margin(TooltipUtils.dp2px(10.0F))
                .contentView(R.layout.home_med_popup_menu_first_tip)
                .transparentOverlay(false)
                .focusable(true)
                .build();
        LogUtil.log("MED_BRAIN--setFatherFragmentUserVisible>>>>>" + userVisible);
        // The tip is shown only while the page is visible; then the AppConfig first-tip flag is
        // cleared and the tooltip kept in tooltip. When not visible, nothing is shown and the flag
        // is unchanged, so a later call can still show it.
        if (userVisible){
            firstTip.show();
            AppConfig.getInstance().setShowFirstTip(false);
            tooltip = firstTip;
        }
    }

    /**
     * Scrolls the main view so a newly focused field ends up clear of the lower part of the
     * visible window; losing focus does nothing.
     */
    protected void scrollToFocusedView(boolean hasFocus, View view) {
        if (hasFocus) {
            Rect r = new Rect();
            binding.mSvMain.getWindowVisibleDisplayFrame(r);
            // Height of the visible window area, which shrinks while the soft keyboard is up.
            int bottom = r.bottom - r.top;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // When measured and laid-out heights are equal they cancel, leaving top on screen plus
            // current scroll minus visible height plus 350 dp. Example at density 3: top 1200,
            // scrollY 300, visible 1800, 350 dp = 1050 gives 1200 + 300 - 1800 + 1050 = 750.
            int scroll = location[1] + binding.mSvMain.getScrollY() - view.getMeasuredHeight() - bottom + DensityUtils.dp2px(getContext(), 350f) + view.getHeight();
            // A field already high enough would give a negative target; it is clamped so scrollTo
            // goes no further than the top.
            if (scroll < 0) {
                scroll = 0;
            }
            binding.mSvMain.scrollTo(0, scroll);
        }
    }

    /**
     * Order matters: EventBus registration pairs with the unregister in onDestroyView, the focus
     * listener must exist before draft loading builds auxiliary views, and the draft loads only
     * for a logged-in user, with onLogin covering a later login.
     */
    @Override
    protected void initView() {
        LogUtil.d("MedBrainFragment", "MedBrainWriteClinicalCaseBaseFragment---initView------>");
        EventBus.getDefault().register(this);
        // The mode switch takes focus at start, so no text field holds focus when the page opens.
        binding.switchClinicalModel.setFocusable(true);
        binding.switchClinicalModel.setFocusableInTouchMode(true);
        binding.switchClinicalModel.requestFocus();
        // Results arrive asynchronously through the observer set up in initObserver.
        viewModel.loadCaseTemplates();
        binding.casePatientInfoView.setRelationPatientVisible(true);
        userId = UserInfoManager.getInstance().getUserId();
        focusListener = new FocusScrollListener();

        // init timer
        clinicalCaseTimer = new TimingUtil(getContext(),"SP_CLINICAL_CASE_TIMING");

        // restore draft
        if (AppConfig.getInstance().isLogin()) {
            loadWriteCase();
        }

        // Passes whatever setTemplateCallback stored; it has to be called before initView, or null
        // is passed here.
        binding.caseSwitchModelView.setToTmcOrWmCallBack(templateCallback);
        bindGenderChange();
    }

    /**
     * Reads and parses the draft through readDraft on the schedulers from
     * DelayUtils.applySchedulers, then hands the result to onWriteCaseLoaded. Calling it again, as
     * onLogin does, starts a new independent read; the subscription is not kept, so nothing
     * cancels it.
     */
    public void loadWriteCase() {
        Observable.just(draftFilePath)
                .map(path -> readDraft(path))
                .compose(DelayUtils.applySchedulers())
                .subscribe(new Observer<WriteCaseV3>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WriteCaseV3 result) {
                        onWriteCaseLoaded(result);
                    }

                    // Any failure, including a missing or unparsable draft, still reaches the
                    // subclass, with an empty WriteCaseV3; writeCaseData is not assigned on this
                    // path.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("Error------" + e);
                        onWriteCaseLoaded(new WriteCaseV3());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Subclasses fill the screen from the loaded draft; the base class calls this with either the
     * parsed draft or an empty WriteCaseV3.
     */
    abstract void onWriteCaseLoaded(WriteCaseV3 writeCase);

    /**
     * Keeps the first disease of each name and preserves input order with a nested scan; names
     * must be non-null because equals is called on them.
     */
    protected List<Disease> removeDuplicateDiseases(List<Disease> diseaseList) {
        List<Disease> result = new ArrayList<>();
        for (Disease nowTag : diseaseList) {
            boolean has = false;
            for (Disease localTag : result) {
                if (localTag.name.equals(nowTag.name)) {
                    has = true;
                }
            }
            if (!has) {
                result.add(nowTag);
            }
        }
        return result;
    }

    /**
     * Keeps the first tag of each value in input order: values A, B, A, C give A, B, C. The nested
     * scan makes this quadratic, and values must be non-null because equals is called on them.
     */
    protected List<CaseTag> removeDuplicateTags(List<CaseTag> tags) {
        List<CaseTag> result = new ArrayList<>();
        for (CaseTag nowTag : tags) {
            boolean has = false;
            for (CaseTag localTag : result) {
                if (localTag.value.equals(nowTag.value)) {
                    has = true;
                }
            }
            if (!has) {
                result.add(nowTag);
            }
        }
        return result;
    }

    /**
     * Only passes the name to CaseTypeUtil.setWriteCaseType; nothing else is recorded here.
     */
    protected void trackEvent(String eventName) {
        CaseTypeUtil.setWriteCaseType(eventName);
    }

    /**
     * Empty hook for subclasses to run work before saving.
     */
    public void onBeforeSave() {
    }

    /**
     * Copies the draft's fields into a WriteCase and serializes it with Gson. purpose and the two
     * H5 lists come from this fragment rather than from writeCaseData, and the age unit passes
     * through StringUtil.format; writeCaseData must be non-null.
     */
    protected String buildWriteCaseJson() {
        WriteCase writeCaseV2 = new WriteCase();
        writeCaseV2.continueAsk = writeCaseData.isContinueAsk();
        writeCaseV2.features = writeCaseData.features;
        writeCaseV2.classifier = writeCaseData.classifier;
        writeCaseV2.spm = writeCaseData.spm;
        writeCaseV2.templateType = writeCaseData.templateType;
        writeCaseV2.ageUnit = StringUtil.format(writeCaseData.ageUnit);
        writeCaseV2.patientAge = writeCaseData.patientAge;
        writeCaseV2.patientGender = writeCaseData.patientGender;
        writeCaseV2.purpose = purpose;
        writeCaseV2.initialDiseases = writeCaseData.initialDiseases;
        writeCaseV2.diseasePartInfos = writeCaseData.diseasePartInfos;
        writeCaseV2.diseases = writeCaseData.diseases;
        writeCaseV2.symptoms = writeCaseData.symptoms;
        writeCaseV2.historyOfPresentIllness = writeCaseData.historyOfPresentIllness;

        // This part, like the family heredity, used product and doubt parts, comes from a getter
        // rather than a field.
        writeCaseV2.symptomPart = writeCaseData.getSymptomPart();

        writeCaseV2.other = writeCaseData.other;
        writeCaseV2.othersOfWestern = writeCaseData.othersOfWestern;
        writeCaseV2.assistantExamination = writeCaseData.assistantExamination;

        // 辅助检查
        writeCaseV2.auxiliaryExaminationPart = writeCaseData.auxiliaryExaminationPart;
        writeCaseV2.clinicalAbnormal = writeCaseData.clinicalAbnormal;

        writeCaseV2.pastMedicalHistoryV2 = writeCaseData.pastMedicalHistoryV2;

        writeCaseV2.personalHistoryPartV3 = writeCaseData.personalHistoryPartV3;
        writeCaseV2.extensionFields = writeCaseData.extensionFields;
        writeCaseV2.marriageHistoryPartV2 = writeCaseData.marriageHistoryPartV2;
        writeCaseV2.marryHistories = writeCaseData.marryHistories;
        writeCaseV2.historyChildbearings = writeCaseData.historyChildbearings;
        writeCaseV2.childbearingHistoryPart = writeCaseData.childbearingHistoryPart;

        writeCaseV2.menstrualHistoryPart = writeCaseData.menstrualHistoryPart;

        writeCaseV2.historyMenstruals = writeCaseData.historyMenstruals;
        writeCaseV2.familyHeredityPart = writeCaseData.getFamilyHeredityPart();
        writeCaseV2.familyHistories = writeCaseData.familyHistories;
        writeCaseV2.medicationHistoryPartV2 = writeCaseData.medicationHistoryPartV2;
        writeCaseV2.usedProductPart = writeCaseData.getUsedProductPart();

        writeCaseV2.tcmDiseaseAndSymptoms = writeCaseData.tcmDiseaseAndSymptoms;
        writeCaseV2.westernMedicineDiagnosis = writeCaseData.westernMedicineDiagnosis;
        writeCaseV2.tongueDiagnosis = writeCaseData.tongueDiagnosis;
        writeCaseV2.pulseTaking = writeCaseData.pulseTaking;
        writeCaseV2.stage = writeCaseData.stage;
        writeCaseV2.doubtPart = writeCaseData.getDoubtPart();
        // If either H5 list is null, a default Gson leaves that field out of the JSON.
        writeCaseV2.physicalSignH5 = physicalSignsH5;
        writeCaseV2.symptomPartH5 = symptomPartsH5;
        return new Gson().toJson(writeCaseV2);
    }

    protected List<String> physicalSignsH5;
    protected List<String> symptomPartsH5;

    /**
     * Scrolls the focused field up toward a fixed line below the status bar plus 44 dp and 88 dp,
     * and only while the keyboard is marked as showing. Example at density 3 with a 72 px status
     * bar: the line sits at 72 + 132 + 264 = 468, so a field at 900 scrolls by 432; fields at or
     * above the line stay put.
     */
    protected void scrollFocusedIntoView(View contentView) {
        if (getHostActivity() != null && contentView != null && keyboardShowing) {
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            int offset = location[1] - (ScreenUtil.getStatusBarHeight(getHostActivity()) +
                    DensityUtils.dp2px(getContext(), 44f) + DensityUtils.dp2px(getContext(), 88f));
            if (offset > 0) {
                // Posting the scroll lets it run after the layout in progress settles.
                contentView.post(() -> scrollMainBy(offset));
            }
        }
    }

    /**
     * Focus listener shared by every auxiliary view; gaining focus triggers scrollFocusedIntoView
     * and losing it does nothing.
     */
    protected class FocusScrollListener implements OnViewFocusListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                scrollFocusedIntoView(view);
            }
        }
    }


    /**
     * Stores the callback in callback; a later call replaces the earlier one.
     */
    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    protected FragmentCallback callback;
    
    /**
     * Handles both image steps and ignores any result that is not RESULT_OK. A picked image is
     * sent to a routed crop activity, and the cropped file is turned into a file Uri and uploaded
     * through the view model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择照片
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                // Only the first selected path is used, matching the picker's one-image limit.
                List<String> result = data.getStringArrayListExtra("select_result");
                if (result.size() > 0) {
                    Uri uri = FileUtil.getUri(result.get(0),
                            getContext());
                    // The crop activity is resolved by route name and opened in free mode; its
                    // result returns here as REQUEST_CROP_IMAGE.
                    Intent intent = RouterHelper.resolve(getContext(),"imageCropUtil");
                    intent.setData(uri);
                    intent.putExtra("modeFree", true);
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                }
            }
            if (requestCode == REQUEST_CROP_IMAGE) {
                String path = data.getStringExtra("path");
                // An empty crop path shows a failure toast and stops before any upload.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(getContext(), getString(R.string.people_center_get_photo_failure));
                    return;
                }
                Uri uri;
                // From Android Q on the path is resolved to a file through UriUtil.getFile; older
                // versions use UriUtil.getPath, and both end as a file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = Uri.fromFile(UriUtil.getFile(getContext(), Uri.parse(path)));
                } else {
                    String realPath;
                    realPath = UriUtil.getPath(AppConfig.getInstance().getContext(), Uri.parse(path));
                    uri = Uri.fromFile(new File(realPath));
                }
                // Skips the upload when the host activity is already destroyed.
                if (!ActivityUtil.isDestroyed(getHostActivity())) {
                    viewModel.uploadImage(uri);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, so onLogin is no longer
        // delivered once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; it reloads the draft only when AppConfig reports a logged-in
     * user, covering a login that happens after initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        if (AppConfig.getInstance().isLogin()) {
            loadWriteCase();
        }
    }

    /**
     * Reads the childbearing part back from the second childbearing view.
     */
    protected ChildbearingHistoryPart getChildbearingHistory() {
        return binding.caseClinicalChildBearings2View.getData();
    }

    /**
     * Hook called from every tag section's onTagSelected. It does nothing here.
     */
    public void onTagsChanged() {
    }

    /**
     * Subclasses implement the reaction to an auxiliary type; the base class assigns no meaning to
     * type values.
     */
    protected abstract void onAuxiliarySelected(int type);

    /**
     * Rebuilds the family inheritance section from all drafts: position-0 tags are shown as
     * chosen, any other position becomes a suggestion. Suggestions are deduplicated by value and
     * pushed only when canShowDialog is true; the chosen list is always replaced, without
     * deduplication.
     */
    protected void updateFamilyInheritTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            // Null entries, null drafts and empty or null lists are skipped, so this method,
            // unlike the commit handlers, tolerates missing lists.
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalFamilyInherit)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalFamilyInherit) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            binding.caseClinicalFamilyInheritView.setUpData(suggestTags);
        }
        binding.caseClinicalFamilyInheritView.setContent(existTags);
    }

    protected MenstrualHistoryPart getMenstrualHistory() {
        return binding.caseClinicalHistoryMenstruals2View.getData();
    }

    /**
     * Same split as updateFamilyInheritTags for clinicalPastHistory: position 0 shown, others
     * suggested only when canShowDialog is true.
     */
    protected void updatePastHistoryTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalPastHistory)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalPastHistory) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            binding.caseClinicalPastHistoryView.setUpData(suggestTags);
        }

        binding.caseClinicalPastHistoryView.setContent(existTags);
    }


    /**
     * Reads the marriage part back from the second marital status view.
     */
    protected MarriageHistoryPart getMarriageHistory() {
        return binding.caseClinicalMaritalStatus2View.getData();
    }

    /**
     * Same split as updateFamilyInheritTags for clinicalPersonalHistory: position 0 shown, others
     * suggested only when canShowDialog is true.
     */
    protected void updatePersonalHistoryTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalPersonalHistory)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalPersonalHistory) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            binding.caseClinicalPersonalHistoryView.setUpData(suggestTags);
        }

        binding.caseClinicalPersonalHistoryView.setContent(existTags);
    }

    /**
     * Turns the past-history rows into a PastMedicalHistoryBean stored in writeCaseData and
     * returns the raw row list, which is null when the view holds none. Type-0 rows are skipped.
     */
    protected LinkedList<CaseClinicalItemData> collectPastHistory() {
        PastMedicalHistoryBean pastMedicalHistory = new PastMedicalHistoryBean();
        if (binding.pastHistoryRecyclerView.getBeanList() != null) {
            for (CaseClinicalItemData item : binding.pastHistoryRecyclerView.getBeanList()) {
                if (item.type == 0) {
                    continue;
                }
                PastMedicalHistoryBean.PastmedicalHistoryDetail pastmedicalHistory = new PastMedicalHistoryBean.PastmedicalHistoryDetail();
                pastmedicalHistory.name = item.childTopContent;
                if(!StringUtil.isEmpty(item.childCenterContent)){
                    // The duration text must be numeric: "2.5" gives a period of 2.5, while
                    // non-numeric text throws NumberFormatException out of this method.
                    pastmedicalHistory.period = Double.parseDouble(item.childCenterContent);
                }
                pastmedicalHistory.periodUnit = item.childCenterUnit;
                pastmedicalHistory.remark = item.childBottomContent;
                // Rows are filed by category; an unknown category is dropped, and "other" replaces
                // the whole other list with the row's tags, so the last such row wins.
                switch (item.category) {
                    case "allergens":
                        pastMedicalHistory.allergens.add(pastmedicalHistory);
                        break;
                    case "surgicalTraumas":
                        pastMedicalHistory.surgicalTraumas.add(pastmedicalHistory);
                        break;
                    case "infectiousDiseases":
                        pastMedicalHistory.infectiousDiseases.add(pastmedicalHistory);
                        break;
                    case "otherMedicalHistoriesOfWestern":
                        pastMedicalHistory.otherMedicalHistoriesOfWestern.add(pastmedicalHistory);
                        break;
                    case "other":
                        pastMedicalHistory.other = item.listTag;
                        break;
                }
            }
        }
        writeCaseData.pastMedicalHistory = pastMedicalHistory;
        return binding.pastHistoryRecyclerView.getBeanList();
    }

    /**
     * 设置是否切换到当前页面
     * @param visible bool
     */
    public void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    /**
     * Turns the personal-history rows into a PersonalHistoryPart stored in
     * writeCaseData.personalHistoryPartV2 and returns the raw row list, which is null when the
     * view holds none. Type-0 rows and unknown categories are skipped.
     */
    protected LinkedList<CaseClinicalItemData> collectPersonalHistory() {
        PersonalHistoryPart personalHistory = new PersonalHistoryPart();
        if (binding.personalHistoryRecyclerView.getBeanList() != null) {
            for (CaseClinicalItemData item : binding.personalHistoryRecyclerView.getBeanList()) {
                if (item.type == 0) {
                    continue;
                }
                switch (item.category) {
                    case "visitProstituteHistories":
                        personalHistory.visitProstituteHistories.add(item.txt);
                        break;
                    case "drinkHistories":
                        personalHistory.drinkHistories.add(item.txt);
                        break;
                    case "smokeHistoryPart":
                        PersonalHistoryPart.SmokeHistoryPart smokingHistory = new PersonalHistoryPart.SmokeHistoryPart();
                        smokingHistory.smokeTime = item.childBottomContent;
                        // The smoking time unit is the fixed string here, whatever unit the row
                        // shows.
                        smokingHistory.smokeTimeUnit = "年";
                        if(!StringUtil.isEmpty(item.childCenterContent)){
                            // The amount must be a whole number: "10" gives 10, while "1.5" throws
                            // NumberFormatException.
                            smokingHistory.smokeAmount = Integer.parseInt(item.childCenterContent);
                        }
                        smokingHistory.smokeAmountUnit = item.childCenterUnit;
                        personalHistory.smokeHistoryPart.add(smokingHistory);
                        break;
                    case "other":
                        personalHistory.others.add(item.txt);
                        break;
                }
            }
        }
        writeCaseData.personalHistoryPartV2 = personalHistory;
        return binding.personalHistoryRecyclerView.getBeanList();
    }

    /**
     * Same split as updateFamilyInheritTags for clinicalChildBearings, driving childBearingsView.
     */
    protected void updateChildBearingTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalChildBearings)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalChildBearings) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            childBearingsView.setUpData(suggestTags);
        }
        childBearingsView.setContent(existTags);
    }

    /**
     * Same split for clinicalHistoryMenstruals, but the chosen tags are deduplicated too, and the
     * second menstrual view's visibility is reapplied from the current gender.
     */
    protected void updateMenstrualTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalHistoryMenstruals)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalHistoryMenstruals) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            menstrualsView.setUpData(suggestTags);
        }

        existTags = removeDuplicateTags(existTags);
        menstrualsView.setContent(existTags);
        if ("FEMALE".equals(binding.casePatientInfoView.getGender())) {
            binding.caseClinicalHistoryMenstruals2View.setVisibility(View.VISIBLE);
        } else {
            binding.caseClinicalHistoryMenstruals2View.setVisibility(View.GONE);
        }
    }


    /**
     * Same split as updateFamilyInheritTags for clinicalMaritalStatus: position 0 shown, others
     * suggested only when canShowDialog is true.
     */
    protected void updateMaritalStatusTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalMaritalStatus)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalMaritalStatus) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            binding.caseClinicalMaritalStatusView.setUpData(suggestTags);
        }
        binding.caseClinicalMaritalStatusView.setContent(existTags);
    }

    /**
     * Collects each view's part in auxiliaryViews order, which matches the on-screen order; with
     * no views the list is empty.
     */
    protected List<AuxiliaryExaminationPart> getAuxiliaryParts() {
        List<AuxiliaryExaminationPart> auxiliaryParts = new ArrayList<>();
        for (CaseAuxiliaryExaminationView caseAuxiliaryExaminationView : auxiliaryViews) {
            auxiliaryParts.add(caseAuxiliaryExaminationView.getPartContent());
        }
        return auxiliaryParts;
    }


    /**
     * Builds a single MedicationHistoryPart. Each non-type-0 row overwrites the same three fields,
     * so the result holds the last such row; with none, the part keeps its defaults. It is stored
     * in writeCaseData and the raw row list is returned.
     */
    protected LinkedList<CaseClinicalItemData> collectProductHistory() {
        MedicationHistoryPart history = new MedicationHistoryPart();
        if (binding.productHistoryRecyclerView.getBeanList() != null) {
            for (CaseClinicalItemData item : binding.productHistoryRecyclerView.getBeanList()) {
                if (item.type == 0) {
                    continue;
                }
                history.name = item.childTopContent;
                history.medicationTime = item.childCenterContent;
                history.medicationTimeUnit = item.childCenterUnit;
            }
        }

        writeCaseData.medicationHistoryPart = history;
        return binding.productHistoryRecyclerView.getBeanList();
    }

    /**
     * Same split as updateFamilyInheritTags for clinicalUsedProduct: position 0 shown, others
     * suggested only when canShowDialog is true.
     */
    protected void updateUsedProductTags(boolean canShowDialog) {
        List<CaseTag> existTags = new ArrayList<>();
        List<CaseTag> suggestTags = new ArrayList<>();
        for (Map.Entry<String, MedBrainWriteCaseDraft> item : caseDrafts.entrySet()) {
            if (item == null || item.getValue() == null || ListUtil.isEmpty(item.getValue().clinicalUsedProduct)) {
                continue;
            }
            for (CaseTag caseTag : item.getValue().clinicalUsedProduct) {
                if (caseTag.position == 0) {
                    existTags.add(caseTag);
                } else {
                    suggestTags.add(caseTag);
                }
            }
        }

        if (canShowDialog) {
            suggestTags = removeDuplicateTags(suggestTags);
            binding.caseClinicalUsedProductView.setUpData(suggestTags);
        }

        binding.caseClinicalUsedProductView.setContent(existTags);
    }

    /**
     * Returns what the normal examination view reports as its content.
     */
    protected CaseReport getNormalExamination() {
        return binding.caseNormalExaminationView.getContent();
    }

    /**
     * Must be called before initView, which passes this listener on to the mode switch view.
     */
    public void setTemplateCallback(CaseTemplateView.ModelSelectListener templateCallback) {
        this.templateCallback = templateCallback;
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned root
     * view.
     */
    @Override
    protected HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding.inflate(inflater, container, false);
    }

}
