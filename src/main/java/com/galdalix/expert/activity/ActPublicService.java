/*
 * Builds the 公益门诊 screen. The header gets its title and a back button that finishes the activity,
 * and the two row layouts send their clicks to this activity's onClick.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

/**
 * 公益门诊
 */
public class ActPublicService extends MFragmentActivity implements View.OnClickListener {
	
	@ViewInject(R.id.public_ser)
	private XItemHeadLayout public_ser;
	@ViewInject(R.id.public_chi)
	private RelativeLayout public_chi;
	@ViewInject(R.id.public_ku)
	private RelativeLayout public_ku;

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_public_service);
		ViewUtils.inject(this);
		init();
	}
	
	private void init(){
		public_ser.setTitle("公益门诊");
		public_ser.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Both rows go to the one onClick, which chooses by view id.
		public_chi.setOnClickListener(this);
		public_ku.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	

}
