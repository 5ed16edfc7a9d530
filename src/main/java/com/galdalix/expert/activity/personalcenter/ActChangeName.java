/*
 * Lets the user edit their name. The field is prefilled from the Personal passed in the intent
 * under "person". Tapping the header's "完成" action trims the input, rejects an empty value with a
 * toast, and hands a Personal holding only the new name to ActPersonalDoctorInfo2.getBaseInfo.
 * dataLoad sends the stored name as a modifyUser request. disposeMessage closes the screen when
 * the reply's code is "200" and otherwise toasts the server message.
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

public class ActChangeName extends BaseAvtivity {

	@ViewInject(R.id.change_name)
	private EditText change_name;
	@ViewInject(R.id.change_name_h)
	private XItemHeadLayout change_name_h;

	private Personal personal;
	/**
	 * Holds the trimmed name from the last "完成" tap; dataLoad sends whatever is here, so it must
	 * be set before a request goes out.
	 */
	String name = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_name);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		personal = (Personal) getIntent().getSerializableExtra("person");
		// When StringUtil.isEmpty reports the stored name empty, the field starts blank.
		change_name.setText(StringUtil.isEmpty(personal.getName()) ? "" : personal.getName());
		change_name_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangeName.this.finish();
			}
		});
		change_name_h.setTitle("姓名");
		change_name_h.setRightClick("完成", new OnClickListener() {
			@Override
			public void onClick(View v) {
				name = change_name.getText().toString().trim();
				if (!StringUtil.isEmpty(name)) {
					Personal personall = new Personal();
					personall.setName(name);
					new ActPersonalDoctorInfo2().getBaseInfo(ActChangeName.this, personall);
				} else {
					ToastShow.Toast(ActChangeName.this, "姓名不能为空");
				}
			}
		});
	}

	@Override
	public void dataLoad(int[] index) {
		loadData(new Updateone[] { new Updateone2json("modifyUser", new String[][] { { "name", name } }) });
	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			if (json.mgetmethod.equals("modifyUser")) {
				DeptJson deptJson = (DeptJson) json.build;
				// The code is compared as a string, so "200" is the only value that closes the
				// screen; any other reply keeps it open and shows the server's message.
				if (deptJson.code.equals("200")) {
					finish();
				}else {
					ToastShow.Toast(ActChangeName.this, deptJson.message);
				}
			}
		}
	}

}
