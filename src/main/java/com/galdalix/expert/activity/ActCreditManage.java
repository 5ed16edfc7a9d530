/*
 * Credit management menu: a header titled "学分管理" with a back button that finishes the screen, and
 * two rows. Each row opens ActContextNull with its own "titleValue" extra.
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

/**
 * 学分管理
 */
public class ActCreditManage extends MFragmentActivity implements
		OnClickListener {

	@ViewInject(R.id.credit_m)
	private XItemHeadLayout credit_m;

	@ViewInject(R.id.credit_tj)
	private RelativeLayout credit_tj;

	@ViewInject(R.id.credit_kc)
	private RelativeLayout credit_kc;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_credit_manage);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		credit_m.setTitle("学分管理");
		credit_m.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Both rows share the activity's onClick, which dispatches on the view id.
		credit_tj.setOnClickListener(this);
		credit_kc.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on ids other than the two rows do nothing.
		switch (v.getId()) {
		case R.id.credit_tj: // 学分统计
			Intent i = new Intent();
			i.putExtra("titleValue", "学分统计");
			i.setClass(ActCreditManage.this, ActContextNull.class);
			startActivity(i);
			break;
		case R.id.credit_kc: // 历史课程
			Intent i2 = new Intent();
			i2.putExtra("titleValue", "历史课程");
			i2.setClass(ActCreditManage.this, ActContextNull.class);
			startActivity(i2);
			break;
		}
	}

}
