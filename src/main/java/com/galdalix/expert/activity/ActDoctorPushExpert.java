/*
 * Lists experts for a case, with paging, keyword search and area, department and count filters,
 * and pushes the case to a selected expert. initView reads caseId and patientId from the intent
 * and sends the first invitationUserList request. Pull-down refresh, search and each popup filter
 * reset page to 1 and set isRefresh before requesting again; a footer load advances page instead.
 * disposeMessage replaces or extends totalPersonList, rebuilds the adapter and wires the invite
 * button to doPush. doPush sets doctorId and sends postCase. page, isRefresh, keyword, the filters
 * and doctorId are shared between these steps.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaDoctorPush2;
import com.galdalix.expert.json.PostCaseJson;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.pop.PopFamousDoctorArea;
import com.galdalix.expert.pop.PopFamousDoctorCishu;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家团队 专家池
 *
 */
public class ActDoctorPushExpert extends XActivity implements View.OnClickListener {

	/**
	 * Tag used by the popup filter callbacks' log lines.
	 */
	private static final String TAG = "ActFamousDoctor";

	@ViewInject(R.id.famous_doc_headview)
	private XItemHeadLayout mHeadView;

	@ViewInject(R.id.btn_search)
	private ImageView btnSearch;// 搜索

	@ViewInject(R.id.search_ET)
	private EditText mSearchEt;

	@ViewInject(R.id.famous_doc_area)
	private FrameLayout mAreaLayout;
	@ViewInject(R.id.tv_area)
	private TextView mAreaTv;
	@ViewInject(R.id.img_area)
	private ImageView mAreaImg;
	private PopFamousDoctorArea mFamDocArePop;

	@ViewInject(R.id.famous_doc_keshi)
	private FrameLayout mKeshiLayout;
	@ViewInject(R.id.tv_keshi)
	private TextView mKeshiTv;
	@ViewInject(R.id.img_keshi)
	private ImageView mKeshiImg;
	private PopFamousDoctorKeshi mFamDocKeshiPop;

	@ViewInject(R.id.famous_doc_cishu)
	private FrameLayout mCishuLayout;
	@ViewInject(R.id.tv_cishu)
	private TextView mCishuTv;
	@ViewInject(R.id.img_cishu)
	private ImageView mCishuImg;
	private PopFamousDoctorCishu mFamDocCishuPop;

	@ViewInject(R.id.tv_fangshi)
	private TextView mFangshiTv;
	@ViewInject(R.id.img_fangshi)
	private ImageView mFangshiImg;

	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView;

	@ViewInject(R.id.list_content)
	private ListView mListViewContent;

	/**
	 * Stays null until the first successful list reply; doPush reads its selection state.
	 */
	private AdaDoctorPush2 personAda;// 普通模式适配器

	private String keyword = "";
	private String area = "";
	private String department = "";
	private int diagnoseCntOrder = 0;
	private int isMine = 0;
	/**
	 * Page numbers start at 1; pagecount is sent as 10 with every list request, and totalcount is
	 * always sent as -1.
	 */
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	private String patientId = "";
	private String caseId = "";
	private String doctorId = "";

	private String type = "invite";

