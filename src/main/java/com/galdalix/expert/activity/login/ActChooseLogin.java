/*
 * Entry screen with two paths: the login button opens ActLogin and the register button opens
 * ActRegisterNum1. Pressing back here finishes the activity and then ends the whole process. The
 * screen also holds a loadData request sending F.USERID, whose reply handler only shows the server
 * message when the code is not "200".
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.JifenManageJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChooseLogin extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.cl_log)
    private TextView cl_log;
    @ViewInject(R.id.cl_reg)
    private TextView cl_reg;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_chose_login);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        cl_reg.setOnClickListener(this);
        cl_log.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // close() runs before super.onKeyDown, and System.exit(0) stops the entire process, not
        // just this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        this.finish();
        System.exit(0);// 正常退出程序

    }

    /**
     * The reply is matched in disposeMessage by the same method name used in this request.
     */
    @Override
    public void dataLoad(int[] loadId) {
        loadData(
                new Updateone[]{
                        new Updateone2json("", new String[][]{{"userId",F.USERID}})
                }
        );
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        if(data.build!=null){
            if(data.mgetmethod.equals("")){
                JifenManageJson jifenJson=(JifenManageJson) data.build;
                // A "200" reply is ignored silently; only failures are shown to the user.
                if(!jifenJson.code.equals("200")){
                    ToastShow.Toast(this,jifenJson.message);

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cl_log:
                startActivity(new Intent(this, ActLogin.class));
                break;
            case R.id.cl_reg:
                startActivity(new Intent(this, ActRegisterNum1.class));
                break;
        }
    }
}
