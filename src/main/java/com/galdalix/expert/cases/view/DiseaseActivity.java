/*
 * Lets the user pick diseases as tags in a tag edit box, fed by a paged search list and returned
 * to the caller as a result. initView reads the intent, which chooses one of two modes:
 * "skilledDisease" allows unlimited tags and submits through the presenter, while the other mode
 * takes its limits from extras and may warn before closing. Text typed after the existing tags
 * starts a paged search whose results reach showDiseases; that method drops already-selected names
 * and can fetch further pages. A global layout listener tracks the keyboard and limits the tag
 * area's height. Every exit path ends in superBackPage, which returns the selected list and the
 * save flag.
 */
package com.galdalix.expert.cases.view;

import app.cases.contract.DiseaseContract;
import router.Route;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseActivity;
import com.common.base.event.WebReloadEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.ShowType;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.EditTextHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.DoctorDiseasePresenter;
import com.galdalix.expert.cases.view.adapter.DiseaseAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Description 搜索疾病界面
 *
 */
@Route(value = "search/diseases")
public class DiseaseActivity extends BaseActivity<DiseaseContract.DiseasePresenter> implements DiseaseContract.DiseaseView, TagsEditText.TagsEditListener {

    /**
     * Key of the result extra that carries saveFlag back to the caller, alongside the "diseases"
     * list.
     */
    public static final String SAVE_FLAG_KEY = "isSAVE";

    TagsEditText searchTagsEditText;
    RecyclerView diseaseRecyclerView;
    VpSwipeRefreshLayout swipeLayout; //下拉刷新
    TextView tipText;
    ScrollView scrollView;
    LinearLayout mainLayout;
    LinearLayout emptyLayout;

    /**
     * Title used when the intent gives no title or an empty one.
     */
    private final String selectDiseaseHint = AppConfigStore.getInstance().getResString(R.string.select_disease);

    private final boolean unused = false;
    private String sourceType;//跳转来源
    private String pageTitle2;//当前页标题
    /**
     * Box text left after the selected tag names are removed; it drives each search and the
     * custom-entry check in showDiseases.
     */
    private String searchText = "";//搜索关键字
    /**
     * Integer.MAX_VALUE in skilled mode, otherwise the MAX_TAGS_SIZE extra (default 8); it caps
     * both the initial list and later clicks.
     */
    private int maxTags;//最大标签数量
    /**
     * Counts raw result rows already consumed, before filtering; the page number sent is
     * pageOffset / pageSize + 1, so offset 40 with size 20 requests page 3. Zero marks a
     * first-page response in showDiseases.
     */
    private int pageOffset = 0;//分页偏移量
    private int pageSize = 20;//每页显示数量

    /**
     * Kept in the same order as the tags in the edit box; this list is what superBackPage returns.
     */
    private ArrayList<Disease> selectedDiseases = new ArrayList<>();//选中疾病名
    /**
     * When false, duplicates are blocked both for typed tags (onTagsChanged) and for clicked rows
     * (isRepeat).
     */
    private boolean allowRepeat = false;
    /**
     * Chooses between submitting through the presenter and returning directly in commitDisease.
     */
    private boolean needCommit = false;
    /**
     * Set by commitDisease; onEmptyState does nothing until it is true.
     */
    private boolean submitted = false;

    private List<Disease> searchResults = new ArrayList<>();
    private DiseaseAdapter diseaseAdapter;
    /**
     * True when the extra says so or the type is "skilledDisease"; only then can typed text be
     * offered as a custom disease.
     */
    private boolean fromSkilledDisease;
    /**
     * First disease passed in, kept before any truncation; at completion its name is compared with
     * the first selected tag to decide on the change dialog.
     */
    private Disease originalDisease;
    /**
     * Toggled by the global layout listener, so each keyboard open or close is handled only once.
     */
    private boolean keyboardShown = false;
    private int screenHeight;//可见区域高度
    /**
     * Measured only while it is still zero, so it keeps the value from the first
     * adjustScrollViewHeight call.
     */
    private int tagsBottomOffset;//scrollview高度减去输入框高度
    /**
     * Zero until the keyboard has been seen once, and onEditingFinished does nothing while it is
     * zero.
     */
    private int scrollHeight;
    private boolean changeTip = false;
    private boolean saveFlag = false;
    private ShowType showType;

