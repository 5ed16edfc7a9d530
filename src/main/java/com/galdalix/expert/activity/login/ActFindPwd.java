/*
 * Password recovery in two requests, both sending flagType "2": "getVerifyCode" sends a code to
 * the entered phone, and "verifyCode" checks the code the user types. A successful code request
 * starts the countdown on the get-code button. A successful check hands the phone number and code
 * to ActSetNewPwd and closes this screen. The next button is enabled from the code field's text
 * watcher.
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

/**
 * 找回密码
 *
 * @ClassName:ActFindPwd
 */
public class ActFindPwd extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.findP_back)
    private ImageView findP_back;
    @ViewInject(R.id.findP_phone)
    private EditText findP_phone;
    @ViewInject(R.id.findP_code)
    private EditText findP_code;
    @ViewInject(R.id.findP_getCode)
    private Button findP_getCode;
    @ViewInject(R.id.findP_next)
    private Button findP_next;
    /**
     * Built in init with 60000, 1000 and the get-code button. start() is called only after the
     * server accepts a code request.
     */
    private TimeCount timeCount;// 时间倒计时
    /**
     * Assigned only when the get-code button is pressed, so verifyCode sends the number captured
     * at the last code request, not the field's current text.
     */
    private String phone;
    private String type;
    /**
     * Assigned when the next button is clicked, and forwarded to ActSetNewPwd after a successful
     * check.
     */
    private String code;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_find_pwd);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        findP_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This local variable shadows the field, which is set only when the next button is
                // clicked. Once any text appears the button is restyled and enabled, and nothing
                // here disables it again.
                String code = findP_code.getText().toString().trim();
                if (code.length() > 0) {
                    findP_next
                            .setBackgroundResource(R.drawable.num2_shape_li_blue);
                    findP_next.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findP_back.setOnClickListener(this);
        findP_getCode.setOnClickListener(this);
        findP_next.setOnClickListener(this);
        timeCount = new TimeCount(60000, 1000, findP_getCode);
        F.clearData();
    }

    @Override
    public void dataLoad(int[] loadId) {
        // loadId[0] picks the request: 0 asks for a code and 1 verifies it.
        switch (loadId[0]) {
            case 0:
                loadData(
                        new Updateone[]{
                                new Updateone2json("getVerifyCode",
                                        new String[][]{{"phoneNo", phone},
                                                {"flagType", "2"},
                                        })
                        }
                );
                break;
            case 1:
                loadData(
                        new Updateone[]{
                                new Updateone2json("verifyCode",
                                        new String[][]{{"phoneNo", phone},
                                                {"verifyCode", code},
                                                {"flagType", "2"}
                                        })
                        }
                );
                break;
        }
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        if (data.build != null) {
            // Replies are told apart by mgetmethod. A failure of either request shows the server
            // message and leaves the screen open.
            if (data.mgetmethod.equals("getVerifyCode")) {
                GetVerifyCodeJson jifenJson = (GetVerifyCodeJson) data.build;
                if (jifenJson.success) {
                    timeCount.start();
                } else {
                    ToastShow.Toast(this, jifenJson.message);

                }
            }
            if (data.mgetmethod.equals("verifyCode")) {
                GetVerifyCodeJson jifenJson = (GetVerifyCodeJson) data.build;
                if (jifenJson.success) {
                    Intent i = new Intent();
                    i.putExtra("verifyCode", code);
                    i.putExtra("phoneNo", phone);
                    i.setClass(this, ActSetNewPwd.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    // Finishing removes this screen, so going back from the new-password screen
                    // does not return to code entry.
                    finish();
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findP_back:
                finish();
                break;
            case R.id.findP_getCode:
                phone = findP_phone.getText().toString().trim();
                // An empty number is rejected locally: nothing is sent and the countdown does not
                // start.
                if (TextUtils.isEmpty(phone)) {
                    ToastShow.Toast(this, "手机号不能为空");
                } else {
                    dataLoad(new int[]{0});
                }
                break;
            case R.id.findP_next:
                code = findP_code.getText().toString().trim();
                // The field is checked again here in case it was cleared after the button became
                // enabled.
                if (TextUtils.isEmpty(code)) {
                    ToastShow.Toast(this, "信息不能为空");
                } else {
                    dataLoad(new int[]{1});
                }

                break;
        }
    }
}
