/*
 * Shows a titled menu with a back button and three rows that all open ActFamousDoctor. They differ
 * only in the toTs extra: "2", "1", or none for the third row. create inflates the layout and
 * injects the views before init registers the listeners, and onClick picks the extra from the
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

public class ActHealthAsk extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.heal_mz)
	private XItemHeadLayout heal_mz;
	@ViewInject(R.id.heal_mz_tx)
	private RelativeLayout heal_mz_tx;
	@ViewInject(R.id.heal_mz_zj)
	private RelativeLayout heal_mz_zj;
	@ViewInject(R.id.heal_mz_gy)
	private RelativeLayout heal_mz_gy;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_health_ask);
		// Follows setContentView because injection looks up the ids in the inflated layout.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		heal_mz.setTitle(getString(R.string.health_ask));
		heal_mz.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		heal_mz_tx.setOnClickListener(this);
		heal_mz_zj.setOnClickListener(this);
		heal_mz_gy.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.heal_mz_tx:
			Intent i1=  new Intent();
			i1.putExtra("toTs", "2");
			i1.setClass(ActHealthAsk.this, ActFamousDoctor.class);
			startActivity(i1);
			break;
		case R.id.heal_mz_zj:
			Intent i2=  new Intent();
			i2.putExtra("toTs", "1");
			i2.setClass(ActHealthAsk.this, ActFamousDoctor.class);
			startActivity(i2);
			break;
		case R.id.heal_mz_gy:
			Intent intent3 = new Intent();
			// No toTs is put here, so for this row the extra is absent.
			intent3.setClass(ActHealthAsk.this, ActFamousDoctor.class);
			startActivity(intent3);
			break;
		}
	}

}
