package com.galdalix.expert.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.aa.model.UnLoginData;
import com.galdalix.expert.activity.jpush.ActMessageCenter;
import com.galdalix.expert.activity.medicalcenter.ActMedicalCenter;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.UnReadCount;
import com.galdalix.expert.javabean.ArticleStat;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.javabean.CasesCount;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActWorkBench extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(
            R.id.ll_wait_deal_case
    )
    private LinearLayout ll_wait_deal_case;
    @ViewInject(
            R.id.tv_wait_deal_case
    )
    private TextView tv_wait_deal_case;

    @ViewInject(R.id.ll_wait_admission_case)
    private LinearLayout ll_wait_admission_case;
    @ViewInject(R.id.tv_wait_admission_case)
    private TextView tv_wait_admission_case;

    @ViewInject(R.id.ll_submit_case)
    private LinearLayout ll_submit_case;

    @ViewInject(R.id.ll_all_case)
    private LinearLayout ll_all_case;
    @ViewInject(R.id.tv_all_case)
    private TextView tv_all_case;

    @ViewInject(R.id.ll_case_market)
    private LinearLayout ll_case_market;

    @ViewInject(R.id.ll_academic_market)
    private LinearLayout ll_academic_market;

    @ViewInject(R.id.ll_today_submit)
    private LinearLayout ll_today_submit;
    @ViewInject(R.id.tv_today_submit)
    private TextView tv_today_submit;
    @ViewInject(R.id.ll_today_solve)
    private LinearLayout ll_today_solve;
    @ViewInject(R.id.tv_today_solve)
    private TextView tv_today_solve;

    @ViewInject(R.id.tv_idea_num)
    private TextView tv_idea_num;

    @ViewInject(R.id.tv_fans_num)
    private TextView tv_fans_num;
    @ViewInject(R.id.tv_doctor_name)
    private TextView tv_doctor_name;
    @ViewInject(R.id.tv_doctor_section)
    private TextView tv_doctor_section;
    @ViewInject(R.id.tv_doctor_type)
    private TextView tv_doctor_type;
    @ViewInject(R.id.tv_rank)
    private TextView tv_rank;
    @ViewInject(R.id.tv_relationship_num)
    private TextView tv_relationship_num;

    @ViewInject(R.id.iv_message_center)
    private ImageView iv_message_center;
    @ViewInject(R.id.iv_doctor_avatar)
    private RoundImageView iv_doctor_avatar;

    @ViewInject(R.id.ll_recommend_article)
    private LinearLayout ll_recommend_article;
    @ViewInject(R.id.ll_publish_academic)
    private LinearLayout ll_publish_academic;
    @ViewInject(R.id.ll_publish_case)
    private LinearLayout ll_publish_case;

    @ViewInject(R.id.ll_scan)
    private LinearLayout ll_scan;


    @ViewInject(R.id.ll_like)
    private LinearLayout ll_like;
    @ViewInject(R.id.ll_publish_coupe)
    private LinearLayout ll_publish_coupe;
    @ViewInject(R.id.ll_publish_paper)
    private LinearLayout ll_publish_paper;

    @ViewInject(R.id.tv_recommend_article)
    private TextView tv_recommend_article;
    @ViewInject(R.id.tv_publish_coupe)
    private TextView tv_publish_coupe;
    @ViewInject(R.id.tv_publish_case)
    private TextView tv_publish_case;
    @ViewInject(R.id.tv_publish_paper)
    private TextView tv_publish_paper;
    @ViewInject(R.id.tv_scan)
    private TextView tv_scan;
    @ViewInject(R.id.tv_like)
    private TextView tv_like;
    @ViewInject(R.id.tv_message_dot)
    private TextView tv_message_dot;


    private Runnable runnable;

    private MessageReceiver receiver ;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_workbench);
        ViewUtils.inject(this);
        initListener();
        getAllBranches();
        getRank();


    }

    private void getRank() {
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/analytic/stats/overall_ranking", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode()) && pCallbackValue.getData() != null) {
                            tv_rank.setText(pCallbackValue.getData().toString());
                    }
                }
            }
        });
    }

    private void initListener() {
        ll_wait_deal_case.setOnClickListener(this);
        iv_doctor_avatar.setOnClickListener(this);
        ll_submit_case.setOnClickListener(this);
        ll_all_case.setOnClickListener(this);
        ll_wait_admission_case.setOnClickListener(this);
        ll_today_submit.setOnClickListener(this);
        ll_today_solve.setOnClickListener(this);
        iv_message_center.setOnClickListener(this);
        ll_recommend_article.setOnClickListener(this);
        ll_case_market.setOnClickListener(this);
        ll_publish_academic.setOnClickListener(this);
        ll_academic_market.setOnClickListener(this);
        ll_publish_case.setOnClickListener(this);
        ll_publish_coupe.setOnClickListener(this);
        ll_publish_paper.setOnClickListener(this);
        ll_scan.setOnClickListener(this);
        ll_like.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wait_deal_case:
                Intent i = new Intent();
                i.setClass(ActWorkBench.this, ActResponseCase.class);
                startActivity(i);
                break;
            case R.id.ll_wait_admission_case:
                startActivity(new Intent(ActWorkBench.this, ActMedicalCenter.class));
                break;
            case R.id.ll_submit_case:
                startActivity(new Intent(ActWorkBench.this, ActWriterCase.class));
                break;
            case R.id.ll_today_submit:
                Intent intent = new Intent(ActWorkBench.this, ActTodayCases.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_today_solve:
                Intent intent1 = new Intent(ActWorkBench.this, ActTodayCases.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.ll_all_case:
                startActivity(new Intent(ActWorkBench.this, ActMyMedical.class));
                break;
            case R.id.iv_message_center:
                Intent intent2 = new Intent(ActWorkBench.this, ActMessageCenter.class);
                startActivity(intent2);
                break;
            case R.id.ll_academic_market:
            case R.id.ll_case_market:
            case R.id.ll_recommend_article:
            case R.id.ll_publish_academic:
            case R.id.ll_publish_case:
            case R.id.ll_publish_coupe:
            case R.id.ll_publish_paper:
            case R.id.ll_scan:
            case R.id.ll_like:

                show();

                break;
            default:
                break;
        }
    }


    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getResponceCase();
        getPickUpNum();
        getAllCases();
        getTodayCreated();
        getTodaySolve();
        getArticleStat();
        getUserInfo();
        new GetBaseDataTask().execute();

        runnable = new Runnable() {
            @Override
            public void run() {
                getMessageCount();
                handler.postDelayed(this, 10 * 1000);//10秒查询一次消息中心
            }
        };

        handler.postDelayed(runnable, 0);
    }

    private void getMessageCount() {
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/bdc/user/messages/count_unread_message", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        UnReadCount unReadCount = RestResponse.toObject(pCallbackValue, UnReadCount.class);
                        //病例通知消息和系统消息来一条 就显示消息未读
                        if(unReadCount.getCase()>0||unReadCount.getPoint()>0){
                            tv_message_dot.setVisibility(View.VISIBLE);
                        }else{
                            tv_message_dot.setVisibility(View.GONE);
                        }

                    }
                }

            }
        });


    }

    class GetBaseDataTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            String response = new HttpRequester().getRequest("https://rbac-new.expert.example/bdc/stat/base_data", null);

            if (response == null) {
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!StringUtil.isEmpty(s)) {
                try {
                    RestResponse LoginDatas = JSONObject.parseObject(s, RestResponse.class);
                    if (StringUtil.isEmpty(LoginDatas.getCode())) {
                        F.unLoginData = RestResponse.toObject(LoginDatas, UnLoginData.class);

                        tv_fans_num.setText(StringUtil.isEmptyToString((F.unLoginData.doctorNum + 6800) + ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    private void getArticleStat() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/bdc/article/articleStat", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    ArticleStat ariticleStat = RestResponse.toObject(pCallbackValue, ArticleStat.class);
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        if (ariticleStat != null) {
                            tv_publish_coupe.setText(0+"");
                            tv_publish_paper.setText(ariticleStat.getPublishNum() + "");

                            tv_scan.setText(ariticleStat.getReadNum() + "");
                            tv_like.setText(ariticleStat.getAgreeNum() + "");
                            tv_idea_num.setText(ariticleStat.getPublishNum()+"");
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    private void getTodaySolve() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/csc/cases/mine/solved/count/today", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        tv_today_solve.setText(StringUtil.isEmptyToString(pCallbackValue.getData().toString()));

                    }
                }
            }
        });
    }

    private void getAllBranches() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/bdc/branches", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        F.branches = RestResponse.toList(pCallbackValue, Branches.class);
                    } else {
                        ToastShow.Toast(ActWorkBench.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }

    private void getTodayCreated() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/csc/cases/mine/created/count/today", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        tv_today_submit.setText(StringUtil.isEmptyToString(pCallbackValue.getData().toString()));
                    }
                }
            }
        });
    }

    private void getAllCases() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/csc/cases/mine/count/participanted", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        CasesCount casseCount = RestResponse.toObject(pCallbackValue, CasesCount.class);
                        tv_all_case.setText(casseCount.getANSWER_ACCEPTED() + casseCount.getANSWER_WAIT_TO_ASSESSMENT()
                                + casseCount.getAPPROVED() + casseCount.getIN_DISTRIBUTION() + casseCount.getREJECTED() + casseCount.getWAIT_TO_APPROVE() + "");
                    }
                }
            }
        });
    }

    private void getPickUpNum() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/csc/cases/to_pickup/count", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        tv_wait_admission_case.setText(StringUtil.isEmptyToString(pCallbackValue.getData().toString()));
                    }
                }
            }
        });


    }

    private void getResponceCase() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse param) throws Exception {
                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/csc/cases/mine/count/wait_to_response", null);
                RestResponse restResponse = null;
                if (response != null) {
                    restResponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restResponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        tv_wait_deal_case.setText(StringUtil.isEmptyToString(pCallbackValue.getData().toString()));
                    }
                }
            }
        });

    }

    private void getUserInfo() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse param) throws Exception {
                RestResponse restReponse = null;

                String response = new HttpRequester().getRequest("https://rbac-new.expert.example/bdc/users/current", null);
                if (response != null) {
                    restReponse = JSONObject.parseObject(response, RestResponse.class);
                }
                return restReponse;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    ImageSize avatarSize = new ImageSize(110, 110);
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        DoctorInfo doctorInfo = RestResponse.toObject(pCallbackValue, DoctorInfo.class);
                        F.doctorInfo = doctorInfo;
                        tv_doctor_name.setText(StringUtil.isEmptyToString(doctorInfo.getName()));
                        tv_doctor_section.setText(StringUtil.isEmptyToString(doctorInfo.getMedicalBranchName()));
                        tv_doctor_type.setText(StringUtil.getDoctorType(StringUtil.isEmptyToString(doctorInfo.getUserType())));
                        iv_doctor_avatar.setUrlObj(StringUtil.isEmptyToString(F.imgUrl + "/download/" + doctorInfo.getProfileImage()), avatarSize);
                        F.USERID = doctorInfo.getUserId();
                        F.ROLE = StringUtil.getDoctorRole(doctorInfo.getUserType());
                        F.setAutoPost();
                    } else {
                        ToastShow.Toast(ActWorkBench.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
        
    }


}
