/*
 * Landing screen shown before login: it loads a banner list and site-wide counts from two HTTP
 * endpoints, routes taps to login, a medical-science screen or two web pages, and can be closed by
 * a broadcast. create wires the listeners, starts both loads and registers the Exit receiver,
 * which onDestroy unregisters. The banner turns pages automatically only between onResume and
 * onPause. When a load fails its views stay unchanged; the banner path toasts on a missing
 * response or an error code, while the counts path only logs exceptions.
 */
package com.galdalix.expert.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.aa.model.Banner;
import com.galdalix.expert.aa.model.UnLoginData;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.hospital.ActMedicalScience;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.banner.CBViewHolderCreator;
import com.galdalix.expert.widget.banner.ConvenientBanner;
import com.galdalix.expert.widget.banner.NetworkImageHolderView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

public class ActUnLogin extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.ll_case_market)
    private LinearLayout ll_case_market;
    @ViewInject(R.id.ll_academic_market)
    private LinearLayout ll_academic_market;
    @ViewInject(R.id.ll_medical)
    private LinearLayout ll_medical;
    /**
     * Created and registered in create and unregistered in onDestroy, so each activity instance
     * holds exactly one registration.
     */
    private Exit reciver;
    @ViewInject(R.id.iv_login)
    private ImageView iv_login;
    @ViewInject(R.id.rl_health_archive)
    private RelativeLayout rl_health_archive;
    @ViewInject(R.id.rl_subject_research)
    private RelativeLayout rl_subject_research;

    /**
     * Index 0 is opened by the subject-research row and index 1 by the health-archive row, so the
     * order must stay in step with onClick.
     */
    private String[] htmurls = {
            "http://www.site.example/case-study.html",
            "http://www.site.example/health-record.html"
    };
    private String[] images = {
            "http://imgsrc.baidu.com/forum/w%3D580/sign=515dae6de7dde711e7d243fe97eecef4/6c236b600c3387446fc73114530fd9f9d72aa05b.jpg",
            "http://imgsrc.baidu.com/forum/w%3D580/sign=1875d6474334970a47731027a5cbd1c0/51e876094b36acaf9e7b88947ed98d1000e99cc2.jpg",
            "http://imgsrc.baidu.com/forum/w%3D580/sign=67ef9ea341166d223877159c76230945/e2f7f736afc3793138419f41e9c4b74543a911b7.jpg"
    };

    @ViewInject(R.id.convenientBanner_top)
    private ConvenientBanner convenientBanner_top;
    @ViewInject(R.id.tv_academician_count)
    private TextView tv_academician_count;
    @ViewInject(R.id.tv_expert_count)
    private TextView tv_expert_count;
    @ViewInject(R.id.tv_doctor_count)
    private TextView tv_doctor_count;
    @ViewInject(R.id.tv_section_count)
    private TextView tv_section_count;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_unlogin);
        ViewUtils.inject(this);
        initListener();
        init();
        getBanner();
        // The counts request starts right after getBanner is issued, and the code imposes no order
        // between their results.
        new GetBaseDataTask().execute();

        reciver = new Exit();
        // Any broadcast carrying this action reaches Exit, which finishes the screen.
        IntentFilter itf = new IntentFilter();
        itf.addAction("com.unlogin.exit");
        registerReceiver(reciver, itf);

    }

    private void initListener() {
        iv_login.setOnClickListener(this);
        ll_academic_market.setOnClickListener(this);
        ll_case_market.setOnClickListener(this);
        ll_medical.setOnClickListener(this);
        rl_health_archive.setOnClickListener(this);
        rl_subject_research.setOnClickListener(this);
    }

    private void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始自动翻页
        convenientBanner_top.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        convenientBanner_top.stopTurning();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both market entries share one handler, so they behave identically.
            case R.id.ll_academic_market:
            case R.id.ll_case_market:
                toLogin();
                break;
            case R.id.ll_medical:
                startActivity(new Intent(this, ActMedicalScience.class));
                break;
            case R.id.iv_login:
                startActivity(new Intent(this,
                        ActLogin.class));
                break;
            // Both web rows open ActWebInfo with a back button, the same "health" source tag and
            // their own title, differing only in which htmurls entry they load.
            case R.id.rl_subject_research:
                Intent intent = new Intent();
                intent.setClass(this, ActWebInfo.class);
                intent.putExtra("isNeedBackBtn", true);
                intent.putExtra("url",htmurls[0]);
                intent.putExtra("title","课题研究");
                intent.putExtra("from", "health");
                startActivity(intent);
                break;
            case R.id.rl_health_archive:
                Intent intent1 = new Intent();
                intent1.setClass(this, ActWebInfo.class);
                intent1.putExtra("isNeedBackBtn", true);
                intent1.putExtra("url",htmurls[1]);
                intent1.putExtra("title","健康档案");
                intent1.putExtra("from", "health");
                startActivity(intent1);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, the activity finishes and System.exit(0) ends the whole process, so the return
        // below never runs for this key; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in create; without it the receiver registration would
        // outlive the activity.
        unregisterReceiver(reciver);

    }

    /**
     * Reciver
     */
    class Exit extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Closes only this landing screen when the exit broadcast arrives.
            finish();
        }
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        // Three stages are passed: an empty setup step, a callable that fetches and parses the
        // banner list, and a callback that updates the views from a RestResponse.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pT) throws Exception {

                HttpRequester mRequestor = new HttpRequester();
                String jString = mRequestor.getRequest("http://rbac-new.site.example/bdc/resource/banner_image?showType=1", null);
                RestResponse mData = null;
                // A null body returns null instead of being parsed, and the callback turns that
                // null into the network-error toast.
                if (jString != null) {
                    mData = JSONObject.parseObject(jString, RestResponse.class);
                    return mData;
                }
                return null;
            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue == null) {
                    ToastShow.Toast(ActUnLogin.this, getString(R.string.error_network));
                } else {
                    // An empty code is treated as success; any non-empty code shows the server
                    // message and leaves the banner untouched.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        List<Banner> mList = RestResponse.toList(pCallbackValue, Banner.class);
                        // A null or empty list leaves the banner as it was, without any toast.
                        if (mList != null && mList.size() > 0) {
                            // Each banner item is drawn by a new NetworkImageHolderView; the two
                            // drawables are set as indicator images, although
                            // setPointViewVisible(false) below then hides the indicator.
                            convenientBanner_top.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                @Override
                                public NetworkImageHolderView createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, mList).setPageIndicator(new int[]{R.drawable.bt_point_01, R.drawable.bt_point_02})
                                    .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                            convenientBanner_top.setPointViewVisible(false);
                        }
                    } else {
                        ToastShow.Toast(ActUnLogin.this, pCallbackValue.getMessage());
                    }

                }

            }
        });
    }

    /**
     * doInBackground runs the GET off the main thread and onPostExecute runs on the main thread,
     * so the TextViews are touched only in onPostExecute.
     */
    class GetBaseDataTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            HttpRequester mRequestor = new HttpRequester();
            String jsring = mRequestor.getRequest("http://rbac-new.site.example/bdc/stat/base_data", null);
            if (jsring == null) return null;
            return jsring;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            // A null or empty body skips parsing; malformed JSON or any exception while filling
            // the views is caught and only logged, leaving the previous counts shown.
            if (!StringUtil.isEmpty(s)) {
                try {
                    RestResponse res = JSONObject.parseObject(s, RestResponse.class);
                    // As with the banner, an empty code means success; a non-empty code leaves the
                    // counts unchanged without any message.
                    if (StringUtil.isEmpty(res.getCode())) {
                        UnLoginData data = RestResponse.toObject(res, UnLoginData.class);
                        // The parsed data is also kept in F.unLoginData before the four counts are
                        // shown.
                        F.unLoginData = data;
                        // Appending "" turns each count into a String, so setText shows the number
                        // itself.
                        tv_academician_count.setText(data.academicianNum + "");
                        tv_expert_count.setText(data.expertNum + "");
                        tv_doctor_count.setText(data.doctorNum + "");
                        tv_section_count.setText(data.subjectNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
