/*
 * Shows one student application, taken entirely from the launching Intent's extras, and lets the
 * user refuse or approve it. create sets the layout, injects the views, wires the header and both
 * buttons in init, and then fills the fields in initView. A button click copies the applyUserId
 * extra into ui, and dataLoad then sends handleStuOrMaster with flag "2" to refuse or flag "1" to
 * approve. disposeMessage handles the reply: code "200" returns to ActStudentApplyFor, and any
 * other code shows the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * 学员申请
 */
public class ActStudentApplyFor2 extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.student_applyfor2_h)
	private XItemHeadLayout student_applyfor2_h;
	@ViewInject(R.id.stu_applyfor2_img)
	private RoundImageView stu_applyfor2_img;
	@ViewInject(R.id.stu_applyfor2_name)
	private TextView stu_applyfor2_name;
	@ViewInject(R.id.stu_applyfor2_name_type)
	private TextView stu_applyfor2_name_type;
	@ViewInject(R.id.stu_applyfor2_adept)
	private TextView stu_applyfor2_adept;
	@ViewInject(R.id.stu_applyfor2_hospiter)
	private TextView stu_applyfor2_hospiter;
	@ViewInject(R.id.stu_applyfor2_project)
	private TextView stu_applyfor2_project;
	@ViewInject(R.id.stu_applyfor2_info)
	private TextView stu_applyfor2_info;
	@ViewInject(R.id.stu_applyfor2_refuse)
	private Button stu_applyfor2_refuse;
	@ViewInject(R.id.stu_applyfor2_agree)
	private Button stu_applyfor2_agree;
	@ViewInject(R.id.ll_buttom)
	private LinearLayout ll_buttom;
	/**
	 * ui holds the applicant id sent as applyUserId; it stays null until a button is pressed,
	 * because onClick sets it just before dataLoad runs.
	 */
	String ui;
	/**
	 * Taken from the "role" extra, which defaults to 0 ("普通用户") when absent.
	 */
	int role;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_students_applyfor2);
		// Injection must follow setContentView and precede init and initView, otherwise the
		// annotated fields are still null when they are used.
		ViewUtils.inject(this);
		init();
		initView();
	}

	private void init() {
		student_applyfor2_h.setTitle("学员申请");
		student_applyfor2_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActStudentApplyFor2.this.finish();
			}
		});
		stu_applyfor2_refuse.setOnClickListener(this);
		stu_applyfor2_agree.setOnClickListener(this);
	}

	private void initView() {
		// The URL is plain concatenation of F.imgUrl, "download/" and the headImg extra; if that
		// extra is absent, Java appends the text "null".
		stu_applyfor2_img.setUrlObj(F.imgUrl + "download/" + getIntent().getStringExtra("headImg"));
		// Each text field is only overwritten when its extra is non-empty, so a missing extra
		// leaves the layout's own text in place.
		if (!StringUtil.isEmpty(getIntent().getStringExtra("name"))) {
			stu_applyfor2_name.setText(getIntent().getStringExtra("name"));
		}
		role = getIntent().getIntExtra("role", 0);
		// Roles 0, 1 and 5 also get the green background, while 2, 3 and 9 keep the layout's
		// background; any other value, such as 4, leaves the label untouched.
		switch (role) {
		case 0:
			stu_applyfor2_name_type.setText("普通用户");
			stu_applyfor2_name_type.setBackgroundResource(R.drawable.ble_cancel_green);
			break;
		case 1:
			stu_applyfor2_name_type.setText("医学生");
			stu_applyfor2_name_type.setBackgroundResource(R.drawable.ble_cancel_green);
			break;
		case 2:
			stu_applyfor2_name_type.setText("认证医生");
			break;
		case 3:
			stu_applyfor2_name_type.setText("HIM医生");
			break;
		case 5:
			stu_applyfor2_name_type.setText("MSL联络员");
			stu_applyfor2_name_type.setBackgroundResource(R.drawable.ble_cancel_green);
			break;
		case 9:
			stu_applyfor2_name_type.setText("大专家");
			break;
		}
		// Extras map to views by id as written: hospital goes to stu_applyfor2_adept, section to
		// stu_applyfor2_hospiter, and job_title to stu_applyfor2_project.
		if (!StringUtil.isEmpty(getIntent().getStringExtra("hospital"))) {
			stu_applyfor2_adept.setText(getIntent().getStringExtra("hospital"));
		}
		if (!StringUtil.isEmpty(getIntent().getStringExtra("section"))) {
			stu_applyfor2_hospiter.setText(getIntent().getStringExtra("section"));
		}
		if (!StringUtil.isEmpty(getIntent().getStringExtra("job_title"))) {
			stu_applyfor2_project.setText(getIntent().getStringExtra("job_title"));
		}
		if (!StringUtil.isEmpty(getIntent().getStringExtra("attachInfo"))) {
			stu_applyfor2_info.setText(getIntent().getStringExtra("attachInfo"));
		}
		// state defaults to 1, so only an explicit 0 keeps the buttons usable; any other value
		// hides the bottom bar and greys out and disables both buttons.
		int state = getIntent().getIntExtra("state", 1);
		if (state != 0) {
			ll_buttom.setVisibility(View.GONE);
			stu_applyfor2_refuse.setBackgroundResource(R.drawable.ble_cancel_black);
			stu_applyfor2_agree.setBackgroundResource(R.drawable.ble_cancel_black);
			stu_applyfor2_refuse.setEnabled(false);
			stu_applyfor2_agree.setEnabled(false);
		}
	}

	@Override
	public void dataLoad(int[] types) {
		// types[0] 0 sends flag "2" (refuse) and 1 sends flag "1" (approve); any other value sends
		// nothing. Both requests use whatever ui holds at that moment.
		switch (types[0]) {
		case 0:
			this.loadData(new Updateone[] { new Updateone2json("handleStuOrMaster", new String[][] { { "applyUserId", ui },
					{ "flag", "2" } }) });
			break;
		case 1:
			this.loadData(new Updateone[] { new Updateone2json("handleStuOrMaster", new String[][] { { "applyUserId", ui },
					{ "flag", "1" } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son mb) throws Exception {
		// A reply with no parsed body is ignored without any message.
		if (mb.build == null)
			return;
		if (mb.mgetmethod.equals("handleStuOrMaster")) {
			StuApplyJson jifenJson = (StuApplyJson) mb.build;
			if (jifenJson.code.equals("200")) {
				ToastShow.Toast(this, "操作成功");
				// On success the list screen is brought back to the top and this screen is
				// finished.
				Intent intent = new Intent(this, ActStudentApplyFor.class);
				// CLEAR_TOP finishes the activities above an existing ActStudentApplyFor in the
				// task; if there is none, a new one is started.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			} else
				ToastShow.Toast(this, jifenJson.message);
		}
	}

	@Override
	public void onClick(View v) {
		// The applicant id is read at click time rather than in initView, so ui is set for both
		// buttons.
		ui = getIntent().getStringExtra("applyUserId");
		switch (v.getId()) {
		case R.id.stu_applyfor2_refuse: // 拒绝申请
			dataLoad(new int[] { 0 });
			break;
		case R.id.stu_applyfor2_agree: // 通过申请
			dataLoad(new int[] { 1 });
			break;
		}
	}
}
