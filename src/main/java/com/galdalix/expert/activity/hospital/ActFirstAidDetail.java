/*
 * Lists first-aid articles for one scene type, which is passed in as "senceType" and used both as
 * the header title and as the refType request parameter. Pages are fetched with pull-down refresh
 * and pull-up loading, and the shared page, pageFlag and isPullDown fields decide which page is
 * asked for and whether rows are replaced or appended. Tapping a row opens ActFirstAidDetail2 with
 * that article's title and content.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaFirstAidDetail;
import com.galdalix.expert.json.FirstAidDetailJson;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类说明: 急救宝典 条目分类
 */
public class ActFirstAidDetail extends BaseAvtivity {
	@ViewInject(R.id.first_detail_h)
	private XItemHeadLayout first_detail_h;
	@ViewInject(R.id.first_detail_list)
	private PullToRefreshListView first_detail_list;
	private int page = 1;
	private boolean isPullDown = true;
	/**
	 * Scene type taken from the Intent. It is also forwarded as "bar" to the detail screen.
	 */
	String value;
	private int pageFlag = 0;
	private FirstAidDetailJson json;
	List<FirstAidDetailJson.RescueNousInfos> mlist = new ArrayList<FirstAidDetailJson.RescueNousInfos>();

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.first_aid_detail);
		ViewUtils.inject(this);
		init();
		// dataLoad ignores its argument, so null is fine here. It always requests the page
		// currently held in page.
		dataLoad(null);

	}

	private void init() {
		value = this.getIntent().getStringExtra("senceType");
		first_detail_h.setTitle(value);
		first_detail_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		first_detail_list = (PullToRefreshListView) findViewById(R.id.first_detail_list);
		first_detail_list.setPullLoadEnabled(true);
		first_detail_list.setScrollLoadEnabled(false);
		first_detail_list.setPullRefreshEnabled(true);
		first_detail_list.setLastUpdatedLabel(new Date().toLocaleString());

		first_detail_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isPullDown = true;
						page = 1;
						// Pulling down also turns pull-loading back on. This undoes the "no more
						// data" state set once the last page was reached.
						first_detail_list.setPullLoadEnabled(true);
						first_detail_list.setHasMoreData(true);
						dataLoad(new int[] { 0 });
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Advances page before the request. If the request fails, disposeMessage
						// steps it back.
						if (pageFlag == 1) {
							isPullDown = false;
							page++;
							dataLoad(new int[] { 0 });
						} else {
							first_detail_list.setPullLoadEnabled(false);
							first_detail_list.setHasMoreData(false);
							first_detail_list.onPullUpRefreshComplete();
							first_detail_list.setLastUpdatedLabel(new Date()
									.toLocaleString());
						}
					}
				});

		first_detail_list.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent i=new Intent();
				i.setClass(ActFirstAidDetail.this,ActFirstAidDetail2.class);
				i.putExtra("bar",value);
				// position indexes mlist directly. This relies on the adapter showing mlist in the
				// same order.
				i.putExtra("title",mlist.get(position).title);
				i.putExtra("content",mlist.get(position).content);
				startActivity(i);
			}

		});
	}

	@Override
	public void dataLoad(int[] types) {
		loadData(new Updateone[] { new Updateone2json(
				"getRescueNousInfoByType", new String[][] {
						{ "refType", value }, { "page", page + "" }, }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getRescueNousInfoByType")) {
				json = (FirstAidDetailJson) son.build;
				if (json.code.equals("200")) {
					if (json.data != null) {
						// The next-page flag is read even when the page holds no articles.
						pageFlag = json.data.hasNextPage;
					}
					// A page with no articles changes nothing. Even on a pull-down, the old rows
					// and adapter are kept.
					if (json.data != null && json.data.rescueNousInfos.size() > 0) {
						List<FirstAidDetailJson.RescueNousInfos> jsonlist = json.data.rescueNousInfos;
						// 判断上下拉
						if (isPullDown) {
							mlist.clear();
						}
						mlist.addAll(jsonlist);
						AdaFirstAidDetail adapter = new AdaFirstAidDetail(
								this, mlist);
						first_detail_list.getRefreshableView().setAdapter(
								adapter);
					}
				} else {
					// Undoes the page++ from a failed pull-up. For example, a failed load of page
					// 3 returns page to 2, so the next pull-up asks for page 3 again.
					if (!isPullDown) {
						page--;
					}
					ToastShow.Toast(this, json.message);
				}
				// Both refresh indicators are reset for every reply to this method, whether it
				// succeeded or failed.
				first_detail_list.onPullUpRefreshComplete();
				first_detail_list.onPullDownRefreshComplete();
				first_detail_list.setLastUpdatedLabel(new Date().toLocaleString());
				// Scrolls so the newly loaded rows come into view. For example, 18 rows gives 18 −
				// 8, so position 10. Ten or fewer rows stay at the top.
				int select = mlist.size() <= 10 ? 0 : mlist.size() - 8;
				first_detail_list.getRefreshableView().setSelection(select);
			}
		}
	}
}
