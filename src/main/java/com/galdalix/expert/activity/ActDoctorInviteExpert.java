/*
 * Lists doctors from the invitationUserList request and lets the user narrow the list by keyword,
 * area, department and consultation-count order. The checked doctors are then sent to the
 * caseForward request, which invites them to the case named in the starting intent. dataLoad
 * chooses the request from types: null is the first load without area or department, {2} is a
 * filtered reload or the next page, and {1} is the invitation. The refresh, search and popup
 * methods set page, isRefresh and the filter fields before calling dataLoad. disposeMessage reads
 * those fields to decide whether to replace or append rows and which pull-to-refresh indicator to
 * finish.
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
import com.galdalix.expert.adapter.AdaDoctorInvite2;
import com.galdalix.expert.json.CaseForwardJson;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.pop.PopFamousDoctorArea;
import com.galdalix.expert.pop.PopFamousDoctorCishu;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//医生端邀请会诊界面
public class ActDoctorInviteExpert extends XActivity implements View.OnClickListener {
	private static final String TAG = "ActFamousDoctor";
	// 分页
	private int page = 1;
	/**
	 * Rows asked for per page. disposeMessage turns off load-more when a reply holds fewer than 10
	 * rows.
	 */
	private int pagecount = 10;
	@ViewInject(R.id.famous_doc_headview)
	private XItemHeadLayout mHeadView;
	@ViewInject(R.id.famous_doc_cishu)
	private FrameLayout mCishuLayout;
	@ViewInject(R.id.famous_doc_area)
	private FrameLayout mAreaLayout;
	@ViewInject(R.id.famous_doc_keshi)
	private FrameLayout mKeshiLayout;
	@ViewInject(R.id.btn_invite)
	private Button btn_invite;
	// plv
	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView;
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.search_ET)
	private EditText mSearchEt;
	@ViewInject(R.id.tv_area)
	private TextView mAreaTv;
	@ViewInject(R.id.img_area)
	private ImageView mAreaImg;
	@ViewInject(R.id.tv_cishu)
	private TextView mCishuTv;
	@ViewInject(R.id.img_cishu)
	private ImageView mCishuImg;
	@ViewInject(R.id.tv_keshi)
	private TextView mKeshiTv;
	@ViewInject(R.id.img_keshi)
	private ImageView mKeshiImg;
	@ViewInject(R.id.tv_fangshi)
	private TextView mFangshiTv;
	@ViewInject(R.id.img_fangshi)
	private ImageView mFangshiImg;
	@ViewInject(R.id.btn_search)
	private ImageView btnSearch;
	// 邀请列表
	private List<UserListJson.Person> inviteDocList = new ArrayList<UserListJson.Person>();
	private PopFamousDoctorArea mFamDocArePop;
	private PopFamousDoctorCishu mFamDocCishuPop;	private PopFamousDoctorKeshi mFamDocKeshiPop;	private String keyword = "";
	private String area = "";
	private String department = "";
	private int diagnoseCntOrder = 0;
	private int isMine = 0;
	/**
	 * Sent as -1 in every list request; no shown code changes it.
	 */
	private int totalcount = -1;
	// 邀请入参
	private String patientId = "";
	private String caseId = "";
	/**
	 * Comma-joined ids built by doInvite and read by the {1} request. It is reset to empty after
	 * each attempt.
	 */
	private String  doctorId = "";
	private int role = F.ROLE;

	/**
	 * True makes the next list reply replace the rows and finish the header refresh. False makes
	 * it append rows and finish the footer load. It starts true so the first load counts as a
	 * refresh.
	 */
	private boolean isRefresh = true;

	private AdaDoctorInvite2 personAda;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_doctor_invite_experts);
		ViewUtils.inject(this);
		initView();

		// 事件
		// 下拉刷新
		mPullFreshDataView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					// 下拉刷新
					@Override
					public void onHeaderRefresh(AbPullToRefreshView view) {
						refreshData();
					}
				});
		mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

			// 上拉加载
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				loadMoreData();
			}
		});
		// The empty TextView shows whenever the list has no adapter or no rows, as after a reply
		// with no data.
		TextView tv = (TextView) findViewById(R.id.empty);
		mListViewContent.setEmptyView(tv);
	}

	// 初始化
	private void initView() {
		try {
			// caseId and patientId come from the starting intent and are sent with every request.
			// If reading or logging them throws, the screen still opens.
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
				finish();
			}
		});
		mCishuLayout.setOnClickListener(this);
		mAreaLayout.setOnClickListener(this);
		mKeshiLayout.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		dataLoad(null);
	}

	@Override
	public void dataLoad(final int[] types) {
		// The null case is the first load from initView. It sends no area or department, while {2}
		// sends both with the current filter values.
		if (null == types) {
			loadData(new Updateone[] { new Updateone2json("invitationUserList",
					new String[][] { { "keyword", keyword + "" },
							{ "patientId", patientId },
							{ "diagnoseCntOrder", diagnoseCntOrder + "" },
							{ "caseId", caseId + "" },
							{ "page", page + "" },
							{ "pagecount", pagecount + "" },
							{"role",role + ""},
							{ "totalcount", totalcount + "" } }) });
		} else if (types[0] == 1) {
			loadData(new Updateone[] { new Updateone2json(
					"caseForward",//邀请会诊接口
					new String[][] { { "caseId", caseId + "" },
							{ "doctorId", doctorId },
							{ "patientId", patientId + "" }
							}) });
		} else if (types[0] == 2) {
			loadData(new Updateone[] { new Updateone2json("invitationUserList",
					new String[][] { { "keyword", keyword + "" }, 
							{ "area", area },
							{ "department", department + "" },
							{ "patientId", patientId },
							{ "role",role+ "" },
							{ "diagnoseCntOrder", diagnoseCntOrder + "" },
							{ "caseId", caseId + "" },
							{ "page", page + "" },
							{ "pagecount", pagecount + "" },
							{ "totalcount", totalcount + "" } }) });
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.mgetmethod.equals("invitationUserList")) {
			// A reply with no parsed body clears all rows. On a load-more it also steps page back,
			// so if page 3 failed, page is 2 again and the next pull asks for page 3.
			if (null == son.build) {
				inviteDocList.clear();
				if (personAda != null) {
					personAda.clear();
					mListViewContent.setAdapter(null);
				}
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					page--;
					mPullFreshDataView.onFooterLoadFinish();
				}

			} else {
				UserListJson userListJson = (UserListJson) son.build;
				if (userListJson.code.equals("200")) {
					// 下拉列表数据
					List<UserListJson.Person> mList = userListJson.personItems;
					// A new adapter is built from this page's rows. inviteDocList keeps its own
					// copy of all rows, which doInvite reads.
					if (isRefresh || null == personAda) {
						inviteDocList.clear();
					}
					for (int i = 0; i < mList.size(); i++) {
						inviteDocList.add(mList.get(i));
					}
					if (isRefresh || null == personAda) {
						if (null == personAda) {
							personAda = new AdaDoctorInvite2(this, mList);
							mListViewContent.setAdapter(personAda);
						} else {
							personAda.clear();
							personAda.AddAll(mList);
							if (mListViewContent.getAdapter() == null) {
								mListViewContent.setAdapter(personAda);
							}
						}
					} else {
						personAda.AddAll(mList);
					}
					// 数据少了不加载更多操作
					if (mList.size() < 10) {
						mPullFreshDataView.setLoadMoreEnable(false);
					}
					btn_invite.setText("邀请会诊");
					// The listener is set again after each successful reply. A click does nothing
					// while inviteDocList is empty.
					btn_invite.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							if(inviteDocList.size() > 0)
							doInvite(inviteDocList);
						}
					});
				} else {
					// A non-200 reply keeps the current rows. On load-more the page is stepped
					// back as in the empty-body case.
					if (!isRefresh) {
						page--;
					}
					Toast.makeText(this, "" + userListJson.text,
							Toast.LENGTH_LONG).show();
				}
				if (isRefresh) {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				} else {
					mPullFreshDataView.onFooterLoadFinish();
				}
			}
		}  else if(son.mgetmethod.equals("caseForward")){
			// On success the screen closes. On failure the server text is shown and the selection
			// stays for another try. An empty body does nothing.
			if(null != son.build){
		    CaseForwardJson caseForwardJson = (CaseForwardJson) son.build;
		    if (caseForwardJson.code.equals("200")) {
			Toast.makeText(this, "邀请成功", Toast.LENGTH_LONG).show();
			finish();
		} else {
			Toast.makeText(this, "邀请失败：" + caseForwardJson.text,
					Toast.LENGTH_LONG).show();
		}
        }
}
	}

	private void refreshData() {
		// Pull-to-refresh rereads the search box, while loadMoreData keeps the keyword of the last
		// reload so every page uses the same query.
		getInputSearch();
		isRefresh = true;
		page = 1;
		dataLoad(new int[] { 2 });
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	private void loadMoreData() {
		isRefresh = false;
		page++;
		dataLoad(new int[] { 2 });
	}
	@Override
	protected String getPageName() {
		return getId();
	}

	private void doSearch(String search) {
		// keyword is stored before the check, so an empty search still clears the keyword used by
		// later pulls and filter reloads.
		keyword = search;
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
		} else {
			isRefresh = true;
			page = 1;
			dataLoad(new int[] { 2 });
			mPullFreshDataView.setLoadMoreEnable(true);
		}

	}

	private void getInputSearch() {
		keyword = mSearchEt.getText().toString().trim();
		Log.d("keyword is ", keyword);

	}

	//多个邀请医生id拼接
	private void doInvite(List<UserListJson.Person> mList) {
		try {
			// Positions come from inviteDocList's size but ids from the adapter, so both must hold
			// the same rows in the same order. For example, if positions 0 and 2 are checked with
			// ids 5 and 9, the loop builds "5,9," and the trim gives "5,9".
			HashMap<Integer, Boolean> state = personAda.state;
		for (int i = 0; i < mList.size(); i++) {
			// state中有记录的项视为选中
			if (state.get(i) != null) {
				UserListJson.Person person = personAda.getItem(i);
				doctorId += person.id + ",";
			}
		}
		if (!TextUtils.isEmpty(doctorId) && doctorId.endsWith(",")) {
			doctorId = doctorId.substring(0, doctorId.length() - 1);
		}
		if (TextUtils.isEmpty(doctorId)) {
			Toast.makeText(this, "请选择要邀请的医生", Toast.LENGTH_SHORT).show();
		} else {
			// dataLoad copies doctorId into the request array right here, so clearing it below
			// does not change what is sent.
			dataLoad(new int[] { 1 });
		}
		Log.d("doctorId ", doctorId);
		Log.d("caseId ", caseId);
		Log.d("patientId ", patientId);
		doctorId = "";
		} catch (Exception e) {
			doctorId = "";
			Toast.makeText(this, "邀请失败", Toast.LENGTH_LONG).show();
			e.printStackTrace();			
		}
	}	// 次数弹窗接口
	/**
	 * Each popup reload changes one filter, rereads the search box and starts again from page 1
	 * with load-more on. The other filters keep their last values.
	 */
	public void popCishuLoadData(int order) {
		getInputSearch();
		diagnoseCntOrder = order;
		isRefresh = true;
		page = 1;
		dataLoad(new int[] { 2 });
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "diagnoseCntOrder----------" + diagnoseCntOrder);
	}

	// 地区弹窗接口
	public void popAreaLoadData(String areaCode) {
		getInputSearch();
		area = areaCode;
		isRefresh = true;
		page = 1;
		dataLoad(new int[] { 2 });
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "area----------" + area);
	}

	// 科室弹窗接口
	public void popDepartMentLoadData(String departCode) {
		getInputSearch();
		department = departCode;
		isRefresh = true;
		page = 1;
		dataLoad(new int[] { 2 });
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG, "department----------" + department);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			doSearch(mSearchEt.getText().toString().trim());
			break;
		case R.id.famous_doc_cishu:
			// A new popup is created on each click and given the layout, label and arrow views of
			// its filter.
			mFamDocCishuPop = new PopFamousDoctorCishu(mCishuLayout, this,
					mCishuTv, mCishuImg);
			mFamDocCishuPop.show();
			break;
		case R.id.famous_doc_area:
			mFamDocArePop = new PopFamousDoctorArea(mAreaLayout, this, mAreaTv,
					mAreaImg);
			// The area and department popups take F.areaItems and F.departmentItems, not the lists
			// used on the workplace screen.
			mFamDocArePop.setPopData(F.areaItems);
			mFamDocArePop.show();
			break;
		case R.id.famous_doc_keshi:
			mFamDocKeshiPop = new PopFamousDoctorKeshi(mKeshiLayout, this,
					mKeshiTv, mKeshiImg);
			mFamDocKeshiPop.setPopData(F.departmentItems);
			mFamDocKeshiPop.show();
			break;
		default:
			break;
		}
	}

}
