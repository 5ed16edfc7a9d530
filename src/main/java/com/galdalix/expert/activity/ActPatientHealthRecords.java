/*
 * Shows the current user's patient records as a paged list, loaded with a "patientList" request.
 * create sets up the views, asks for the first page, and connects pull-down to refreshData and
 * pull-up to loadMoreData. Each of those sets page and isRefresh and then calls dataLoad, so both
 * fields must be set before the request goes out. disposeMessage reads the response: a refresh
 * replaces the adapter's items and a load-more appends to them. It also undoes the page step when
 * a load-more fails, and closes the matching pull indicator.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPatient;
import com.galdalix.expert.json.PatientListJson;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

/**
 * 我的病例
 */
public class ActPatientHealthRecords extends XActivity{

	@ViewInject(R.id.health_records_headview)
	private XItemHeadLayout mHeadView; 		// 自定义头部布局
	@ViewInject(R.id.list_content)
	private ListView mListViewContent; 		// 列表内容布局
	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView; // 下拉刷新上拉加载更多布局
	
	/**
	 * Pages count from 1. loadMoreData raises the page before its request, and a load-more that
	 * returns no build lowers it again.
	 */
	private int page = 1;
	private int pagecount = 10;
	/**
	 * Sent as -1 with every request. Nothing in this class ever changes it.
	 */
	private int totalcount = -1;
	private AdaPatient patientAda;
	/**
	 * Starts true so that the response to the first load in create counts as a refresh and closes
	 * the header indicator.
	 */
	private boolean isRefresh = true;
	private static final String Tag = "ActPatientHealthRecords";
	
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_health_records);
		ViewUtils.inject(this);
		mHeadView.setTitle("病历管理");
		// The first request goes out before the pull listeners are attached, with page 1 and
		// isRefresh true.
		dataLoad(null);
		mHeadView.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish(); 
			}
		});
		mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(AbPullToRefreshView view) {
				refreshData();
			}
		});
		mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				loadMoreData();
			}
		});
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
	}
	@Override
	protected String getPageName() {
		return this.getId();
	}
	@Override
	public void dataLoad(int[] flag) {
		loadData(new Updateone[]{new Updateone2json("patientList",new String[][]{
						{"patientId",""+F.USERID},
						{"page",""+page},
						{"pagecount",""+pagecount},
						{"totalcount",""+totalcount}
				})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("patientList")) {
			// A missing build counts as a failure. For a load-more the page step is undone (for
			// example, page 3 falls back to 2). The whole adapter is then dropped, so the empty
			// view shows even if earlier pages had loaded.
			if (son.build==null) {
				if (!isRefresh) {
					page = page - 1;
				}
				if (patientAda!=null) {
					patientAda.clear();
					mListViewContent.setAdapter(null);
					patientAda = null;
				}
			}else {
				PatientListJson userListJson=(PatientListJson)son.build;
				if (userListJson.code.equals("200")) {
					List<PatientListJson.Patient> mList = userListJson.patientItems;
					// A refresh, or the first good response when no adapter exists yet, sets the
					// list to this page. Any other response adds its items to the end.
					if(isRefresh || patientAda==null){
						if(patientAda==null){
							patientAda = new AdaPatient(this, mList);
							mListViewContent.setAdapter(patientAda);
						}else{
							patientAda.clear();
							patientAda.AddAll(mList);
						}
					}else{
						patientAda.AddAll(mList);
					}
					// A page with fewer than 10 items is taken as the last one, and pull-up is
					// turned off until refreshData turns it on again. The limit is the literal 10,
					// not pagecount.
					if(mList.size()<10){
						mPullFreshDataView.setLoadMoreEnable(false);
					}
				}else {
					// When the code is not "200", the server's text is shown and the list stays as
					// it was.
					Toast.makeText(ActPatientHealthRecords.this, ""+userListJson.text, Toast.LENGTH_LONG).show();
				}
			}
			// The matching pull indicator is finished for every response. isRefresh is
			// then cleared, so later responses are treated as load-more until refreshData sets
			// it again.
			if(isRefresh){
				mPullFreshDataView.onHeaderRefreshFinish();
				isRefresh = false;
			}else{
				mPullFreshDataView.onFooterLoadFinish();
			}
		}
	}
	
	
	/**
	 * 下拉刷新列表
	 */
	private void refreshData() {
		isRefresh = true;
		page = 1;
		dataLoad(null);
		// Turns load-more back on, because a short page may have turned it off before.
		mPullFreshDataView.setLoadMoreEnable(true);
	}
	
	/**
	 * 上拉加载列表
	 */
	private void loadMoreData() {
		isRefresh = false;
		page = page + 1;
		dataLoad(null);
	}
}
