/*
 * Shows a static check-in screen whose header title comes from the "title" intent extra. When
 * StringUtil.isEmpty reports that extra empty, the title falls back to "实名认证". It sends no
 * requests, and both the back action and tv_ok close it.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActCheckIn extends BaseAvtivity {

	/**
	 * The header field keeps the change_skill_h id name, so act_checkin must contain a view with
	 * that id for the injection to find it.
	 */
	@ViewInject(R.id.change_skill_h)
	private XItemHeadLayout change_skill_h;
	@ViewInject(R.id.tv_ok)
	private TextView tv_ok;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_checkin);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		change_skill_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActCheckIn.this.finish();
			}
		});
		String title = getIntent().getStringExtra("title");
		if (StringUtil.isEmpty(title)) {
			change_skill_h.setTitle("实名认证");
		}else {
			change_skill_h.setTitle(title);	
		}
		tv_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
