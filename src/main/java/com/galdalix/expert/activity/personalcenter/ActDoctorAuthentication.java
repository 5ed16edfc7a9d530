/*
 * Handles the first step of doctor authentication: it collects a name and an ID card number,
 * checks them and stores them before opening the second step. The name must be non-blank after
 * trimming, and the ID number must pass StringUtil.IdCard. Each failed check shows a toast and
 * keeps the user on this screen.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.log.ToastShow;

public class ActDoctorAuthentication extends BaseAvtivity {
	private EditText et_name, et_idcard;
	private Button tv_next;
	private XItemHeadLayout common_people_h;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_doctor_authentication1);
		init();
	}

	private void init() {
		et_name = (EditText) findViewById(R.id.et_name);
		et_idcard = (EditText) findViewById(R.id.et_idcard);
		tv_next = (Button) findViewById(R.id.tv_next);
		common_people_h = (XItemHeadLayout) findViewById(R.id.act_doctor_auth_item_head);
		common_people_h.setTitle("医生认证");
		common_people_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in order, so when both fields are invalid only the name message
				// appears.
				if (et_name.getText().toString().trim().length() <= 0) {
					ToastShow.Toast(ActDoctorAuthentication.this, "名字不能为空");
				} else if (!StringUtil.IdCard(et_idcard.getText().toString()
						.trim())) {
					ToastShow
							.Toast(ActDoctorAuthentication.this, "身份证格式不正确");
				} else {
					Intent intent = new Intent(ActDoctorAuthentication.this,
							ActDoctorAuthentication2.class);

					// The values saved are the untrimmed field text, even though the checks used
					// the trimmed text.
					GlobalUtil.sharedPreferencesSaveOrUpdate(
							ActDoctorAuthentication.this, "mName",
							et_name.getText().toString());
					GlobalUtil.sharedPreferencesSaveOrUpdate(
							ActDoctorAuthentication.this, "mId_card",
							et_idcard.getText().toString());
					// Clearing these three selection keys makes the second step's onResume show
					// its placeholders instead of choices left over from an earlier attempt.
					GlobalUtil.sharedPreferencesRemove(ActDoctorAuthentication.this, "mChoseHospital");
					GlobalUtil.sharedPreferencesRemove(ActDoctorAuthentication.this, "mActChoseJobTitle");
					GlobalUtil.sharedPreferencesRemove(ActDoctorAuthentication.this, "mActChoseDepartment");
					ActDoctorAuthentication.this.startActivity(intent);
				}
			}
		});
	}
}
