/*
 * Shows one account's materials for a fixed category in a paged list with pull-to-refresh. The
 * account comes from the "id" argument. onCreateView wires header refresh and footer load, then
 * sends the first request. refreshData and loadMoreData set isRefresh and page before dataLoad
 * sends a materialList request. disposeMessage replaces or appends the adapter's items, and on a
 * null or non-200 result rolls back a page advanced by a footer load.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaExpertsShouye;
import com.galdalix.expert.json.MaterialListJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class FragDoctorShouye extends BaseFragment {
	@ViewInject(R.id.ll_show)
	private LinearLayout ll_show;
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.data_refresh)
	private AbPullToRefreshView mPullFreshDataView;

	/**
	 * Created from the first "200" result and kept afterwards, even while detached from the list.
	 */
	private AdaExpertsShouye shouyeAda;
	/**
	 * Starts true so the first response is handled as a refresh and finishes the header indicator.
	 */
	private boolean isRefresh = true;
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	private String createAccount = "";
	private String catagoryId = "050001";

	@Override
	protected void create(Bundle arg0) {
		this.setContentView(R.layout.frag_famous_doctor_detail_shouye);
		// getArguments() must be non-null. Without "id", createAccount stays empty and is sent
		// empty.
		if (this.getArguments().containsKey("id")) {
			createAccount = this.getArguments().getString("id");
			MLog.D("createAccount   " + createAccount);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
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
		// The first request is sent after both listeners are set.
		dataLoad(null);
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
		return oncreateView;
	}

	private void refreshData() {
		isRefresh = true;
		page = 1;
		dataLoad(null);
		// Footer loading is turned back on, since a short page may have turned it off before.
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	private void loadMoreData() {
		isRefresh = false;
		// The page is advanced before the request once an adapter exists, and a failed or non-200
		// response steps it back.
		if (null != shouyeAda) {
			page++;
		}
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] types) {
		// Sends the current page, which loadMoreData may already have advanced.
		loadData(new Updateone[] { new Updateone2json("materialList",
				new String[][] { { "createAccount", createAccount },
						{ "catagoryId", catagoryId }, { "page", page + "" },
						{ "pagecount", pagecount + "" },
						{ "totalcount", totalcount + "" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("materialList")) {
			// 解析的json实体为null时清空列表
			if (son.build == null) {
				// Only acts once an adapter exists. The adapter itself is kept and is attached again
				// by the next refresh.
				if (null != shouyeAda) {
					shouyeAda.clear();
					mListViewContent.setAdapter(null);
					if (!isRefresh) {
						page--;
					}
				}
			} else {
				MaterialListJson materialListJson = (MaterialListJson) son.build;

				// Only code "200" changes the list. For example, a footer load moves page from 2
				// to 3; a non-200 reply steps it back to 2, so the next footer load asks for 3
				// again.
				if (materialListJson.code.equals("200")) {
					List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
					if (isRefresh || null == shouyeAda) {
						if (null == shouyeAda) {
							shouyeAda = new AdaExpertsShouye(getActivity(),
									mList, ll_show);
							mListViewContent.setAdapter(shouyeAda);
						} else {
							shouyeAda.clear();
							shouyeAda.AddAll(mList);
							// Set again because the null-build path may have detached the adapter
							// from the list.
							mListViewContent.setAdapter(shouyeAda);
						}
					} else {
						shouyeAda.AddAll(mList);
					}

					// A page shorter than 10, such as 4 items, is taken as the last one, and
					// footer loading stays off until the next refresh.
					if (mList.size() < 10) {
						mPullFreshDataView.setLoadMoreEnable(false);
					}
				} else {
					Toast.makeText(getActivity(),
							"" + materialListJson.text, Toast.LENGTH_LONG)
							.show();
					// Same condition loadMoreData used for advancing, so only a page that was
					// actually advanced is stepped back.
					if (!isRefresh && null != shouyeAda) {
						page--;
					}
				}
			}
			// The indicator is finished for both "200" and other codes, and also when build is
			// null.
			if (isRefresh) {
				mPullFreshDataView.onHeaderRefreshFinish();
				// Cleared so later responses take the append path unless refreshData sets it
				// again.
				isRefresh = false;
			} else {
				mPullFreshDataView.onFooterLoadFinish();
			}
		}
	}
}
