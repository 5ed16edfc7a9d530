/*
 * Lists every doctor for the expert column in a pull-to-refresh list, fetched page by page from
 * getAllDoctors with an empty role. A pull down resets page to 1 and marks the reply as a
 * replacement. A pull up moves to the next page and marks it as an append. dataLoad then sends the
 * call. disposeMessage adds the reply's docs to mList, which the adapter shares, shows either the
 * list or the empty block, and finishes both refresh animations.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPerson;
import com.galdalix.expert.json.UserListJson2;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The expert column of the medical popularization page: the doctors, a page at a time.
 */
public class FragColumExpert extends BaseFragment {
    @ViewInject(R.id.doctor_study_list)
    private PullToRefreshListView doctor_study_list;
    /**
     * Shared with the adapter, so changes show after notifyDataSetChanged.
     */
    private final List<UserListJson2.Docs> mList = new ArrayList<UserListJson2.Docs>();
    private AdaPerson adapter;
    /**
     * Page number sent with the next request; the first page is 1.
     */
    private int page = 1;
    /**
     * True means the next reply replaces mList and false means it is appended; it starts true for
     * the initial load.
     */
    private boolean isPullDown = true;
    /**
     * The empty-state block, visible only while mList is empty.
     */
    private LinearLayout tv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frag_doctor_study);
        dataLoad(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, view);
        tv = (LinearLayout) findViewById(R.id.empty);
        doctor_study_list.setPullLoadEnabled(true);
        doctor_study_list.setPullRefreshEnabled(true);
        doctor_study_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                page = 1;
                dataLoad(null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = false;
                // Raised before the call, so pulls after page 2 ask for page 3.
                page = page + 1;
                dataLoad(null);
            }
        });
        return view;
    }

    @Override
    public void dataLoad(int[] types) {
        // role is always sent empty; only page varies between calls.
        loadData(new Updateone[]{new Updateone2json("getAllDoctors", new String[][]{{"role", ""}, {"page", page + ""}})});
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        // Replies that failed to parse or belong to another call are skipped.
        if (data.build == null || !data.mgetmethod.equals("getAllDoctors")) return;
        UserListJson2 json = (UserListJson2) data.build;
        if (json.code.equals("200")) {
            if (isPullDown) mList.clear();
            mList.addAll(json.data.docs);
            boolean empty = mList.isEmpty();
            tv.setVisibility(empty ? View.VISIBLE : View.GONE);
            doctor_study_list.setVisibility(empty ? View.GONE : View.VISIBLE);
            // An empty page stops paging: if page 6 returns no doctors, pulling up is turned off,
            // and the doctors from pages 1 to 5 remain.
            doctor_study_list.setHasMoreData(!json.data.docs.isEmpty());
            // Created once, on the first successful reply.
            if (adapter == null) {
                adapter = new AdaPerson(getActivity(), mList, true);
                doctor_study_list.getRefreshableView().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // The error text comes from the reply's message field.
            ToastShow.Toast(getActivity(), json.message);
        }
        // Both animations are ended whichever gesture began the load.
        doctor_study_list.onPullUpRefreshComplete();
        doctor_study_list.onPullDownRefreshComplete();
        doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
    }
}