    /**
     * Created with the activity on the main thread; used to defer the scroll to the bottom.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_disease_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before initData, which calls requestFocus on the edit box.
        findView();

        EditTextHelper.setup(searchTagsEditText, getContext());
        if (selectedDiseases != null) {
            selectedDiseases.clear();
        }
        // Must run before the title and initTagsEdit, because both read pageTitle2 and
        // selectedDiseases, which it fills.
        initData(getIntent());
        setHeadTitleWithBack(pageTitle2, true);

        headLayout.setRightButton(getString(R.string.complete), view -> onCompleteClick(view));

        // Registered here and removed in onDestroy, so the listener never outlives the activity.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        initRecyclerView();
        initTagsEdit();

        if (TextUtils.equals(sourceType, "skilledDisease")) {
            String tip = getString(R.string.maintenance_tip);
            tipText.setText(tip);
        } else {
            SpannableString tip = TextSpanHelper.mainColorRange(this, getString(R.string.select_disease_limit), 7, 8);
            tipText.setText(tip);
        }
    }

    private void findView() {
        searchTagsEditText = findViewById(R.id.search_content);
        diseaseRecyclerView = findViewById(R.id.rv);
        swipeLayout = findViewById(R.id.swipe_layout);
        tipText = findViewById(R.id.tv_tip);
        scrollView = findViewById(R.id.sv_disease);
        mainLayout = findViewById(R.id.ll_disease_main);
        emptyLayout = findViewById(R.id.empty);
    }


    /**
     * 获得上一页页面传来的数据
     */
    private void initData(Intent intent) {
        sourceType = intent.getStringExtra("type");
        fromSkilledDisease = intent.getBooleanExtra("isSkilledDisease", false);
        List<Disease> diseases;
        // Skilled mode: no tag limit, always committed through the presenter, and custom entries
        // allowed.
        if (TextUtils.equals(sourceType, "skilledDisease")) {//擅长疾病界面过来的intent
            maxTags = Integer.MAX_VALUE;
            needCommit = true;
            showType = ShowType.ALL;
            pageTitle2 = getString(R.string.good_at_disease);
            ArrayList<String> codeStrings = new ArrayList<>();
            // A single string extra takes precedence; otherwise a string list under the same key
            // is used, and either is converted with Disease.stringList2DiseaseList.
            String skilledDiseases = intent.getStringExtra("skilledDiseases");
            if (!TextUtils.isEmpty(skilledDiseases)) {
                codeStrings.add(skilledDiseases);
            } else {
                codeStrings = intent.getStringArrayListExtra("skilledDiseases");

            }
            diseases = Disease.stringList2DiseaseList(codeStrings);
            //用于区分跳转页面
            fromSkilledDisease = true;
        } else {//病例详情页面过来的intent
            // Case mode reads repeat permission, the tag limit, the commit flag, the change tip
            // and a parcelable disease list from the intent.
            allowRepeat = intent.getBooleanExtra("ALLOW_REPEAT", false);
            maxTags = intent.getIntExtra("MAX_TAGS_SIZE", 8);
            needCommit = intent.getBooleanExtra("NEED_COMMIT", false);
            changeTip = intent.getBooleanExtra("isChangeTip", false);
            pageTitle2 = intent.getStringExtra("title");
            diseases = intent.getParcelableArrayListExtra("diseases");
        }
        if (showType == null) {
            showType = ShowType.ALL;
        }
        if (pageTitle2 == null || pageTitle2.equals("")) {
            pageTitle2 = selectDiseaseHint;
        }
        searchTagsEditText.requestFocus();
        // Copies at most maxTags entries; for example 10 diseases with maxTags 8 keeps the first
        // 8, and exactly 8 takes the subList branch with the same result.
        if (diseases != null && diseases.size() > 0) {
            originalDisease = diseases.get(0);
            if (diseases.size() < maxTags) {
                selectedDiseases.addAll(diseases);
            } else {
                List<Disease> subDiseases = diseases.subList(0, maxTags);
                selectedDiseases.addAll(subDiseases);
            }
        }
    }


