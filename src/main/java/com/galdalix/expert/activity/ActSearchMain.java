/*
 * Runs a search screen that switches between a doctor search and an article search, chosen by the
 * text of the search_type label. A doctor search is a GET through WebTask whose JSON body fastjson
 * parses into a RestResponse and then a list of DoctorInfo. An article search goes through
 * loadData with an Updateone2json request, and its result comes back in disposeMessage. Both paths
 * share page, pageFlag and isPullDown with the pull-to-refresh listener, and they fill the same
 * list view with a new adapter. A search click must happen first, because it captures type and
 * content, and later refreshes reuse them.
 */
package com.galdalix.expert.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaCollectionArticleInfo2;
import com.galdalix.expert.adapter.AdaCollectionDoctor;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.adapter.SearchTypePopWindow;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.WebTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActSearchMain extends BaseAvtivity implements View.OnClickListener,
		SalutationPopupWindowListener {
	@ViewInject(R.id.search_back)
	private ImageView search_back;
	@ViewInject(R.id.search_content)
	private EditText search_content;
	@ViewInject(R.id.search_type)
	private TextView search_type;
	@ViewInject(R.id.search_click)
	private TextView search_click;
	@ViewInject(R.id.empty)
	private TextView empty;
	// 下拉列表
	private PullToRefreshListView frag_clinicalguide_list;
	/**
	 * Article results gathered over pages; cleared at response time when isPullDown is true,
	 * otherwise the new page is appended.
	 */
	List<LArticleInfoJson.ArticleInfo> mlist = new ArrayList<LArticleInfoJson.ArticleInfo>();
	/**
	 * Doctor results, kept under the same replace-or-append rule as mlist.
	 */
	List<DoctorInfo> ulist = new ArrayList<DoctorInfo>();
	SearchTypePopWindow popWindow;
	private List<String> list;
	/**
	 * Set only when the search button is clicked, so editing the text box without pressing search
	 * does not change what a pull-refresh sends.
	 */
	String type, content;
	int jump_t;
	// 当前页
	private int page = 1;
	// 有没有下一页
	private int pageFlag = 0;
	/**
	 * Set true by a search click, a type click or a pull-down; set false only by a pull-up that is
	 * allowed to load another page.
	 */
	private boolean isPullDown = true;

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_search_main);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		frag_clinicalguide_list = (PullToRefreshListView) findViewById(R.id.frag_clinicalguide_list);
		// Pull-up loading is on and automatic loading on scroll is off, so the next page loads
		// only by an explicit pull-up.
		frag_clinicalguide_list.setPullLoadEnabled(true);

		frag_clinicalguide_list.setScrollLoadEnabled(false);
		frag_clinicalguide_list.setPullRefreshEnabled(true);
		frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
		// 刷新监听
		frag_clinicalguide_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isPullDown = true;
						page = 1;
						// Branches on the visible label rather than the type field, so the article
						// request still sends the type captured at the last search click.
						if (search_type.getText().toString().equals("医生")) {
							getDoctor();
						} else {
							dataLoad(0);
						}

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// pageFlag is written from a response only in disposeMessage and is zeroed
						// by both clicks; getDoctor never writes it, so a pull-up after a doctor
						// search takes the no-more branch.
						if (pageFlag == 1) {
							isPullDown = false;
							page++;
							if (search_type.getText().toString().equals("医生")) {
								getDoctor();
							} else {
								dataLoad(0);
							}
						} else {
							// Marks the footer as having no more data and closes the pull-up
							// indicator, since no request will be made.
							frag_clinicalguide_list.setHasMoreData(false);
							frag_clinicalguide_list.onPullUpRefreshComplete();// 加载更多完成
							frag_clinicalguide_list
									.setLastUpdatedLabel(new Date()
											.toLocaleString());
						}
					}
				});
		search_back.setOnClickListener(this);
		search_type.setOnClickListener(this);
		search_click.setOnClickListener(this);
	}

	private void getDoctor() {
		// The name is percent-encoded into the path, so content "li hua" requests
		// .../users/name/li%20hua; the response is handled in onSuccess.
		new WebTask(ActSearchMain.this, WebTask.TaskType.Get) {
			protected void onSuccess(String result) {
				RestResponse restResponse = JSONObject.parseObject(result,
						RestResponse.class);
				// An empty code is taken as success; with a non-empty code ulist is left as it
				// was, but the indicators below are still completed.
				if (StringUtil.isEmpty(restResponse.getCode())) {
					List<DoctorInfo> doctorInfos = RestResponse.toList(
							restResponse, DoctorInfo.class);
					if (isPullDown) {
						ulist.clear();
					}
					if (!doctorInfos.isEmpty() && doctorInfos.size() > 0) {
						ulist.addAll(doctorInfos);
					}
					// A fresh adapter is built over the whole ulist on every response, covering
					// both the replace case and the append case.
					AdaCollectionDoctor personAda = new AdaCollectionDoctor(
							ActSearchMain.this, ulist, true);
					frag_clinicalguide_list.getRefreshableView()
							.setAdapter(personAda);
				}
				frag_clinicalguide_list.onPullUpRefreshComplete();// 加载更多完成
				frag_clinicalguide_list.onPullDownRefreshComplete();
				frag_clinicalguide_list.setLastUpdatedLabel(new Date()
						.toLocaleString());
			}
		}.execute(String.format("http://service.example/bdc/users/name/%s", Uri.encode(content)));
	}

	@Override
	public void dataLoad(int... what) {
		// what[0] chooses the server method name; every call in this file passes 0.
		switch (what[0]) {
		case 0:
			// The page number is sent as a string, so page 3 becomes "3".
			loadData(new Updateone[] { new Updateone2json("listMySelectInfoByExist",
					new String[][] { { "type", type }, { "content", content },
							{ "page", page + "" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("listMySelectInfoByExist2",
					new String[][] { { "type", type }, { "content", content },
							{ "page", page + "" } }) });
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son build) throws Exception {
		if (build.build != null) {
			// Only responses with a non-null build for listMySelectInfoByExist are handled;
			// anything else is ignored.
			if (build.mgetmethod.equals("listMySelectInfoByExist")) {
				LArticleInfoJson ljson = (LArticleInfoJson) build.build;
				if (ljson.code.equals("200")) {
					// hasNextPage becomes pageFlag, which decides whether the next pull-up
					// requests page+1.
					pageFlag = ljson.data.hasNextPage;
					List<LArticleInfoJson.ArticleInfo> articleInfos = ljson.data.articleList;
					if (isPullDown) {
						mlist.clear();
					}
					mlist.addAll(articleInfos);
					AdaCollectionArticleInfo2 adapter = new AdaCollectionArticleInfo2(
							this, mlist, false);
					frag_clinicalguide_list.getRefreshableView().setAdapter(
							adapter);
					frag_clinicalguide_list.onPullUpRefreshComplete();// 加载更多完成
					frag_clinicalguide_list.onPullDownRefreshComplete();
					frag_clinicalguide_list.setLastUpdatedLabel(new Date()
							.toLocaleString());
					int select = 0;
					// Places the list near the end after rebinding; with 30 items gathered, select
					// is 30 - 13 = 17.
					if (mlist.size() <= 10) {
						select = 0;
					} else {
						select = mlist.size() - 13;
					}
					frag_clinicalguide_list.getRefreshableView().setSelection(
							select);
				} else {
					// On a non-200 code the server message is shown and the indicators close,
					// while mlist and the adapter stay as they were.
					ToastShow.Toast(this, ljson.message);
					frag_clinicalguide_list.onPullUpRefreshComplete();// 加载更多完成
					frag_clinicalguide_list.onPullDownRefreshComplete();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_back:
			finish();
			break;
		case R.id.search_click:
			// Resets paging so the new query starts on page 1 and replaces the current list.
			page = 1;
			pageFlag = 0;
			isPullDown = true;
			// "1" when the label reads 医生 and "2" for anything else; type "1" takes the doctor
			// path.
			type = search_type.getText().toString().equals("医生") ? "1" : "2";
			content = search_content.getText().toString().trim();
			if (type.equals("1")) {
				getDoctor();
			} else {
				dataLoad(0);
			}
			break;
		case R.id.search_type:
			page = 1;
			pageFlag = 0;
			isPullDown = true;
			// Rebuilds the two choices on every click; the popup is anchored to search_type and
			// reports the choice back through SalutationPopupWindowOnclick.
			list = new ArrayList<String>();
			list.add(new String("医生"));
			list.add(new String("资料"));
			popWindow = new SearchTypePopWindow(this, list, search_type, this);
			break;
		default:
			break;
		}
	}

	@Override
	public void SalutationPopupWindowOnclick(String string, int position) {
		// Changes only the label and the hint; no search runs here, and type keeps its old value
		// until the next search click.
		search_type.setText(string);
		if (string.equals("医生")) {
			search_content.setHint("输入姓名，医院名，科室");
		} else {
			search_content.setHint("输入标题，作者名，学科");
		}
		popWindow.dismiss();
	}

	/**
	 * Not used by this screen; required by the listener interface.
	 */
	@Override
	public void SalutationPopupWindowOnclick2(String data, int Bagdid,
			String product_integral, int position) {

	}

	@Override
	public void SalutationPopupWindowOnclick3(String string, int position,
			String msg, int tag, String id) {

	}
}
