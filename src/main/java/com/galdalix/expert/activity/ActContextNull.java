/*
 * Simple screen showing a header and a text view. Its title comes from the "titleValue" intent
 * extra, and the header's back action closes the screen.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

/**
 * 无数据标题
 */
public class ActContextNull extends MFragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.context_null_h)
	private XItemHeadLayout context_null_h;
    
	@ViewInject(R.id.context_null)
	private TextView context_null;
	
	@Override
	protected void create(Bundle savedInstanceState) 
	{
		setContentView(R.layout.act_context_null);
		// Injection must follow setContentView so the annotated fields resolve to views in this
		// layout.
		ViewUtils.inject(this);
		init();
	}
    
	private void init()
	{
		// When the extra is absent this is null, and it is passed to setTitle unchanged.
		String title_value=getIntent().getStringExtra("titleValue");
		context_null_h.setTitle(title_value);
		context_null_h.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// No view ids are handled, so every click falls through and is ignored.
		switch (v.getId()) 
		{	
		default:
			break;
		}
	}
}
