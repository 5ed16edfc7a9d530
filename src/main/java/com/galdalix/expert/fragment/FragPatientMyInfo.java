/*
 * Shows the personal page for a patient account and refreshes it each time the fragment comes back
 * to the foreground. On resume, initView first fills the page from the cached static values on F
 * and wires the tappable rows to onClick. dataLoad then asks for the user info and the selection
 * counts, and GetMycasesCountTask fetches the case counts on a worker thread. disposeMessage
 * matches each reply to the request names used in dataLoad, writes the new role and profile back
 * through F and fills the labels. onClick sends each row to its screen, and role checks decide the
 * profile and MSL destinations.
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

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical2;
import com.galdalix.expert.activity.payment.ActPointCenter;
import com.galdalix.expert.activity.personalcenter.ActApplyForMsl;
import com.galdalix.expert.activity.personalcenter.ActApplyForMsl3;
import com.galdalix.expert.activity.personalcenter.ActCommonPeopleManager;
import com.galdalix.expert.activity.personalcenter.ActMslManage;
import com.galdalix.expert.activity.personalcenter.ActMyAcademicCreditManager;
import com.galdalix.expert.activity.personalcenter.ActMyCollection;
import com.galdalix.expert.activity.personalcenter.ActMyDoctorOpinion;
import com.galdalix.expert.activity.personalcenter.ActMyInfoMore;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2;
import com.galdalix.expert.activity.personalcenter.ActPersonalUserInfo;
import com.galdalix.expert.activity.personalcenter.ActStudentsManager;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CasesCount;
import com.galdalix.expert.json.GetUserInfoJson2;
import com.galdalix.expert.json.IsApplyforJson;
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
 * 患者我的页面
 */
