/*
 * Lets the user pick a gender by tapping one of two rows. Each tap updates the highlight and
 * submits at once, with no separate confirm step. The starting highlight comes from the gender of
 * the Personal passed under "person". onClick stores "MALE" or "FEMALE" in sex and hands a
 * Personal carrying it to ActPersonalDoctorInfo2.getBaseInfo. dataLoad sends that value to
 * modifyUser under the key "sex", and disposeMessage closes the screen on code "200" and otherwise
 * toasts the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.request.Personal;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangeSex extends BaseAvtivity implements OnClickListener {
	// 性别
	@ViewInject(R.id.change_sex_h)
	private XItemHeadLayout change_sex_h;
	@ViewInject(R.id.change_sex_man)
	private RelativeLayout change_sex_man;// 男
	@ViewInject(R.id.sex_nan_txt)
	private TextView sex_nan_txt;
	@ViewInject(R.id.sex_nan_img)
	private ImageView sex_nan_img;

	@ViewInject(R.id.change_sex_woman)
	private RelativeLayout change_sex_woman;// 女
	@ViewInject(R.id.sex_nv_txt)
	private TextView sex_nv_txt;
	@ViewInject(R.id.sex_nv_img)
	private ImageView sex_nv_img;

	// 参数
	Personal personal;
	// 提交的 参数
	String sex = "MALE";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_sex);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		personal = (Personal) getIntent().getSerializableExtra("person");
		change_sex_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangeSex.this.finish();
			}
		});
		change_sex_h.setTitle("性别");
		change_sex_man.setOnClickListener(this);
		change_sex_woman.setOnClickListener(this);

		// 刚进去的状态 判断显示取色
		// 判断性别的值
		if (personal.getGender().equals("MALE")) {
			sex_nan_txt.setTextColor(Color.parseColor("#00aaee"));
			sex_nan_img.setVisibility(View.VISIBLE);
		} else {
			sex_nv_txt.setTextColor(Color.parseColor("#00aaee"));
			sex_nv_img.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void dataLoad(int[] index) {
		loadData(new Updateone[] { new Updateone2json("modifyUser", new String[][] {{"sex", sex+""}}) });
	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			if (json.mgetmethod.equals("modifyUser")) {
				DeptJson deptJson = (DeptJson) json.build;
				if(deptJson.code.equals("200")){
					finish();
				}else{
					ToastShow.Toast(ActChangeSex.this, deptJson.message);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 男
		case R.id.change_sex_man:
			// The selected row turns #00aaee with its check icon shown, and the other row returns
			// to #323232 with its icon gone, so only one row looks chosen.
			sex_nan_txt.setTextColor(Color.parseColor("#00aaee"));
			sex_nan_img.setVisibility(View.VISIBLE);
			sex_nv_txt.setTextColor(Color.parseColor("#323232"));
			sex_nv_img.setVisibility(View.GONE);
			sex = "MALE";
			break;
		// 女
		case R.id.change_sex_woman:
			sex_nv_txt.setTextColor(Color.parseColor("#00aaee"));
			sex_nv_img.setVisibility(View.VISIBLE);
			sex_nan_txt.setTextColor(Color.parseColor("#323232"));
			sex_nan_img.setVisibility(View.GONE);
			sex = "FEMALE";
			break;
		}
		// Runs after the switch on every click, so picking a row sends the request straight away,
		// even when that row was already selected.
		Personal personall = new Personal();
		personall.setSex(sex);
		new ActPersonalDoctorInfo2().getBaseInfo(ActChangeSex.this, personall);
	}

}
