/*
 * Edits the learned society. The current value comes from the Serializable extra "person" and is
 * shown through StringUtil.getText. "完成" passes a new Personal holding only the non-empty society
 * to ActPersonalDoctorInfo2.getBaseInfo. dataLoad posts the learn field to modifyUser, and
 * disposeMessage finishes on code 200.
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

public class ActChangeLearn extends BaseAvtivity{
	@ViewInject(R.id.change_learn_h)
	private XItemHeadLayout change_learn_h;
	@ViewInject(R.id.change_learn)
	private EditText change_learn;
	private Personal personal;
	
	String learn="";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_learn);
		ViewUtils.inject(this);
		initView();
	}
	private void initView() {
		// The "person" extra must be present, since getSociety is called on it at once.
		personal = (Personal) getIntent().getSerializableExtra("person");
		change_learn.setText(StringUtil.getText(personal.getSociety()));
		change_learn_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		change_learn_h.setTitle("所属学会");
		change_learn_h.setRightClick("完成", new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				learn=change_learn.getText().toString().trim();
				// Empty or whitespace-only input shows a toast and sends nothing.
				if(!StringUtil.isEmpty(learn)){
					// The fresh Personal carries only the society; its other fields keep their
					// defaults.
					Personal p=new Personal();
					p.setSociety(learn);
					ActPersonalDoctorInfo2 i = new ActPersonalDoctorInfo2();
					i.getBaseInfo(ActChangeLearn.this, p);
				}else{
					ToastShow.Toast(ActChangeLearn.this, "内容不能为空");
				}
			}
		});

	}
	@Override
	public void dataLoad(int[] id) {
		// Sends the last trimmed text under the key society.
		loadData(new Updateone[]{new Updateone2json("modifyUser", new String[][]{{"society",learn}})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("modifyUser")) {
				DeptJson jifenJson=(DeptJson) son.build;
				if(jifenJson.code.equals("200")){
					finish();
				}else{
					ToastShow.Toast(this, jifenJson.message);
				}
			}
		}
	}
	
}
