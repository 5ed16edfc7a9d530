/*
 * Shows a pull-to-refresh list of cases that can be picked up, loaded in batches from a REST
 * endpoint by GetCasesToPickUpTask. Fetched rows build up in mList, which the adapter displays.
 * Each request uses mList.size() as its offset, so clearing mList on pull-down starts again from
 * the first rows, while pull-up appends the next batch of up to limit rows. The last parsed batch
 * is kept in list and decides whether a pull-up fetches again or marks the end of data. A separate
 * filter path sends the department and visit-count choices through dataLoad.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaNewPatientReceiveCase2;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.json.DoctorInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 可接诊病历
 */
public class ActMedicalCenter extends BaseAvtivity implements
        View.OnClickListener {


    @ViewInject(R.id.medical_center_h)
    private XItemHeadLayout medical_center_h;

    @ViewInject(R.id.list_content1)
    private PullToRefreshListView mListViewContent1;
    // 待选病历集合
    private List<CaseDetail> list;

    /**
     * Sent as the page parameter by dataLoad; nothing in this class changes it, so filter requests
     * always ask for page 0.
     */
    private int page = 0;
    private int pageFlag = 0;
    // 下拉刷新和上拉加载 判断标记
    private boolean isPullDown = true;
    // 科室
    private String department = "";
    // 次数
    private String timeOrder = "0";


    // 待选病例适配器
    private AdaNewPatientReceiveCase2 adaCase;


    @ViewInject(R.id.medical_null)
    private TextView medical_null;

    private ImageView my_answer_state_img;

    private LinearLayout tv;


    /**
     * Every row fetched so far. Its size is the offset of the next request: after two full batches
     * of 10, the next request asks for offset 20. The adapter is built over this same list.
     */
    private List<CaseDetail> mList = new ArrayList<>();
    /**
     * Batch size sent with each request; a batch shorter than this tells pull-up that no more rows
     * remain.
     */
    private int limit = 10;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.medical_center);
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        // Written on every resume, not only on create, so the flag goes back to 1 after returning
        // from a screen that set it to 2.
        super.onResume();
        // 1代表病例中心 2代表我的病例
        GlobalUtil.sharedPreferencesSaveOrUpdate(this,
                "p_caseCenterOrmyCase", "1");
    }

    private void init() {
        medical_center_h.setTitle("可接诊病历");
        medical_center_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv = (LinearLayout) findViewById(R.id.empty);
        // Pull-up loading and pull-down refresh are on; loading when the list scrolls to the end
        // is off, so new batches come only from a pull.
        mListViewContent1.setPullLoadEnabled(true);
        mListViewContent1.setScrollLoadEnabled(false);
        mListViewContent1.setPullRefreshEnabled(true);
        mListViewContent1.setLastUpdatedLabel(new java.util.Date()
                .toLocaleString());

        mListViewContent1
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Marks the coming result as a replacement, and turns pull-up back on in
                        // case a short batch had turned it off.
                        isPullDown = true;
                        mListViewContent1.setPullLoadEnabled(true);
                        mListViewContent1.setHasMoreData(true);
                        // Clearing before the request makes the offset 0, so the first batch is
                        // fetched again.
                        mList.clear();
                        new GetCasesToPickUpTask().execute();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // list is null before any successful parse, so the first pull-up always
                        // fetches. A full batch (10 rows with limit 10) may mean more rows remain;
                        // a short one, such as 7 rows, means the end was reached, so pull-up is
                        // turned off instead.
                        if (list == null || list.size() >= limit) {
                            isPullDown = false;
                            new GetCasesToPickUpTask().execute();
                        } else {
                            mListViewContent1.setPullLoadEnabled(false);
                            mListViewContent1.setHasMoreData(false);
                            mListViewContent1.onPullUpRefreshComplete();
                            mListViewContent1.setLastUpdatedLabel(new java.util.Date()
                                    .toLocaleString());
                        }
                    }
                });
        // Initial load; isPullDown starts true, so its result replaces mList.
        new GetCasesToPickUpTask().execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Finishes on back and still passes the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dataLoad(int[] types) {
        // Builds the casePoolList request from the current filters; department is empty until a
        // department is chosen, and timeOrder starts at "0".
        loadData(new Updateone[]{new Updateone2json("casePoolList", new String[][]{
                {"department", department}, {"timeOrder", timeOrder},
                {"page", page + ""}})});

    }

    @Override
    public void disposeMessage(Son son) throws Exception {

        if (son.build == null) {
            return;
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * popwindow科室选择返回的数据
     */
    public void popDepartMentLoadData(String name) {

        // The all-departments label maps to an empty department value; any other name is sent as
        // given.
        if (name.equals("全部科室")) {
            department = "";
        } else {
            department = name;
        }
        dataLoad(null);
    }

    /**
     * 次数选择
     */
    public void popCishuLoadData(int cishu) {
        // Stores the chosen count as text and reloads with it.
        timeOrder = cishu + "";
        dataLoad(null);
    }

    /**
     * GetDoctorInfo 获取医生信息
     */
    public void GetDoctorInfo(String id) {
        GetDoctorInfoTask task = new GetDoctorInfoTask(id);
        task.execute();
    }

    /**
     * Fetches one doctor's profile and, on a "200" code, hands its data to the case adapter. That
     * adapter exists only after a non-empty case batch has loaded.
     */
    class GetDoctorInfoTask extends AsyncTask<Void, Void, String> {
        private String doctorId;

        public GetDoctorInfoTask(String doctorId) {
            this.doctorId = doctorId;
        }

        @Override
        protected String doInBackground(Void... params) {
            String response = null;
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("doctorId", doctorId);
            HttpRequester httpRequester = new HttpRequester();
            // Sends doctorId as a request parameter to the doctor info endpoint.
            response = httpRequester.getRequest("http://rbac.example/api/userinfo/getDoctorInfo/", params1);
            return response == null ? null : response.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DoctorInfoJson json = JSONUtils.deserialize(result, DoctorInfoJson.class);
            // json is null when the reply cannot be deserialized, and then the reply is ignored.
            if (json != null && json.code.equals("200")) {
                DoctorInfoJson.Data data = json.data;
                adaCase.setData(data);
            }
        }
    }


    /**
     * 获取我的可接诊病历
     */
    class GetCasesToPickUpTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator shown here is closed first thing in onPostExecute, so it is
            // hidden whatever the outcome.
            showload();
        }

        @Override
        protected String doInBackground(Void... params) {
            String response = null;
            HashMap<String, Object> params1 = new HashMap<>();
            // The offset is read on the background thread, after onPullDownToRefresh has already
            // cleared mList for a refresh.
            params1.put("offset", mList.size());
            params1.put("limit", limit);
            HttpRequester httpRequester = new HttpRequester();
            response = httpRequester.getRequest("http://rbac.example/csc/cases/list/to_pickup", params1);
            return response == null ? null : response.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeload();
            // A null response hides the list and shows the empty view, returning before the
            // refresh-complete calls below.
            if (result == null) {
                mListViewContent1.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                return;
            }
            RestResponse restResponse = JSONObject.parseObject(result, RestResponse.class);
            // An empty code is taken as success. Any other code shows the server message as a
            // toast and leaves mList unchanged.
            if (StringUtil.isEmpty(restResponse.getCode())) {
                list = RestResponse.toList(restResponse, CaseDetail.class);
                if (list != null && list.size() > 0) {
                    // Pull-down results replace the held rows; pull-up results are appended to
                    // them.
                    if (isPullDown)
                        mList.clear();
                    mList.addAll(list);
                    mListViewContent1.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);
                    // The adapter is created once over mList; later loads pass mList to it again
                    // through setList.
                    if (adaCase == null) {
                        adaCase = new AdaNewPatientReceiveCase2(
                                ActMedicalCenter.this, mList, "0");
                        mListViewContent1.getRefreshableView().setAdapter(adaCase);
                    } else {
                        adaCase.setList(mList);
                    }
                } else {
                    // An empty batch clears the screen only when no rows are held. After a pull-up
                    // that returns nothing, the rows already shown stay. Dropping the adapter
                    // makes the next non-empty load build a new one.
                    if (mList.size() == 0) {
                        mListViewContent1.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        if (adaCase != null) {
                            adaCase = null;
                            mListViewContent1.getRefreshableView().setAdapter(null);
                        }
                    }
                }
            } else {
                Toast.makeText(ActMedicalCenter.this, "" + restResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
            // 加载完毕
            mListViewContent1.onPullUpRefreshComplete();
            // Both completions are called whichever pull started the load, so either animation
            // ends.
            mListViewContent1.onPullDownRefreshComplete();
            mListViewContent1.setLastUpdatedLabel(new java.util.Date().toLocaleString());
        }
    }
}
