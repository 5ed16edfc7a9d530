/*
 * Builds a two-field password form in code, checks the entries on tap and, when they pass, sends a
 * modifyPwd request with the phone number and verification code carried in the launching intent.
 * The reply arrives in disposeMessage, which ignores other requests. A 200 code sends the user to
 * the sign-in page; any other code shows the server's text.
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ChangePwdJson;
import com.galdalix.expert.utils.StringUtil;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * The last step of recovering a password: the new password, typed twice, is set for the phone
 * number whose verification code ActFindPwd checked; then the user signs in again.
 */
public class ActSetNewPwd extends BaseAvtivity {
    private EditText newPwd;
    private EditText againPwd;

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        newPwd = password(layout, "新密码");
        againPwd = password(layout, "再次输入新密码");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // Both fields are trimmed, so surrounding spaces are dropped and an entry of only
            // spaces counts as empty.
            String pwd = newPwd.getText().toString().trim();
            if (StringUtil.isEmpty(pwd)) {
                ToastShow.Toast(this, "密码不能为空");
            } else if (!pwd.equals(againPwd.getText().toString().trim())) {
                ToastShow.Toast(this, "两次输入的密码不一致");
            } else {
                // The type array is not read by this class's dataLoad.
                dataLoad(new int[]{0});
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText password(LinearLayout layout, String hint) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(edit);
        return edit;
    }

    @Override
    public void dataLoad(int[] types) {
        // The password is read from the field again at send time, not taken from the value checked
        // in the click listener.
        loadData(new Updateone[]{new Updateone2json("modifyPwd", new String[][]{
                {"phoneNo", getIntent().getStringExtra("phoneNo")},
                {"verifyCode", getIntent().getStringExtra("verifyCode")},
                {"newPwd", newPwd.getText().toString().trim()}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies to other requests, or replies without a parsed body, are skipped.
        if (son.build == null || !son.mgetmethod.equals("modifyPwd")) return;
        ChangePwdJson json = (ChangePwdJson) son.build;
        if (json.code.equals("200")) {
            ToastShow.Toast(this, "密码已重置，请重新登录");
            // With CLEAR_TOP, if ActLogin is already in the task, the activities above it are
            // closed so that it comes to the front.
            startActivity(new Intent(this, ActLogin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            ToastShow.Toast(this, json.text);
        }
    }
}
