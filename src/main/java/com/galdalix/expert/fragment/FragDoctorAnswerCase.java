/*
 * Requests one server page of cases per load and shows them in a pull-to-refresh list. The pull
 * listeners set page and isPullDown and then call dataLoad. disposeMessage reads those same two
 * fields to decide whether the answer replaces or extends mList, and whether a pull-up's page step
 * must be undone. The empty view, the list visibility, the has-more flag and the adapter are all
 * updated from disposeMessage, so the views must already be bound when an answer arrives.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPatientHistroyCase;
import com.galdalix.expert.json.CaseListJson;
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
 * The consultation cases of the doctor whose page this is (the "id" extra of the activity), a
 * page at a time: pulled down to start over, up for the next page.
 */
public class FragDoctorAnswerCase extends BaseFragment {
    @ViewInject(R.id.doctor_study_list)
    private PullToRefreshListView doctor_study_list;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private final List<CaseListJson.PatientCase> mList = new ArrayList<CaseListJson.PatientCase>();
    private AdaPatientHistroyCase adapter;
    /**
     * Page number sent with the next request, starting at 1; a pull-up raises it before loading
     * and a failed pull-up lowers it again.
     */
    private int page = 1;
    /**
     * True when the pending load should replace the list, false when it should append; it starts
     * true so the first load replaces.
     */
    private boolean isPullDown = true;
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
                // For example page 3 becomes 4; if that request fails, disposeMessage sets it back
                // to 3 so the next pull-up asks for 4 again.
                page = page + 1;
                dataLoad(null);
            }
        });
        return view;
    }

    @Override
    public void dataLoad(int[] types) {
        loadData(new Updateone[]{new Updateone2json("caseList", new String[][]{
                {"doctorId", getActivity().getIntent().getStringExtra("id")}, {"page", page + ""}})});
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        if (!"caseList".equals(data.mgetmethod)) return;
        // With no parsed body, only a pull-up's page step is undone and both refresh indicators
        // are stopped, leaving the list as it was.
        if (data.build == null) {
            if (!isPullDown) page = page - 1;
            doctor_study_list.onPullUpRefreshComplete();
            doctor_study_list.onPullDownRefreshComplete();
            return;
        }
        CaseListJson json = (CaseListJson) data.build;
        if (json.code.equals("200")) {
            if (isPullDown) mList.clear();
            mList.addAll(json.patientCaseItems);
            boolean empty = mList.isEmpty();
            tv.setVisibility(empty ? View.VISIBLE : View.GONE);
            doctor_study_list.setVisibility(empty ? View.GONE : View.VISIBLE);
            // More data is offered only while the last page brought items, so an empty page stops
            // further pull-ups.
            doctor_study_list.setHasMoreData(!json.patientCaseItems.isEmpty());
            if (adapter == null) {
                adapter = new AdaPatientHistroyCase(getActivity(), mList);
                doctor_study_list.getRefreshableView().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (!isPullDown) page = page - 1;
            ToastShow.Toast(getActivity(), json.text);
        }
        // Both indicators are stopped whichever direction ran; a non-200 code leaves mList and the
        // adapter untouched but still ends the refresh.
        doctor_study_list.onPullUpRefreshComplete();
        doctor_study_list.onPullDownRefreshComplete();
        doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
    }
}
