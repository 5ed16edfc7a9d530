/*
 * Launch screen that waits one second and then routes the user. On the first launch it marks that
 * launch as seen and opens `ActFlash`. With no stored "user" it opens `UnLoginActivity`. With a
 * stored user and a network connection it posts the stored credentials to a login service, saves
 * the returned data as the token and opens `ActFrame`. Otherwise it shows a message and opens
 * `ActUnLogin`. Each branch calls `finish`, so this screen never stays on the back stack.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.aa.view.activity.UnLoginActivity;
import com.galdalix.expert.activity.login.ActUnLogin;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.FirstAidDetailJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.SystemTool;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.WebTask;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActLaunch extends  XActivity {

    @Override
    protected void create(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_launch);
        init();
    }

    private void init() {
        // Created on the thread running `create`, so `moveToNext` runs on that same thread after
        // 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                moveToNext();
            }
        }, 1000);
    }

    /**
     * 更新最后登录时间
     **/
    @Override
    public void dataLoad(int[] types) {
        // Always sends `modifyLastLoginTime` with no parameters, whatever `types` holds.
        loadData(new Updateone2json("modifyLastLoginTime", new String[][]{}));
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Any non-null reply leads to `ActFrame`, whichever method it answers; a null `build`
        // leaves this screen where it is.
        if (son.build != null) {
            if (son.mgetmethod.equals("modifyLastLoginTime")) {
                FirstAidDetailJson build = (FirstAidDetailJson) son.build;
                startActivity(new Intent(ActLaunch.this, ActFrame.class) );
                finish();
            }else{
                startActivity(new Intent(ActLaunch.this, ActFrame.class) );
                finish();
            }
        }
    }

    @Override
    protected String getPageName() {
        // Uses `getId()` as the page name.
        return getId();
    }

    private void moveToNext(){
        if(F.getIsFirstAppIn(this)){
            moveToFlashAct();
        }else{
            moveActJudge();
            Log.d("F.NAME ",F.NAME);
        }
    }

    private void moveToFlashAct(){
        Intent flashact = new Intent();
        flashact.setClass(this, ActFlash.class);
        // The flag is set before leaving, so later launches take the login path instead.
        F.setIsFirstAppIn(this);
        startActivity(flashact);
        finish();
    }

    private void moveActJudge(){
        // An empty stored "user" value sends the user to the logged-out screen without any network
        // call.
        if (StringUtil.isEmpty(GlobalUtil.sharedPreferencesRead(this, "user"))) {
            Intent intent = new Intent();
            intent.setClass(this, UnLoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (SystemTool.checkNet(this)) {
                JSONObject param = new JSONObject();
                param.put("userCode", GlobalUtil.sharedPreferencesRead(this, "user"));
                // The login body is a JSON object built from the "user" and "pwd" preferences.
                param.put("password", GlobalUtil.sharedPreferencesRead(this, "pwd"));

                new WebTask(this, WebTask.TaskType.Post,false) {
                    @Override
                    protected void onSuccess(String result) {
                        RestResponse response = JSONObject.parseObject(result, RestResponse.class);
                        // An empty response code counts as success here; `getData().toString()` is
                        // stored as the token.
                        if (StringUtil.isEmpty(response.getCode())) {
                            String data = response.getData().toString();
                            F.saveToken(ActLaunch.this, data);
                            startActivity(new Intent(ActLaunch.this, ActFrame.class));
                            finish();
                        } else {
                            ToastShow.Toast(ActLaunch.this, response.getMessage());
                            startActivity(new Intent(ActLaunch.this, ActUnLogin.class));
                            finish();
                        }
                    }

                }.execute("https://login-service.example/idp/user/login", param.toString());

            } else {
                // Without a network connection the login is skipped and the user goes to the login
                // screen.
                ToastShow.Toast(ActLaunch.this, getString(R.string.error_network));
                startActivity(new Intent(ActLaunch.this, ActUnLogin.class));
                finish();
            }
        }
    }
    @Override
    public void showLoad() {
        // Adds nothing beyond the inherited `showLoad`.
        super.showLoad();
    }
}
