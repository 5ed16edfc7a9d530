/*
 * Shows point details for one relation: the name, image and total arrive as Intent extras, while
 * four point/count pairs are fetched from the server. create injects the views, sets the header,
 * reads the extras and then calls dataLoad to request getMslRelationPointInfo. disposeMessage
 * receives the reply and fills every field at once on a 200 code, or shows the reply text as a
 * toast otherwise.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.ExpertJifenDetailJson;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActExpertJifenDetail extends MFragmentActivity implements OnClickListener {
	@ViewInject(R.id.jifen_m_h)
	private XItemHeadLayout jifen_m_h;
	/********************* 积分明细 *****************************/
	@ViewInject(R.id.jifen_detail_img)
	private RoundImageView jifen_detail_img;
	@ViewInject(R.id.jifen_detail_name)
	private TextView jifen_detail_name;
	@ViewInject(R.id.jifen_detail_num)
	private TextView jifen_detail_num;
	/********************* 积分明细列表 *****************************/
	@ViewInject(R.id.detail_cd_num)
	private TextView detail_cd_num;
	@ViewInject(R.id.detail_cd_value)
	private TextView detail_cd_value;
	@ViewInject(R.id.detail_sy_num)
	private TextView detail_sy_num;
	@ViewInject(R.id.detail_sy_value)
	private TextView detail_sy_value;
	@ViewInject(R.id.detail_jh_num)
	private TextView detail_jh_num;
	@ViewInject(R.id.detail_jh_value)
	private TextView detail_jh_value;
	@ViewInject(R.id.detail_gd_num)
	private TextView detail_gd_num;
	@ViewInject(R.id.detail_gd_value)
	private TextView detail_gd_value;

	/**
	 * These default to empty strings, but create overwrites all four from the extras;
	 * getStringExtra yields null for any extra that is absent.
	 */
	private String RlationId="";
	private String RlationName="";
	private String RlationImg="";
	private String RlationPoint="";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_jifen_detail);
		ViewUtils.inject(this);
		init();
		// Extras are read after init but before dataLoad, so RlationId is already set when the
		// request is built.
		Intent i=  getIntent();
		RlationId = i.getStringExtra("detailId");
		RlationName = i.getStringExtra("detailName");
		RlationImg = i.getStringExtra("detailImg");
		RlationPoint=i.getStringExtra("detailPoint");
		dataLoad(null);
	}
	private void init() {
		jifen_m_h.setTitle("\u8d21\u732e\u79ef\u5206\u660e\u7ec6");
		jifen_m_h.setBackClick(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}});
	}

	@Override
	public void dataLoad(int[] type) {
		// Sends F.USERID as userId and RlationId as relationId; the reply is matched by this
		// method name in disposeMessage.
		loadData(new Updateone[] { new Updateone2json(
				"getMslRelationPointInfo", new String[][] { { "userId", F.USERID }, { "relationId", RlationId } }) });

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply without a parsed result is dropped without a toast, and no field changes.
		if(null != son.build){
			if(son.mgetmethod.equals("getMslRelationPointInfo")){
				ExpertJifenDetailJson detailJson = (ExpertJifenDetailJson) son.build;
				if(detailJson.code.equals("200")){
					// The header values come from the Intent, not the reply, yet they appear only
					// after a 200 reply; the image path is the extra prefixed with download/.
					jifen_detail_img.setUrlObj("download/"+RlationImg);
					jifen_detail_name.setText(RlationName);
					jifen_detail_num.setText(RlationPoint);
					// Each section object of the reply fills one pair of views: its point goes to
					// the _num view and its count to the _value view.
					detail_cd_num.setText(detailJson.areaItem.point);
					detail_cd_value.setText(detailJson.areaItem.count);
					detail_sy_num.setText(detailJson.systemInfoJson.point);
					detail_sy_value.setText(detailJson.systemInfoJson.count);
					detail_jh_num.setText(detailJson.inquiryModeItem.point);
					detail_jh_value.setText(detailJson.inquiryModeItem.count);
					detail_gd_num.setText(detailJson.departmentItem.point);
					detail_gd_value.setText(detailJson.departmentItem.count);
				}else{
					ToastShow.Toast(this, detailJson.text);
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
