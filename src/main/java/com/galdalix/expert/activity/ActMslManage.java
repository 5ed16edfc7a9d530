/*
 * Shows a user's point summary and a grid of per-group points, taken from the "getMslPointInfo"
 * request sent for F.USERID. A "200" response fills five counters and hands groupPoints to
 * DragAdapter. Tapping a grid cell opens ActExpertJifenDetail with that group's id, name, image
 * and point. mslJson keeps the last response so that item clicks can read the same list the
 * adapter shows.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.DragAdapter;
import com.galdalix.expert.json.MslManageJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActMslManage extends MFragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	@ViewInject(R.id.msl_m_h)
	private XItemHeadLayout msl_m_h;
	@ViewInject(R.id.msl_num)
	private TextView msl_num;
	@ViewInject(R.id.msl_cd_num)
	private TextView msl_cd_num;
	@ViewInject(R.id.msl_jh_num)
	private TextView msl_jh_num;
	@ViewInject(R.id.msl_sy_num)
	private TextView msl_sy_num;
	@ViewInject(R.id.msl_gd_num)
	private TextView msl_gd_num;
	@ViewInject(R.id.dragGridView)
	private GridView dragGridView;
	@ViewInject(R.id.msl_now_null)
	private TextView msl_now_null;
	/**
	 * Stays null until a response with at least one group arrives; the back handlers set it to
	 * null again.
	 */
	DragAdapter mDragAdapter;
	private List<HashMap<String, Object>> dataSourceList = new ArrayList<HashMap<String, Object>>();
	/**
	 * The last parsed response; onItemClick reads its groupPoints by grid position.
	 */
	MslManageJson mslJson;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_msl_manage);
		ViewUtils.inject(this);
		init();
		// Passing null is fine, because dataLoad ignores its argument.
		dataLoad(null);
	}
	
	private void init() {
		msl_m_h.setTitle("医学联络中心");
		msl_m_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				mDragAdapter = null;
				finish();
			}
		});
		dragGridView.setOnItemClickListener(this);
	}
	
 @Override
public void dataLoad(int[] msgwhat) {
  // Always sends this one request, whatever msgwhat holds.
  loadData(new Updateone[] {new Updateone2json("getMslPointInfo",new String[][]{
		  {"userId",F.USERID}
	  	})});
	}
@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build == null) {
			return;
		}
		if (son.mgetmethod.equals("getMslPointInfo")) {
			mslJson = (MslManageJson) son.build;
			if (mslJson.code.equals("200")) {
				msl_num.setText(mslJson.data.totalPoint);
				msl_cd_num.setText(mslJson.data.cDao);
				msl_jh_num.setText(mslJson.data.jHuo);
				msl_sy_num.setText(mslJson.data.sYe);
				msl_gd_num.setText(mslJson.data.gDian);
				// A null groupPoints list would throw at size() in initDrag.
				initDrag(mslJson.data.groupPoints);
			} else {
				ToastShow.Toast(this, mslJson.text);
			}
		}
	}
	
	
	private void initDrag(List<MslManageJson.GroupPoints> gpList){
		// An empty list shows the empty-state text and does not touch any adapter already set.
		if(gpList.size()>=1){
			msl_now_null.setVisibility(View.GONE);
			mDragAdapter = new DragAdapter(this,gpList);
			dragGridView.setAdapter(mDragAdapter);
		}else{
			msl_now_null.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Drops the adapter on any key press, then lets the default handling run.
		mDragAdapter = null;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// No view ids are handled, so a click does nothing.
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> pAdapterView, View paramView, int position,
			long paramLong) {
		// The position indexes the same list given to DragAdapter. Cells exist only after a "200"
		// response has set mslJson.
		String id = mslJson.data.groupPoints.get(position).id;
		String name = mslJson.data.groupPoints.get(position).name;
		String point = mslJson.data.groupPoints.get(position).point;
		String headImg =  mslJson.data.groupPoints.get(position).headImg;
		Intent intent = new Intent();
		intent.putExtra("detailId", id);
		intent.putExtra("detailName", name);
		intent.putExtra("detailImg", headImg);
		intent.putExtra("detailPoint", point);
		intent.setClass(this, ActExpertJifenDetail.class);
		startActivity(intent);
	}

}
