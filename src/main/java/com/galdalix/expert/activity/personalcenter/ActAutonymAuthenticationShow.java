/*
 * Shows the user's stored real-name data read-only in two tabs: basic info with name and ID
 * number, and the two card images. Everything comes from the global fields in F. Tapping a tab
 * swaps the highlighted icons and toggles which panel is visible.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.widget.UILImageView;

public class ActAutonymAuthenticationShow extends BaseAvtivity implements
		OnClickListener {

	@ViewInject(R.id.ll_bg)
	private LinearLayout ll_bg;

	@ViewInject(R.id.ll_base_info)
	private LinearLayout ll_base_info;
	@ViewInject(R.id.iv_1)
	private ImageView iv_1;

	@ViewInject(R.id.ll_upload)
	private LinearLayout ll_upload;
	@ViewInject(R.id.iv_3)
	private ImageView iv_3;

	@ViewInject(R.id.ll_doctor_baseinfo)
	private LinearLayout ll_doctor_baseinfo;

	@ViewInject(R.id.ll_upload_card)
	private LinearLayout ll_upload_card;
	/**
	 * Not injected; init looks it up with findViewById.
	 */
	private XItemHeadLayout common_people_h;

	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_idcard)
	private TextView tv_idcard;

	
	@ViewInject(R.id.iv_img1)
	private UILImageView iv_img1;
	@ViewInject(R.id.iv_img2)
	private UILImageView iv_img2;


	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_autonym_authentication_show);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		// The screen opens with the basic-info tab highlighted.
		iv_1.setBackgroundResource(R.drawable.jbzl1);
		common_people_h = (XItemHeadLayout) findViewById(R.id.act_doctor_auth_item_head);
		common_people_h.setTitle("实名认证");
		common_people_h.setBackClick(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		ll_base_info.setOnClickListener(this);
		ll_upload.setOnClickListener(this);
		// Name and ID number are read from F here and again each time the basic-info tab is
		// tapped.
		tv_name.setText(F.NAME);
		tv_idcard.setText(F.idCardNo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_base_info:
			iv_1.setBackgroundResource(R.drawable.jbzl1);
			iv_3.setBackgroundResource(R.drawable.sc);
			ll_doctor_baseinfo.setVisibility(View.VISIBLE);
			ll_upload_card.setVisibility(View.GONE);

			tv_name.setText(F.NAME);
			tv_idcard.setText(F.idCardNo);
			break;
		case R.id.ll_upload:
			// Switching tabs swaps both icons and both panel visibilities, so exactly one panel is
			// visible.
			iv_1.setBackgroundResource(R.drawable.jbzl);
			iv_3.setBackgroundResource(R.drawable.sc1);
			ll_doctor_baseinfo.setVisibility(View.GONE);
			ll_upload_card.setVisibility(View.VISIBLE);
			// F.idcardImg is expected to hold a "front,back" uuid pair split at its first comma;
			// "a1,b2" gives "a1" here and "b2" below.
			iv_img1.setUrlObj(F.imgUrl+ "download/"
					+ F.idcardImg.substring(0, F.idcardImg.indexOf(",")));
			iv_img2.setUrlObj(F.imgUrl
					+ "download/"
					+ F.idcardImg.substring(F.idcardImg.indexOf(",") + 1,
							F.idcardImg.length()));
			break;
		}
	}
}
