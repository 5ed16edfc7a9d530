/*
 * Lets a doctor type a free-text answer to a case and submit it as a caseDiagnose request.
 * doctorId and caseId come from the intent, while type 0, status 9 and isFromPool "1" are fixed. A
 * "200" reply returns to ActMedicalCenter.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.CaseDiagnoseJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActCaseResponse extends BaseAvtivity implements View.OnClickListener{

	@ViewInject(R.id.case_response_h)
	private XItemHeadLayout case_response_h;
	@ViewInject(R.id.response_content)
	private EditText response_content;
	
	private String doctorId = "";
	private String caseId = "";
	private int type = 0;
	private int status = 9;
	private String info = "";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_case_response);
		ViewUtils.inject(this);
		init();
	}

	private void init(){
		case_response_h.setTitle("病例解答");
		case_response_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		case_response_h.setRightClick("完成", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed, so input made only of whitespace is rejected. Passing null
				// to dataLoad works because dataLoad never reads its index.
				info = response_content.getText().toString().trim();
				if(!TextUtils.isEmpty(info)){
					dataLoad(null);
				}else{
					ToastShow.Toast(ActCaseResponse.this, "内容不能为空");
				}
			}
		});
		doctorId = getIntent().getStringExtra("doctorId");
		caseId = getIntent().getStringExtra("caseId");
	}
	
	@Override
	public void dataLoad(int[] index) {
		loadData(new Updateone[]{
				new Updateone2json("caseDiagnose", new String[][]{
						{"doctorId", doctorId},
						{"type", type + ""},
						{"status", status + ""},
						{"info", "" + info},
						{"caseId", caseId},
						{"isFromPool", "1"}
				})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.build != null){
			if(son.mgetmethod.equals("caseDiagnose")){
				CaseDiagnoseJson jifenJson = (CaseDiagnoseJson) son.build;
				// On success, FLAG_ACTIVITY_CLEAR_TOP brings back an existing ActMedicalCenter and
				// clears the activities above it. On failure, the reply's text field is shown
				// instead of a message field.
				if(jifenJson.code.equals("200")){
					Intent it = new Intent();
					it.setClass(this, ActMedicalCenter.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}else{
					ToastShow.Toast(this, jifenJson.text);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}
}
