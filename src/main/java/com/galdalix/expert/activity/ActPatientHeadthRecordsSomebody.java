package com.galdalix.expert.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPatientSendCase;
import com.galdalix.expert.json.CaseListJson;
import com.galdalix.expert.pop.PopHealthyRecordsStatus;
import com.galdalix.expert.pop.PopHealthyRecordsTime;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

/**
 *（某个患者的健康档案）
 */
public class ActPatientHeadthRecordsSomebody extends XActivity {

    @ViewInject(R.id.health_records_someone_headview)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.loadingdata_refresh)
    private AbPullToRefreshView mPullFreshDataView;
    @ViewInject(R.id.list_content)
    private ListView mListViewContent;
    @ViewInject(R.id.ll_time)
    private LinearLayout mTimeLayout;
    @ViewInject(R.id.ll_status)
    private LinearLayout mStatusLayout;
    @ViewInject(R.id.status)
    private TextView statusTv;
    @ViewInject(R.id.time)
    private TextView timeTv;
    @ViewInject(R.id.arrow)
    private ImageView arrow;
    @ViewInject(R.id.status_arrow)
    private ImageView status_arrow;
    /**
     * Both popups are rebuilt on each click and receive this activity, the anchor layout and the
     * label and arrow views they act on.
     */
    private PopHealthyRecordsTime timePop;
    private PopHealthyRecordsStatus statusPop;

    /**
     * page starts at 1 and is reset to 1 by every refresh path; only loadMoreData increments it.
     */
    private int page = 1;//页码
    private int pagecount = 10;//单页显示条数
    /**
     * Never changed here, so every request sends -1.
     */
    private int totalcount = -1;//全部条数
    private int timeOrder = 0; //时间排序
    private int status = 0; //状态查询，默认全部
    private AdaPatientSendCase adaCase;
    /**
     * true means the next reply replaces the list and finishes the header refresh; false means it
     * is appended and the footer load is finished.
     */
    private boolean isRefresh = true;//是刷新还是加载更多的标记
    /**
     * Overwritten in create by the id extra and sent as patientId with each request.
     */
    private String patientId = "";//！传递进来的病人的ID
    private String name = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_health_records_somebody);
        ViewUtils.inject(this);
        patientId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        //初始化
        mHeadView.setTitle(name);
        mHeadView.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-down reloads page one; pull-up fetches the next page.
        mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                refreshData();
            }
        });
        mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                loadMoreData();
            }
        });

        //时间排序
        mTimeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timePop = new PopHealthyRecordsTime(mTimeLayout, ActPatientHeadthRecordsSomebody.this,
                        timeTv, arrow);
                timePop.show();
            }
        });

        //状态排序
        mStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusPop = new PopHealthyRecordsStatus(mStatusLayout, ActPatientHeadthRecordsSomebody.this,
                        statusTv, status_arrow);
                statusPop.show();
            }
        });

        // The list shows this view whenever it has no adapter or the adapter is empty, for example
        // after a null reply removes the adapter.
        TextView tv = (TextView) findViewById(R.id.empty);
        mListViewContent.setEmptyView(tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No load is started in create; the first page comes from this call, which also runs on
        // every return to the screen.
        refreshData();
    }

    @Override
    public void dataLoad(int[] requestTag) {
        // requestTag is ignored, and every parameter is sent as a string. For example, the first
        // refresh with the default filters sends page "1", pagecount "10" and totalcount "-1".
        loadData(new Updateone[] { new Updateone2json("caseList", new String[][] { { "timeOrder", "" + timeOrder },{ "status", "" + status },
                { "patientId", "" + patientId },
                { "page", "" + page }, { "pagecount", pagecount + "" }, { "totalcount", "" + totalcount } ,}) });
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Only caseList replies are handled; any other method name is ignored.
        if (son.mgetmethod.equals("caseList")) {
            // A null result clears the list, detaches and drops the adapter, finishes the refresh
            // or load-more, and returns.
            if (son.build == null) {
                if (adaCase != null) {
                    adaCase.clear();
                    mListViewContent.setAdapter(null);
                    adaCase = null;
                }
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                }
                return;
            }
            final CaseListJson userListJson = (CaseListJson) son.build;
            // A code of "200" counts as success; otherwise the text is shown as a toast and the
            // list is left unchanged.
            if (userListJson.code.equals("200")) {
                List<CaseListJson.PatientCase> mList = userListJson.patientCaseItems;//单页用户列表
                // The list is rebuilt when refreshing or when no adapter exists, so a load-more
                // that follows a null reply also starts a fresh list.
                if (isRefresh || adaCase == null) {//刷新
                    if (adaCase == null) {//无数据时
                        adaCase = new AdaPatientSendCase(ActPatientHeadthRecordsSomebody.this, mList);
                        mListViewContent.setAdapter(adaCase);
                    } else {
                        adaCase.clear();
                        adaCase.AddAll(mList);
                    }
                } else {
                    adaCase.AddAll(mList);//追加数据
                }

                // A page shorter than pagecount counts as the last one. For example, 7 items with
                // pagecount 10 turns off load more. refreshData, updateDataTime and
                // updateDataStatus turn it back on.
                if (mList.size() < pagecount) {//加载全部数据
                    mPullFreshDataView.setLoadMoreEnable(false);
                }
            } else {
                Toast.makeText(ActPatientHeadthRecordsSomebody.this,
                        userListJson.text + "", Toast.LENGTH_LONG).show();
            }
            // Clearing isRefresh after a refresh finishes means the next reply, unless a refresh
            // sets the flag again, is treated as load-more.
            if (isRefresh) {
                mPullFreshDataView.onHeaderRefreshFinish();
                isRefresh = false;
            } else {
                mPullFreshDataView.onFooterLoadFinish();
            }
        }
    }

    private void refreshData() {
        isRefresh = true;
        page = 1;
        dataLoad(null);
        mPullFreshDataView.setLoadMoreEnable(true);//重新允许加载更多
    }

    private void loadMoreData() {
        isRefresh = false;
        // page is incremented before the request, so after the first page the next pull-up asks
        // for page 2.
        page = page + 1;
        dataLoad(null);
    }

    public void updateDataTime(int timeOrder) {
        // Same steps as refreshData, with the new sort order stored first so the request already
        // carries it.
        this.timeOrder = timeOrder;
        Log.d("timeOrder: ",timeOrder+"");
        isRefresh = true;
        page = 1;
        dataLoad(null);
        mPullFreshDataView.setLoadMoreEnable(true);//重新允许加载更多
    }

    public void updateDataStatus(int status) {
        Log.d("status: ",status+"");
        // Same as the time update, with the status filter replaced instead.
        this.status = status;
        isRefresh = true;
        page = 1;
        dataLoad(null);
        mPullFreshDataView.setLoadMoreEnable(true);//重新允许加载更多
    }

    @Override
    protected String getPageName() {
        // The page name is simply the id returned by getId().
        return getId();
    }

}
