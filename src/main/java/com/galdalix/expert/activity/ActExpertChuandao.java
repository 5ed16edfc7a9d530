/*
 * Shows a paged "materialList" list for one fixed category, with pull-down refresh and pull-up
 * load-more. create injects the views and calls init, which wires the header, both pull listeners
 * and the first dataLoad. refreshData and loadMoreData set isRefresh and page before dataLoad
 * sends the request. disposeMessage then reads isRefresh to decide whether rows replace or extend
 * the adapter, and which pull indicator to finish. The adapter is created on the first successful
 * response and dropped when a response has no parsed body.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaExpertsChuandao;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class ActExpertChuandao extends XActivity {
    @ViewInject(R.id.mydoctor_headview)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.list_content)
    private ListView mListViewContent;
    @ViewInject(R.id.data_refresh)
    private AbPullToRefreshView mPullFreshDataView;

    /**
     * True while the pending request is a refresh; disposeMessage uses it to replace rather than
     * append rows and to end the header spinner, then sets it back to false.
     */
    private boolean isRefresh = true;

    /**
     * Sent as strings by dataLoad; page starts at 1 and is reset by refreshData, while pagecount
     * and totalcount are sent unchanged on every request.
     */
    private int page = 1;
    private int pagecount = 10;
    private int totalcount = -1;
    private String catagoryId = "040001";

    private AdaExpertsChuandao chuandaoAda;

    @Override
    protected String getPageName() {
        return getId();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActExpertChuandao");
        setContentView(R.layout.act_expert_chuandao);
        ViewUtils.inject(this);
        init();
    }

    private void init() {

        mHeadView.setTitle("我的传道");
        mHeadView.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                refreshData(); // 刷新数据
            }
        });
        mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                loadMoreData(); // 加载更多数据
            }
        });
        // The first load runs with isRefresh still at its initial true, so its response takes the
        // refresh branch and stops the header indicator.
        dataLoad(null);

        TextView tv = (TextView) findViewById(R.id.empty);

        mListViewContent.setEmptyView(tv);
    }

    private void refreshData() {
        isRefresh = true;
        page = 1;
        dataLoad(null);

        // Re-enables pull-up, since disposeMessage turns it off once a page comes back short.
        mPullFreshDataView.setLoadMoreEnable(true);
    }

    private void loadMoreData() {
        isRefresh = false;
        // page is advanced before the request, so the first pull-up after a refresh asks for page
        // 2.
        page = page + 1;
        dataLoad(null);
    }

    @Override
    public void dataLoad(int[] inds) {
        loadData(new Updateone[]{
                new Updateone2json(
                        "materialList",
                        new String[][]{{"catagoryId", catagoryId}, {"page", "" + page},
                                {"pagecount", "" + pagecount}, {"totalcount", "" + totalcount}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.mgetmethod.equals("materialList")) {
            // With no parsed body the adapter is dropped so the list's empty view shows; only the
            // indicator matching the request type is stopped.
            if (son.build == null) {
                if (chuandaoAda != null) {
                    chuandaoAda.clear();
                    mListViewContent.setAdapter(null);
                    chuandaoAda = null;
                }
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                }
            } else {
                MaterialListJson materialListJson = (MaterialListJson) son.build;
                if (materialListJson.code.equals("200")) {

                    List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
                    // A refresh, or any success while no adapter exists yet, replaces the rows;
                    // otherwise the new page is appended to the existing ones.
                    if (isRefresh || chuandaoAda == null) {
                        if (chuandaoAda == null) {
                            chuandaoAda = new AdaExpertsChuandao(ActExpertChuandao.this, mList);
                            mListViewContent.setAdapter(chuandaoAda);
                        } else {
                            chuandaoAda.clear();
                            chuandaoAda.AddAll(mList);
                        }

                    } else {
                        // Only reached once an earlier response has created the adapter.
                        chuandaoAda.AddAll(mList);
                    }

                    // A page with fewer than 10 items is treated as the last one, e.g. 7 items
                    // disables pull-up until the next refresh turns it back on.
                    if (mList.size() < 10) {
                        mPullFreshDataView.setLoadMoreEnable(false);
                    }
                } else {
                    // Any code other than "200" keeps the current rows and only shows the server's
                    // text.
                    Toast.makeText(this, "" + materialListJson.text, Toast.LENGTH_LONG).show();
                }

                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                }
            }
        }
    }
}
