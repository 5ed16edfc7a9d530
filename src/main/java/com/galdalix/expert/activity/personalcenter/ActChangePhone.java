/*
 * Verifies a new phone number in two steps. The get-code button sends the typed number to
 * getVerifyCode, and a successful reply starts a one-minute countdown on that button. The submit
 * button sends the number and the typed code to modifyPhoneNo. onClick fills the phone and code
 * fields before calling dataLoad, whose index picks which request goes out, and disposeMessage
 * routes each reply by its method name. A successful change opens ActChangePhone3 and finishes
 * this screen, so going back does not return here.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.GetVerifyCodeJson;
import com.galdalix.expert.utils.TimeCount;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangePhone extends BaseAvtivity implements OnClickListener {

	@ViewInject(R.id.change_phone_h)
	private XItemHeadLayout change_phone_h;
	@ViewInject(R.id.change_phone)
	private EditText change_phone;
	@ViewInject(R.id.change_phone_code)
	private EditText change_phone_code;
	@ViewInject(R.id.change_phone_getCode)
	private Button change_phone_getCode;
	@ViewInject(R.id.change_phone_btn)
	private Button change_phone_btn;

	String phone = "";
	String code = "";
	/**
	 * Built in initView with 60 * 1000 ms in total and 1000 ms steps, bound to the get-code
	 * button; it is only started after the server accepts a code request.
	 */
	private TimeCount timeCount;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_phone);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		change_phone_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangePhone.this.finish();
			}
		});
		change_phone_h.setTitle("验证手机号");

		change_phone_getCode.setOnClickListener(this);
		change_phone_btn.setOnClickListener(this);
		timeCount = new TimeCount(1000L*60, 1000L, change_phone_getCode);
		F.clearData();
	}

	@Override
	public void dataLoad(int[] index) {
		// Index 0 asks for a code and index 1 submits the change; any other index sends nothing.
		switch (index[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("getVerifyCode", new String[][] { { "phoneNo", phone }, { "flagType", 3 + "" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("modifyPhoneNo", new String[][] { { "phoneNo", phone }, { "verifyCode", code } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			if (json.mgetmethod.equals("getVerifyCode")) {
				GetVerifyCodeJson verifyCodeJson = (GetVerifyCodeJson) json.build;
				if (verifyCodeJson.success) {
					timeCount.start();
				} else {
					ToastShow.Toast(ActChangePhone.this, verifyCodeJson.message);
				}
			}
			if (json.mgetmethod.equals("modifyPhoneNo")) {
				GetVerifyCodeJson verifyCodeJson = (GetVerifyCodeJson) json.build;
				// A failure toasts the server message and leaves both fields as typed, so the user
				// can retry.
				if (verifyCodeJson.success) {
					startActivity(new Intent(this, ActChangePhone3.class));
					finish();
				} else {
					ToastShow.Toast(ActChangePhone.this, verifyCodeJson.message);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_phone_getCode:
			phone = change_phone.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ToastShow.Toast(this, "手机号不能为空");
				return;
			}
			dataLoad(new int[] { 0 });
			break;
		case R.id.change_phone_btn:
			code = change_phone_code.getText().toString().trim();
			// The phone is read again here, so a number edited after requesting the code is the
			// one submitted with it.
			phone = change_phone.getText().toString().trim();
			if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
				ToastShow.Toast(this, "信息不能为空");
				return;
			}
			dataLoad(new int[] { 1 });
			break;
		}
	}

}
