/*
 * Confirms a submitted case record and sends the user back to the record list. Users with F.ROLE
 * 0, 5 or 1 see a success line at once and return to ActMyMedical2, and every other role returns
 * to ActMyMedical. The confirm button and the back key take the same route. A getUserPointInfo
 * reply, when one arrives, replaces the line with the points earned or a limit message.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.SubmitCasePointJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

public class ActSubmitCase extends BaseAvtivity implements View.OnClickListener {

	@ViewInject(R.id.submit_case_h)
	private XItemHeadLayout submit_case_h;
	@ViewInject(R.id.submit_sure)
	private Button submit_sure;
	@ViewInject(R.id.submit_case_point)
	private TextView submit_case_point;
	@ViewInject(R.id.submit_doctor_type)
	private TextView submit_doctor_type;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_submit_case);
		ViewUtils.inject(this);
		init();

		if (F.ROLE == 0 || F.ROLE == 5 || F.ROLE == 1) {
			submit_case_point.setVisibility(View.VISIBLE);
			submit_case_point.setText("提交成功！");
		}
	}

	// 初始化
	private void init() {
		submit_case_h.setTitle("提交病历");
		submit_sure.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] value) {

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getUserPointInfo")) {
				SubmitCasePointJson json = (SubmitCasePointJson) son.build;
				if (json.code.equals("200")) {
					submit_case_point.setVisibility(View.VISIBLE);
					// UPLimit 0 shows the points gained, so point 5 gives "积分增加 5". Any other
					// UPLimit shows the server's limitMsg instead.
					if (json.data.UPLimit == 0) {
						submit_case_point.setText("积分增加 " + json.data.point);
					} else {
						submit_case_point.setText(json.data.limitMsg);
					}

				} else {
					ToastShow.Toast(this, json.message);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_sure:
			Intent intent = new Intent();
			if (F.ROLE == 0 || F.ROLE == 5 || F.ROLE == 1) {
				intent.setClass(this, ActMyMedical2.class);
			} else {
				intent.setClass(this, ActMyMedical.class);
			}
			// If the list screen is already in the task, CLEAR_TOP closes the activities above it,
			// so the list is not stacked on top of old screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed the same way as the confirm button. Returning true consumes the key, so
		// the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			if (F.ROLE == 0 || F.ROLE == 5 || F.ROLE == 1) {
				intent.setClass(this, ActMyMedical2.class);
			} else {
				intent.setClass(this, ActMyMedical.class);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
