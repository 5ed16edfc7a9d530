/*
 * Edits the user's skilled fields. When the value in the Personal passed under "person" is
 * non-empty, the text box is prefilled with it. The header's "完成" action trims the text, toasts on
 * empty input, and passes a Personal with only skilledFields set to
 * ActPersonalDoctorInfo2.getBaseInfo. dataLoad posts the stored skill under "skilledFields" to
 * modifyUser, and disposeMessage finishes on code "200" or otherwise toasts the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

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

public class ActChangeSkill extends BaseAvtivity implements OnClickListener {

	@ViewInject(R.id.change_skill)
	private EditText change_skill;
	@ViewInject(R.id.change_skill_h)
	private XItemHeadLayout change_skill_h;

	private Personal personal;
	/**
	 * Holds the trimmed text from the last "完成" tap; dataLoad sends this value.
	 */
	String skill = "";
	@ViewInject(R.id.tv_ok)
	private TextView tv_ok;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_skill);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		personal = (Personal) getIntent().getSerializableExtra("person");
		// When the stored value is empty, the box keeps the layout's initial text.
		if (!StringUtil.isEmpty(personal.getSkilledFields()))
			change_skill.setText(personal.getSkilledFields());
		change_skill_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangeSkill.this.finish();
			}
		});
		change_skill_h.setTitle("擅长领域");
		change_skill_h.setRightClick("完成", new OnClickListener() {
			@Override
			public void onClick(View v) {
				skill = change_skill.getText().toString().trim();
				if (!StringUtil.isEmpty(skill)) {
					Personal personall = new Personal();
					personall.setSkilledFields(skill);
					new ActPersonalDoctorInfo2().getBaseInfo(ActChangeSkill.this, personall);
				} else {
					ToastShow.Toast(ActChangeSkill.this, "内容不能为空");
				}
			}
		});
		// The activity itself handles tv_ok, and onClick finishes without submitting, so tapping
		// it discards any unsent edit.
		tv_ok.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] index) {
		loadData(new Updateone[] { new Updateone2json("modifyUser", new String[][] { { "skilledFields", skill } }) });
	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			if (json.mgetmethod.equals("modifyUser")) {
				DeptJson jifenJson = (DeptJson) json.build;
				// Success is the string "200"; other codes leave the text in place for another
				// try.
				if (jifenJson.code.equals("200")) {
					finish();
				}else {
					ToastShow.Toast(ActChangeSkill.this, jifenJson.message);	
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

}
