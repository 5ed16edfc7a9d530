/*
 * Shows the special clinic screen: a header whose back action finishes the activity, and two rows
 * handled in onClick. The clinic row opens ActContextNull with the title "门诊". The other row picks
 * its target from the "diffValue" extra of the launching intent: a non-empty value opens
 * ActExpertUserTitle, and otherwise ActDoctorMyAnswer opens.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

/**
 *  特需门诊
 */
public class ActSpecialService extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.special_ser)
	private XItemHeadLayout special_ser;
	@ViewInject(R.id.special_chi)
	private RelativeLayout special_chi;
	@ViewInject(R.id.special_ku)
	private RelativeLayout special_ku;
	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_special_service);
		ViewUtils.inject(this);
		init();
	}
	private void init() {
		special_ser.setTitle("特需门诊");
		special_ser.setBackClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		special_chi.setOnClickListener(this);
		special_ku.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.special_chi:
			Intent i=new Intent();
			i.putExtra("titleValue", "门诊");
			i.setClass(this, ActContextNull.class);
			startActivity(i);
			break;
		case R.id.special_ku:
			// getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats
			// null and "" the same, so any launch without a value goes to ActDoctorMyAnswer.
			String flag=getIntent().getStringExtra("diffValue");
			if (!TextUtils.isEmpty(flag)) {
				startActivity(new Intent(this, ActExpertUserTitle.class));
				// Returning here skips the ActDoctorMyAnswer launch below, so only one screen
				// opens.
				return;
			}

			Intent intent = new Intent();
			intent.setClass(ActSpecialService.this, ActDoctorMyAnswer.class);
			startActivity(intent);
			break;
		}
	}
}
