/*
 * Shows a pull-to-refresh list of cases from the "created" cases endpoint, filtered by a status
 * string chosen through five radio buttons, and labels each button with a count from a separate
 * count request. Creation starts one list load and the count request. Tab clicks and pull gestures
 * update status, page, isPullDown and mList, then start a new GetMyCreatedCaseTask. Each task
 * records its offset, status and a sequence number on the UI thread before running, and merges its
 * page into mList, which the adapter displays. Results are applied only from the task whose number
 * matches the shared counter loadSeq.
 */
package com.galdalix.expert.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaNewPatientReceiveCase2;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.javabean.CasesCount;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshBase.OnRefreshListener;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the cases created by the current doctor, filtered by status.
 */
public class FragDoctorAnswerSend extends BaseFragment implements OnClickListener {
    private final static String Tag = "FragDoctorAnswerSend";
    @ViewInject(R.id.rb_index)
    private RadioButton rb_index;
    @ViewInject(R.id.rb_info)
    private RadioButton rb_info;
    @ViewInject(R.id.rb_io)
    private RadioButton rb_io;
    @ViewInject(R.id.rb_medical)
    private RadioButton rb_medical;
    @ViewInject(R.id.rb_store)
    private RadioButton rb_store;
    @ViewInject(R.id.view_1)
    private View view_1;
    @ViewInject(R.id.view_2)
    private View view_2;
    @ViewInject(R.id.view_3)
    private View view_3;
    @ViewInject(R.id.view_4)
    private View view_4;
    @ViewInject(R.id.view_5)
    private View view_5;
    private AdaNewPatientReceiveCase2 adaCase;
    @ViewInject(R.id.list_content)
    private PullToRefreshListView mListViewContent;
    @ViewInject(R.id.health_records_headview)
    private XItemHeadLayout mydoctor_headview;

