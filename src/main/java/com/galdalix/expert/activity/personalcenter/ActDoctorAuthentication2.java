/*
 * Handles the second step of doctor authentication: the user picks a hospital, department, subject
 * and job title, then continues to the third step with the values in the intent. Hospital, subject
 * and title are chosen on separate screens opened with startActivity. onResume reads those three
 * back from shared preferences each time this screen returns to the front. The department is
 * picked through startActivityForResult and arrives in onActivityResult as a Branches object. The
 * next button checks that every field holds a real choice before building the intent.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicalcenter.ActDepartmentList;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

/**
 * 医生认证
 * 
 */
public class ActDoctorAuthentication2 extends BaseAvtivity implements View.OnClickListener {

	@ViewInject(R.id.act_doctor_auth_item_head)
	private XItemHeadLayout common_people_h;
	@ViewInject(R.id.tv_next)
	private Button tv_next;
	@ViewInject(R.id.ll_doctor)
	private LinearLayout ll_doctor;
	@ViewInject(R.id.ll_section)
	private LinearLayout ll_section;
	@ViewInject(R.id.ll_all_subject)
	private LinearLayout ll_all_subject;
	@ViewInject(R.id.ll_doctor_title)
	private LinearLayout ll_doctor_title;
	@ViewInject(R.id.tv_doctor)
	private TextView tv_doctor;
	@ViewInject(R.id.tv_section)
	private TextView tv_section;
	@ViewInject(R.id.tv_all_subject)
	private TextView tv_all_subject;
	@ViewInject(R.id.tv_doctor_title)
	private TextView tv_doctor_title;

	private String name, id_card;
	/**
	 * Request code that ties the department picker's result to onActivityResult; it only has to
	 * differ from any other request code this activity uses.
	 */
	private static final int CHOOSE_SECTION = 99;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_doctor_authentication2);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		common_people_h.setTitle("医生认证");
		common_people_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ll_doctor.setOnClickListener(this);
		ll_section.setOnClickListener(this);
		ll_all_subject.setOnClickListener(this);
		ll_doctor_title.setOnClickListener(this);
		tv_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:

			// A field still showing its placeholder counts as empty, so these placeholder strings
			// must match the ones set in onResume and onActivityResult, or an unchosen field would
			// pass.
			if (StringUtil.isEmpty(tv_doctor.getText().toString())||tv_doctor.getText().toString().equals("选择医院")) {
				ToastShow.Toast(ActDoctorAuthentication2.this, "医院不能为空");
				return;
			}
			if (StringUtil.isEmpty(tv_section.getText().toString())||tv_section.getText().toString().equals("选择科室")) {
				ToastShow.Toast(ActDoctorAuthentication2.this, "科室不能为空");
				return;
			}
			if (StringUtil.isEmpty(tv_all_subject.getText().toString())||tv_all_subject.getText().toString().equals("选择所属学科")) {
				ToastShow.Toast(ActDoctorAuthentication2.this, "所属学科不能为空");
				return;
			}
			if (StringUtil.isEmpty(tv_doctor_title.getText().toString())||tv_doctor_title.getText().toString().equals("选择医生职称")) {
				ToastShow.Toast(ActDoctorAuthentication2.this, "医生职称不能为空");
				return;
			}

			// The third step receives every choice as the display text read from the views, not
			// from preferences.
			Intent intent1 = new Intent(ActDoctorAuthentication2.this,
					ActDoctorAuthentication3.class);
			intent1.putExtra("name", name);
			intent1.putExtra("id_card", id_card);
			intent1.putExtra("hospital", tv_doctor.getText().toString());
			intent1.putExtra("section", tv_section.getText().toString());
			intent1.putExtra("subject", tv_all_subject.getText().toString());
			intent1.putExtra("doctor_title", tv_doctor_title.getText().toString());

			startActivity(intent1);
			break;
		case R.id.ll_doctor:
			Intent intent = new Intent(ActDoctorAuthentication2.this,
					LocationCityActivity.class);
			// Tells the hospital picker it was opened from this form.
			intent.putExtra("isActDoctorAuthentication", true);
			startActivity(intent);

			break;
		case R.id.ll_section:
			Intent intens = new Intent(ActDoctorAuthentication2.this,
					ActDepartmentList.class);
			// Unlike the other pickers, this one returns its choice as a result, so tv_section
			// changes only in onActivityResult.
			startActivityForResult (intens,CHOOSE_SECTION);

			break;
		case R.id.ll_all_subject:
			Intent inten1 = new Intent(ActDoctorAuthentication2.this,
					ActChoseDepartment.class);
			startActivity(inten1);

			break;
		case R.id.ll_doctor_title:
			Intent inten2 = new Intent(ActDoctorAuthentication2.this,
					ActChoseJobTitle.class);
			startActivity(inten2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each field falls back to its placeholder when StringUtil.isNull reports no stored value;
		// after step one has cleared the keys, all three show placeholders. The department field
		// is not read here, so a choice delivered through onActivityResult, which runs just before
		// onResume, is not overwritten.
		tv_doctor.setText(StringUtil.isNull(GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mChoseHospital"))?"选择医院":GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mChoseHospital"));
		tv_doctor_title.setText(StringUtil.isNull(GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mActChoseJobTitle"))?"选择医生职称":GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mActChoseJobTitle"));
		tv_all_subject.setText(StringUtil.isNull(GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mActChoseDepartment"))?"选择所属学科":GlobalUtil.sharedPreferencesRead(ActDoctorAuthentication2.this, "mActChoseDepartment"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CHOOSE_SECTION:
			if (resultCode == RESULT_OK) {
				// A RESULT_OK with no branch extra resets the field to its placeholder; other
				// result codes leave the previous text unchanged.
				Branches branch =(Branches) data.getSerializableExtra("branch");
				tv_section.setText(branch==null?"选择科室":branch.getName());
			}
			break;

		default:
			break;
		}
	}
}
