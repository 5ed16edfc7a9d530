/*
 * Runs the account login screen. create inflates the layout, then onClickReg binds the views and
 * click listeners. A login tap copies the trimmed inputs into fields, checks that neither is empty
 * and runs GetTokenLogin, which posts them as JSON and parses a RestResponse. On success it
 * broadcasts an exit action, stores the account, password and token, opens ActFrame and finishes.
 * disposeMessage separately handles "login" and "catagory" results that the framework delivers,
 * and TimeCount drives a 60-second countdown on the dynamic-password button.
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.CatagoryJson;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.HttpRequester;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

public class ActLogin extends XActivity implements View.OnClickListener {
    private static final String TAG = "ActLogin";

    /**
     * These four fields are filled from the edit texts on each login tap. GetTokenLogin reads
     * mUserAccountStr and mUserPwdStr from its background step, so they must be set before
     * execute().
     */
    private String mUserAccountStr = "";
    private String mUserPwdStr = "";
    private String mPhoneNumStr = "";
    private String mPhoneVerifyCode = "";
    /**
     * Picks which field pair the two edit texts fill: 0 means account and password, 1 means phone
     * and verify code. It is only ever assigned 0 here, so the account branch is the one taken.
     */
    private int mLoginType = 0;

    private EditText mUserAccountEt;
    private EditText mUserPasswdEt;
    private ImageView mCancelImg;
    private TextView mForgetPwdTv;
    private TextView login_reg;

    private ImageView mClearPwImg;
    private Button mGetDynamicPwdBtn;
    private Button mLoginBtn;

    private TimeCount timeCount;

    /**
     * Countdown bound to mGetDynamicPwdBtn. Each tick keeps the button unclickable and shows the
     * whole seconds left, and onFinish restores the label and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetDynamicPwdBtn.setText("获取动态密码");
            mGetDynamicPwdBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetDynamicPwdBtn.setClickable(false);
            // Integer division drops the fraction: 59400 ms left shows 59.
            mGetDynamicPwdBtn.setText("获取中" + millisUntilFinished / 1000);
        }
    }

    @Override
    protected void create(Bundle arg0) {

        setId("ActLogin");
        setContentView(R.layout.act_login);
        // This must follow setContentView, because findViewById only finds views once the layout
        // is inflated.
        onClickReg();

    }

    private void onClickReg() {
        mUserAccountEt = (EditText) findViewById(R.id.login_et_account);
        mUserPasswdEt = (EditText) findViewById(R.id.login_et_password);
        mClearPwImg = (ImageView) findViewById(R.id.login_img_password_cancel);
        mGetDynamicPwdBtn = (Button) findViewById(R.id.login_btn_password_dynamic);
        mLoginBtn = (Button) findViewById(R.id.login_btn_login);
        mForgetPwdTv = (TextView) findViewById(R.id.login_tv_froget_password);
        login_reg = (TextView) findViewById(R.id.login_reg);

        mCancelImg = (ImageView) findViewById(R.id.login_item_head_img_cancel);

        mCancelImg.setOnClickListener(this);
        mGetDynamicPwdBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mForgetPwdTv.setOnClickListener(this);
        mClearPwImg.setOnClickListener(this);
        login_reg.setOnClickListener(this);

        mCancelImg.setOnClickListener(this);
        mForgetPwdTv.setOnClickListener(this);


        // 60000 ms total with a 1000 ms tick gives about 60 ticks, counting from 59 down.
        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象

        F.clearData();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key code 0 finishes the screen. The event is passed to the superclass in every
        // case.
        if (keyCode == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getPageName() {

        return getId();
    }

    @Override
    public void dataLoad(int[] types) {
    }


    /**
     * 从Json中获取数据处理数据
     */
    @Override
    public void disposeMessage(Son son) throws Exception {
        // A null build means nothing was parsed, so neither branch runs.
        if (son.build != null) {
            // The "login" and "catagory" checks are independent ifs, routed by the request's
            // method name.
            if (son.mgetmethod.equals("login")) {
                LoginJson mLoginJson = (LoginJson) son.build;
                if (mLoginJson.code.equals("200")) {
                    Toast.makeText(ActLogin.this, "登录成功", Toast.LENGTH_LONG).show();
                    // Each stored value is cleared before it is written: the post data through
                    // clearPost/setPost, then the login data through clearLoginData/saveLoginData.
                    // role and data are also copied into F's static fields before ActFrame opens.
                    F.clearPost(this);
                    F.setPost(this, mLoginJson.data);
                    F.getPost(this);
                    F.setAutoPost();
                    F.setIsFirstAppIn(this);
                    F.ROLE = mLoginJson.data.role;
                    F.data = mLoginJson.data;
                    F.clearLoginData(this);
                    F.saveLoginData(this, mLoginJson.data);
                    F.getLoginData(this);
                    F.setAutoPost();
                    startActivity(new Intent(this, ActFrame.class));
                    // Finishing removes login from the back stack, so Back from ActFrame does not
                    // return here.
                    finish();

                } else {
                    Toast.makeText(ActLogin.this, "登录失败: " + mLoginJson.message, Toast.LENGTH_LONG).show();
                }
            }
            if (son.mgetmethod.equals("catagory")) {
                CatagoryJson mCatagoryJson = (CatagoryJson) son.build;
                if (mCatagoryJson.code.equals("200")) {
                    F.catagoryItems = mCatagoryJson.catagoryItems;
                } else {
                    Toast.makeText(this, "" + mCatagoryJson.text, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void disposeMsg(int doi, Object o) {
        super.disposeMsg(doi, o);
        // A message with doi 1 resets F's data. Other values only reach the superclass.
        if (doi == 1) {
            F.clearData();
            Log.d("ActLogin", "ActLogin");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_item_head_img_cancel:
                finish();
                break;
            case R.id.login_reg:
                startActivity(new Intent(this, ActRegister.class));
                break;
            case R.id.login_img_password_cancel: //清除所有密码
                mUserPasswdEt.setText("");
                break;
            case R.id.login_btn_login: //登录
                // The inputs are copied into whichever pair matches mLoginType, and the other pair
                // is blanked so stale values never reach the request.
                if (mLoginType == 0) {
                    mUserAccountStr = mUserAccountEt.getText().toString().trim();
                    mUserPwdStr = mUserPasswdEt.getText().toString().trim();
                    mPhoneNumStr = "";
                    mPhoneVerifyCode = "";
                } else if (mLoginType == 1) {
                    mPhoneNumStr = mUserAccountEt.getText().toString().trim();
                    mPhoneVerifyCode = mUserPasswdEt.getText().toString().trim();
                    mUserAccountStr = "";
                    mUserPwdStr = "";
                }
                // The check reads the edit texts directly rather than the fields, so it covers
                // either login type. Input of "   " trims to empty and is rejected.
                if (TextUtils.isEmpty(mUserAccountEt.getText().toString().trim()) ||
                        TextUtils.isEmpty(mUserPasswdEt.getText().toString().trim())) {
                    Toast.makeText(this, "信息不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // A new task is built on each tap because an AsyncTask instance can only be
                    // executed once.
                    new GetTokenLogin().execute();
                }
                break;

            case R.id.login_tv_froget_password: //忘记密码
                startActivity(new Intent(this, ActFindPwd.class));
                // Finishing here means Back from the find-password screen does not return to
                // login.
                finish();
                break;
            default:
                break;
        }
    }

    private void clearUserAccountAndPwd() {
        mUserAccountEt.setText("");
        mUserPasswdEt.setText("");
    }

    /**
     * onPreExecute shows the loader, doInBackground posts the JSON and parses the reply, and
     * onPostExecute closes the loader and acts on the result.
     */
    public class GetTokenLogin extends AsyncTask<Void, Void, RestResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showload();
        }

        @Override
        protected RestResponse doInBackground(Void... params) {
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("userCode", mUserAccountStr);
            json.put("password", mUserPwdStr);

            HttpRequester requester = new HttpRequester();
            String jString = requester.postRequest("http://rbac.example/idp/user/login", json.toString());
            // A null reply becomes a null result, which onPostExecute reports as a network
            // problem.
            return jString == null ? null : JSONObject.parseObject(jString, RestResponse.class);
        }

        @Override
        protected void onPostExecute(RestResponse result) {
            super.onPostExecute(result);
            closeLoad();
            if (result != null) {
                // Success here means an empty code. In contrast, disposeMessage treats the string
                // "200" as success.
                if (StringUtil.isEmpty(result.getCode())) {
                    // The exit broadcast goes out before the token is saved and ActFrame is
                    // started.
                    sendBroad();
                    // The token is taken as the string form of the response's data.
                    String token = result.getData().toString();
                    // The account and password are saved under the keys "user" and "pwd".
                    GlobalUtil.sharedPreferencesSaveOrUpdate(ActLogin.this, "user", mUserAccountStr);
                    GlobalUtil.sharedPreferencesSaveOrUpdate(ActLogin.this, "pwd", mUserPwdStr);
                    F.saveToken(ActLogin.this, token);
                    startActivity(new Intent(ActLogin.this, ActFrame.class));
                    ActLogin.this.finish();
                } else {
                    ToastShow.Toast(ActLogin.this, result.getMessage());
                }
            } else {
                ToastShow.Toast(ActLogin.this, "请检查网络");
            }
        }
    }

    /**
     * Sends a broadcast with action "com.unlogin.exit" and no extras.
     */
    private void sendBroad() {
        Intent intent = new Intent();
        intent.setAction("com.unlogin.exit");
        sendBroadcast(intent);
    }

}
