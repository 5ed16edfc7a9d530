/*
 * Shows a chat-style thread of comments on a case, technology record or inquiry, lets the user
 * post text, and keeps the thread current by polling. initView reads the intent, wires the list
 * adapter and pull-to-refresh listeners, and posts a Runnable on a Handler that calls loadNextPage
 * and reposts itself every 10 seconds. Touch scrolling, onPause and onResume cancel or restart it.
 * loadNextPage sends case or inquiry requests anchored on lastSpeakTime and timeDirection,
 * throttled by a static timestamp. The presenter answers through the CaseContract.View callbacks,
 * which all lead to showTalks; the isRefresh and isLoadingMore flags set before each request
 * decide whether the page is appended or prepended.
 */
package com.galdalix.expert.cases.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.Talk;
import com.common.base.model.cases.TalkBody;
import com.common.base.util.FastClickUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.AbPullToRefreshView;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;
import com.galdalix.expert.cases.presenter.TalkPresenter;
import com.galdalix.expert.cases.view.adapter.TalkAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import contract.CaseContract;

import router.Route;

/**
 * @Description:交流界面(病历，提问)
 */
@Route("Talk")
public class TalkAct extends BaseActivity<CaseContract.Presenter> implements CaseContract.View, View.OnLayoutChangeListener, AbPullToRefreshView.HeaderRefreshListener, AbPullToRefreshView.FooterLoadListener {
    @BindView(R2.id.list_talk_content)
    ListView listTalkContent;
    @BindView(R2.id.loading_refresh)
    AbPullToRefreshView loadingRefresh;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.image_add)
    ImageView imageAdd;
    @BindView(R2.id.talk_input)
    EditText talkInput;
    @BindView(R2.id.talk_send)
    TextView talkSend;
    @BindView(R2.id.rl_show_btn)
    RelativeLayout rlShowBtn;
    @BindView(R2.id.rl_talk_add)
    RelativeLayout rlTalkAdd;
    @BindView(R2.id.tv_talk_interaction)
    TextView tvTalkInteraction;
    @BindView(R2.id.rl_talk_act)
    RelativeLayout rlTalkAct;

    private TalkAdapter adapter;
    /**
     * True means the next response is treated as newer talks appended at the end; false together
     * with isLoadingMore means an older page inserted at the front.
     */
    private boolean isRefresh = true;
    /**
     * Kept oldest-first and shared with the adapter, so notifyDataSetChanged reflects every
     * insertion here.
     */
    private List<Talk> talkList = new ArrayList<>();//评论列表
    /**
     * Scratch list reused by showTalks for each response; it is cleared first, so its size
     * afterwards is the size of the last response.
     */
    private List<Talk> newPage = new ArrayList<>();//评论列表
    /**
     * Size of the last response received while timeDirection was "before". onFooterLoad asks for
     * more only when this is at least 20: an initial load of 20 allows it, one of 8 shows "no
     * more".
     */
    private int olderPageSize;//最近一次向前加载的条数
    private String caseId;//病例id/问诊id
    /**
     * Anchor time sent with timeDirection; it stays null on the very first load, before any talk
     * exists.
     */
    private String lastSpeakTime;//回话时间
    private int pageSize = 20;
    /**
     * Starts as "before", so the first request is anchored on a null time. Refreshes switch it to
     * "after" with the newest talk's time, and loading more sets it back to "before" with the
     * oldest talk's time.
     */
    private String timeDirection = "before";
    private TalkBody talkBody;//评论内容
    private String caseType;//病例类型判断是病历还是问诊数据
    private ArrayList<AccountInfo> accountList;//@下拉用户列表
    /**
     * Built with no explicit Looper, so it uses the looper of the thread constructing the
     * activity, and refreshTask runs there.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask;
    private boolean isLoadingMore;
    public static String TYPE_CASE = "case";
    public static String TYPE_TECHNOLOGY = "technology";
    public static String TYPE_INQUIRY = "inquiry";
    public static String TYPE_KEY = "type";
    private static String LAST_DOCTOR = "LASTDOCTOR";
    private int screenHeight = 0;
    /**
     * One third of screen height, e.g. 1920 gives 640. onLayoutChange treats a bottom edge rising
     * by more than this as the soft keyboard opening.
     */
    private int scrollThreshold = 0;
    private String templateType;
    private boolean showButton;
    /**
     * 是否显示附加内容的底部菜单栏
     */
    private boolean addPanelShown = false;

    /**
     * Requires caseType to be non-null; initView defaults it to TYPE_CASE before anything calls
     * this.
     */
    private boolean isCaseOrTechnology() {
        return caseType.equalsIgnoreCase(TYPE_CASE) || caseType.equalsIgnoreCase(TYPE_TECHNOLOGY);
    }

    @OnClick({R2.id.talk_send, R2.id.image_add, R2.id.tv_talk_interaction})
    public void onClick(View view) {
        if (view.getId() == R.id.image_add) {
            // Hides the keyboard and moves focus onto the "+" image, so a later tap on the input
            // fires its focus listener again and closes the panel.
            KeyboardUtil.hideKeyboard(talkInput, getContext());
            imageAdd.setFocusable(true);
            imageAdd.requestFocus();
            imageAdd.requestFocusFromTouch();
            // XOR with true flips the flag on each tap.
            addPanelShown = addPanelShown ^ true;
            if (addPanelShown) {
                rlTalkAdd.setVisibility(View.VISIBLE);
            } else {
                rlTalkAdd.setVisibility(View.GONE);
            }
        }

        if (view.getId() == R.id.talk_send) {

            if (FastClickUtil.isFastClick()) {
                return;
            }
            String str = talkInput.getText().toString().trim();
            // The cleaned text is what gets sent; if cleaning leaves nothing, a toast is shown and
            // nothing is sent.
            if (TextUtils.isEmpty(StringUtil.clean(str))) {
                ToastUtil.show(TalkAct.this, getString(R.string.please_input_content));
                return;
            }
            talkBody = new TalkBody();
            talkBody.isImg = false;
            talkBody.content = StringUtil.clean(str);

            // Case and technology threads post through addCaseTalk; every other type posts through
            // addInquiryTalk.
            if (isCaseOrTechnology()) {
                sendCaseTalk();
            } else {
                sendInquiryTalk();
            }
        }
        if (view.getId() == R.id.tv_talk_interaction) {
            // Passes the id under the lowercase key "id", while this activity reads its own id
            // from "Id".
            startActivity(new Intent(getContext(), AdditionalContentAct.class).putExtra("type", caseType).putExtra("id", caseId));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.case_activity_talk;
    }


    @Override
    public CaseContract.Presenter createPresenter() {
        return new TalkPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        ButterKnife.bind(this);

        caseType = getIntent().getStringExtra("type");
        caseId = getIntent().getStringExtra("Id");
        templateType = getIntent().getStringExtra("templateType");
        if (StringUtil.isEmpty(templateType)) {
            templateType = "STANDARD";
        }

        // Resets the static throttle so the first load is not skipped because another instance
        // requested within the last second.
        lastRequestTime = 0;
        String lastDoctorCode = getIntent().getStringExtra(LAST_DOCTOR);

        if (caseType == null || StringUtil.isEmpty(caseType)) {
            caseType = TYPE_CASE;
        }
        imageAdd.setVisibility(View.GONE);
        // The "+" button is shown only for STANDARD or TCM templates. It is hidden again when the
        // last receiving doctor's code matches the logged-in account, compared case-insensitively.
        if ("STANDARD".equals(templateType) || "TCM".equals(templateType)) {
            imageAdd.setVisibility(View.VISIBLE);
            //最后一个接收医生是自己时隐藏“+”号
            AccountInfo account = UserInfoManager.getInstance().getAccountInfo();
            if (!StringUtil.isEmpty(lastDoctorCode) && account != null && lastDoctorCode.equalsIgnoreCase(account.accountCode)) {
                imageAdd.setVisibility(View.GONE);
            }
        }
        showButton = getIntent().getBooleanExtra("isShow", true);
        adapter = new TalkAdapter(getContext(), talkList);
        listTalkContent.setAdapter(adapter);
        loadingRefresh.setOnFooterLoadListener(this);
        loadingRefresh.setOnHeaderRefreshListener(this);
        //获取屏幕的高度
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        scrollThreshold = screenHeight / 3;
        // Only case, technology and inquiry types get a title; any other type leaves the header as
        // it is.
        if (caseType.equals(TYPE_CASE) || caseType.equalsIgnoreCase(TYPE_TECHNOLOGY)) {
            setHeadTitleWithBack(getString(R.string.case_communication), true);

        } else if (caseType.equals(TYPE_INQUIRY)) {
            setHeadTitleWithBack(getString(R.string.inuqire_communication), true);
        }
        // Each run forces append mode before loading, so polling always fetches talks newer than
        // the last one held.
        refreshTask = new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                isLoadingMore = false;
                loadNextPage();
                handler.postDelayed(this, 10 * 1000);
            }

        };
        handler.post(refreshTask);
        if (!showButton) {
            rlShowBtn.setVisibility(View.GONE);
        }
        listTalkContent.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {

                    case SCROLL_STATE_FLING://正在被外部推着向前滚动
                        break;
                    case SCROLL_STATE_IDLE://手指没有对ListView进行拖拽,已经停止滚动
                        // Scheduling resumes 10 seconds after the list comes to rest.
                        handler.postDelayed(refreshTask, 10 * 1000);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://手指触摸并拖拽ListView
                        // removeCallbacks drops every pending post of refreshTask, so polling
                        // stops while the finger drags the list.
                        handler.removeCallbacks(refreshTask);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }


        });
        // Gaining focus closes the attachment panel, so the panel and the keyboard are not shown
        // together.
        talkInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (addPanelShown) {
                        rlTalkAdd.setVisibility(View.GONE);
                        addPanelShown = !addPanelShown;
                    }
                }
            }
        });
        // Touching the list hides the soft keyboard. Returning false leaves the touch to the
        // ListView, so scrolling still works.
        listTalkContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                talkInput.setFocusable(true);
                talkInput.setFocusableInTouchMode(true);
                talkInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(talkInput.getWindowToken(), 0);
                return false;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the activity is not in the foreground.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polls immediately on resume and registers the layout listener used to follow the
        // keyboard.
        handler.post(refreshTask);
        rlTalkAct.addOnLayoutChangeListener(this);
    }

    /**
     * 发送病历交流
     */
    private void sendCaseTalk() {
        presenter.addCaseTalk(caseId, talkBody);
        // Clears the throttle so the reload triggered by the success callback is not skipped.
        lastRequestTime = 0;
    }

    /**
     * 发送问诊交流
     */
    private void sendInquiryTalk() {
        presenter.addInquiryTalk(caseId, talkBody);
        lastRequestTime = 0;
    }

    /**
     * Clears the input and reloads using whatever mode flags the last load left.
     */
    @Override
    public void onAddTalkSuccess() {
        talkInput.setText("");
        loadNextPage();
    }

    @Override
    public void onSendTalkSuccess() {
        talkInput.setText("");
        loadNextPage();
    }

    @Override
    public void onTalkListFetched(List<Talk> data) {
        showTalks(data);
    }

    @Override
    public void onTalkListLoaded(List<Talk> data) {
        showTalks(data);
    }

    @Override
    public void onAccountListFetched(List<AccountInfo> data) {

        // A null or empty result leaves the adapter's previous account list in place.
        if (data != null && data.size() > 0) {
            adapter.setAccountList(data);
        }
    }


    @Override
    public void onAccountListLoaded(List<AccountInfo> data) {
        if (data != null && data.size() > 0) {
            adapter.setAccountList(data);
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        isRefresh = true;
        isLoadingMore = false;
        if (!talkList.isEmpty()) {
            lastSpeakTime = talkList.get(talkList.size() - 1).getSpeakTime();
        }
        timeDirection = "after";
        loadNextPage();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        if (olderPageSize >= 20) {
            isRefresh = false;
            isLoadingMore = true;
            // Index 0 holds the oldest talk because talkList is kept oldest-first.
            lastSpeakTime = talkList.get(0).getSpeakTime();
            timeDirection = "before";
            loadNextPage();
        } else {
            ToastUtil.show(TalkAct.this, getString(R.string.no_more));
            loadingRefresh.onFooterLoadFinish();
        }
    }

    /**
     * Static, so it is shared by every instance of this activity in the process; any request
     * within 1000 ms of the previous one is skipped.
     */
    private static long lastRequestTime;
    private static final int REFRESH_INTERVAL = 1000;

    /**
     * 加载数据
     */
    private void loadNextPage() {

        //当下拉刷新的时候，handler的执行时间的间隔，应该是时间大于最后一条数据的时间。

        if (talkList.size() > 0 && isRefresh) {
            lastSpeakTime = talkList.get(talkList.size() - 1).getSpeakTime();
            timeDirection = "after";
        }
        if (caseType.equalsIgnoreCase(TYPE_CASE) || caseType.equalsIgnoreCase(TYPE_TECHNOLOGY)) {
            loadCaseTalks();
            // The case account list is requested on every load, outside the throttle.
            presenter.getCaseAccountList(caseId);
        } else {
            loadInquiryTalks();
            if (accountList != null) {
                adapter.setAccountList(accountList);
            }
        }
    }

    /**
     * 加载病例交流数据
     */
    private void loadCaseTalks() {
        long currentTime = System.currentTimeMillis();
        // With the previous request at 5000 ms, a call at 5800 is skipped but both indicators are
        // finished so the spinner does not hang; a call at 6200 is sent.
        if (currentTime - lastRequestTime > REFRESH_INTERVAL) {
            presenter.getCaseTalkList(caseId, pageSize, lastSpeakTime, timeDirection);
            lastRequestTime = currentTime;
        } else {
            loadingRefresh.onHeaderRefreshFinish();
            loadingRefresh.onFooterLoadFinish();
        }
    }

    /**
     * 加载问诊数据
     */
    private void loadInquiryTalks() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime > REFRESH_INTERVAL) {
            presenter.getInquiryTalkList(caseId, pageSize, lastSpeakTime, timeDirection);
            lastRequestTime = currentTime;
        } else {
            loadingRefresh.onHeaderRefreshFinish();
            loadingRefresh.onFooterLoadFinish();
        }
    }

    /**
     * Reverses each page before inserting it, then appends it in refresh mode or inserts it at
     * index 0 when loading more.
     */
    private void showTalks(List<Talk> data) {
        newPage.clear();
        if (data != null && data.size() > 0) {
            newPage.addAll(data);
            Collections.reverse(newPage);

            if (isRefresh && !isLoadingMore) {
                talkList.addAll(newPage);
            } else {
                talkList.addAll(0, newPage);
            }
            adapter.notifyDataSetChanged();
            if (isRefresh && !isLoadingMore) {
                // After newer talks arrive, the list jumps to the bottom; older pages keep the
                // current position.
                listTalkContent.setSelection(talkList.size());
            }
        } else if (talkList.size() == 0) {
            listTalkContent.setEmptyView(llEmpty);
        }

        if ("before".equals(timeDirection)) {
            olderPageSize = newPage.size();
        }
        loadingRefresh.onHeaderRefreshFinish();
        loadingRefresh.onFooterLoadFinish();
    }

    //软键盘自适应ActivityUI布局随之改变
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Example with threshold 640: bottom going from 1800 to 1000 is a drop of 800, so the list
        // jumps to the last talk above the keyboard. Zero values from the first layout are
        // ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > scrollThreshold) {
            listTalkContent.setSelection(talkList.size());
        }
    }
}
