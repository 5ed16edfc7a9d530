/*
 * Builds a two-field numeric password form in code, checks the entries on tap and sends a
 * setPayPwd request with the password and the question fields from the launching intent.
 * disposeMessage handles only that request's reply: a 200 code closes the page, and any other code
 * shows the server's text.
 */
package com.galdalix.expert.activity.payment;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ChangePwdJson;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * Sets the six-digit payment password, typed twice, together with the security question and
 * answer that ActSetPwdQuestion passes on ("question" or "questionId", and "answer").
 */
public class ActSetPayPwd extends BaseAvtivity {
    private EditText newPwd;
    private EditText againPwd;

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        newPwd = password(layout, "支付密码（6位数字）");
        againPwd = password(layout, "再次输入支付密码");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String pwd = newPwd.getText().toString().trim();
            // matches needs the whole string to be six digits: 123456 passes, while 12345 or
            // 1234567 fails; trimming first means outer spaces do not count.
            if (!pwd.matches("\\d{6}")) {
                ToastShow.Toast(this, "请输入6位数字密码");
            } else if (!pwd.equals(againPwd.getText().toString().trim())) {
                ToastShow.Toast(this, "两次输入的密码不一致");
            } else {
                dataLoad(new int[]{0});
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText password(LinearLayout layout, String hint) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        // The number keypad and masked input only shape the keyboard; the regex check still
        // enforces digits.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(edit);
        return edit;
    }

    @Override
    public void dataLoad(int[] types) {
        // Both question keys are sent as they came in the intent, whichever of them the caller
        // set.
        loadData(new Updateone[]{new Updateone2json("setPayPwd", new String[][]{
                {"questionId", getIntent().getStringExtra("questionId")},
                {"question", getIntent().getStringExtra("question")},
                {"answer", getIntent().getStringExtra("answer")},
                {"payPwd", newPwd.getText().toString().trim()}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies to other requests, or replies without a parsed body, are ignored.
        if (son.build == null || !son.mgetmethod.equals("setPayPwd")) return;
        ChangePwdJson json = (ChangePwdJson) son.build;
        if (json.code.equals("200")) {
            ToastShow.Toast(this, "支付密码设置成功");
            finish();
        } else {
            ToastShow.Toast(this, json.text);
        }
    }
}
