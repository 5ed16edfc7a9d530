/*
 * Shows the currently bound phone number from F.PHONE with part of it masked. Its button moves the
 * user on to ActChangePhone to verify a new number and finishes this screen on the way. No network
 * request is made here, so dataLoad and disposeMessage do nothing.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;

public class ActChangePhone2 extends BaseAvtivity implements OnClickListener {

	@ViewInject(R.id.change_phone2_h)
	private XItemHeadLayout change_phone2_h;
	@ViewInject(R.id.change_phone2_phone)
	private TextView change_phone2_phone;
	@ViewInject(R.id.change_phone2_btn)
	private Button change_phone2_btn;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_phone2);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		change_phone2_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangePhone2.this.finish();
			}
		});
		change_phone2_h.setTitle("绑定手机号");
		
		// mask characters 4 to 7 of the bound phone number
		if (!StringUtil.isEmpty(F.PHONE)&&F.PHONE.length()>6) {
			// Example: an 11-character value "abcdefghijk" becomes "abc****hijk". A value of 6
			// characters or fewer skips this block, and the text view keeps its layout text.
			StringBuilder sbReplace =  new StringBuilder();
			for (int i = 0; i < F.PHONE.length(); i++) {
				 char c = F.PHONE.charAt(i);
				 if(i >= 3 && i <= 6){
					 sbReplace.append('*');
				 }else{
					 sbReplace.append(c);
				 }
			}
			change_phone2_phone.setText("绑定的手机号："+sbReplace.toString());
		}
		
		change_phone2_btn.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] index) {

	}

	@Override
	public void disposeMessage(Son json) throws Exception {
		if (json.build != null) {
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_phone2_btn:
			startActivity(new Intent(this, ActChangePhone.class));
			// Finishing here means that leaving the verification screen does not come back to this
			// one.
			finish();
			break;

		}
	}

}
