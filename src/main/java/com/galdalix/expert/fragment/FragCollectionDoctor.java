/*
 * Shows the user's favourite experts in a pull-to-refresh list, loaded page by page from the
 * userList call with isMine set to 1. Pulling down sets page to 1 and marks the next reply as a
 * replacement. Pulling up increments page and marks the next reply as an append. Both gestures
 * then call dataLoad. disposeMessage takes the parsed reply, merges it into mList, which the
 * adapter also holds, switches between the list and an empty placeholder, and ends both refresh
 * animations.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaFamousExpert;
import com.galdalix.expert.json.UserListJson;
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
 * The experts the user keeps among their favourites, a page at a time.
 */
public class FragCollectionDoctor extends BaseFragment {
    @ViewInject(R.id.doctor_study_list)
    private PullToRefreshListView doctor_study_list;
    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged runs.
     */
    private final List<UserListJson.Person> mList = new ArrayList<UserListJson.Person>();
    private AdaFamousExpert adapter;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page = 1;
    /**
     * Tells disposeMessage whether to replace mList (true) or append to it (false); it starts
     * true, so the first load replaces.
     */
    private boolean isPullDown = true;
    /**
     * The empty-state block, made visible only when mList holds nothing.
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
                // page rises before the request, so after pages 1 and 2 the next pull up asks for
                // page 3.
                page = page + 1;
                dataLoad(null);
            }
        });
        return view;
    }

    @Override
    public void dataLoad(int[] types) {
        loadData(new Updateone[]{new Updateone2json("userList", new String[][]{{"isMine", "1"}, {"page", page + ""}})});
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        // Skips replies that did not parse and replies to other method names.
        if (data.build == null || !data.mgetmethod.equals("userList")) return;
        UserListJson json = (UserListJson) data.build;
        if (json.code.equals("200")) {
            if (isPullDown) mList.clear();
            mList.addAll(json.personItems);
            boolean empty = mList.isEmpty();
            tv.setVisibility(empty ? View.VISIBLE : View.GONE);
            doctor_study_list.setVisibility(empty ? View.GONE : View.VISIBLE);
            // An empty page marks the end: if page 4 returns no people, pulling up stops offering
            // more, and mList keeps what pages 1 to 3 gave.
            doctor_study_list.setHasMoreData(!json.personItems.isEmpty());
            // The adapter is made on the first successful reply and reused after that.
            if (adapter == null) {
                adapter = new AdaFamousExpert(getActivity(), mList);
                doctor_study_list.getRefreshableView().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastShow.Toast(getActivity(), json.text);
        }
        // Both completions run whichever gesture started the load, and on error codes too.
        doctor_study_list.onPullUpRefreshComplete();
        doctor_study_list.onPullDownRefreshComplete();
        // Formatted with the device's default locale.
        doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
    }
}
