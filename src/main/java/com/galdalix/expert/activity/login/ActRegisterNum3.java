/*
 * Final registration step: the user enters an account name and password, which are checked locally
 * before a "register" request is sent along with the role, verification code and phone passed in
 * by the previous screen. The confirm button is enabled only while the password box holds
 * non-blank text. onClick fills the request fields and then calls dataLoad, and disposeMessage
 * handles the reply, passing the returned data to F and opening ActCompleteInfo on success or
 * showing the server message otherwise.
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.LoginJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActRegisterNum3 extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.num3_back)
    private ImageView num3_back;
    @ViewInject(R.id.num3_name)
    private EditText num3_name;
    @ViewInject(R.id.num3_pwd)
    private EditText num3_pwd;
    @ViewInject(R.id.num3_sure)
    private Button num3_sure;
    String name;
    String pwd;
    String role;
    String code;
    String phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_register_num3);
        ViewUtils.inject(this);

        init();

    }

    private void init() {
        num3_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Runs on every edit; because the text is trimmed, a password of only spaces such
                // as "   " still leaves the confirm button disabled.
                String s = num3_pwd.getText().toString().trim();
                if (s.length() > 0) {
                    num3_sure.setEnabled(true);
                    num3_sure.setBackgroundResource(R.drawable.num2_shape_li_blue);
                } else {
                    num3_sure.setEnabled(false);
                    num3_sure.setBackgroundResource(R.drawable.num2_shape_li_blue);

                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        num3_back.setOnClickListener(this);
        num3_sure.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] what) {

        // The what argument is not read; every field comes from the activity, so onClick must
        // assign name, pwd, role, code and phone before this call or null values are sent.
        // flagType is always the fixed value "1".
        loadData(new Updateone[]{new Updateone2json("register", new String[][]{{"account", name}, {"phoneNo", phone}, {"password", pwd}, {"role", role},{"verifyCode", code},{"flagType","1"}})});

    }


    @Override
    public void disposeMessage(Son result) throws Exception {
        // Only replies to the "register" call that carry a parsed body are handled; any other
        // reply is ignored without feedback.
        if (result.build != null && result.mgetmethod.equals("register")) {
            LoginJson jifenJson = (LoginJson) result.build;
            // Success is the string "200" in the reply's code field; any other code shows the
            // server's message in a failure toast.
            if (jifenJson.code.equals("200")) {

                ToastShow.Toast(this, "注册成功");
                F.clearPost(this);
                F.setPost(this, jifenJson.data);
                F.getPost(this);
                F.setIsFirstAppIn(this);
                F.clearLoginData(this);
                F.saveLoginData(this, jifenJson.data);
                F.getLoginData(this);
                F.setAutoPost();

                // The typed account and password travel on to ActCompleteInfo as extras, and
                // CLEAR_TOP closes any activities above an existing ActCompleteInfo in the task.
                Intent it = new Intent();
                it.putExtra("account", name);
                it.putExtra("password", pwd);
                it.setClass(this, ActCompleteInfo.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);


            } else {
                ToastShow.Toast(this, "注册失败: " + jifenJson.message);
            }

        }
    }

    // 判断是否为数字与英文的组合
    public static boolean isNumChars(String str) {

        // Matches one or more ASCII letters or digits and nothing else, so "abc123" passes while
        // "abc_12" and "" fail; both kinds are not required, so "abcdef" passes too.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");

        Matcher matcher = pattern.matcher(str);

        return matcher.matches();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num3_back:
                finish();
                break;
            case R.id.num3_sure:
                // Both values are trimmed first, so surrounding spaces neither count toward the
                // length nor reach the server.
                name = num3_name.getText().toString().trim();
                pwd = num3_pwd.getText().toString().trim();
                // Each break leaves the switch early, so a failed check shows its toast and no
                // request goes out; for example, the 5-character name "abc12" fails the 6 to 16
                // length check.
                if (name.length() >= 6 && name.length() <= 16) {
                    if (isNumChars(name)) {

                    } else {
                        ToastShow.Toast(this, "账号6~16位字母、数字组合");
                        break;
                    }
                } else {
                    ToastShow.Toast(this, "账号6~16位字母、数字组合");
                    break;
                }
                if (pwd.length() >= 6 && pwd.length() <= 16) {
                    if (isNumChars(pwd)) {

                    } else {
                        ToastShow.Toast(this, "密码6~16位字母、数字组合");
                        break;
                    }
                } else {
                    ToastShow.Toast(this, "密码6~16位字母、数字组合");
                    break;
                }
                // These come from the intent that started this screen under the keys "type",
                // "verifyCode" and "phone"; an absent key yields null.
                Intent i = getIntent();
                role = i.getStringExtra("type");
                code = i.getStringExtra("verifyCode");
                phone = i.getStringExtra("phone");
                dataLoad(null);
                break;
            default:
                break;
        }

    }

}
