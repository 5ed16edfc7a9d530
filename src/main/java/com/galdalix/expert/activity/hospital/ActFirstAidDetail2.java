/*
 * Shows one first-aid article, taking its header text ("bar"), title and body from the Intent that
 * ActFirstAidDetail starts it with.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 类说明: 急救宝典文章详情
 */
public class ActFirstAidDetail2 extends BaseAvtivity {
	@ViewInject(R.id.first_detail_h2)
	private XItemHeadLayout first_detail_h2;
	@ViewInject(R.id.first_detail_title)
	private TextView first_detail_title;
	@ViewInject(R.id.first_detail_txt)
	private TextView first_detail_txt;
	String bar,title,content;
	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.first_aid_detail2);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		// Missing extras come back as null and are passed straight to the views. No request is
		// made, and the back button just finishes the screen.
		bar = this.getIntent().getStringExtra("bar");
		title = this.getIntent().getStringExtra("title");
		content = this.getIntent().getStringExtra("content");
		first_detail_h2.setTitle(bar);
		first_detail_h2.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		first_detail_title.setText(title);
		first_detail_txt.setText(content);
	}
}
