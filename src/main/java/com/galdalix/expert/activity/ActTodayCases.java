/*
 * Lists today's cases for the current user: cases created today when the intent extra "type" is 1,
 * otherwise cases answered today. getCaseList pages by offset, using the number of cases already
 * in mList as the offset with a limit of 10. It shows a loading view, fetches and parses the JSON
 * into a RestResponse, then updates the list or the empty view. Pull-down clears mList and reloads
 * from offset 0; pull-up asks for more only when the last page came back full.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaNewPatientReceiveCase2;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActTodayCases extends BaseAvtivity {

    @ViewInject(R.id.xhl_today_head)
    private XItemHeadLayout xhl_today_head;

    @ViewInject(R.id.lv_today_case)
    private PullToRefreshListView lv_today_case;

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    /**
     * Starts false; the first load from create still fills the list correctly because mList is
     * empty then.
     */
    private boolean isPullDown;

    private List<CaseDetail> mList = new ArrayList<CaseDetail>();
    /**
     * The most recent page received; its size decides whether a pull-up may request more.
     */
    private List<CaseDetail> list;

    private AdaNewPatientReceiveCase2 adaCase;

    private int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_today_cases);
        ViewUtils.inject(this);

        // A missing extra gives 0, which selects the answered-today list.
        type = getIntent().getIntExtra("type",0);

        init();

        getCaseList();

    }

    private void init() {
        String title;
        if(type == 1){
            title = "今日提交病历";
        }else{
            title = "今日解答病历";
        }
        xhl_today_head.setTitle(title);
        xhl_today_head.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        lv_today_case.setPullLoadEnabled(true);

        lv_today_case.setScrollLoadEnabled(false);
        lv_today_case.setPullRefreshEnabled(true);
        lv_today_case.setLastUpdatedLabel(new Date().toLocaleString());

        lv_today_case.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // mList is cleared before the request, so the offset sent is 0; pull-up loading is
                // switched back on after an earlier no-more state turned it off.
                isPullDown = true;
                mList.clear();
                lv_today_case.setPullLoadEnabled(true);
                lv_today_case.setHasMoreData(true);
                getCaseList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A full page suggests more may follow: after pages of 10, 10 and 5 items the last
                // list has 5, so the next pull-up reports no more.
                if(list != null && list.size() >= 10){
                    isPullDown = false;
                    getCaseList();
                }else{
                    ToastShow.Toast(ActTodayCases.this, "没有更多");
                    lv_today_case.setPullLoadEnabled(false);
                    lv_today_case.setHasMoreData(false);
                    lv_today_case.onPullUpRefreshComplete();
                    lv_today_case.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });

    }

    private void getCaseList(){
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pResult) throws Exception {
                HashMap<String,Object> param = new HashMap<String, Object>();
                // The offset is the count already shown, so with 20 cases loaded the next request
                // asks for items 20 to 29.
                param.put("offset",mList.size());
                param.put("limit",10);

                String str;
                if(type == 1){
                    str = new HttpRequester().getRequest("http://service.example/csc/cases/mine/created/list_today",param);
                }else{
                    str = new HttpRequester().getRequest("http://service.example/csc/cases/mine/received/list_answered_today",param);
                }
                // A null body leads to a null callback value, which shows the empty view.
                if (str == null){
                    return null;
                }else{
                    return JSONObject.parseObject(str,RestResponse.class);
                }
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeLoad();

                if(pCallbackValue == null){
                    lv_today_case.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }else{
                    // An empty code is treated as success; otherwise the server message is shown
                    // as a toast.
                    if(StringUtil.isEmpty(pCallbackValue.getCode())){
                        list = RestResponse.toList(pCallbackValue,CaseDetail.class);
                        if(list != null && list.size()>0){
                            if (isPullDown) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            lv_today_case.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            // The adapter is created once and later given the updated mList
                            // through setList.
                            if(adaCase == null){
                                adaCase = new AdaNewPatientReceiveCase2(ActTodayCases.this, mList, "0");
                                lv_today_case.getRefreshableView().setAdapter(adaCase);
                            }else{
                                adaCase.setList(mList);
                            }
                        }else if(mList.size()==0){
                            lv_today_case.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            if(adaCase != null){
                                adaCase = null;
                                lv_today_case.getRefreshableView().setAdapter(adaCase);
                            }
                        }
                    }else{
                        Toast.makeText(ActTodayCases.this,pCallbackValue.getMessage()+"",Toast.LENGTH_LONG).show();
                    }

                    // Both indicators are completed on any non-null response, success or error.
                    lv_today_case.onPullUpRefreshComplete();// 加载更多完成
                    lv_today_case.onPullDownRefreshComplete();
                    lv_today_case.setLastUpdatedLabel(new Date().toLocaleString());
                }

            }
        });
    }

}
