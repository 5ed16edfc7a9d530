/*
 * Lets the user pick and edit symptom tags for a case, then returns the full tag list to the
 * caller as the "tagList" result. initView reads the intent extras and wires the tag view, the
 * describe view that shows the selected tags, and the symptom-search list. If no tags arrived, it
 * asks the presenter for suggested symptoms by disease name. Typing in the tag view starts
 * presenter searches whose pages fill the search list, and picking a result adds it as a tag. When
 * the AI worker flag is set, each tag status change either submits the selected symptoms or clears
 * the shared worker's result, and the circle view's colour shows whether that worker holds
 * results. Showing and hiding the keyboard moves the hover panel between an expanded FILL layout
 * and a collapsed hovering one through delayed callbacks.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.fashare.hover_view.ViewState;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.SymptomSearchPresenter;
import com.galdalix.expert.cases.utils.SymptomsAIManagerHolder;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;
import com.galdalix.expert.cases.view.widget.CircleAndShortStrokeView;
import com.galdalix.expert.widget.casetag.CaseTagDescribeViewV3;
import com.galdalix.expert.widget.casetag.CaseTagViewV3;

import java.util.ArrayList;
import java.util.List;

import app.cases.contract.SymptomSearchContract;

/**
 * @Description: 选择症状Tag
 */
@Route(value = "case/selectTag")
public class SelectTagActivity extends BaseActivity<SymptomSearchContract.SymptomSearchPresenter> implements SymptomSearchContract.SymptomSearchView, View.OnClickListener {
    /**
     * Tags from the "tagList" extra, or filled by showSymptoms when none arrived; initView makes
     * it non-null before any view setup.
     */
    private List<CaseTag> caseTags;
    /**
     * Clones of the incoming selected tags. This same list object is handed to tagDescribeView,
     * scrollToLastTag uses its size, and saveAndFinish marks its entries selected.
     */
    private List<CaseTag> selectedTags = new ArrayList<>();

    /**
     * Backing list shared with SymptomSearchAdapter; onSymptomItemClick indexes into it and clears
     * it.
     */
    private List<String> symptomNames = new ArrayList<>();
    private String gender;

    public List<String> diseaseNames;
    private SymptomSearchAdapter symptomAdapter;

    /**
     * Assigned in bindViews, which must run before any other setup because every init method
     * dereferences these views.
     */
    View titleCoverView, hoverBackgroundView;
    LinearLayout symptomTitleLayout;
    CaseTagDescribeViewV3 tagDescribeView;
    HoverViewContainer hoverContainer;
    HoverView hoverView;
    CircleAndShortStrokeView circleView;
    NestedScrollView scrollView;
    LinearLayout selectTagListLayout;
    CaseTagViewV3 caseTagView;
    RecyclerView symptomRecyclerView;
    /**
     * Set by a click on the circle view; once true, goBack returns without saving or finishing.
     */
    private boolean tagsSubmitted = false;

    /**
     * Stays 0 when the "age" extra is absent, and submitSelectedSymptoms only sends an age above
     * 0.
     */
    private int age;

    private String ageUnit;

    /**
     * Fetched from the holder under "WORKER_CLINICAL" even when the flag is off; the listener is
     * registered only when the flag is on.
     */
    private SymptomsAIManagerHolder.SymptomsAiManager aiWorker;
    private SymptomsAIManagerHolder.ExecResultListener aiWorkerListener;
    private boolean openAiWorkerEnabled;