	/**
	 * Starts true so that the first reply clears the list and ends the header refresh.
	 */
	private boolean  isRefresh = true;
	@ViewInject(R.id.btn_invite)
	private Button btn_invite;
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_doctor_invite_experts);
		ViewUtils.inject(this);
		initView();

		mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(AbPullToRefreshView arg0) {
				refreshData();
			}
		});

		mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

			@Override
			public void onFooterLoad(AbPullToRefreshView arg0) {
				loadMoreData();
			}
		});
		// The list shows this TextView whenever the adapter is empty or was set to null.
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
	}

	private void initView() {
		
		//接收caseId  patientedId
		try {
			caseId = getIntent().getStringExtra("caseId");
			patientId = getIntent().getStringExtra("patientId");
			Log.d("caseId ", caseId);
			Log.d("patientId ", patientId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mHeadView.setTitle("名医");
		mHeadView.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActDoctorPushExpert.this.finish();
			}
		});

		mCishuLayout.setOnClickListener(this);
		mAreaLayout.setOnClickListener(this);
		mKeshiLayout.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		
		// First list request; it goes out with the default keyword, page 1 and no area or
		// department.
		dataLoad(null);
	}

	@Override
    public void dataLoad(int[] type) {
    	// A null type is the initial load without area or department, 2 is the filtered list, and
    	// 3 is postCase; any other value sends nothing.
    	if(type == null) {
    		loadData(new Updateone[]{//预加载
    				new Updateone2json("invitationUserList",
    					new String[][]{
	    					{"keyword",keyword+""},
	    					{"patientId",patientId},
	    					{"diagnoseCntOrder",diagnoseCntOrder+""},
	    					{"caseId",caseId+""},
	    					{"page",page+""},
	    					{"pagecount",pagecount+""},
	    					{"role","9"},
	    					{"totalcount",totalcount+""}
	    				}
    				)
    		});
    	}  else if(type[0] == 2) { 
    		// Unlike the initial load, this request also carries area and department.
    		loadData(new Updateone[]{
    				new Updateone2json("invitationUserList",
	    				new String[][]{
	    					{"keyword",keyword+""},
	    					{"area",area},
	    					{"department",department+""},
	    					{"patientId",patientId},
	    					{"role","9"},
	    					{"diagnoseCntOrder",diagnoseCntOrder+""},
	    					{"caseId",caseId+""},
	    					{"page",page+""},
	    					{"pagecount",pagecount+""},
	    					{"totalcount",totalcount+""}
	    				}
	    			)
    			});
    	} else if(type[0] == 3) {
    		// Sends the doctorId that doPush chose, together with the current caseId.
    		loadData(new Updateone[]{
    				new Updateone2json("postCase",
    				new String[][]{
	    					{"caseId",caseId+""},
	    					{"doctorId",doctorId}
	    				})
    		});
    	}
    }

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("invitationUserList")) {
			
			// A reply with no build removes the adapter if one exists and stops the spinner that
			// is running. After a failed footer load, page is stepped back (3 becomes 2), so the
			// next footer load asks for the same page again.
			if (son.build == null) {
				if(personAda!=null){
					mListViewContent.setAdapter(null);
				}
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					mPullFreshDataView.onFooterLoadFinish();
					page = page - 1;
				}
			} else {
				final UserListJson userListJson = (UserListJson) son.build;
				if (userListJson.code.equals("200")) {
					final List<UserListJson.Person> mList = userListJson.personItems;
					
					// A refresh replaces the list; a footer load appends the new page to the rows
					// already loaded.
					if(isRefresh) {
						totalPersonList.clear();
					}
					
					for (int i = 0; i < mList.size(); i++) {
						LogUtils.d(mList.get(i).name);
						totalPersonList.add(mList.get(i));
					}
					
					// A new adapter is built over the whole accumulated list on every successful
					// reply.
					personAda = new AdaDoctorPush2(this, totalPersonList);
					mListViewContent.setAdapter(personAda);
					try {
						mListViewContent.clearFocus();
						mListViewContent.post(new Runnable() {
							public void run() {
								// Scrolls to the first row of the newest page; for page 3 that is
								// position (3-1)*10 = 20, which matches the pagecount of 10.
								mListViewContent.setSelection((page-1)*10);// 定位到指定项
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// A page with fewer than 10 rows is taken as the last one; load-more stays off
					// until a refresh, search or filter turns it back on.
					if (mList.size() < 10) {
						mPullFreshDataView.setLoadMoreEnable(false);
					}
					personAda.setList(totalPersonList);
					btn_invite.setText("推送");
					btn_invite.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							doPush(totalPersonList);
						}
					});
				} else {
					Toast.makeText(this, "" + userListJson.text, Toast.LENGTH_LONG).show();
				}
				// The spinner is also stopped after a non-200 code; in that case page keeps any
				// increment made by loadMoreData.
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					mPullFreshDataView.onFooterLoadFinish();
				}
				
			}
		} else if(son.mgetmethod.equals("postCase")) {
			if(son.build != null){
				PostCaseJson push = (PostCaseJson) son.build;
				// After a successful push the activity closes.
				if (push.code.equals("200")) {
					Toast.makeText(this, "推送成功", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(this, "推送失败：" + push.text, Toast.LENGTH_LONG).show();
				}
				// doctorId is cleared after any parsed postCase reply, success or failure.
				doctorId = "";
			}
		}
	}

	/**
	 * 下拉刷新
	 */
	private void refreshData() {
		// Takes the current search text, so a pull-down refresh also applies whatever keyword is
		// typed.
		getInputSearch();
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{2});
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	/**
	 * loadMoreData  加载更多信息
	 */
	private void loadMoreData() {
		isRefresh = false;
		page = page + 1;
		dataLoad(new int[]{2});
	}
	
	@Override
	protected String getPageName() {
		return getId();
	}

	private void doSearch(String search) {
		keyword = search;
		// keyword has already been overwritten with the empty value at this point, but no request
		// is sent.
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
		} else {
			isRefresh = true;
			page = 1;
			dataLoad(new int[]{2});
			mPullFreshDataView.setLoadMoreEnable(true);
		}
	}

	/**
	 * getInputSearch  输入内容
	 */
	private void getInputSearch() {
		keyword = mSearchEt.getText().toString().trim();
		Log.d("keyword is ", keyword);
	}
	
	/**
	 * Rows gathered across all loaded pages; the adapter and doPush both use this same list.
	 */
	private List<UserListJson.Person> totalPersonList = new ArrayList<UserListJson.Person>();
	public void doPush(final List<UserListJson.Person> mList) {
		try {
			// The state map is keyed by list position, and a non-null entry marks a selected row.
			// Because the loop overwrites doctorId, the last selected row wins; with no selection,
			// doctorId keeps its previous value and postCase is still sent. An exception, such as
			// a null personAda, is printed and no request is made.
			HashMap<Integer, Boolean> state = personAda.state;// 记录每个item的状态
			for (int i = 0; i < mList.size(); i++) {
				LogUtils.d(mList.get(i).name);
				if (state.get(i) != null) {// 判断当前item 是否选择
					UserListJson.Person person = personAda.getItem(i);
					doctorId = person.id;
				}
			}
			dataLoad(new int[]{3});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each popup callback follows the same sequence: read the search text, store its own filter,
	 * reset to page 1 as a refresh, then request the filtered list.
	 */
	public void popCishuLoadData(int diagnoseCntOrder) {
		getInputSearch();
		this.diagnoseCntOrder = diagnoseCntOrder;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{2});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "diagnoseCntOrder----------" + diagnoseCntOrder);
	}

	public void popAreaLoadData(String area) {
		getInputSearch();
		this.area = area;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{2});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "area----------" + area);
	}

	public void popDepartMentLoadData(String department) {
		getInputSearch();
		this.department = department;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{2});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "department----------" + department);
	}

	@Override
	public void onClick(View v) {
		// Each press builds a new popup bound to its layout, label and arrow image; the area and
		// department popups get their items from F, while the count popup gets no list.
		switch (v.getId()) {
		case R.id.btn_search:// 搜索
			doSearch(mSearchEt.getText().toString().trim());
			break;
		case R.id.famous_doc_area:// 区域按钮
			mFamDocArePop = new PopFamousDoctorArea(mAreaLayout, this, mAreaTv, mAreaImg);
			mFamDocArePop.setPopData(F.areaItems);
			mFamDocArePop.show();
			break;
		case R.id.famous_doc_keshi:// 科室按钮
			mFamDocKeshiPop = new PopFamousDoctorKeshi(mKeshiLayout, this, mKeshiTv, mKeshiImg);
			mFamDocKeshiPop.setPopData(F.departmentItems);
			mFamDocKeshiPop.show();
			break;
		case R.id.famous_doc_cishu:// 次数按钮
			mFamDocCishuPop = new PopFamousDoctorCishu(mCishuLayout, this, mCishuTv, mCishuImg);
			mFamDocCishuPop.show();
			break;
		}
	}

}
