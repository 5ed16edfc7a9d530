/*
 * Screen that re-verifies the user's current password before a change: the button click stores the
 * trimmed input in pwd, dataLoad sends it as the "verifyPwd" request, and disposeMessage handles
 * the reply. A "200" code opens ActModificaPwd with the entered password in the "jumpPwd" extra
 * and closes this screen; any other code shows the server message as a toast. pwd must be set by
 * the click handler before dataLoad runs, because dataLoad reads only that field.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.IsApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActCheckOldPwd extends BaseAvtivity {
    /**
     * Shared between the click handler, which writes the trimmed input, and dataLoad and
     * disposeMessage, which read it.
     */
    private String pwd = "";
    @ViewInject(R.id.check_old_pwd)
    private XItemHeadLayout check_old_pwd;

    @ViewInject(R.id.check_pwd_txt)
    private EditText check_pwd_txt;

    @ViewInject(R.id.check_pwd_btn)
    private TextView check_pwd_btn;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.check_old_pwd);
        // Fills the @ViewInject fields from the layout; it has to follow setContentView and come
        // before init, which uses those fields.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        check_old_pwd.setTitle("验证密码");
        check_old_pwd.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActCheckOldPwd.this.finish();
            }
        });
        check_pwd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, input made only of spaces counts as empty and is rejected
                // without any request.
                pwd = check_pwd_txt.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    ToastShow.Toast(ActCheckOldPwd.this,"旧密码不能为空");
                }else {
                    dataLoad(null);
                }

            }
        });

    }

    @Override
    public void dataLoad(int[] types) {
        // The types argument is ignored; one parameter pair, passwd=pwd, is sent under the name
        // "verifyPwd", which disposeMessage matches to pick out this reply.
        loadData(new Updateone[]{new Updateone2json("verifyPwd",//
                new String[][]{//
                        {"passwd",pwd}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {

        // Replies with no parsed body, or replies to other requests, fall through and are ignored.
        if (son.build != null && son.mgetmethod.equals("verifyPwd")) {
            IsApplyforJson ijson=(IsApplyforJson) son.build;
            if (ijson.code.equals("200")) {
                Intent i = new Intent();
                i.setClass(ActCheckOldPwd.this, ActModificaPwd.class);
                // The next screen receives the already-verified old password through this extra.
                i.putExtra("jumpPwd",pwd);
                startActivity(i);
                // Closing here means going back from the change screen does not return to this
                // check.
                finish();
            }else {
                ToastShow.Toast(ActCheckOldPwd.this,ijson.message);
            }
        }
    }
}
