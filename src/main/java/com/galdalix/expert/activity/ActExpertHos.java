/*
 * Shows a titled menu screen with a back button and three rows, each of which opens
 * ActSpecialService; the rows differ only in the extras they send. create inflates the layout and
 * injects the annotated views, then init wires the listeners. onClick picks what to send from the
 * clicked view's id.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

public class ActExpertHos extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.expert_hos)
	private XItemHeadLayout expert_hos;
	@ViewInject(R.id.expert_hos_ts)
	private RelativeLayout expert_hos_ts;
	@ViewInject(R.id.expert_hos_zj)
	private RelativeLayout expert_hos_zj;
	@ViewInject(R.id.expert_hos_gy)
	private RelativeLayout expert_hos_gy;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_hos);
		// Must follow setContentView, since the annotated fields are looked up in the inflated
		// layout; init would find null fields if it ran first.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		expert_hos.setTitle(getString(R.string.sky_hos_yy));
		expert_hos.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		expert_hos_ts.setOnClickListener(this);
		expert_hos_zj.setOnClickListener(this);
		expert_hos_gy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expert_hos_ts:
			Intent i = new Intent();
			// Only this row sends diffValue "1"; the other two rows start the same activity with
			// no extras.
			i.putExtra("diffValue","1");
			i.setClass(ActExpertHos.this,ActSpecialService.class);
			startActivity(i);
			break;
		case R.id.expert_hos_zj:
			startActivity(new Intent(ActExpertHos.this,ActSpecialService.class));
			break;
		case R.id.expert_hos_gy:
			startActivity(new Intent(ActExpertHos.this,ActSpecialService.class));
			break;
		}
	}

}
