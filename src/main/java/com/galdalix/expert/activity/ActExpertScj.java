/*
 * Shows a menu screen with a back button whose tapped rows open other screens. init registers
 * click handling for three of the injected rows. onClick opens ActPatientMyDoctor for one of them
 * and ActContextNull for the other two, passing each a different title string.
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

public class ActExpertScj extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.expert_scj_h)
	private XItemHeadLayout expert_scj_h;
	@ViewInject(R.id.scj_gz_ys)
	private RelativeLayout scj_gz_ys;
	@ViewInject(R.id.scj_zx_ys)
	private RelativeLayout scj_zx_ys;
	@ViewInject(R.id.scj_kg_wz)
	private RelativeLayout scj_kg_wz;
	@ViewInject(R.id.scj_gz_wz)
	private RelativeLayout scj_gz_wz;
	@ViewInject(R.id.scj_qt)
	private RelativeLayout scj_qt;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_scj);
		// Runs after setContentView so the annotated rows resolve to views in the inflated layout.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		expert_scj_h.setTitle("\u6536\u85cf\u5939");
		expert_scj_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		scj_gz_ys.setOnClickListener(this);
		scj_zx_ys.setOnClickListener(this);
		scj_gz_wz.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.scj_gz_ys:
			Intent intentDoctor2 = new Intent();
			intentDoctor2.setClass(ActExpertScj.this, ActPatientMyDoctor.class);
			// The one row that opens ActPatientMyDoctor; it passes comefrom as patients and no
			// title.
			intentDoctor2.putExtra("comefrom", "patients");
			startActivity(intentDoctor2);
			break;
		case R.id.scj_zx_ys:
			Intent i2 = new Intent();
			// ActContextNull gets only titleValue here; the two rows that reach it differ in that
			// string alone.
			i2.putExtra("titleValue", "\u5b66\u4e60\u7684\u5bfc\u5e08");
			i2.setClass(ActExpertScj.this, ActContextNull.class);
			startActivity(i2);
			break;
		case R.id.scj_gz_wz:
			Intent i4 = new Intent();
			i4.putExtra("titleValue", "\u770b\u8fc7\u81ea\u5df1\u75c5\u5386\u7684\u5bfc\u5e08");
			i4.setClass(ActExpertScj.this, ActContextNull.class);
			startActivity(i4);
			break;
		}
	}

}
