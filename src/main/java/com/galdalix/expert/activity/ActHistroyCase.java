/*
 * Shows a paged list of one patient's case history; the patient id comes from the patientId extra.
 * Pull-down calls refreshData and pull-up calls loadMoreData; both set isRefresh and page, then
 * dataLoad requests caseList with timeOrder and status fixed at 0, a page size of 10 and
 * totalcount -1. disposeMessage fills or extends the adapter, disables further loading on a short
 * page, and closes whichever spinner the request came from.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPatientHistroyCase;
import com.galdalix.expert.json.CaseListJson;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class ActHistroyCase extends XActivity {
	// 适配器
	private AdaPatientHistroyCase adaCase;
	@ViewInject(R.id.histroy_headview)
	private XItemHeadLayout histroy_headview;
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	/** 刷新加载view */
	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView;
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	private int timeOrder = 0;
	private int status = 0;
	private boolean isRefresh = true;
	private String patientId = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_histroy_case);
		ViewUtils.inject(this);
		// Read before the first request. If the extra is absent the value is null, and the string
		// concatenation in dataLoad sends it as the text null.
		patientId = getIntent().getStringExtra("patientId");
		histroy_headview.setTitle("\u5386\u53f2\u75c5\u4f8b");
		histroy_headview.setBackClick(new OnClickListener() {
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
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] type) {
		loadData(new Updateone[] { new Updateone2json("caseList", new String[][] { { "timeOrder", "" + timeOrder }, { "status", "" + status }, { "patientId", "" + patientId }, { "page", "" + page }, { "pagecount", "" + pagecount }, { "totalcount", "" + totalcount } }) });

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("caseList")) {
			if (son.build == null) {
				// The adapter is emptied and detached but not set to null, so a later successful
				// refresh reuses it.
				if (adaCase != null) {
					adaCase.clear();
					mListViewContent.setAdapter(null);
				}
				// The spinner handling is repeated in this branch because the block after the
				// parsed-reply branch only runs when a result exists.
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					mPullFreshDataView.onFooterLoadFinish();
				}
			} else {
				CaseListJson userListJson = (CaseListJson) son.build;
				if (userListJson.code.equals("200")) {
					List<CaseListJson.PatientCase> mList = userListJson.patientCaseItems;
					if (isRefresh) {
						// The adapter is created by the first successful reply. Later
						// refreshes reuse it, clearing and refilling it.
						if (adaCase == null) {
							adaCase = new AdaPatientHistroyCase(ActHistroyCase.this, mList);
							mListViewContent.setAdapter(adaCase);
						} else {
							adaCase.clear();
							adaCase.AddAll(mList);
							// Re-attaching is needed because a reply without a result detaches the
							// adapter while keeping it.
							mListViewContent.setAdapter(adaCase);
						}
					} else if (adaCase == null) {
						adaCase = new AdaPatientHistroyCase(ActHistroyCase.this, mList);
						mListViewContent.setAdapter(adaCase);
					} else {
						adaCase.AddAll(mList);
					}
					// A page under 10 items ends paging. For example, 10 items on page 1 keep
					// pull-up on, and 3 items on page 2 turn it off until refreshData turns it
					// back on.
					if (mList.size() < 10) {
						mPullFreshDataView.setLoadMoreEnable(false);
					}
				} else {
					Toast.makeText(ActHistroyCase.this, "" + userListJson.text, Toast.LENGTH_LONG).show();
				}
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					mPullFreshDataView.onFooterLoadFinish();
				}
			}
		}
	}

	private void refreshData() {
		isRefresh = true;
		page = 1;
		dataLoad(null);
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	private void loadMoreData() {
		isRefresh = false;
		page++;
		dataLoad(null);
	}

	@Override
	protected String getPageName() {
		return getId();
	}

}
