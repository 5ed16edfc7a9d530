/*
 * Shows the sky hospital college menu: a header titled from a string resource whose back action
 * finishes the activity, and five rows that onClick routes by view id. One row opens
 * ActDoctorMedicalEducation and one opens ActWebInfo with a title, a relative url, a "from" tag
 * and a back-button flag. Two rows open ActContextNull and differ only in the titleValue extra.
 * The last opens ActMedicalPopularizationDetail with column and idea extras.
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
 * 天空医院学院页面
 */
public class ActSkyCollege extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.sky_college)
	private XItemHeadLayout sky_college;
	@ViewInject(R.id.sky_col_sy)
	private  RelativeLayout sky_col_sy;
	@ViewInject(R.id.sky_col_cd)
	private  RelativeLayout sky_col_cd;
	@ViewInject(R.id.sky_col_yj)
	private  RelativeLayout sky_col_yj;
	@ViewInject(R.id.sky_col_xx)
	private  RelativeLayout sky_col_xx;
	@ViewInject(R.id.sky_col_gd)
	private  RelativeLayout sky_col_gd;
	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_sky_college);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		sky_college.setTitle(getString(R.string.sky_hos_xy));
		sky_college.setBackClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		sky_col_gd.setOnClickListener(this);
		sky_col_xx.setOnClickListener(this);
		sky_col_yj.setOnClickListener(this);
		sky_col_cd.setOnClickListener(this);
		sky_col_sy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// There is no default case, so a click from any other view does nothing.
		switch (v.getId()) {
		case R.id.sky_col_sy:
			Intent i=new Intent();
			i.setClass(this, ActDoctorMedicalEducation.class);
			startActivity(i);
			break;
		case R.id.sky_col_cd:
			Intent chuandao=new Intent();
			chuandao.setClass(ActSkyCollege.this, ActWebInfo.class);
			chuandao.putExtra("title", getResources().getString(R.string.expert_chuandao));
			chuandao.putExtra("url","wap.material.do?catagoryId=040001");
			chuandao.putExtra("from", "expert_chuandao");
			chuandao.putExtra("isNeedBackBtn", true);
			startActivity(chuandao);
			break;
		case R.id.sky_col_yj:
			Intent i2=new Intent();
			// ActContextNull is reused for several rows, and titleValue is the only thing that
			// sets them apart.
			i2.putExtra("titleValue", "课题研究");
			i2.setClass(this, ActContextNull.class);
			startActivity(i2);
			break;
		case R.id.sky_col_xx:
			Intent i3=new Intent();
			i3.putExtra("titleValue", "活动信息");
			i3.setClass(this, ActContextNull.class);
			startActivity(i3);
			break;
		case R.id.sky_col_gd:
			Intent knowledge=new Intent();
			knowledge.setClass(this, ActMedicalPopularizationDetail.class);
			// colum is sent as an int while act_idea is sent as a String, so the receiver must
			// read each with the matching getter, or it gets the default value.
			knowledge.putExtra("colum", 2);
			knowledge.putExtra("act_idea", "1");
			startActivity(knowledge);
			break;
		}
		
	}
	
}
