/*
 * Change-password screen. The button checks three fields in order: old password present, new and
 * confirm both present, then equal, and only then calls changePwd. changePwd posts the old and new
 * passwords as JSON and shows a toast for success or for the server message, leaving the screen
 * open. Separately, dataLoad and disposeMessage handle a "modifyLoginPwd" call made through
 * loadData, which sends jumpPwd as the old password and on code "200" opens ActLogin with
 * CLEAR_TOP.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.login.ActLogin;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.IsApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/** 修改密码*/
public class ActModificaPwd extends BaseAvtivity {
	
	@ViewInject(R.id.mobifica_pwd_h)
	private XItemHeadLayout mobifica_pwd_h;
	@ViewInject(R.id.change_phone)
	private EditText change_phone;
	@ViewInject(R.id.change_phone_code)
	private EditText change_phone_code;
	@ViewInject(R.id.change_phone_btn)
	private Button change_phone_btn;
	@ViewInject(R.id.check_pwd_txt)
	private EditText check_pwd_txt;
	
	
	/**
	 * Value of the "jumpPwd" intent extra, used only as oldPwd in the modifyLoginPwd request built
	 * by dataLoad.
	 */
	private String jumpPwd;
	/**
	 * These three are captured on each click and read later by changePwd's Callable, so they hold
	 * the values typed at the last click.
	 */
	private String newPwd;
	private String surePwd;
	
	private String oldPwd;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.modifica_pwd);
		ViewUtils.inject(this);
		init();
	}
	private void init(){
		jumpPwd = getIntent().getStringExtra("jumpPwd");
		mobifica_pwd_h.setTitle("修改密码");
		mobifica_pwd_h.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActModificaPwd.this.finish();
			}
		});
		change_phone_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				newPwd = change_phone.getText().toString().trim();
				surePwd = change_phone_code.getText().toString().trim();
				oldPwd = check_pwd_txt.getText().toString().trim();
				// The old password is checked first, with its own message, and returns before the
				// new-password checks.
				if (StringUtil.isEmpty(oldPwd)) {
					ToastShow.Toast(ActModificaPwd.this, "旧密码不能为空");
					return;
				}
				if (StringUtil.isEmpty(newPwd)|| StringUtil.isEmpty(surePwd)) {
					ToastShow.Toast(ActModificaPwd.this, "密码不能为空");
				}else if(!newPwd.equals(surePwd)){
					// For example, "abc" and "abd" show the mismatch toast and send no request.
					ToastShow.Toast(ActModificaPwd.this, "确认密码不一致");
				}else{
					changePwd();
				}
			}
		});
	}

	@Override
	public void dataLoad(int[] datas) {
		loadData(new Updateone[] {new Updateone2json("modifyLoginPwd", 
				new String[][] {
					{"oldPwd",jumpPwd},
					{"newPwd",newPwd}
				})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.build == null){
			return;
		}
		if (son.mgetmethod.equals("modifyLoginPwd")) {
			IsApplyforJson data =  (IsApplyforJson) son.build;
			if (data.code.equals("200")) {
				Intent i = new Intent();
				i.setClass(ActModificaPwd.this, ActLogin.class);
				// CLEAR_TOP removes any activities above an existing ActLogin in the back stack,
				// and this screen then finishes itself.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				ActModificaPwd.this.finish();
			}else {
				ToastShow.Toast(ActModificaPwd.this, data.message);
			}
			
		}
	}
	public void changePwd() {
		AsyncTaskUtils
		.doAsync(new CallEarliest<RestResponse>() {

			@Override
			public void onCallEarliest() throws Exception {
			}
		}, new Callable<RestResponse>() {

			@Override
			public RestResponse call(RestResponse pCallbackValue)
					throws Exception {
				JSONObject pJsonObject = new JSONObject();
				// Request keys are "oldPassword" and "password"; the confirm value is not sent.
				pJsonObject.put("oldPassword", oldPwd);
				pJsonObject.put("password", newPwd);
				HttpRequester pHttpRequester = new HttpRequester();
				String _retString = pHttpRequester.postRequest(
						"https://api.example/idp/user/repwd", pJsonObject.toString());
				if (_retString == null) {
					return null;
				} else {
					return JSONObject.parseObject(_retString,
							RestResponse.class);
				}
			}
		}, new com.galdalix.frame.utils.Callback<RestResponse>() {
			@Override
			public void onCallback(RestResponse pCallbackValue) {
				// Null means the POST returned no text, which is reported as a network problem.
				if (pCallbackValue == null) {
					ToastShow.Toast(
							ActModificaPwd.this,
							"请检查网络连接");
					return;
				}
				// An empty code counts as success; the fields are not cleared and no navigation
				// follows.
				if (StringUtil
						.isEmpty(pCallbackValue.getCode())) {
					ToastShow.Toast(
							ActModificaPwd.this,
							"修改密码成功");
				} else {
					ToastShow.Toast(
							ActModificaPwd.this,
							pCallbackValue.getMessage());
				}
			}
		});
	}

}
