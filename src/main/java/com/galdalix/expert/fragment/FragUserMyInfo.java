/*
 * Shows the personal page for a doctor account and refreshes it each time the fragment resumes.
 * initView shows the cached name, hospital, department, title and points from the static values on
 * F and wires the tappable rows to onClick. dataLoad then requests the user info and the article
 * and opinion counts, and GetMycasesCountTask totals the case counts on a worker thread.
 * disposeMessage matches replies to the request names used in dataLoad, stores the refreshed
 * profile through F and fills the labels. onClick sends each row to its screen; the students row
 * picks its target by the kind of user.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical;
import com.galdalix.expert.activity.medicinesuccinct.ActMyMedicineSuccinc;
import com.galdalix.expert.activity.payment.ActPointCenter;
import com.galdalix.expert.activity.personalcenter.ActCommonPeopleManager;
import com.galdalix.expert.activity.personalcenter.ActExpertJifenDetail;
import com.galdalix.expert.activity.personalcenter.ActMslManager2;
import com.galdalix.expert.activity.personalcenter.ActMyAcademicCreditManager;
import com.galdalix.expert.activity.personalcenter.ActMyCollection;
import com.galdalix.expert.activity.personalcenter.ActMyDoctorOpinion;
import com.galdalix.expert.activity.personalcenter.ActMyInfoMore;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2;
import com.galdalix.expert.activity.personalcenter.ActPrivateDoctor;
import com.galdalix.expert.activity.personalcenter.ActStudentsManager;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CasesCount;
import com.galdalix.expert.json.GetUserInfoJson2;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * 医生我的页面
 */
