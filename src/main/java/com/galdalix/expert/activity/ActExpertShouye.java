/*
 * Shows a paged list of materials for the fixed category id 050001, with pull-down refresh and
 * pull-up loading. refreshData and loadMoreData set isRefresh and page, then call dataLoad to
 * request materialList. disposeMessage replaces the adapter's contents on a refresh or appends on
 * a load-more, and closes the matching spinner. isRefresh starts true, so the first request from
 * create is handled as a refresh.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaExpertsShouye;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class ActExpertShouye extends XActivity {
	@ViewInject(R.id.mydoctor_headview)
	private XItemHeadLayout mHeadView;
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.data_refresh)
	private AbPullToRefreshView mPullFreshDataView;
	/** 适配器 */
	private AdaExpertsShouye shouyeAda;
	/** 数据是否要刷新 */
	private boolean isRefresh = true;
	private int page = 1;
	private int pagecount = 10;
	/**
	 * Sent as -1 in every request; nothing in this class changes it.
	 */
	private int totalcount = -1;
	private String catagoryId = "050001";

	@Override
	protected String getPageName() {
		return getId();
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_shouye);
		ViewUtils.inject(this);
		mHeadView.setTitle("\u6211\u7684\u6388\u4e1a");
		mHeadView.setBackClick(new OnClickListener() {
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
		dataLoad(null);
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
	}

	/** 刷新加载开始 */
	private void refreshData() {
		isRefresh = true;
		page = 1;
		dataLoad(null);
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	/**
	 * Advances page before the request, for example from page 1 to page 2; refreshData is the only
	 * place it goes back to 1.
	 */
	private void loadMoreData() {
		isRefresh = false;
		page++;
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] type) {
		// pagecount is sent as the literal 10, which matches the size check in disposeMessage.
		loadData(new Updateone[] { new Updateone2json("materialList", new String[][] { { "catagoryId", catagoryId }, { "page", "" + page }, { "pagecount", "10" }, { "totalcount", "" + totalcount } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("materialList")) {
			if (son.build == null) {
				// With no parsed result the list is emptied and the adapter dropped, so the next
				// successful reply builds a new adapter.
				if (shouyeAda != null) {
					shouyeAda.clear();
					mListViewContent.setAdapter(null);
					shouyeAda = null;
				}
			} else {
				MaterialListJson materialListJson = (MaterialListJson) son.build;
				if (materialListJson.code.equals("200")) {
					List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
					// A new adapter is also built on an append when none exists, for example after
					// the adapter was dropped for a reply with no parsed result.
					if (isRefresh || shouyeAda == null) {
						if (shouyeAda == null) {
							shouyeAda = new AdaExpertsShouye(ActExpertShouye.this, mList, findViewById(R.id.rl_show));
							mListViewContent.setAdapter(shouyeAda);
						} else {
							shouyeAda.clear();
							shouyeAda.AddAll(mList);
						}
					} else {
						shouyeAda.AddAll(mList);
					}
					// Fewer than 10 items marks the last page. For example, page 1 with 10 items
					// keeps loading enabled, and a following page with 4 items disables it until
					// refreshData re-enables it.
					if (mList.size() < 10) {
						mPullFreshDataView.setLoadMoreEnable(false);
					}
				} else {
					Toast.makeText(ActExpertShouye.this, "" + materialListJson.text, Toast.LENGTH_LONG).show();
				}
			}
			// Ends whichever spinner started this request, also when the reply has no parsed
			// result. isRefresh is then cleared, so a later reply counts as an append unless
			// refreshData sets it again.
			if (isRefresh) {
				mPullFreshDataView.onHeaderRefreshFinish();
				isRefresh = false;
			} else {
				mPullFreshDataView.onFooterLoadFinish();
			}
		}
	}

}
