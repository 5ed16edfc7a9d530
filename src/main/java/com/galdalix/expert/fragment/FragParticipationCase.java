/*
 * Lists the current user's cases of one type that are waiting for a response, with offset/limit
 * paging done on a background task. `create` reads the `type` argument and loads the first batch.
 * Each load runs in three stages: `showload` first, then the HTTP request and parse, then a
 * callback that closes the loader and updates the list. The offset is always the number of rows
 * held, so pull-down empties `mList` before loading and pull-up appends. A pull-up is allowed only
 * when the last batch had 10 or more rows.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragParticipationCase extends BaseFragment {

    @ViewInject(R.id.lv_participation_case)
    private PullToRefreshListView lv_participation_case;

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    /**
     * Case type from the fragment arguments, placed in the request path.
     */
    private String type;

    /**
     * Tells the callback whether to clear `mList` before adding a batch.
     */
    private boolean isPullDown = true;

    private AdaNewPatientReceiveCase2 adaCase;

    /**
     * All rows shown; its size is the offset of the next request.
     */
    private List<CaseDetail> mList = new ArrayList<>();

    /**
     * The last batch parsed, kept so pull-up can judge from its size whether more rows may exist.
     */
    private List<CaseDetail> list;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frag_participation);

        // Requires an arguments bundle; without one `getArguments()` returns null and this line
        // throws.
        type = getArguments().getString("type");
        getCaseList();
    }

    private void getCaseList() {
        // The first stage runs before the request, the second does the network work and the third
        // receives its result.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse restResponse) throws Exception {
                HashMap<String, Object> mHashMap = new HashMap<>();
                // The offset equals the rows already held; after 20 rows the next request asks for
                // offset 20, limit 10.
                mHashMap.put("offset", mList.size());
                mHashMap.put("limit", 10);
                String response = new HttpRequester().getRequest("http://rbac-new.expertsite.example/csc/cases/mine/" + type + "/list/wait_to_response", mHashMap);
                // A null response yields a null result, which the callback shows as the empty
                // view when no rows are held.
                return response == null ? null : JSONObject.parseObject(response, RestResponse.class);
            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeLoad();
                // With no result, the empty view appears only if no rows are held; rows already
                // shown stay visible.
                if (pCallbackValue == null) {
                    if (mList.size() == 0) {
                        lv_participation_case.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    lv_participation_case.onPullUpRefreshComplete();
                    lv_participation_case.onPullDownRefreshComplete();
                } else {
                    // An empty code counts as success; a non-empty code shows the server message
                    // and leaves the list unchanged.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        list = RestResponse.toList(pCallbackValue, CaseDetail.class);
                        if (list != null && list.size() > 0) {
                            // Pull-down replaces the rows (`mList` was also cleared before the
                            // request, so its offset was 0); pull-up appends.
                            if (isPullDown == true)
                                mList.clear();
                            mList.addAll(list);
                            lv_participation_case.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            // The adapter is created once and later given the updated list through
                            // `setList`.
                            if (adaCase == null) {
                                adaCase = new AdaNewPatientReceiveCase2(getActivity(), mList, "0");
                                lv_participation_case.getRefreshableView().setAdapter(adaCase);
                            } else {
                                adaCase.setList(mList);
                            }
                        } else if (mList.size() == 0) {
                            lv_participation_case.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            if (adaCase != null) {
                                adaCase = null;
                                lv_participation_case.getRefreshableView().setAdapter(null);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "" + pCallbackValue.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Both animations are closed on every non-null result, whichever gesture
                    // started the load.
                    lv_participation_case.onPullUpRefreshComplete();
                    lv_participation_case.onPullDownRefreshComplete();
                    lv_participation_case.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle savedInstanceState) {
        View view = super.onCreateView(pInflater, pContainer, savedInstanceState);
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void init() {
        lv_participation_case.setPullLoadEnabled(true);
        lv_participation_case.setScrollLoadEnabled(false);
        lv_participation_case.setPullRefreshEnabled(true);
        lv_participation_case.setLastUpdatedLabel(new Date().toLocaleString());

        lv_participation_case.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                lv_participation_case.setPullLoadEnabled(true);
                lv_participation_case.setHasMoreData(true);
                // Cleared before the request so that the offset sent is 0.
                mList.clear();
                getCaseList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A full batch (10 or more rows) suggests another page may exist. A batch of 7, or
                // none yet (`list` still null), shows a toast and disables load-more instead.
                if (list != null && list.size() >= 10) {
                    isPullDown = false;
                    getCaseList();
                } else {
                    ToastShow.Toast(getActivity(), "没有更多");
                    lv_participation_case.setPullLoadEnabled(false);
                    lv_participation_case.setHasMoreData(false);
                    lv_participation_case.onPullUpRefreshComplete();
                    lv_participation_case.setLastUpdatedLabel(new Date().toLocaleString());
                }

            }
        });
    }
}
