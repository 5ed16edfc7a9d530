/*
 * Shows one account's materials for a fixed category as a paged list with pull-to-refresh. The
 * account comes from the "id" argument in create. onCreateView injects views, wires header refresh
 * and footer load, and makes the first request. refreshData and loadMoreData set isRefresh and
 * page, then dataLoad sends a materialList request with the current paging fields. disposeMessage
 * receives the parsed result and either replaces the adapter's items or appends to them, choosing
 * by isRefresh.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaExpertsChuandao;
import com.galdalix.expert.json.MaterialListJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class FragDoctorChuandao extends BaseFragment {
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.data_refresh)
	private AbPullToRefreshView mPullFreshDataView;

	private AdaExpertsChuandao chuandaoAda;
	/**
	 * One-based page number: refresh resets it to 1 and each footer load adds one.
	 */
	private int page = 1;
	private int pagecount = 10;
	/**
	 * Sent with every request as is; nothing here changes it from -1.
	 */
	private int totalcount = -1;
	private String createAccount = "";
	private String catagoryId = "040001";
	/**
	 * Starts true so the first response takes the replace path and finishes the header indicator.
	 */
	private boolean isRefresh = true;

	@Override
	protected void create(Bundle arg0) {
		this.setContentView(R.layout.frag_famous_doctor_detail_chuandao);
		// getArguments() must be non-null here. Without an "id" key, createAccount stays empty and
		// is sent empty.
		if (this.getArguments().containsKey("id")) {
			createAccount = this.getArguments().getString("id");
			MLog.D("userId   " + createAccount);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		initView();
		// The first load is sent before the listeners are set, and its response is handled as a
		// refresh because isRefresh starts true.
		dataLoad(null);
		mPullFreshDataView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(AbPullToRefreshView arg0) {
						refreshData();
					}
				});
		mPullFreshDataView
				.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
					@Override
					public void onFooterLoad(AbPullToRefreshView arg0) {
						loadMoreData();
					}
				});
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
		return oncreateView;
	}

	private void initView() {
	}

	private void refreshData() {
		isRefresh = true;
		page = 1;
		dataLoad(null);
		// Footer loading is turned back on, since a short page from an earlier load may have
		// turned it off.
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	private void loadMoreData() {
		isRefresh = false;
		page++;
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] types) {
		loadData(new Updateone[] { new Updateone2json("materialList",
				new String[][] { { "createAccount", createAccount },
						{ "catagoryId", catagoryId }, { "page", page + "" },
						{ "pagecount", pagecount + "" },
						{ "totalcount", totalcount + "" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("materialList")) {
				MaterialListJson materialListJson = (MaterialListJson) son.build;
				List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
				// The first result creates the adapter even when isRefresh is false, so there is
				// always a list to append to afterwards.
				if (isRefresh || null == chuandaoAda) {
					if (null == chuandaoAda) {
						chuandaoAda = new AdaExpertsChuandao(getActivity(),
								mList);
						mListViewContent.setAdapter(chuandaoAda);
					} else {
						chuandaoAda.clear();
						chuandaoAda.AddAll(mList);
					}
				} else {
					chuandaoAda.AddAll(mList);
				}

				// A short page, for example 7 items against the page size of 10, is treated as the
				// last page, and footer loading stays off until the next refresh.
				if (mList.size() < 10) {
					mPullFreshDataView.setLoadMoreEnable(false);
				}
			}
			if (isRefresh) {
				mPullFreshDataView.onHeaderRefreshFinish();
				// Cleared after the header finishes, so later responses default to the append path
				// unless refreshData sets it again.
				isRefresh = false;
			} else {
				mPullFreshDataView.onFooterLoadFinish();
			}
		}
	}
}