    /**
     * The last page the server returned. Pull-up checks its size to decide whether to request
     * another page.
     */
    List<CaseDetail>      list;
    private LinearLayout  tv;
    /**
     * Reset on pull-down and incremented on each pull-up that fetches. Requests never send it,
     * because the offset comes from mList.
     */
    private int           page         = 0;
    private int           pageFlag     = 0;
    /**
     * Chooses whether a non-empty page replaces mList or is appended to it. Only the refresh
     * gestures change it.
     */
    private boolean       isPullDown   = true;
    /**
     * Accumulates the loaded rows and backs the adapter. Its size becomes the offset of the next
     * request.
     */
    private List<CaseDetail> mList  = new ArrayList<CaseDetail>();
    /**
     * Empty means all cases and omits the "status" parameter. Otherwise it is a comma-separated
     * list of status names.
     */
    private String        status     = "";
    private int           limit = 10;
    /**
     * Incremented by every task as it starts, so it always holds the number of the newest task.
     */
    private int           loadSeq = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout is set before the first load and the count request start. Both complete
        // asynchronously.
        setContentView(R.layout.act_health_records);
        new GetMyCreatedCaseTask().execute();
        getCredtedCount();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @ViewInject fields. It must run before initView, which uses them.
        ViewUtils.inject(this, oncreateView);
        initView();
        // Empty-state container that is shown when there are no cases to list.
        tv = (LinearLayout) findViewById(R.id.empty);
        return oncreateView;
    }

    private void initView() {
        rb_index.setOnClickListener(this);
        rb_medical.setOnClickListener(this);
        rb_store.setOnClickListener(this);
        rb_info.setOnClickListener(this);
        rb_io.setOnClickListener(this);

        mydoctor_headview.setVisibility(View.GONE);

        // Loading more happens only by pulling up, not by scrolling.
        mListViewContent.setPullLoadEnabled(true);
        mListViewContent.setScrollLoadEnabled(false);
        mListViewContent.setPullRefreshEnabled(true);
        mListViewContent.setLastUpdatedLabel(new Date().toLocaleString());
        mListViewContent.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarts from the first page. The cleared mList gives the next task offset 0.
                isPullDown = true;
                page = 0;
                mListViewContent.setPullLoadEnabled(true);
                mListViewContent.setHasMoreData(true);
                mList.clear();
                new GetMyCreatedCaseTask().execute();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // 10 matches limit. A full last page of 10 rows lets pull-up fetch with offset 10.
                // A shorter page shows "no more" and disables pull-up until a pull-down or a tab
                // click enables it again.
                if (list != null && list.size() >= 10) {
                    isPullDown = false;
                    page++;
                    new GetMyCreatedCaseTask().execute();
                } else {
                    ToastShow.Toast(getActivity(), "没有更多");

                    mListViewContent.setPullLoadEnabled(false);
                    mListViewContent.setHasMoreData(false);
                    mListViewContent.onPullUpRefreshComplete();
                    mListViewContent.setLastUpdatedLabel(new Date().toLocaleString());
                }

            }
        });
    }

    @Override public void dataLoad(int[] types) {

    }

    @Override public void disposeMessage(Son son) throws Exception {

    }

    @Override public void onClick(View v) {
        // Each of the five tabs sets its status filter and makes only its own indicator view
        // visible.
        switch (v.getId()) {
            case R.id.rb_index:
                status = "";
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                view_5.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_medical:
                status = "WAIT_TO_APPROVE";

                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                view_5.setVisibility(View.INVISIBLE);
                break;

            case R.id.rb_store:
                status = "REJECTED";
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.VISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                view_5.setVisibility(View.INVISIBLE);
                break;

            case R.id.rb_info:
                status = "IN_DISTRIBUTION,APPROVED";
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.VISIBLE);
                view_5.setVisibility(View.INVISIBLE);
                break;

            case R.id.rb_io:
                status = "ANSWER_WAIT_TO_ASSESSMENT,ANSWER_ACCEPTED";
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                view_4.setVisibility(View.INVISIBLE);
                view_5.setVisibility(View.VISIBLE);
                break;
        }
        // Empties the rows and the adapter before fetching, so the new filter starts at offset 0
        // without rows from the previous tab.
        mList.clear();
        if (adaCase != null) {
            adaCase.setList(mList);
        }
        mListViewContent.setPullLoadEnabled(true);
        mListViewContent.setHasMoreData(true);
        new GetMyCreatedCaseTask().execute();
    }

    // Loads the next page of cases, using the number already shown as offset.
    class GetMyCreatedCaseTask extends AsyncTask<Void, Void, String> {

        /**
         * Request values captured in onPreExecute on the UI thread. A tab click after the task
         * starts cannot change the request it sends.
         */
        private int    offset;
        private String reqStatus;
        private int    seq;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            offset = mList.size();
            reqStatus = status;
            // Numbers this task. If three tasks start, they get 1, 2 and 3. When task 2 completes,
            // loadSeq is 3, so its result is discarded.
            seq = ++loadSeq;
            showload();
        }

        @Override
        protected String doInBackground(Void... params) {

            Map<String, Object> param = new HashMap<>();
            param.put("offset", offset);
            param.put("limit", limit);
            if (!StringUtil.isEmpty(reqStatus)) {
                param.put("status", reqStatus);
            }

            // A null body is passed to onPostExecute and treated as a failed request.
            String jsString = new HttpRequester().getRequest("http://api.example/csc/cases/mine/created", param);
            if (jsString == null) {
                jsString = null;
            }

            return jsString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Every task closes the loading indicator, including one whose result is then dropped.
            closeload();
            if (seq != loadSeq) {
                return;
            }

            // On failure the empty view replaces the list even when rows were already loaded.
            if (result == null) {
                mListViewContent.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                mListViewContent.onPullUpRefreshComplete();
                mListViewContent.onPullDownRefreshComplete();
                return;
            }
            RestResponse rep = JSONObject.parseObject(result, RestResponse.class);
            // An empty response code counts as success. A non-empty code shows the server message
            // instead.
            if (StringUtil.isEmpty(rep.getCode())) {
                list = RestResponse.toList(rep, CaseDetail.class);
                if (list != null && list.size() > 0) {
                    // Pull-down replaces the rows and pull-up appends to them.
                    if (isPullDown) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mListViewContent.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);
                    if (adaCase == null) {
                        // The adapter is created once over mList. Later pages only hand it the
                        // updated list.
                        adaCase = new AdaNewPatientReceiveCase2(getActivity(), mList, "0");
                        mListViewContent.getRefreshableView().setAdapter(adaCase);
                    } else {
                        adaCase.setList(mList);
                    }
                } else if (mList.size() == 0) {
                    mListViewContent.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                    if (adaCase != null) {
                        adaCase = null;
                        mListViewContent.getRefreshableView().setAdapter(adaCase);
                    }
                }
            } else {
                // A null message is shown as the text "null" because of the concatenation.
                Toast.makeText(getActivity(), "" + rep.getMessage(), Toast.LENGTH_LONG).show();
            }

            // Both refresh indicators stop, since either gesture may have started the load.
            mListViewContent.onPullUpRefreshComplete();
            mListViewContent.onPullDownRefreshComplete();
            mListViewContent.setLastUpdatedLabel(new Date().toLocaleString());
        }

    }

    /**
     * Requests the created-case counts in the background, and the callback writes them into the
     * five tab labels. A failed request or a non-empty code leaves the labels as they were.
     */
    private void getCredtedCount() {
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {

            @Override public RestResponse call(RestResponse pAttachedValue) throws Exception {
                RestResponse result2 = null;
                String jString = new HttpRequester().getRequest("http://api.example/csc/cases/mine/created/count", null);
                if (jString != null) {
                    result2 = JSONObject.parseObject(jString, RestResponse.class);
                }
                return result2;
            }

        }, new Callback<RestResponse>() {
            @Override public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null && StringUtil.isEmpty(pCallbackValue.getCode())) {
                    CasesCount count = RestResponse.toObject(pCallbackValue, CasesCount.class);
                    // "All" adds all six counts. For example, WAIT_TO_APPROVE 4, REJECTED 1 and 0
                    // elsewhere give "全部 (5)". The other labels show WAIT_TO_APPROVE, REJECTED,
                    // IN_DISTRIBUTION plus APPROVED, and the two ANSWER counts.
                    rb_index.setText("全部 (" + (
                            count.getANSWER_ACCEPTED() + count.getANSWER_WAIT_TO_ASSESSMENT() + count.getAPPROVED() + count.getIN_DISTRIBUTION()
                                    + count.getWAIT_TO_APPROVE() + count.getREJECTED()) + ")");
                    rb_medical.setText("待审核 (" + (count.getWAIT_TO_APPROVE()) + ")");
                    rb_store.setText("已驳回 (" + count.getREJECTED() + ")");
                    rb_info.setText("处理中 (" + (count.getIN_DISTRIBUTION() + count.getAPPROVED()) + ")");
                    rb_io.setText("已解答 (" + (count.getANSWER_WAIT_TO_ASSESSMENT() + count.getANSWER_ACCEPTED()) + ")");
                }

            }
        });
    }
}
