/*
 * Runs the phone-verification step of registration. The code button reads the phone and calls
 * dataLoad(0), which sends "getVerifyCode". The next button reads the phone and code and calls
 * dataLoad(1), which sends "verifyCode". disposeMessage routes each reply by method name: a
 * successful code request starts the countdown on the code button, and a successful verification
 * opens ActRegisterNum3. The fields phone and code carry values from onClick into dataLoad and
 * disposeMessage, so onClick must set them first. A text watcher enables the next button only
 * while a code is typed.
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.GetVerifyCodeJson;
import com.galdalix.expert.utils.TimeCount;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActRegisterNum2 extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.num1_back)
    private ImageView num1_back;
    @ViewInject(R.id.num2_getCode)
    private Button num2_getCode;
    @ViewInject(R.id.num2_next)
    private Button num2_next;
    @ViewInject(R.id.num2_phone)
    private EditText num2_phone;
    @ViewInject(R.id.num2_code)
    private EditText num2_code;

    private TimeCount timeCount;

    /**
     * Set in onClick just before dataLoad, which copies them into the request parameters. code is
     * also forwarded to ActRegisterNum3.
     */
    String phone, code, type;

    @Override
    protected void create(Bundle arg0) {
        setContentView(R.layout.act_register_num2);
        ViewUtils.inject(this);
        init();
    }

    private void init() {

        // The next button's state follows the code text on every change. The same background is
        // applied in both branches, so only the enabled state differs.
        num2_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String code = num2_code.getText().toString().trim();

                // Input of "  " trims to length 0 and disables the button.
                if (code.length() > 0) {
                    num2_next.setBackgroundResource(R.drawable.num2_shape_li_blue);
                    num2_next.setEnabled(true);
                } else {
                    num2_next.setBackgroundResource(R.drawable.num2_shape_li_blue);
                    num2_next.setEnabled(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        num1_back.setOnClickListener(this);
        num2_getCode.setOnClickListener(this);
        num2_next.setOnClickListener(this);
        // Started in disposeMessage after a successful getVerifyCode reply.
        timeCount = new TimeCount(60000, 1000, num2_getCode);//构造CountDownTimer对象

        F.clearData();
    }


    @Override
    public void dataLoad(int[] types) {
        // Only types[0] is read. A value of 0 requests a code, 1 verifies one, and any other value
        // sends nothing.
        switch (types[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("getVerifyCode", new String[][]{
                        {"phoneNo", phone},
                        {"flagType", "1"},

                })});

                break;

            case 1:
                loadData(new Updateone[]{new Updateone2json("verifyCode", new String[][]{
                        {"phoneNo", phone},
                        {"verifyCode", code},
                        {"flagType", "1"},
                })});
                break;

        }

    }

    /**
     * 数据处理
     */
    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getVerifyCode")) {
                GetVerifyCodeJson result = (GetVerifyCodeJson) son.build;
                // On failure the server message is shown and the countdown does not start, so the
                // code can be requested again.
                if (result.success) {
                    timeCount.start();
                } else {
                    ToastShow.Toast(this, result.message);
                }
            }

            if (son.mgetmethod.equals("verifyCode")) {
                GetVerifyCodeJson result = (GetVerifyCodeJson) son.build;
                if (result.success) {
                    // reg_type comes from the intent that opened this screen and is passed on as
                    // "type" with the code and phone.
                    Intent type = getIntent();
                    Intent i = new Intent();
                    i.putExtra("type", type.getStringExtra("reg_type"));
                    i.putExtra("verifyCode", code);
                    i.putExtra("phone", phone);
                    i.setClass(this, ActRegisterNum3.class);
                    // With CLEAR_TOP, if ActRegisterNum3 is already in the task, the activities
                    // above it are cleared instead of stacking a new copy. This screen is not
                    // finished.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    ToastShow.Toast(this, result.message);
                }

            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.num1_back:
                finish();
                break;

            case R.id.num2_getCode:

                phone = num2_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastShow.Toast(this, "手机号不能为空");
                } else {
                    dataLoad(new int[]{0});
                }

                break;
            case R.id.num2_next:
                code = num2_code.getText().toString().trim();
                phone = num2_phone.getText().toString().trim();
                // Only the phone is checked here. The watcher keeps the button disabled while the
                // code is empty.
                if (TextUtils.isEmpty(phone)) {
                    ToastShow.Toast(this, "信息不能为空");
                } else {
                    dataLoad(new int[]{1});
                }
                break;
        }
    }

}
