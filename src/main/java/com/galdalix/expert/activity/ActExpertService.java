/*
 * Shows a titled screen with a back button and two rows. create inflates the layout and injects
 * the views before init runs. init sets the title, makes the back button finish the activity and
 * routes both rows' clicks to onClick, which switches on the clicked view's id.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

public class ActExpertService extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.expert_ser)
	private XItemHeadLayout expert_ser;
	@ViewInject(R.id.expert_chi)	
	private RelativeLayout expert_chi;
	@ViewInject(R.id.expert_ku)
	private RelativeLayout expert_ku;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_service);
		// Injection needs the layout set first, or init would find null fields.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		expert_ser.setTitle("\u4e13\u5bb6\u95e8\u8bca");
		expert_ser.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		expert_chi.setOnClickListener(this);
		expert_ku.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.expert_chi:
			break;
		case R.id.expert_ku:
			break;
		}
	}
	
}
