/*
 * Confirmation screen shown after a case action, configured by the "jump_type" extra. init maps
 * that value to the header title, the result text, a flag and, for one type, a different image.
 * The continue button and the back key follow one rule. For 发布观点 the screen just closes; otherwise
 * it opens ActCaseTalk for the same caseId and closes.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.SubmitCasePointJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

/**
 *完成咨询
 */
public class ActEndConsulting extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.end_couslting_h)
	private XItemHeadLayout end_couslting_h;
	
	@ViewInject(R.id.end_couslting_num)
	private TextView end_couslting_num;
	@ViewInject(R.id.end_couslting_btn)
	private Button end_couslting_btn;
	
	@ViewInject(R.id.end_img)
	private ImageView end_img;
	@ViewInject(R.id.end_txt)
	private TextView end_txt;
	
	
	private String caseId = "";
	private String jump_type = "";
	private String flag = "";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_end_consulting);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		caseId = getIntent().getStringExtra("caseId");
		jump_type = getIntent().getStringExtra("jump_type");
		end_couslting_h.setTitle(jump_type);
		// jump_type must be present: getStringExtra returns null when it is missing, and equals on
		// null throws NullPointerException. Any unmatched value falls to the last branch, giving
		// flag "4" and the publish text.
		if(jump_type.equals("病历解惑")){
			end_txt.setText("完成病历解惑");
			flag = "3";
		}else if(jump_type.equals("完结咨询")){
			end_txt.setText("完成门诊完结");
			flag = "5";
		}else if(jump_type.equals("病历推转")){
			end_txt.setText("完成病历推转");
			end_img.setBackgroundResource(R.drawable.tuizhuan);
			flag = "2";
		}else{
			flag = "4";
			end_txt.setText("观点发布成功");
		}
		end_couslting_btn.setOnClickListener(this);
	}



	@Override
	public void dataLoad(int... type) {
		
	}

	/**
	 * Handles getUserPointInfo replies; only a non-200 code produces visible output, a toast of
	 * the server message.
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			// 积分情况
			if (son.mgetmethod.equals("getUserPointInfo")) {
				SubmitCasePointJson jifenJson = (SubmitCasePointJson) son.build;
				if (jifenJson.code.equals("200")) {
					if(jifenJson.data.UPLimit == 0){
					}
				}else {
					ToastShow.Toast(ActEndConsulting.this, jifenJson.message);
				}
			
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.end_couslting_btn://继续
			
			if(jump_type.equals("发布观点")){
				finish();
			}else{
				Intent i = new Intent();
				i.setClass(ActEndConsulting.this, ActCaseTalk.class);
				i.putExtra("caseId", caseId);
				i.putExtra("jumpType_talk", "toTalk");
				// CLEAR_TOP removes any activities above an existing ActCaseTalk in the task
				// instead of stacking another screen on top.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(i);
				finish();
			}
			
			
			break;

		default:
			break;
		}
	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish is skipped and this screen's
		// own navigation runs instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(jump_type.equals("发布观点")){
				finish();
			}else{
				Intent i = new Intent();
				i.setClass(ActEndConsulting.this, ActCaseTalk.class);
				i.putExtra("caseId", caseId);
				i.putExtra("jumpType_talk", "toTalk");
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(i);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	
	}

}
