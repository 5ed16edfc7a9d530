/*
 * Lists doctor videos in pages, with pull-down refresh and pull-up loading. The refresh listener
 * and disposeMessage share page, isPullDown and pageFlag. A pull-down resets page to 1 and marks
 * the next reply to replace the list. A pull-up moves to the next page only if the last reply
 * reported another page. disposeMessage then appends to or replaces mList, rebuilds the adapter
 * and ends both refresh indicators.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaImDoctor;
import com.galdalix.expert.json.DoctorVideoJson;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActImDoctor extends BaseAvtivity {
	@ViewInject(R.id.xi_head)
    private XItemHeadLayout xi_head;
    private PullToRefreshListView lv_list;
    private AdaImDoctor adapter;
	/**
	 * Starts true, so the first reply also clears mList before adding its rows.
	 */
	private boolean isPullDown = true;// 是否是下拉
	/**
	 * Page number sent as the "page" parameter, starting at 1.
	 */
	private int page = 1;
	/**
	 * hasNextPage copied from the last reply; only 1 lets a pull-up fetch more, and before any
	 * reply it is 0, so a pull-up just turns loading off.
	 */
	private int pageFlag = 0;
	/**
	 * Rows gathered across all pages loaded so far; the adapter always shows this whole list.
	 */
	private List<DoctorVideoJson.VideoList> mList = new ArrayList<DoctorVideoJson.VideoList>();
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_im_doctor);
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}
	
	 private void init() {
	        xi_head.setTitle("我是医生");
	        xi_head.setBackClick(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                finish();
	            }
	        });
	        /**
	         * 下拉刷新
	         */
	        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
	        lv_list.setPullLoadEnabled(true);
	        lv_list.setScrollLoadEnabled(false);
	        lv_list.setPullRefreshEnabled(true);
	        lv_list.setLastUpdatedLabel(new Date().toLocaleString());
	        
	        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onPullDownToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					isPullDown = true;
					page = 1;
					lv_list.setPullLoadEnabled(true);
					// Turns pull-up loading back on, since an earlier pull-up on the last page may
					// have switched it off.
					lv_list.setHasMoreData(true);
					dataLoad(null);
				}
				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					// Example: if the reply for page 2 had hasNextPage 1, a pull-up sets page to 3
					// and loads it; any other value disables pull-up loading and ends the
					// indicator without sending a request.
					if (pageFlag == 1) {
						isPullDown = false;
						page++;
						dataLoad(null);
					} else {
						lv_list.setPullLoadEnabled(false);
						lv_list.setHasMoreData(false);
						lv_list.onPullUpRefreshComplete();
						lv_list.setLastUpdatedLabel(new Date().toLocaleString());
					}
				}
			});
	 }
	 
	 @Override
	public void dataLoad(int[] loading) {
		 loadData(new Updateone[] { new Updateone2json("getVideoList", new String[][] { { "page", page + "" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getVideoList")) {
			DoctorVideoJson json = (DoctorVideoJson) son.build;
			if (json.code.equals("200")) {
				if (json.data != null) {
					pageFlag = json.data.hasNextPage;
					List<DoctorVideoJson.VideoList> jsonList = json.data.videoList;
					if (isPullDown) {
						mList.clear();
					}
					mList.addAll(jsonList);
					// A fresh adapter over the whole accumulated list is set on every reply,
					// instead of notifying an existing one.
					adapter = new AdaImDoctor(this, mList);
					lv_list.getRefreshableView().setAdapter(adapter);
				}
			} else {
				Toast.makeText(this, json.message + "", Toast.LENGTH_LONG).show();
			}
			// Both indicators are closed because the reply may answer a pull-down, a pull-up or
			// the first load; this also runs when the code is not "200".
			lv_list.onPullUpRefreshComplete();
			lv_list.onPullDownRefreshComplete();
			lv_list.setLastUpdatedLabel(new Date().toLocaleString());
			// Lists of up to 10 rows go back to the top; longer lists jump to 15 rows before the
			// end, e.g. 30 rows select index 15.
			if (mList.size() <= 10) {
				lv_list.getRefreshableView().setSelection(0);
			} else {
				lv_list.getRefreshableView().setSelection(mList.size() - 15);
			}
		}
	}

}
