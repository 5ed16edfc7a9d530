/*
 * Runs a single-form registration. ViewUtils injects the annotated views, and every click first
 * re-reads the phone, code, password and confirmation. The code button checks the phone with
 * StringUtil.isMobile, then issues a GET for a validation code and starts the button's countdown
 * once the server accepts. The register button checks for empty fields, a password length of 6 to
 * 32 and a matching confirmation, then sends a PUT with the phone, code and password. An empty
 * response code counts as success in both requests.
 */
package com.galdalix.expert.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.utils.TimeCount;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActRegister extends XActivity implements View.OnClickListener {
    @ViewInject(R.id.regeister_img_cancel)
    private ImageView mCancelImg;
    @ViewInject(R.id.regeister_btn_regeister)
    private Button regeister_btn_regeister;
    @ViewInject(R.id.et_register_phone)
    private EditText et_register_phone;
    @ViewInject(R.id.et_register_code)
    private EditText et_register_code;
    @ViewInject(R.id.et_register_password)
    private EditText et_register_password;
    @ViewInject(R.id.et_register_confirmpass)
    private EditText et_register_confirmpass;
    @ViewInject(R.id.bt_register_code)
    private Button bt_register_code;

    /**
     * Built in initView on bt_register_code and started only after a successful validation-code
     * reply.
     */
    private TimeCount timeCount;

    /**
     * mPhoneNum, mCode, mPassword and mConfimpwd are refreshed at the top of every onClick. The
     * request callables read them afterwards.
     */
    private String mPhoneNum = "";//电话号码

    private String mCode = "";//验证码
    private String mPassword = ""; //用户密码
    private String phone = ""; //获取验证码用的
    private String code = ""; //获取验证码用的
    private String mConfimpwd = ""; //再次确认密码

    @Override
    protected void create(Bundle arg0) {

        setContentView(R.layout.act_register);
        // Injection must come after setContentView and before initView and onClickReg, because
        // both of those use the injected fields.
        ViewUtils.inject(this);
        initView();
        onClickReg();
    }

    private void initView() {

        // The countdown runs for 60 seconds with 1-second ticks and controls the code button.
        timeCount = new TimeCount(60000, 1000, bt_register_code);

    }

    private void onClickReg() {

        regeister_btn_regeister.setOnClickListener(this);
        mCancelImg.setOnClickListener(this);
        bt_register_code.setOnClickListener(this);
    }

    @Override
    protected String getPageName() {

        return getId();
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build == null) {
        }

    }

    /**
     * Returns true if any argument is empty. TextUtils.isEmpty also treats null as empty.
     */
    private boolean isAccountAndPwdEmpty(String phone, String code, String password, String mConfimpwd) {
        if (TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(password) ||
                TextUtils.isEmpty(mConfimpwd) ||
                TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(code)
                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * equals is called on the first argument, so it must be non-null. The callers pass strings
     * taken from getText().toString().
     */
    private boolean isPwdEqualsWithConfirmPwd(String pwd, String confirm) {
        if (pwd.equals(confirm)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为6~16位字母或数字
     *
     * @param str
     * @return 正确返回true，错误返回false
     */
    public static boolean isChineseZimus(String str) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,16}+$");
        Matcher isChineseZimus = pattern.matcher(str);
        return isChineseZimus.matches();
    }

    @Override
    public void onClick(View v) {
        // Reading all four inputs on every click, cancel included, means each branch sees the
        // current text.
        mPhoneNum = et_register_phone.getText().toString().trim();
        mCode = et_register_code.getText().toString().trim();
        mPassword = et_register_password.getText().toString().trim();
        mConfimpwd = et_register_confirmpass.getText().toString().trim();

        switch (v.getId()) {
            case R.id.regeister_img_cancel:
                finish();
                break;
            case R.id.bt_register_code:
                // The phone format is checked only before requesting a code. Registration itself
                // only checks that the phone is non-empty.
                if (!StringUtil.isMobile(mPhoneNum)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else {
                    getValidCode();
                }
                break;

            case R.id.regeister_btn_regeister:
                if (isAccountAndPwdEmpty(mPhoneNum, mCode, mPassword, mConfimpwd)) {
                    Toast.makeText(this, "信息不能为空", Toast.LENGTH_LONG).show();
                } else if (mPassword.length() < 6 || mPassword.length() >= 33) {
                    Toast.makeText(ActRegister.this, "密码限制为6-32位", Toast.LENGTH_LONG).show();
                } else if (!isPwdEqualsWithConfirmPwd(mConfimpwd, mPassword)) {
                    Toast.makeText(this, "输入密码不一致", Toast.LENGTH_LONG).show();
                } else {
                    // doAsync gets three steps: showload before the request, the PUT in call, and
                    // the result handling in onCallback.
                    AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
                        @Override
                        public void onCallEarliest() throws Exception {
                            showload();
                        }
                    }, new Callable<RestResponse>() {
                        @Override
                        public RestResponse call(RestResponse callEarliestValue) throws Exception {
                            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                            json.put("phone", mPhoneNum);
                            json.put("validCode", mCode);
                            json.put("password", mPassword);

                            HttpRequester requester = new HttpRequester();
                            String jString = requester.putRequest("http://rbac.example/idp/user/register", json.toString());
                            // A null reply yields null, and the callback then only closes the
                            // loader and shows no message.
                            return jString == null ? null : JSONObject.parseObject(jString, RestResponse.class);
                        }
                    }, new com.galdalix.frame.utils.Callback<RestResponse>() {
                        @Override
                        public void onCallback(RestResponse pCallbackValue) {
                            closeLoad();
                            if (pCallbackValue != null) {
                                // An empty code means the account was created, so the screen
                                // closes. Otherwise the server message is shown and the form stays
                                // filled.
                                if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                                    ToastShow.Toast(ActRegister.this, "注册成功");
                                    ActRegister.this.finish();
                                } else {
                                    ToastShow.Toast(ActRegister.this, pCallbackValue.getMessage());
                                }
                            }
                        }
                    });
                }

                break;

            default:
                break;
        }
    }


    private void getValidCode() {
        // The first step is null, so no loader is shown while a code is requested.
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse callEarliestValue) throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("phoneNum", mPhoneNum);

                HttpRequester requester = new HttpRequester();
                String jString = requester.getRequest("http://rbac.example/idp/user/valid_code", params);
                return jString == null ? null : JSONObject.parseObject(jString, RestResponse.class);
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        // The countdown starts only after the server accepts, so a failed request
                        // leaves the button usable.
                        timeCount.start();
                        ToastShow.Toast(ActRegister.this, "验证码获取成功");
                    } else {
                        ToastShow.Toast(ActRegister.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so only the cancel image closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