public class FragUserMyInfo extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.myinfo_h)
    private ImageView myinfo_h;
    @ViewInject(R.id.myinfo_name)
    private TextView myinfo_name;
    @ViewInject(R.id.myinfo_hospiter)
    private TextView myinfo_hospiter;
    @ViewInject(R.id.myinfo_depar)
    private TextView myinfo_depar;
    @ViewInject(R.id.myinfo_jobtitle)
    private TextView myinfo_jobtitle;
    @ViewInject(R.id.my_jifen_value)
    private TextView my_jifen_value;
    @ViewInject(R.id.info_shez_img)
    private ImageView info_shez_img;
    @ViewInject(R.id.myinfo_name_type)
    private TextView myinfo_name_type;
    @ViewInject(R.id.myinfo_message)
    private TextView myinfo_message;
    @ViewInject(R.id.myinfo_main)
    private RelativeLayout myinfo_main;
    @ViewInject(R.id.myinfo_jifen)
    private RelativeLayout myinfo_jifen;
    @ViewInject(R.id.myinfo_jifenstore)
    private RelativeLayout myinfo_jifenstore;
    @ViewInject(R.id.myinfo_bl)
    private LinearLayout myinfo_bl;
    @ViewInject(R.id.myinfo_jc)
    private LinearLayout myinfo_jc;
    @ViewInject(R.id.myinfo_opinion)
    private LinearLayout myinfo_opinion;
    @ViewInject(R.id.myinfo_msl)
    private RelativeLayout myinfo_msl;
    @ViewInject(R.id.myinfo_kt)
    private RelativeLayout myinfo_kt;
    @ViewInject(R.id.myinfo_common)
    private RelativeLayout myinfo_common;
    /**
     * This field is bound to the myinfo_collect view, and onClick sends that id to credit
     * management.
     */
    @ViewInject(R.id.myinfo_collect)
    private RelativeLayout myinfo_store;
    /**
     * Its target is chosen at click time: the private-doctor screen for a person user, and student
     * management otherwise.
     */
    @ViewInject(R.id.myinfo_students)
    private RelativeLayout myinfo_students;
    @ViewInject(R.id.myinfo_task)
    private RelativeLayout myinfo_task;
    /**
     * Filled only by GetMycasesCountTask, with the total of the six case-state counts.
     */
    @ViewInject(R.id.myinfo_bl_num)
    private TextView myinfo_bl_num;
    @ViewInject(R.id.myinfo_jc_num)
    private TextView myinfo_jc_num;
    /**
     * Filled with opinionNum from the showMySelectNum reply; articleNum goes to myinfo_jc_num.
     */
    @ViewInject(R.id.myinfo_tv_opinion_num)
    private TextView myinfo_tv_opinion_num;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Only picks the layout; the fields are bound later, in onCreateView.
        setContentView(R.layout.act_my_info_user);
    }


    @Override
    public void onResume() {
        // Runs on every return to the foreground: cached values are shown first, then two server
        // requests and the case-count task refresh the page. Their replies may arrive in any
        // order.
        super.onResume();
        initView();
        dataLoad(new int[]{0});
        new GetMycasesCountTask().execute();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout, and every @ViewInject field is then bound to its
        // view in that tree. initView in onResume depends on this binding.
        View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, oncreateView);
        return oncreateView;
    }

    private void initView() {
        ImageSize mImageSize = new ImageSize(75, 75);
        // Each cached value is applied only when it is non-empty, so a missing value leaves the
        // previous text in place.
        if (!StringUtil.isEmpty(F.HEADIMG)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The avatar URL is F.imgUrl plus "download/" plus the stored file name. It is drawn
            // round, with touxiang as the placeholder.
            imageLoader.displayImage(F.imgUrl + "download/" + F.HEADIMG, myinfo_h,
                    FileUtil.getRoundOptions(R.drawable.touxiang, 360));
        }
        if (!StringUtil.isEmpty(F.NAME)) {
            myinfo_name.setText(F.NAME);
        }
        if (!StringUtil.isEmpty(F.hospital)) {
            myinfo_hospiter.setText(F.hospital);
        }
        if (!StringUtil.isEmpty(F.section)) {
            myinfo_depar.setText(F.section);
        }
        if (!StringUtil.isEmpty(F.jobTitle)) {
            myinfo_jobtitle.setText(F.jobTitle);
        }

        if (!StringUtil.isEmpty(F.POINT)) {
            my_jifen_value.setText(F.POINT + " 积分");
        }

        // The listeners are set again on each resume; setting the same listener again just
        // replaces it.
        info_shez_img.setOnClickListener(this);
        myinfo_main.setOnClickListener(this);
        myinfo_bl.setOnClickListener(this);
        myinfo_jc.setOnClickListener(this);
        myinfo_kt.setOnClickListener(this);
        myinfo_common.setOnClickListener(this);
        myinfo_store.setOnClickListener(this);
        myinfo_students.setOnClickListener(this);
        myinfo_task.setOnClickListener(this);
        myinfo_jifen.setOnClickListener(this);
        myinfo_jifenstore.setOnClickListener(this);
        myinfo_msl.setOnClickListener(this);
        myinfo_message.setOnClickListener(this);
        myinfo_opinion.setOnClickListener(this);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void dataLoad(int[] types) {
        // types is never read. Every call, whatever the array holds, even an empty one, sends both
        // the getUserInfo and showMySelectNum requests.
        this.loadData(new Updateone[]{new Updateone2json("getUserInfo",
                new String[][]{new String[]{}})});
        this.loadData(new Updateone[]{new Updateone2json("showMySelectNum",
                new String[][]{})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies without a parsed body are skipped. Each branch matches a request name from
        // dataLoad and casts build to that request's JSON type, and code "200" marks success.
        if (son.build != null) {
            if (son.mgetmethod.equals("getUserInfo")) {
                LoginJson json = (LoginJson) son.build;
                if (json.code.equals("200")) {
                    // The role is updated before anything else reads it. The stored login data is
                    // then cleared, saved from json.data and read back, in that order, and the
                    // role label is derived from the new role.
                    F.ROLE = json.data.role;
                    F.data = json.data;
                    F.clearLoginData(getActivity());
                    F.saveLoginData(getActivity(), json.data);
                    F.getLoginData(getActivity());
                    myinfo_name_type.setText(StringUtil.getDoctorType(F.ROLE));
                } else {
                    ToastShow.Toast(getActivity(), json.message);
                }
            }
            if (son.mgetmethod.equals("showMySelectNum")) {
                GetUserInfoJson2 json = (GetUserInfoJson2) son.build;
                if (json.code.equals("200")) {
                    // toString is called directly on both counts, so a null count in a successful
                    // reply throws here.
                    myinfo_jc_num.setText(json.data.articleNum.toString());
                    myinfo_tv_opinion_num.setText(json.data.opinionNum.toString());
                } else {
                    // This branch uses the platform Toast with a long duration. The leading empty
                    // string turns a null message into the text "null".
                    Toast.makeText(getActivity(), "" + json.message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_shez_img:
            // The settings icon and the message text both open the same screen.
            case R.id.myinfo_message:
                startActivity(new Intent(getActivity(), ActMyInfoMore.class));// 更多
                break;
            case R.id.myinfo_main:
                startActivity(new Intent(getActivity(), ActPersonalDoctorInfo2.class));
                break;
            // 我的病历
            case R.id.myinfo_bl:
                startActivity(new Intent(getActivity(), ActMyMedical.class));
                break;
            // 我的收藏
            case R.id.myinfo_kt:
                startActivity(new Intent(getActivity(), ActMyCollection.class));
                break;
            // The myinfo_jc row opens ActMyMedicineSuccinc; its count label shows articleNum.
            case R.id.myinfo_jc:
                startActivity(new Intent(getActivity(), ActMyMedicineSuccinc.class));
                break;
            // 我的就诊人
            case R.id.myinfo_common:
                Intent i = new Intent();
                i.setClass(getActivity(), ActCommonPeopleManager.class);
                startActivity(i);
                break;
            case R.id.myinfo_msl:
                startActivity(new Intent(getActivity(), ActMslManager2.class));
                break;
            // 我的积分
            case R.id.myinfo_jifen:
                startActivity(new Intent(getActivity(), ActPointCenter.class));
                break;
            //积分商城
            case R.id.myinfo_jifenstore:
                Intent mStoreIntent = new Intent(getActivity(), ActWebInfo.class);
                mStoreIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mStoreIntent.putExtra("title", getResources().getString(R.string.act_frame_shop));
                mStoreIntent.putExtra("url", "wap.scoremall.do?type=1");
                mStoreIntent.putExtra("from", "index");
                mStoreIntent.putExtra("isNeedBackBtn", false);
                startActivity(mStoreIntent);
                break;
            case R.id.myinfo_opinion:
                startActivity(new Intent(getActivity(), ActMyDoctorOpinion.class));
                break;
            //私人医生和学生管理
            case R.id.myinfo_students:
                // StringUtil.isPersonUser decides the target: the private-doctor screen when it is
                // true, student management otherwise.
                if (StringUtil.isPersonUser()) {
                    Intent i2 = new Intent();
                    i2.setClass(getActivity(), ActPrivateDoctor.class);
                    startActivity(i2);
                } else {
                    Intent i2 = new Intent();
                    i2.setClass(getActivity(), ActStudentsManager.class);
                    startActivity(i2);
                }
                break;
            // 学分管理
            case R.id.myinfo_collect:
                startActivity(new Intent(getActivity(), ActMyAcademicCreditManager.class));
                break;
            // 任务列表
            case R.id.myinfo_task:
                Intent i2 = new Intent();
                i2.setClass(getActivity(), ActExpertJifenDetail.class);
                // Passes the current user's id as RlationId and "1" as task_jump to the
                // points-detail screen.
                i2.putExtra("RlationId", F.USERID);
                i2.putExtra("task_jump", "1");
                startActivity(i2);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the case counts on a worker thread and writes their total into myinfo_bl_num. A new
     * instance is made on each resume because an AsyncTask executes only once.
     */
    class GetMycasesCountTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String json = null;
            HttpRequester hr = new HttpRequester();
            json = hr.getRequest("http://rbac-new.service.example/csc/cases/mine/count/participanted", null);
            return json;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread. If the body parses to null, the count label is left
            // unchanged.
            RestResponse response = JSONObject.parseObject(result, RestResponse.class);
            if (response != null) {
                // An empty code means success here; any other code toasts the server's message.
                if (StringUtil.isEmpty(response.getCode())) {
                    CasesCount casseCount = RestResponse.toObject(response,
                            CasesCount.class);
                    // The parentheses group the six getters before the leading empty string turns
                    // them into text. With counts 0, 2, 1, 1, 0 and 3, the label reads 7.
                    myinfo_bl_num.setText(""
                            + (casseCount.getANSWER_ACCEPTED() + casseCount.getANSWER_WAIT_TO_ASSESSMENT() + casseCount.getAPPROVED()
                            + casseCount.getIN_DISTRIBUTION() + casseCount.getREJECTED() + casseCount.getWAIT_TO_APPROVE()));
                } else {
                    ToastShow.Toast(getActivity(), response.getMessage());
                }
            }
        }
    }
}
