/*
 * Shows a pull-to-refresh list of withdrawal records, fetched in chunks from a REST endpoint and
 * collected in mList. Creation loads the first chunk. Pulling down clears mList and reloads from
 * offset zero. Pulling up requests the next chunk, starting at an offset equal to the number of
 * records already held. getWithDrawDetail runs the request off the UI thread, and its callback
 * merges the results, switches between the list and the empty view, and ends both refresh
 * indicators.
 */
package com.galdalix.expert.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaRealiJifen;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.WithCardDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 积分变现记录
 */

public class ActRealizationJifenList extends BaseAvtivity {

    @ViewInject(R.id.reali_jifen_list)
    private PullToRefreshListView reali_jifen_list;
    @ViewInject(R.id.reali_jifen_list_h)
    private XItemHeadLayout reali_jifen_list_h;
    @ViewInject(R.id.empty)
    private LinearLayout empty;
    /**
     * Holds the last chunk returned by the server; its records are copied into mList, which is the
     * list the adapter shows.
     */
    private List<WithCardDetail> list;
    AdaRealiJifen adapter;
    /**
     * Page counter sent only by dataLoad; getWithDrawDetail pages by mList.size() instead.
     */
    private int page = 1;
    private int pageFlag = 0;
    /**
     * True when the pending load should replace mList rather than add to it; the refresh listener
     * sets it before each request.
     */
    private boolean isPullDown = true;
    List<WithCardDetail> mList = new ArrayList<WithCardDetail>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.realization_jifen_list);
        ViewUtils.inject(this);
        init();
        getWithDrawDetail();
    }

    private void init() {
        reali_jifen_list_h.setTitle("变现明细");
        reali_jifen_list_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reali_jifen_list.setPullLoadEnabled(true);//上拉加载做处理
        reali_jifen_list.setScrollLoadEnabled(false);
        reali_jifen_list.setPullRefreshEnabled(true);//下拉刷新
        reali_jifen_list.setLastUpdatedLabel(new Date().toLocaleString());
        //下拉监听
        reali_jifen_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                page = 1;
                reali_jifen_list.setPullLoadEnabled(true);
                reali_jifen_list.setHasMoreData(true);
                // Clearing first makes the request below start at offset 0.
                mList.clear();
                getWithDrawDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // More is requested only when at least 10 records are held. With fewer, the list
                // is treated as complete: pull-up is disabled and the indicator is stopped here,
                // since no request will finish it. For example, 7 records gives the toast and
                // stops, while 15 records requests offset 15.
                if (mList.size() >= 10) {
                    isPullDown = false;
                    page++;
                    getWithDrawDetail();
                } else {
                    ToastShow.Toast(ActRealizationJifenList.this, "没有更多");
                    reali_jifen_list.setPullLoadEnabled(false);
                    reali_jifen_list.setHasMoreData(false);
                    reali_jifen_list.onPullUpRefreshComplete();
                    reali_jifen_list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
    }

    @Override
    public void dataLoad(int[] parameters) {
        loadData(new Updateone[]{new Updateone2json("listReflectDetailInfo", new String[][]{new String[]{"page", page + ""}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
    }


    /**
     * 积分兑换明细
     */
    private void getWithDrawDetail() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse arg1) throws Exception {
                HashMap<String, Object> params1 = new HashMap<>();
                // The offset is the count already loaded, so each request continues where mList
                // ends: 0 after a pull-down, 15 after one full chunk of 15.
                params1.put("offset", mList.size());
                params1.put("limit", 15);
                HttpRequester requester;
                requester = new HttpRequester();
                String json = requester.getRequest("http://api.example/bdc/users/withdraw/application/list", params1);
                // A null body yields a null response, which the callback treats as a failed load.
                return json != null ? JSONObject.parseObject(json, RestResponse.class) : null;
            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue == null) {
                    // On failure the empty view appears only if nothing was shown before; records
                    // shown earlier stay visible.
                    if (mList.size() == 0) {
                        reali_jifen_list.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty code marks success; any other code is reported with the server's
                    // message and leaves the list unchanged.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        list = RestResponse.toList(pCallbackValue, WithCardDetail.class);
                        if (list != null && list.size() > 0) {
                            // Pull-down results replace the held records; pull-up results are
                            // added after them.
                            if (isPullDown) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            reali_jifen_list.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // The adapter is built once on the shared mList and is later just
                            // handed the updated list.
                            if (adapter == null) {
                                adapter = new AdaRealiJifen(ActRealizationJifenList.this, mList, true);
                                reali_jifen_list.getRefreshableView().setAdapter(adapter);
                            } else {
                                adapter.setList(mList);
                            }
                        } else if (mList.size() == 0) {
                            reali_jifen_list.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter = null;
                                reali_jifen_list.getRefreshableView().setAdapter(null);
                            }
                        }
                    } else {
                        ToastShow.Toast(ActRealizationJifenList.this, pCallbackValue.getMessage());
                    }
                }
                // Both indicators are stopped on every outcome, since the callback does not track
                // which gesture started the load.
                reali_jifen_list.onPullUpRefreshComplete();
                reali_jifen_list.onPullDownRefreshComplete();
                reali_jifen_list.setLastUpdatedLabel(new Date().toLocaleString());
            }
        });
    }
}
