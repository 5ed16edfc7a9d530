/*
 * Shows a titled menu screen with a back button and two rows. onClick opens ActDoctorMyAnswer with
 * no extras for one row, and ActContextNull with a titleValue string for the other.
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

public class ActExpertUserTitle extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.user_tit_h)
	private XItemHeadLayout user_tit_h;
	@ViewInject(R.id.user_tit_pt)
	private RelativeLayout user_tit_pt;
	@ViewInject(R.id.user_tit_ty)
	private RelativeLayout user_tit_ty;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_user_title);
		// Must run after setContentView so the fields bind to views in this layout before init
		// uses them.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		user_tit_h.setTitle("\u7528\u6237\u680f");
		user_tit_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		user_tit_pt.setOnClickListener(this);
		user_tit_ty.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_tit_pt:
			Intent intents=new Intent();
			// This row starts its target without putting any extras.
			intents.setClass(ActExpertUserTitle.this, ActDoctorMyAnswer.class);
			startActivity(intents);
			break;
		case R.id.user_tit_ty:
			Intent i = new Intent();
			// titleValue is the only extra this row sends.
			i.putExtra("titleValue", "\u7279\u7ea6\u7528\u6237");
			i.setClass(ActExpertUserTitle.this, ActContextNull.class);
			startActivity(i);
			break;
		}
	}

}
