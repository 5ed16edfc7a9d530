/*
 * Edits the graduation school. The field is prefilled from the collage value of the Personal
 * passed under "person". The header's "完成" action trims the text, toasts on empty input, and
 * passes a Personal carrying only the new collage value to ActPersonalDoctorInfo2.getBaseInfo.
 * dataLoad posts the stored school to modifyUser under the key "college", and disposeMessage
 * finishes on code "200" or otherwise shows the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.request.Personal;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangeSchool extends BaseAvtivity {

	@ViewInject(R.id.change_school)
	private EditText change_school;
	@ViewInject(R.id.change_school_h)
	private XItemHeadLayout change_school_h;

	private Personal personal;
	/**
	 * Set from the last "完成" tap and read by dataLoad as the request value.
	 */
	String school = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_school);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		personal = (Personal) getIntent().getSerializableExtra("person");
		// Unlike the name screen, the prefill goes through StringUtil.getText rather than an
		// explicit empty check.
		change_school.setText(StringUtil.getText(personal.getCollage()));
		change_school_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangeSchool.this.finish();
			}
		});
		change_school_h.setTitle("毕业院校");
		change_school_h.setRightClick("完成", new OnClickListener() {
			@Override
			public void onClick(View v) {
				school = change_school.getText().toString().trim();
				if (!StringUtil.isEmpty(school)) {
					Personal personall = new Personal();
					personall.setCollage(school);
					new ActPersonalDoctorInfo2().getBaseInfo(ActChangeSchool.this, personall);
				} else {
					ToastShow.Toast(ActChangeSchool.this, "内容不能为空");
				}
			}
		});
	}

	@Override
	public void dataLoad(int[] index) {
		loadData(new Updateone[] { new Updateone2json("modifyUser", new String[][] { { "college", school } }) });
	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			if (json.mgetmethod.equals("modifyUser")) {
				DeptJson jifenJson = (DeptJson) json.build;
				// Only the string "200" counts as success; the screen stays open on any other
				// code.
				if (jifenJson.code.equals("200")) {
					finish();
				}else {
					ToastShow.Toast(ActChangeSchool.this, jifenJson.message);	
				}
			}
		}
	}

}