    private void initRecyclerView() {
        // Pull-to-refresh stays off; further pages are requested only from removeSelected.
        swipeLayout.setEnabled(false);
        diseaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down more than 20 px in one callback hides the keyboard so more rows
                // are visible.
                if (dy > 20) {
                    KeyboardUtils.hideKeyboard(searchTagsEditText, getContext());
                }
            }
        });
        // The adapter is given searchResults itself, so edits to that list appear after each
        // notifyDataSetChanged.
        diseaseAdapter = new DiseaseAdapter(this, searchResults);
        RecyclerHelper.getInstance().bind(this, diseaseRecyclerView, diseaseAdapter)
                .addItemDecoration(new SpaceItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dp2px(this, 1.0F))).setOnItemClickListener(this::click);
    }

    /**
     * 初始化搜索框
     */
    private void initTagsEdit() {
        searchTagsEditText.setTags(getTagsNameList(selectedDiseases));
        searchTagsEditText.setTagsWithSpacesEnabled(true);
        // Consumes only Enter key events; editor actions without a key event return false and pass
        // through.
        searchTagsEditText.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        searchTagsEditText.setTagsListener(this);
        searchTagsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes made while the widget's mIsAfterTextWatcherEnabled flag is false
                // are ignored and trigger no search.
                if (!searchTagsEditText.mIsAfterTextWatcherEnabled) {
                    return;
                }
                String text = searchTagsEditText.getText().toString();
                // Removes each selected name once, quoted so regex characters match literally; for
                // example "Flu Cold fev" with tags Flu and Cold trims to "fev".
                for (int index = 0; index < selectedDiseases.size(); index++) {
                    text = text.replaceFirst(Pattern.quote(selectedDiseases.get(index).name), "");
                }
                text = text.trim();
                searchText = text;
                // An empty remainder clears the list without a request; any other text restarts
                // paging at offset 0.
                if (TextUtils.isEmpty(searchText)) {
                    searchResults.clear();
                    diseaseAdapter.notifyDataSetChanged();
                } else {
                    pageOffset = 0;
                    requestPageData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void syncSelectedDiseases(ArrayList<String> tags) {
        // Only removes: each selected disease whose name matches no tag is dropped, and tags with
        // no disease are not added. Null tags leave the list unchanged, and an empty collection
        // clears it.
        if (tags == null) {
            return;
        }
        int tagSize = tags.size();
        if (tagSize == 0) {
            selectedDiseases.clear();
            return;
        }
        String name;
        for (int i = 0; i < selectedDiseases.size(); i++) {
            name = selectedDiseases.get(i).name;
            for (int j = 0; j < tagSize; j++) {
                if (StringUtils.isSameText(name, tags.get(j))) {
                    break;
                }
                if (j == tagSize - 1) {
                    selectedDiseases.remove(i);
                    // Steps back after a removal so the element shifted into slot i is still
                    // checked.
                    i--;
                }
            }
        }
    }

    /**
     * 重新刷新数据
     */
    private void requestPageData() {
        // Results are expected back through showDiseases.
        presenter.loadDiseases(searchText, pageOffset / pageSize + 1, pageSize);
    }

    private void onCompleteClick(View view) {
        commitDisease();
    }


    /**
     * 提交当前选中的标签
     */
    private void commitDisease() {
        // Set before branching so that a later onEmptyState completes the submission.
        submitted = true;
        if (needCommit) {
            PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
            personalBaseInfo.skilledDiseases = getTagsNameList(selectedDiseases);
            // The joined names go to the presenter; the page then closes from onEmptyState, not
            // here.
            presenter.searchDisease(ListUtils.join(getTagsNameList(selectedDiseases)));
        } else {
            // With no original disease the result is returned at once; otherwise an empty
            // selection counts as a first name of "", so it differs from the original name.
            if (originalDisease == null) {
                superBackPage();
            } else {
                String firstTagName = "";
                if (selectedDiseases != null && selectedDiseases.size() > 0) {
                    firstTagName = selectedDiseases.get(0).name;
                }
                if (!originalDisease.name.equals(firstTagName) && changeTip) {
                    showChangeTipDialog();
                } else {
                    superBackPage();
                }
            }
        }
    }

    /**
     * 关闭当前activity并返回结果
     */
    private void superBackPage() {
        // Hides the keyboard, then returns the selected list and saveFlag with RESULT_OK and
        // finishes.
        KeyboardUtils.hideKeyboard(searchTagsEditText, getContext());
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("diseases", selectedDiseases);
        intent.putExtra(SAVE_FLAG_KEY, saveFlag);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取已选标签的内容
     */
    private List<String> getTagsNameList(List<Disease> diseases) {
        // Returns an empty list for null input, so setTags and join always get a list.
        List<String> nameList = new ArrayList<>();
        if (diseases == null) {
            return nameList;
        }
        for (Disease disease : diseases) {
            nameList.add(disease.name);
        }
        return nameList;
    }

    @Override
    public void showDiseases(List<Disease> diseaseList) {
        // A null response is treated as empty, so the filtering and empty-state logic still run.
        if (diseaseList == null) {
            diseaseList = new ArrayList<>();
        }
        // Read before removeSelected, which may advance pageOffset and request the next page, so
        // this response is still judged by the offset it was requested with.
        boolean isFirstPage = pageOffset == 0;
        //把已经选择的名字移除
        removeSelected(diseaseList, selectedDiseases);

        // The typed text is added as a custom entry only on the first page, only with a non-empty
        // query and only in skilled mode, and only when neither the filtered results nor the
        // selection holds that exact name. It goes at the end, flagged isCustomerDisease, which
        // click later relies on.
        if (isFirstPage && !TextUtils.isEmpty(searchText) && fromSkilledDisease) {
            //这里添加标签有两个要求，一个是网络返回标签均没有当前标签，另外选择已选择中都不能出现此标签
            boolean first = containsName(diseaseList, searchText);
            boolean second;
            if (!first) {
                second = containsName(selectedDiseases, searchText);
            } else {
                second = true;
            }
            if (!first && !second) {
                Disease disease = new Disease();
                disease.name = searchText;
                disease.isCustomerDisease = true;
                diseaseList.add(disease);
            }
        }

        // For the first page, results are cleared and the adapter notified before the new list is
        // added, so old rows never mix with new ones. Follow-up pages are appended.
        if (isFirstPage) {
            searchResults.clear();
            diseaseAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when this response adds nothing and nothing is already
        // listed.
        if (ListUtils.isEmpty(diseaseList) && searchResults.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            searchResults.addAll(diseaseList);
            diseaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断某个字符串是否存在对象中
     *
     * @param list    对象被判断的对象
     * @param compare 需要被比较的字符串
     * @return false 不存在，true 存在
     */
    private boolean containsName(List<Disease> list, String compare) {
        // Exact match through TextUtils.equals; an empty name or an empty list gives false.
        if (TextUtils.isEmpty(compare) || ListUtils.isEmpty(list)) {
            return false;
        }
        for (Disease disease : list) {
            if (TextUtils.equals(disease.name, compare)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 从搜索结果中移除已选的疾病
     */
    private void removeSelected(List<Disease> removeList, ArrayList<Disease> selectList) {
        if (removeList == null || selectList == null || removeList.size() == 0 || selectList.size() == 0) {
            return;
        }
        // A full page before filtering means more results may exist. If fewer than 9 rows survive,
        // the next page is fetched with the offset advanced by the unfiltered count. For example, 20
        // returned and 12 already selected leaves 8, so the offset becomes 20 and page 2 is
        // requested.
        boolean preIsFullData = removeList.size() == pageSize;
        int lastSize = removeList.size();
        int conSize = selectList.size();
        // For each selected name, only the first matching result row is removed; a result with a
        // null name ends the scan for that selected item.
        for (int i = 0; i < conSize; i++) {
            int size = removeList.size();
            for (int j = 0; j < size; j++) {
                String rfSelect = selectList.get(i).name;
                String rfTemp = removeList.get(j).name;
                if (rfTemp == null) {
                    break;
                }
                if (rfTemp.equals(rfSelect)) {
                    removeList.remove(j);
                    break;
                }
            }
        }
        if (preIsFullData) { //请求前的数据满页才需要
            //如果剩余数据少于9条，继续请求
            if (removeList.size() < 9) {
                // The follow-up response comes back through showDiseases and may filter and page
                // again, until a page is not full or enough rows remain.
                pageOffset += lastSize;
                requestPageData();
            }
        }
    }

    /**
     * 当scrollview没有数据的时候重置高度
     */
    private void resetScrollViewHeight() {
        // Restores the auto height only when the list is empty; with rows shown, the limited
        // height stays.
        if (searchResults.size() > 0) {
            return;
        }

        RelativeLayout.LayoutParams resetParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        resetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(resetParams);
    }


    @Override
    public void onEditingFinished() {
        // Skips until adjustScrollViewHeight has recorded a height, that is, until the keyboard
        // has opened once.
        if (scrollHeight == 0) {
            return;
        }
        adjustScrollViewHeight();
        int totalHeight = tagsBottomOffset + searchTagsEditText.getHeight();
        // This local holds the current view height and hides the scrollHeight field for the rest
        // of the method.
        int scrollHeight = scrollView.getHeight();
        int lineCount = searchTagsEditText.getLineCount();
        //行数不超过2或高度足够时恢复自适应高度
        if (lineCount <= 2 || scrollHeight > totalHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Keyboard height is estimated as root height minus visible frame height minus
            // navigation bar; for example 2000 − 1200 − 100 = 700, which is above 200, so the
            // keyboard counts as shown.
            Rect r = new Rect();
            mainLayout.getWindowVisibleDisplayFrame(r);
            int navBarH = ScreenUtil.getNavigationBarHeight(DiseaseActivity.this);
            int heightDifference = mainLayout.getRootView().getHeight() - (r.bottom - r.top) - navBarH;
            if (keyboardShown) {
                if (heightDifference < 200) {
                    //说明键盘关闭
                    screenHeight = r.height();
                    keyboardShown = false;
                    resetScrollViewHeight();
                }
            } else {
                if (heightDifference > 200) {
                    //说明键盘呼出
                    screenHeight = r.height();
                    keyboardShown = true;
                    adjustScrollViewHeight();
                }
            }
        }
    };

    /**
     * 设置高度以显示已有的疾病
     */
    private void adjustScrollViewHeight() {
        // tagsBottomOffset is the space below the edit box inside the scroll view, taken once and
        // reused by onEditingFinished.
        if (tagsBottomOffset == 0) {
            tagsBottomOffset = scrollView.getHeight() - searchTagsEditText.getHeight();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        scrollHeight = scrollView.getHeight();
        //高度最多为半个屏幕
        params.height = scrollView.getHeight() > screenHeight / 2 ? screenHeight / 2 : scrollView.getHeight();
        scrollView.setLayoutParams(params);
        // Posted through the handler so it runs after this call returns, keeping the last tags in
        // view; the scroll view is checked for null first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }


    @Override
    protected DiseaseContract.DiseasePresenter createPresenter() {
        return new DoctorDiseasePresenter();
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onEmptyState() {
        // Acts only after a submit: posts WebReloadEvent, shows a success toast, updates the
        // cached doctor disease text, then returns the result.
        if (submitted) {
            EventBus.getDefault().post(new WebReloadEvent());
            ToastUtils.showSuccess(this, getString(R.string.modify_success));
            // Joins the non-null disease names with commas, so [A, B] gives "A,B".
            StringBuffer buffer = new StringBuffer("");
            for (Disease disease : selectedDiseases) {
                if (disease != null) {
                    buffer.append(buffer.length() == 0 ? disease.name : ("," + disease.name));
                }
            }
            // The account info is saved only when at least one name was joined and doctor info
            // exists.
            if (buffer.length() > 0) {
                AccountInfo info = UserInfoManager.getInstance().getAccountInfo();
                AccountInfo.DoctorInfoResVo doctorInfo = info.doctorInfoResVo;
                if (doctorInfo != null) {
                    doctorInfo.disease = buffer.toString();
                    UserInfoManager.getInstance().saveAccountInfo(info);
                }
            }
            superBackPage();
        }
    }

    @Override
    public void onTagsChanged(Collection<String> tags) {
        // When the tag count has grown, the newest (last) tag is compared with each earlier tag;
        // on a match the tags are reset from selectedDiseases and sync is skipped.
        if (!allowRepeat) {
            if (tags.size() > selectedDiseases.size()) {
                for (int i = 0, size = tags.size() - 1; i < size; i++) {
                    if (((ArrayList<String>) tags).get(i).equals(((ArrayList<String>) tags).get(size))) {
                        //不允许重复
                        ToastUtils.showWarning(this, AppConfigStore.getInstance().getResString(R.string.please_not_repeat_add));
                        searchTagsEditText.setTags(getTagsNameList(selectedDiseases));
                        return;
                    }
                }
            }
        }
        // The cast assumes the widget passes an ArrayList, as the duplicate check above also does.
        syncSelectedDiseases((ArrayList<String>) tags);
    }

    /**
     * 点中搜索结果列表中的某一项疾病
     */
    private void click(int position, View view) {
        //判断列表的数据或者角标是否有效
        if (searchResults.isEmpty() || searchResults.size() <= position) {
            return;
        }
        //判断是否超出最大值
        if (isOverMaxTags()) return;
        //判断已选的数据是否重复
        if (isRepeat(searchResults.get(position).name)) return;
        // Runs only after the position is valid, the limit is not reached and the name is not a
        // duplicate; the list and the tags then change together.
        selectedDiseases.add(searchResults.get(position));
        searchTagsEditText.setTags(getTagsNameList(selectedDiseases));
        // After the clicked row is removed, a trailing custom entry is dropped as well, since it
        // no longer matches what is selected.
        searchResults.remove(position);
        if (searchResults.size() > 0) {
            if (searchResults.get(searchResults.size()-1).isCustomerDisease) {
                searchResults.remove(searchResults.size()-1);
            }
        }
        diseaseAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否超出最大值
     */
    private boolean isOverMaxTags() {
        // Blocks a click once the count reaches maxTags and shows a notice that includes the
        // limit.
        if (selectedDiseases.size() >= maxTags) {
            showNotice(0, getString(R.string.select_disease_max_limit) + maxTags + AppConfigStore.getInstance().getResString(R.string.ge));
            return true;
        }
        return false;
    }


    /**
     * 判断已选的数据是否重复
     */
    private boolean isRepeat(String addName) {
        String nameTemp;
        int size = selectedDiseases.size();
        // With repeats allowed nothing is checked; otherwise an exact name match shows a warning
        // and blocks the add.
        if (!allowRepeat) {
            for (int i = 0; i < size; i++) {
                nameTemp = selectedDiseases.get(i).name;
                if (TextUtils.equals(addName, nameTemp)) {
                    ToastUtils.showWarning(this, getString(R.string.please_not_repeat_add));
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Removes the listener added in initView so the tree observer no longer calls back into
        // this activity.
        mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
    }

    /**
     * 显示或者关闭时的提示弹窗
     */
    private void showChangeTipDialog() {
        // Both buttons close the page; the saveFlag each one sets reaches the caller under
        // SAVE_FLAG_KEY.
        KeyboardUtils.hideKeyboard(searchTagsEditText, getContext());
        AlertDialogUtil.showTwoButtonAlert(this, getString(R.string.case_change_case_main_symptom_hint), getString(R.string.case_reedit), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                // The first button returns with saveFlag false, and the second with true.
                saveFlag = false;
                superBackPage();
            }
        }, getString(R.string.case_continue_to_keep), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                saveFlag = true;
                superBackPage();
            }
        });
    }

    @Override
    protected BaseRecyclerViewAdapter getRecyclerAdapter() {
        // Gives the base class the same adapter that the search list uses.
        return diseaseAdapter;
    }
}
