/*
 * Lets the user write a comment on a subject and post it. create reads the subjectId extra, and
 * init sets up the header: "取消" closes the screen, and "发表" validates the text before calling
 * dataLoad. dataLoad sends processTopicInfo with the trimmed content and subjectId. disposeMessage
 * closes the screen on code "200" and otherwise shows the server message.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.DeptStringJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActWriteDoctorOpinion extends BaseAvtivity{
	
	@ViewInject(R.id.doctor_opinion)
	private XItemHeadLayout doctor_opinion;
	@ViewInject(R.id.et_content)
	private EditText et_content;
	/**
	 * Overwritten in create by the subjectId extra, so it becomes null if the extra is absent.
	 */
	private String subjectId ="";
	
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_write_doctor_opinion);
		ViewUtils.inject(this);
		subjectId = getIntent().getStringExtra("subjectId");
		init();
	}
	
	private void init() {
		// Only person users get this hint; other users keep the layout's hint.
		if (StringUtil.isPersonUser()) {
			et_content.setHint("请写下您的评论");
		}
		doctor_opinion.setTitle("写评论");
		doctor_opinion.setLeftClick("取消", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		doctor_opinion.setRightClick("发表", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run on the trimmed text: whitespace-only input counts as empty, and 1000
				// characters pass while 1001 are rejected.
				if (StringUtil.isEmpty(et_content.getText().toString().trim())) {
					ToastShow.Toast(ActWriteDoctorOpinion.this, "内容不能为空");
				}
				else if (et_content.getText().toString().trim().length() > 1000) {
					ToastShow.Toast(ActWriteDoctorOpinion.this, "内容不能大于1000");
				}
				else {
					dataLoad();
				}
			}
		});
		
	}
	@Override
	public void dataLoad() {
		// The content is trimmed again here, so it matches the text that passed validation.
		this.loadData(new Updateone[] { new Updateone2json("processTopicInfo",new String[][] {
			{"content",et_content.getText().toString().trim()},
			{"subjectId",subjectId}
		}) });
	
	}

	@Override
	public void disposeMessage(Son mb) throws Exception {
		if (mb.build != null) {
			if (mb.mgetmethod.equals("processTopicInfo")) {
				DeptStringJson json = (DeptStringJson) mb.build;
				if (json.code.equals("200")) {
					// On success the screen closes without a toast.
					finish();
				}else {
					ToastShow.Toast(ActWriteDoctorOpinion.this, json.message);
				}
			}
		}
	}


}
