/*
 * Shows the user's point records as a paged list with pull-down refresh and pull-up load-more.
 * mList is the shared state: its size is the request offset, it is the list the adapter displays,
 * and it decides whether more pages are requested. Pull-down resets the list and starts again from
 * offset 0. Pull-up asks for the next 10 rows only once at least 10 are loaded. Results are
 * appended, or replace the list after a pull-down, and an empty view replaces the list when
 * nothing has loaded.
 */
package com.galdalix.expert.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaPointListDetails;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.PointDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 积分明细
 *
 */
public class ActPointDetails extends BaseAvtivity {
    private XItemHeadLayout itemHeadLayout;
    private PullToRefreshListView list;
    private AdaPointListDetails adapter;
    /**
     * page is sent only by dataLoad; the HTTP request in getPointDetail uses mList.size() as its
     * offset instead.
     */
    private int page = 1;
    private int pageFlag = 0;
    /**
     * When true, the next successful page replaces mList instead of being appended to it.
     */
    private boolean isPullDown = true;
    private LinearLayout empty;
    /**
     * The adapter is built on this same list object and later handed it again through setList.
     */
    List<PointDetail> mList = new ArrayList<PointDetail>();

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.act_point_detail);
        init();
        // The first load runs with isPullDown true and an empty list, so it asks for offset 0.
        getPointDetail();
    }

    /**
     * 初始化
     */
    private void init() {
        itemHeadLayout = (XItemHeadLayout) findViewById(R.id.locationo_city_item_h);
        itemHeadLayout.setBackClick(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadLayout.setTitle("积分明细");
        list = (PullToRefreshListView) findViewById(R.id.location_item_list);
        empty = (LinearLayout) findViewById(R.id.empty);
        // Scroll-loading is off, so more rows load only through an explicit pull-up gesture.
        list.setPullLoadEnabled(true);
        list.setScrollLoadEnabled(false);
        list.setPullRefreshEnabled(true);
        list.setLastUpdatedLabel(new Date().toLocaleString());
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing mList before the request makes the offset 0, so the refresh starts
                // again from the first record.
                isPullDown = true;
                page = 1;
                list.setPullLoadEnabled(true);
                list.setHasMoreData(true);
                mList.clear();
                getPointDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The threshold matches the request limit of 10. With 7 rows the first page was
                // short, so pull-up is disabled and its header reset; with 10 or more, another
                // page is requested.
                if (mList.size() >= 10) {
                    isPullDown = false;
                    page++;
                    getPointDetail();
                } else {
                    list.setPullLoadEnabled(false);
                    list.setHasMoreData(false);
                    list.onPullUpRefreshComplete();
                    list.setLastUpdatedLabel(new Date().toLocaleString());
                }

            }
        });
    }

    /**
     * 允许更新ui的数据获取
     *
     * @param types
     */
    @Override
    public void dataLoad(int[] types) {
        // The page number is sent as a string pair, for example page 2 becomes {"page", "2"}.
        this.loadData(new Updateone[]{new Updateone2json("listPointDetailInfo", new String[][]{new String[]{"page", page + ""}})});
    }

    @Override
    public void disposeMessage(Son arg0) throws Exception {
        if (arg0.build == null) {
        }
    }

    /**
     * 获取积分明细
     */
    private void getPointDetail() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse restResponse) throws Exception {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The offset is the number of rows already loaded, so after two full pages it is
                // 20, and with limit 10 the request covers rows 20 to 29.
                map.put("offset", mList.size());
                map.put("limit", 10);
                String jString = new HttpRequester().getRequest("http://api.example/bdc/users/point_detail", map);
                return jString == null ? null : JSONObject.parseObject(jString, RestResponse.class);
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeload();
                if (pCallbackValue == null) {
                    // A failed request shows the empty view only when nothing is loaded; rows
                    // already shown stay visible.
                    if (mList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                    list.onPullUpRefreshComplete();
                    list.onPullDownRefreshComplete();
                } else {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        List<PointDetail> lists = RestResponse.toList(pCallbackValue, PointDetail.class);
                        // An empty page hides the list only if it holds nothing. The adapter is
                        // then dropped, so the next non-empty result builds a new one.
                        if (lists == null || lists.size() <= 0) {
                            if (mList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                                if (adapter != null) {
                                    adapter = null;
                                    list.getRefreshableView().setAdapter(null);
                                }
                            }
                        } else {
                            // mList is already cleared by onPullDownToRefresh, and this clear also
                            // covers the first load, which starts with isPullDown true.
                            if (isPullDown) {
                                mList.clear();
                            }
                            mList.addAll(lists);
                            empty.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            // The adapter is created once and then only refreshed through setList
                            // with the same list.
                            if (adapter == null) {
                                adapter = new AdaPointListDetails(ActPointDetails.this, mList);
                                list.getRefreshableView().setAdapter(adapter);
                            } else {
                                adapter.setList(mList);
                            }
                        }
                    } else
                        Toast.makeText(ActPointDetails.this, pCallbackValue.getMessage(),Toast.LENGTH_LONG).show();
                    // Both refresh headers are reset whichever gesture started the request. This
                    // runs for success and error codes; a null response resets them above.
                    list.onPullUpRefreshComplete();
                    list.onPullDownRefreshComplete();
                    // The last-updated label changes only for non-null responses; the null branch
                    // above resets the headers without it.
                    list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
    }
}