public class FragPatientMyInfo extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.myinfo_h)
    private ImageView myinfo_h;
    @ViewInject(R.id.myinfo_name)
    private TextView myinfo_name;
    @ViewInject(R.id.myinfo_phone)
    private TextView myinfo_phone;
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
    /**
     * The medical-record row; its count label myinfo_bl_num is filled only by GetMycasesCountTask.
     */
    @ViewInject(R.id.myinfo_bl)
    private LinearLayout myinfo_bl;
    @ViewInject(R.id.myinfo_jc)
    private LinearLayout myinfo_jc;
    @ViewInject(R.id.myinfo_msl)
    private RelativeLayout myinfo_msl;
    @ViewInject(R.id.myinfo_more)
    private RelativeLayout myinfo_more;
    @ViewInject(R.id.myinfo_kt)
    private LinearLayout myinfo_kt;
    @ViewInject(R.id.myinfo_common)
    private RelativeLayout myinfo_common;
    @ViewInject(R.id.myinfo_sc)
    private RelativeLayout myinfo_sc;
    @ViewInject(R.id.myinfo_bl_num)
    private TextView myinfo_bl_num;
    @ViewInject(R.id.myinfo_jc_num)
    private TextView myinfo_jc_num;
    /**
     * Filled with opinionNum from the showMySelectNum reply, not from a cached value.
     */
    @ViewInject(R.id.myinfo_kt_num)
    private TextView myinfo_kt_num;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Only picks the layout; the views inside it are bound to fields in onCreateView, not
        // here.
        setContentView(R.layout.act_my_info_patient);
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so the page first shows cached values and is
        // then refreshed from the server. The three steps run independently, and their replies may
        // land in any order.
        super.onResume();
        initView();
        dataLoad(new int[]{0});
        new GetMycasesCountTask().execute();
    }

    /**
     * Fetches the case counts off the UI thread and writes their total into myinfo_bl_num. A new
     * instance is created on each resume because an AsyncTask can execute only once.
     */
    class GetMycasesCountTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String json = null;
            // The blocking GET runs in doInBackground so it does not stall the UI. Whatever
            // getRequest returns is handed to onPostExecute unchanged.
            HttpRequester hr = new HttpRequester();
            json = hr.getRequest("http://rbac-new.service.example/csc/cases/mine/count/participanted", null);
            return json;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs back on the UI thread. The raw body is parsed into the generic response
            // wrapper, and if parsing gives null, nothing on the page changes.
            RestResponse response = JSONObject.parseObject(result, RestResponse.class);
            if (response != null) {
                // Here an empty code means success; any code at all is treated as an error, and
                // its message is toasted.
                if (StringUtil.isEmpty(response.getCode())) {
                    CasesCount casseCount = RestResponse.toObject(response,
                            CasesCount.class);
                    // The parentheses make the six getters combine on their own before the leading
                    // empty string turns the result into text. With counts 2, 1, 3, 0, 1 and 4,
                    // the label reads 11.
                    myinfo_bl_num.setText(""
                            + (casseCount.getANSWER_ACCEPTED() + casseCount.getANSWER_WAIT_TO_ASSESSMENT() + casseCount.getAPPROVED()
                            + casseCount.getIN_DISTRIBUTION() + casseCount.getREJECTED() + casseCount.getWAIT_TO_APPROVE()));
                } else {
                    ToastShow.Toast(getActivity(), response.getMessage());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout, and then every @ViewInject field is bound to its
        // view in that tree. initView, called from onResume, relies on these fields already being
        // set.
        View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, oncreateView);
        return oncreateView;
    }

    private void initView() {
        ImageSize mImageSize = new ImageSize(75, 75);
        // Each cached value is applied only when it is non-empty. A missing value leaves whatever
        // the layout or an earlier reply put there.
        if (!StringUtil.isEmpty(F.HEADIMG)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The avatar URL is F.imgUrl plus "download/" plus the stored file name. It is drawn
            // round, with touxiang as the placeholder drawable.
            imageLoader.displayImage(F.imgUrl + "download/" + F.HEADIMG, myinfo_h,
                    FileUtil.getRoundOptions(R.drawable.touxiang, 360));
        }
        if (!StringUtil.isEmpty(F.NAME)) {
            myinfo_name.setText(F.NAME);
        }
        if (!StringUtil.isEmpty(F.POINT)) {
            my_jifen_value.setText(F.POINT + " 积分");
        }

        // The number is shown only when it has more than six characters, so all four masked
        // positions exist. A shorter number leaves the label untouched.
        if (!StringUtil.isEmpty(F.PHONE) && F.PHONE.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < F.PHONE.length(); i++) {
                char c = F.PHONE.charAt(i);
                // Positions 3 to 6 become '*' and every other character is kept, so "13812345678"
                // becomes "138****5678".
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            myinfo_phone.setText(sb.toString());
        }
        // The listeners are set again on every resume; setting the same listener a second time
        // just replaces it.
        info_shez_img.setOnClickListener(this);
        myinfo_main.setOnClickListener(this);
        myinfo_bl.setOnClickListener(this);
        myinfo_jc.setOnClickListener(this);
        myinfo_kt.setOnClickListener(this);
        myinfo_common.setOnClickListener(this);
        myinfo_jifen.setOnClickListener(this);
        myinfo_jifenstore.setOnClickListener(this);
        myinfo_msl.setOnClickListener(this);
        myinfo_more.setOnClickListener(this);
        myinfo_message.setOnClickListener(this);
        myinfo_sc.setOnClickListener(this);
        // Role 1 hides the MSL row. For other roles the row stays visible, and onClick handles it.
        if (F.ROLE == 1) {
            myinfo_msl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void dataLoad(int[] types) {
        // Only types[0] is read. 0 requests the profile and selection counts, 1 requests the MSL
        // application state, and any other value does nothing. An empty array throws.
        switch (types[0]) {
            case 0:
                // getUserInfo is sent with one empty parameter array and showMySelectNum with
                // none. They go out in separate loadData calls, so their replies reach
                // disposeMessage separately.
                this.loadData(new Updateone[]{new Updateone2json(
                        "getUserInfo", new String[][]{new String[]{}})});
                this.loadData(new Updateone[]{new Updateone2json(
                        "showMySelectNum", new String[][]{})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json(
                        "isApplyMSL", new String[][]{})});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies without a parsed body are ignored. Each branch checks the request name used in
        // dataLoad and casts build to that request's JSON type. Code "200" means success; any
        // other code toasts the server message.
        if (son.build != null) {
            if (son.mgetmethod.equals("getUserInfo")) {
                LoginJson json = (LoginJson) son.build;
                if (json.code.equals("200")) {
                    // The role is set first so that later checks in initView and onClick use the
                    // server's value. The stored login data is then cleared, saved from json.data
                    // and read back, in that order.
                    F.ROLE = json.data.role;
                    F.data = json.data;
                    F.clearLoginData(getActivity());
                    F.saveLoginData(getActivity(), json.data);
                    F.getLoginData(getActivity());
                    myinfo_name_type.setText(StringUtil.getDoctorType(F.ROLE));
                    // Replaces the cached point text from initView with the server's point value
                    // as given.
                    my_jifen_value.setText(json.data.point);
                } else {
                    ToastShow.Toast(getActivity(), json.message);
                }
            }
            if (son.mgetmethod.equals("showMySelectNum")) {
                GetUserInfoJson2 json = (GetUserInfoJson2) son.build;
                if (json.code.equals("200")) {
                    // Appending an empty string turns any opinionNum into text; a null value shows
                    // as "null".
                    myinfo_kt_num.setText(json.data.opinionNum + "");
                } else {
                    ToastShow.Toast(getActivity(), json.message);
                }
            }
            if (son.mgetmethod.equals("isApplyMSL")) {
                IsApplyforJson json = (IsApplyforJson) son.build;
                if (json.code.equals("200")) {
                    // The reply string picks the screen: "0" opens ActApplyForMsl, "1" opens
                    // ActApplyForMsl3, and any other value opens ActMslManage.
                    if (json.data.equals("0")) {
                        startActivity(new Intent(getActivity(), ActApplyForMsl.class));
                    } else if (json.data.equals("1")) {
                        startActivity(new Intent(getActivity(), ActApplyForMsl3.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActMslManage.class));
                    }
                } else {
                    ToastShow.Toast(getActivity(), json.message);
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
                // Role 1 opens the doctor profile; every other role opens the user profile.
                if (F.ROLE == 1) {
                    startActivity(new Intent(getActivity(), ActPersonalDoctorInfo2.class));
                } else {
                    startActivity(new Intent(getActivity(), ActPersonalUserInfo.class));
                }
                break;
            // 我的病历
            case R.id.myinfo_bl:
                startActivity(new Intent(getActivity(), ActMyMedical2.class));
                break;
            // 我的会诊意见
            case R.id.myinfo_jc:
                startActivity(new Intent(getActivity(), ActMyDoctorOpinion.class));
                break;
            // 我的收藏
            case R.id.myinfo_sc:
                startActivity(new Intent(getActivity(), ActMyCollection.class));
                break;
            // 我的就诊人
            case R.id.myinfo_common:
                Intent i = new Intent();
                i.setClass(getActivity(), ActCommonPeopleManager.class);
                startActivity(i);
                break;
            // 学分管理
            case R.id.myinfo_more:
                startActivity(new Intent(getActivity(), ActMyAcademicCreditManager.class));
                break;
            // 我的医学、市场专员
            case R.id.myinfo_msl:
                // Role 5 goes straight to MSL management. Other roles first ask the server for
                // their application state, and disposeMessage chooses the screen from the reply.
                if (F.ROLE == 5) {
                    startActivity(new Intent(getActivity(), ActMslManage.class));
                } else {
                    dataLoad(new int[]{1});
                }
                break;
            // 我的积分
            case R.id.myinfo_jifen:
                startActivity(new Intent(getActivity(), ActPointCenter.class));
                break;
            //积分商城
            case R.id.myinfo_jifenstore:
                Intent mStoreIntent = new Intent(getActivity(), ActWebInfo.class);
                // FLAG_ACTIVITY_SINGLE_TOP reuses the web screen if it is already on top instead
                // of stacking a second one. The extras give it a title, a relative URL, an origin
                // tag and a back-button flag.
                mStoreIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mStoreIntent.putExtra("title", getResources().getString(R.string.act_frame_shop));
                mStoreIntent.putExtra("url", "wap.scoremall.do?type=1");
                mStoreIntent.putExtra("from", "index");
                mStoreIntent.putExtra("isNeedBackBtn", false);
                startActivity(mStoreIntent);
                break;
            // 学生管理
            case R.id.myinfo_students:
                Intent i2 = new Intent();
                i2.setClass(getActivity(), ActStudentsManager.class);
                startActivity(i2);
                break;
            default:
                break;
        }
    }
}
