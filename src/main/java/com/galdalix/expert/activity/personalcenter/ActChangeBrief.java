/*
 * Edits the user's brief. The current value comes from the Serializable extra "person", and the
 * right-hand "完成" button passes a new Personal holding only the trimmed brief to
 * ActPersonalDoctorInfo2.getBaseInfo with this screen as context. dataLoad posts the brief field
 * to modifyUser, and disposeMessage finishes the screen on code 200.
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

public class ActChangeBrief extends BaseAvtivity{
	@ViewInject(R.id.change_brief_h)
	private XItemHeadLayout change_brief_h;
	@ViewInject(R.id.change_brief)
	private EditText change_brief;
	private Personal personal;
	
	/**
	 * Last trimmed brief text, set in the right-hand button handler.
	 */
	String brief="";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_brief);
		ViewUtils.inject(this);
		initView();
	}
	private void initView() {
		// The "person" extra must be present, since getBrief is called on it at once.
		personal = (Personal) getIntent().getSerializableExtra("person");
		if (!StringUtil.isEmpty(personal.getBrief())) {
			change_brief.setText(personal.getBrief());
		}
		change_brief_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		change_brief_h.setTitle("个人简介");
		change_brief_h.setRightClick("完成", new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				brief=change_brief.getText().toString().trim();
				// The fresh Personal carries only the brief; its other fields keep their defaults.
				Personal p=new Personal();
				p.setBrief(brief);
				if(!StringUtil.isEmpty(brief)){
					// An ActPersonalDoctorInfo2 is created directly just to call getBaseInfo with
					// this screen as the context.
					ActPersonalDoctorInfo2 i = new ActPersonalDoctorInfo2();
					i.getBaseInfo(ActChangeBrief.this, p);
				}else{
					ToastShow.Toast(ActChangeBrief.this, "内容不能为空");
				}
			}
		});

	}
	@Override
	public void dataLoad(int[] id) {
		// Sends whatever brief holds at the time of the call, under the key brief.
		loadData(new Updateone[]{new Updateone2json("modifyUser", new String[][]
				{
				{"brief",brief},
		})});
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
