/*
 * Edits the user's email. The field is prefilled from F.EMAIL. "完成" checks the text with
 * StringUtil.isEmail before dataLoad posts it to modifyUser, and a 200 reply closes the screen.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangeEmail extends BaseAvtivity{
	@ViewInject(R.id.change_email_h)
	private XItemHeadLayout change_email_h;
	@ViewInject(R.id.change_email)
	private EditText change_email;
	
	
	String email="";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_email);
		ViewUtils.inject(this);
		initView();
	}
	private void initView() {
		// The literal string "null" in F.EMAIL is shown as an empty field.
		change_email.setText(F.EMAIL.equals("null")?"":F.EMAIL);
		change_email_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		change_email_h.setTitle("邮箱");
		change_email_h.setRightClick("完成", new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				email=change_email.getText().toString().trim();
				if(StringUtil.isEmail(email)){
					// dataLoad ignores its argument, so null is passed.
					dataLoad(null);
				}else{
					ToastShow.Toast(ActChangeEmail.this,"邮箱格式错误");
				}
			}
		});

	}
	@Override
	public void dataLoad(int[] id) {
		loadData(new Updateone[]{new Updateone2json("modifyUser", new String[][]
				{
				{"email",email},
		})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("modifyUser")) {
				DeptJson jifenJson=(DeptJson) son.build;
				// Any code other than 200 keeps the screen open and shows the server message.
				if(jifenJson.code.equals("200")){
					finish();
				}else{
					ToastShow.Toast(this, jifenJson.message);
				}
			}
		}
	}
	
}