    /**
     * Walks caseTagView.getAllList() and, for every entry whose value equals a selected tag's
     * value (TextUtils.equals, so two nulls match), flags that selected tag and puts its clone at
     * the same index. Example: all [A, B, C] with selected [B] leaves index 1 holding a selected
     * clone of B. The list is then returned with RESULT_OK and the keyboard is hidden before
     * finishing.
     */
    private void saveAndFinish() {

        List<CaseTag> allList = caseTagView.getAllList();
        int size = allList.size();
        for (int i = 0; i < size; i++) {
            CaseTag tag = allList.get(i);
            for (CaseTag caseTag : selectedTags) {
                if (TextUtils.equals(tag.value, caseTag.value)) {
                    caseTag.isSelected = true;
                    // The inner loop does not break, so if selectedTags holds two tags with the
                    // same value, the later one's clone ends up in the list.
                    allList.set(i, caseTag.clone());
                }
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("tagList", (ArrayList<? extends Parcelable>) allList);
        setResult(Activity.RESULT_OK, intent);
        KeyboardUtils.hideSoftInput(SelectTagActivity.this);
        finish();
    }

    /**
     * With the flag off the circle is only hidden, and onDestroy skips listener removal to match.
     * With the flag on, the listener animates the circle when an instance id is set, then
     * recolours it and stops the animation when a result arrives.
     */
    private void setupAiWorker() {
        aiWorker = SymptomsAIManagerHolder.getInstance("WORKER_CLINICAL");
        if (openAiWorkerEnabled) {
            circleView.setVisibility(View.VISIBLE);

            aiWorkerListener = new SymptomsAIManagerHolder.ExecResultListener() {
                @Override
                public void onInstanceIdSet(Long instanceId) {
                    if (circleView != null) {
                        circleView.startAnimation();
                    }
                }

                @Override
                public void onResult(boolean isFull, List<HelpDiseaseFactor> values) {
                    if (circleView == null) {
                        return;
                    }
                    updateCircleColor(values);
                    circleView.stopAnimation();
                }
            };
            aiWorker.addListener(aiWorkerListener);
            // A worker that is already running gets its animation started through the view's
            // message queue; otherwise the circle is coloured at once from whatever result the
            // worker already holds.
            if (aiWorker.isLoading()) {
                circleView.post(() -> startCircleAnimation());
            } else {
                updateCircleColor(aiWorker.getResult());
            }
        } else {
            circleView.setVisibility(View.GONE);
        }

    }

    /**
     * Clones are taken so that changes to selectedTags, such as saveAndFinish setting isSelected,
     * do not touch the caseTags entries.
     */
    private void collectSelectedTags() {
        if (caseTags == null) {
            return;
        }
        for (CaseTag tag : caseTags) {
            if (tag.isSelected) {
                selectedTags.add(tag.clone());
            }
        }
    }

    private void bindViews() {
        titleCoverView = findViewById(R.id.v_title_cover);
        hoverBackgroundView = findViewById(R.id.v_hover_background);
        symptomTitleLayout = findViewById(R.id.ll_symptom_title);
        tagDescribeView = findViewById(R.id.ctdv);
        hoverContainer = findViewById(R.id.hvc);
        hoverView = findViewById(R.id.hv);
        circleView = findViewById(R.id.circle_and_short_stroke_view);
        scrollView = findViewById(R.id.nsv_tag);
        selectTagListLayout = findViewById(R.id.ll_select_tag_list);
        caseTagView = findViewById(R.id.ctv);
        symptomRecyclerView = findViewById(R.id.rv_symptom_search);
        // Circle clicks are handled in onClick.
        circleView.setOnClickListener(this);
    }

    @Override
    protected SymptomSearchContract.SymptomSearchPresenter createPresenter() {
        return new SymptomSearchPresenter();
    }

    @Override
    public void showDiseaseId(Long diseaseId) {
        // A null id, or a disabled worker, leaves the worker untouched.
        if (diseaseId != null && openAiWorkerEnabled) {
            aiWorker.startWithInstanceId(diseaseId);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        if (getIntent() != null) {
            diseaseNames = getIntent().getStringArrayListExtra("diseaseName");
            caseTags = getIntent().getParcelableArrayListExtra("tagList");
            gender = getIntent().getStringExtra("gender");
            age = getIntent().getIntExtra("age", 0);
            ageUnit = getIntent().getStringExtra("ageUnit");
            // The fallback is the field's current value, which is false at this point unless
            // something set it earlier.
            openAiWorkerEnabled = getIntent().getBooleanExtra("isOpenAIWorker", openAiWorkerEnabled);
        }
        if (caseTags == null) {
            caseTags = new ArrayList<>();
        }
        // Title uses the "add" wording when no tags arrived and the "edit" wording otherwise.
        setHeadTitle(caseTags.size() == 0 ? getString(R.string.case_add_symptom_description) : getString(R.string.case_edit_symptom_description));
        headLayout.setRightText(getString(R.string.case_save), this::onSaveClick);
        // Order matters: initTagView needs caseTags non-null, and setupAiWorker runs after
        // initSymptomSearch so that it can override the default circle colour.
        initTagView();
        initSymptomSearch();
        setupAiWorker();
        // 无初始化症状时调用接口获取
        if (caseTags.size() == 0) {
            // The reply arrives in showSymptoms.
            presenter.loadSymptoms(diseaseNames);
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_select_tag;
    }

    private void onSaveClick(View view) {
        saveAndFinish();
    }

    private void initSymptomSearch() {
        // The inner colour starts as the main colour; updateCircleColor switches it to orange when
        // the worker has results.
        circleView.setDrawable(R.drawable.icon_case_symptom_ai_assistant);
        circleView.setAnimatorColor(getResources().getColor(R.color.common_orange_ee844c));
        circleView.setCircleInColor(getResources().getColor(R.color.common_main_color));
        // Passes offset = current - open, so onHoverStateChanged sets the tag list to current -
        // offset, which equals the open height. Example: current 900, open 600 gives offset 300
        // and a height of 600.
        hoverContainer.setOnStateChangeListener((currentHeight, openHeight) -> onHoverStateChanged(currentHeight, currentHeight - openHeight));
        hoverView.changeState(ViewState.HOVER);
        symptomAdapter = new SymptomSearchAdapter(getContext(), symptomNames);
        RecyclerHelper.getInstance().bind(getContext(), symptomRecyclerView, symptomAdapter).setOnItemClickListener((integer, view) -> onSymptomItemClick(integer, view));
        titleCoverView.setOnClickListener(vieww -> onTitleCoverClick(vieww));
    }

    private void initTagView() {
        collectSelectedTags();
        caseTagView.setGender(gender);
        caseTagView.setList(caseTags);
        tagDescribeView.setList(selectedTags);
        caseTagView.setDescribeView(tagDescribeView);
        tagDescribeView.setTagView(caseTagView);
        caseTagView.setOnItemClickListener((integer, caseTag) -> onTagItemClick(integer, caseTag));
        caseTagView.setOnStatusChangeListener(caseTag -> onTagStatusChanged(caseTag));
        caseTagView.setOnKeyBoardListener(isShowing -> onKeyboardVisibilityChanged(isShowing));
        caseTagView.setTextWatch(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Every edit triggers a trimmed search, including an empty string once the text is
                // cleared.
                presenter.searchSymptom(editable.toString().trim());
            }
        });
    }

    private void startCircleAnimation() {
        circleView.startAnimation();
    }

    private void onHoverStateChanged(final int currentHeight, final int offset) {
        ViewGroup.LayoutParams tagListLayoutParams = selectTagListLayout.getLayoutParams();
        // Relayout happens only when the height actually changes. The cover and background views
        // are visible only in the FILL state.
        if (tagListLayoutParams.height != currentHeight - offset) {
            tagListLayoutParams.height = currentHeight - offset;
            selectTagListLayout.setLayoutParams(tagListLayoutParams);
            titleCoverView.setVisibility(hoverContainer.getState() == ViewState.FILL ? View.VISIBLE : View.GONE);
            hoverBackgroundView.setVisibility(hoverContainer.getState() == ViewState.FILL ? View.VISIBLE : View.GONE);
        }

    }

    private void onSymptomItemClick(int position, View data) {
        // Guards against a position past the current list size.
        if (symptomNames.size() > position) {
            String name = symptomNames.get(position);

            // When addSymptom returns false, the results stay open so another symptom can be
            // picked.
            if (caseTagView.addSymptom(name)) { // 相同症状不清空
                symptomNames.clear();
                symptomAdapter.notifyDataSetChanged();
                hideSymptomList();
            }
        }
    }

    private static void onTitleCoverClick(View vieww) {
    }

    private void onTagItemClick(int pos, CaseTag data) {

        // Only a tag that is now selected scrolls the describe view to its last entry, after 100
        // ms.
        if (data.isSelected) {
            scheduleScrollToLastTag();
        }
    }

    private void onTagStatusChanged(CaseTag caseTag) {
        submitSelectedSymptoms();
    }

    /**
     * Runs 100 ms after the panel switches to FILL and reads the measured heights at that moment.
     * Example at density 3: container 1500 px, title 200 px and 25 dp = 75 px give a list area of
     * 1225 px. The scroll view shrinks to 80 dp = 240 px, leaving 985 px for the results.
     */
    private void expandTagList(Long aLong) {
        hoverContainer.setScrollEnable(false);
        int height = hoverContainer.getMeasuredHeight();
        int titleHeight = symptomTitleLayout.getMeasuredHeight();
        int tagViewListHeight = height - titleHeight - DensityUtil.dip2px(getContext(), 25);
        int tagDescribeViewHeight = DensityUtil.dip2px(getContext(), 80);
        ViewGroup.LayoutParams scrollViewLayoutParams = scrollView.getLayoutParams();
        scrollViewLayoutParams.height = tagDescribeViewHeight;
        scrollView.setLayoutParams(scrollViewLayoutParams);
        // Posted so the scroll happens after the new height is applied.
        scrollView.post(new ScrollToBottomRunnable(this));
        symptomRecyclerView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams symptomRecyclerViewLayoutParams = symptomRecyclerView.getLayoutParams();
        symptomRecyclerViewLayoutParams.height = tagViewListHeight - tagDescribeViewHeight;
        symptomRecyclerView.setLayoutParams(symptomRecyclerViewLayoutParams);
    }

    private void onKeyboardVisibilityChanged(final boolean isShowing) {

        if (isShowing) {
            hoverView.changeState(ViewState.FILL);
            RxTransformers.delayedCall(100L, aLong -> expandTagList(aLong));
        } else {
            hideSymptomList();
        }
    }

    /**
     * Restores hover scrolling and sizes the scroll view to the hover show height minus the title
     * and 15 dp. Example: 900 - 200 - 45 = 655 px at density 3.
     */
    private void collapseTagList(Long aLong) {
        hoverContainer.setScrollEnable(true);
        int height = hoverContainer.getHoverShowHeight();
        int titleHeight = symptomTitleLayout.getMeasuredHeight();
        ViewGroup.LayoutParams scrollViewLayoutParams = scrollView.getLayoutParams();
        scrollViewLayoutParams.height = height - titleHeight - DensityUtil.dip2px(getContext(), 15);
        scrollView.setLayoutParams(scrollViewLayoutParams);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void scrollToLastTag(Long aLong) {
        if (tagDescribeView == null) {
            return;
        }
        // Index of the last selected tag.
        tagDescribeView.scrollToPosition(selectedTags.size() - 1);
    }

    @Override
    public void showSymptomPage(List<SearchSymptomBean> datas, int currentPage, int totalPage) {
        // A null page leaves the list as it is; the page numbers are passed through to the
        // adapter.
        if (datas != null) {
            List<String> list = new ArrayList<>();
            for (SearchSymptomBean symptom : datas) {
                list.add(symptom.getSymptomName());
            }
            symptomAdapter.updateList(currentPage, totalPage, list);
            symptomRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showSymptoms(List<SearchSymptomBean> symptoms) {
        // Suggestions are only applied while there are no tags, so they never override tags the
        // caller passed in.
        if (ListUtils.isEmpty(caseTags) && !ListUtils.isEmpty(symptoms)) {
            List<CaseTag> tags = new ArrayList<>();
            for (SearchSymptomBean symptom : symptoms) {
                tags.add(new CaseTag(null, symptom.getSymptomName()));
            }
            // Appends into the same list object that was given to caseTagView, then resets the
            // view's list.
            caseTags.addAll(tags);
            caseTagView.setList(caseTags);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.circle_and_short_stroke_view == v.getId()) {
            List<String> causes = new ArrayList<>();
            List<CaseTag> list = caseTagView.getSelectedList();
            if (!ListUtils.isEmpty(list)) {
                for (CaseTag caseTag : list
                ) {
                    causes.add(caseTag.value);
                }
            }
            // From here on, goBack returns early without saving.
            tagsSubmitted = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Removal is guarded by the same flag that guarded registration in setupAiWorker.
        if (openAiWorkerEnabled) {
            aiWorker.removeListener(aiWorkerListener);
        }
        super.onDestroy();
    }

    private void updateCircleColor(List<HelpDiseaseFactor> result) {
        if (circleView == null) {
            return;
        }
        // A null or empty result falls back to the main colour.
        if (!ListUtils.isEmpty(result)) {
            circleView.setCircleInColor(getResources().getColor(R.color.common_orange_ee844c));
        } else {
            circleView.setCircleInColor(getResources().getColor(R.color.common_main_color));
        }
    }

    private void hideSymptomList() {
        // The results are hidden at once, and the scroll view is resized 200 ms later.
        symptomRecyclerView.setVisibility(View.GONE);
        RxTransformers.delayedCall(200L, aLong -> collapseTagList(aLong));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is paused and resumed only while the worker is still loading.
        if (openAiWorkerEnabled && aiWorker.isLoading()) {
            circleView.stopAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (openAiWorkerEnabled && aiWorker.isLoading()) {
            circleView.startAnimation();
        }
    }

    private void scheduleScrollToLastTag() {
        RxTransformers.delayedCall(100L, aLong -> scrollToLastTag(aLong));
    }

    private void submitSelectedSymptoms() {
        if (openAiWorkerEnabled) {
            List<String> causes = new ArrayList<>();
            List<CaseTag> list = caseTagView.getSelectedList();
            for (CaseTag caseTag : list) {
                // Null tags and tags with empty values are skipped.
                if (caseTag != null && !TextUtils.isEmpty(caseTag.value)) {
                    causes.add(caseTag.value);
                }
            }
            if (!ListUtils.isEmpty(causes)) {
                DoubtDiseaseExecInstanceBody body = new DoubtDiseaseExecInstanceBody();
                // Age and gender are each added only when present, age only when above 0.
                if (age > 0) {
                    DoubtDiseaseExecInstanceBody.AgeBean ageBean = new DoubtDiseaseExecInstanceBody.AgeBean();
                    ageBean.unit = StringUtils.parseAgeUnit(ageUnit);
                    ageBean.value = age;
                    body.age = ageBean;
                }
                if (gender != null) {
                    body.gender = gender;
                }
                body.determinedSymptoms = causes;
                presenter.submitDoubtDisease(body);
            } else {
                // If no usable symptoms remain, the worker's previous result is cleared instead of
                // a request being sent.
                aiWorker.clearResult();
            }
        }

    }

    @Override
    protected void goBack() {
        if (tagsSubmitted) {
            return;
        }
        saveAndFinish();
    }
}
