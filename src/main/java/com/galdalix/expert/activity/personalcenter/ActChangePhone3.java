/*
 * Final confirmation screen of the phone change flow, opened by ActChangePhone after a successful
 * modifyPhoneNo. It makes no requests, and both the header back action and its button simply close
 * it.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;

public class ActChangePhone3 extends BaseAvtivity implements OnClickListener {

	@ViewInject(R.id.change_phone3_h)
	private XItemHeadLayout change_phone3_h;
	@ViewInject(R.id.change_phone3_btn)
	private Button change_phone3_btn;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_phone3);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		change_phone3_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActChangePhone3.this.finish();
			}
		});
		change_phone3_h.setTitle("绑定手机号");

		change_phone3_btn.setOnClickListener(this);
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
		case R.id.change_phone3_btn:
			// ActChangePhone and ActChangePhone2 both finish themselves before moving on, so
			// closing this screen returns to whatever was below the phone screens.
			finish();
			break;

		}
	}

}
