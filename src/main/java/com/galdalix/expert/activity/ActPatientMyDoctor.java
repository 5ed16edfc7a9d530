/*
 * Lists the doctors linked to the current user with a "userList" request, filtered by area,
 * department, inquiry mode and diagnosis-count order. create reads the "comefrom" extra to pick
 * the title and the isMine direction. It also connects the pull listeners and the four filter
 * pop-ups, and takes the starting inquiry mode from the first entry of F.inquiryModeItems. resume
 * calls refreshData, so the list restarts at page 1 each time the screen comes back. Each
 * pop*LoadData callback stores its filter value, resets the paging and sends the filtered request
 * again.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaPerson;
import com.galdalix.expert.json.SystemInfoJson;
import com.galdalix.expert.pop.PopFamousDoctorArea;
import com.galdalix.expert.pop.PopFamousDoctorCishu;
import com.galdalix.expert.pop.PopFamousDoctorFangshi;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

public class ActPatientMyDoctor extends XActivity implements
		View.OnClickListener {

	// 自定义头部布局
	@ViewInject(R.id.mydoctor_headview)
	private XItemHeadLayout mHeadView;
	// 列表内容布局
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	// 下拉刷新上拉加载更多布局
	@ViewInject(R.id.data_refresh)
	private AbPullToRefreshView mPullFreshDataView;
	private AdaPerson personAda;
	private boolean isRefresh = true;
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	/**
	 * Stays 1 unless comefrom is exactly "experts", which sets it to 2.
	 */
	private int isMine = 1; //1 代表是我的医生,2代表我是他的医生
	private static final String TAG = "ActPatientMyDoctor";
	/**
	 * Replaced by the intent extra, which can be null. A null or empty value leaves the title
	 * alone and keeps isMine at 1.
	 */
	private String comefrom = "patient"; // 页面来源
	@ViewInject(R.id.famous_doc_area)
	private FrameLayout mAreaLayout; // 查询位置
	@ViewInject(R.id.famous_doc_keshi)
	private FrameLayout mKeshiLayout; // 查询科室
	@ViewInject(R.id.famous_doc_fangshi)
	private FrameLayout mFangshiLayout; // 查询方式
	@ViewInject(R.id.famous_doc_cishu)
	private FrameLayout mCishuLayout; // 诊断次数

	@ViewInject(R.id.img_area)
	private ImageView mAreaImg; // 查询位置
	@ViewInject(R.id.img_keshi)
	private ImageView mKeshiImg; // 查询科室
	@ViewInject(R.id.img_fangshi)
	private ImageView mFangshiImg; // 查询方式
	@ViewInject(R.id.img_cishu)
	private ImageView mCishuImg; // 诊断次数
	
	@ViewInject(R.id.tv_area)
	private TextView mAreaTv; // 查询位置
	@ViewInject(R.id.tv_keshi)
	private TextView mKeshiTv; // 查询科室
	@ViewInject(R.id.tv_fangshi)
	private TextView mFangshiTv; // 查询方式
	@ViewInject(R.id.tv_cishu)
	private TextView mCishuTv; // 诊断次数
	//接收从弹出popwindow传递过来的参数
	private String area = ""; // 地区
	private String department = ""; // 科室
	/**
	 * Static, so a single value is shared by every instance and lasts after the activity ends.
	 * create sets it again from F.inquiryModeItems.
	 */
	public static String inqueryMode = "0"; // 门诊方式
	/**
	 * Sent as a string. It stays 0 until popCishuLoadData gives a value.
	 */
	private int diagnoseCntOrder = 0; // 诊断次数
	//选择地区科室门诊弹出pop
	private PopFamousDoctorArea mFamDocArePop;
	private PopFamousDoctorKeshi mFamDocKeshiPop;
	private PopFamousDoctorFangshi mFamDocFangshiPop;
	private PopFamousDoctorCishu mFamDocCishuPop;
	
	@Override
	protected String getPageName() {
		return this.getId();
	}

	@Override
	protected void create(Bundle arg0) {
		
		setContentView(R.layout.act_mydoctor);
		ViewUtils.inject(this);
		try {
			comefrom = getIntent().getStringExtra("comefrom");
			if(!TextUtils.isEmpty(comefrom)){
				// Any non-empty value other than "experts" picks the "我关注的" mode.
				if(comefrom.equals("experts")){
					mHeadView.setTitle("关注我的医生");
					isMine = 2; 
				}else{
					mHeadView.setTitle("我关注的");
					isMine = 1; 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHeadView.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mPullFreshDataView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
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
		mFangshiLayout.setOnClickListener(this);
		mCishuLayout.setOnClickListener(this);
		mAreaLayout.setOnClickListener(this);
		mKeshiLayout.setOnClickListener(this);
		try {
			// An empty code is turned into "0". If the list is null or empty, the exception is
			// caught and inqueryMode keeps whatever value it had before, because the field is
			// static.
			inqueryMode = F.inquiryModeItems.get(0).code;
			if (inqueryMode.equals("")) {
				inqueryMode = "0";
			}
			mFangshiTv.setText(""+F.inquiryModeItems.get(0).name);
			Log.d(TAG, inqueryMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void resume() {
		// Each time the screen resumes, the list reloads from page 1 with the filters currently
		// chosen.
		refreshData();
	}

	/**
	 * 下拉刷新列表
	 */
	private void refreshData() {
		isRefresh = true;
		page = 1;
		// The flag {1} makes dataLoad build the request that includes the filters.
		dataLoad(new int[]{1});
		mPullFreshDataView.setLoadMoreEnable(true);
	}

	/**
	 * 上拉加载列表
	 */
	private void loadMoreData() {
		isRefresh = false;
		page = page + 1;
		dataLoad(new int[]{1});
	}
	
	@Override
	public void dataLoad(int[] flag) {
		// A null flag sends only paging, isMine and role. When flag[0] is 1, area, department,
		// mode and count order are added. Any other flag sends nothing.
		if(flag==null){
			loadData(new Updateone[]{new Updateone2json("userList", new String[][] {
					{ "isMine", ""+isMine },
					{ "page", "" + page }, 
					{ "pagecount", "" + pagecount },
					{ "totalcount", "" + totalcount },
					{ "role", "" + F.ROLE } })});
		}else if(flag[0]==1){
			// area and department are empty strings until a pop-up reports a choice.
			loadData(new Updateone[]{new Updateone2json("userList", new String[][] {
					{ "area", area },
					{ "department", "" + department },
					{ "inqueryMode", inqueryMode },
					{ "diagnoseCntOrder",""+diagnoseCntOrder},
					{ "isMine", ""+isMine },
					{ "page", "" + page }, 
					{ "pagecount", "" + pagecount },
					{ "totalcount", "" + totalcount },
					{ "role", "" + F.ROLE } })});
		}
	}
	

	@Override
	public void disposeMessage(Son son) throws Exception {
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.famous_doc_area: //查询位置
			try {
				// A new pop-up is built on every click, so isShow is checked on that new instance.
				mFamDocArePop = new PopFamousDoctorArea(mAreaLayout, this,mAreaTv,mAreaImg);
				mFamDocArePop.setPopData(F.areaItems);
				if (!mFamDocArePop.isShow()) {
					mFamDocArePop.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.famous_doc_keshi:  //查询科室
			try {
				mFamDocKeshiPop = new PopFamousDoctorKeshi(mKeshiLayout, this,mKeshiTv,mKeshiImg);
				mFamDocKeshiPop.setPopData(F.departmentItems);
				if (!mFamDocKeshiPop.isShow()) {
					mFamDocKeshiPop.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.famous_doc_fangshi:  //查询方式
			try {
				// The pop-up shows itself. Its four options stand in the order of F.inquiryModeItems.
				mFamDocFangshiPop = new PopFamousDoctorFangshi(mFangshiLayout, this,mFangshiTv,mFangshiImg, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Finds the clicked option's position in this list of four ids and
							// uses it as the index into F.inquiryModeItems; for example,
							// R.id.zhuanjia_mz gives index 2, the third mode. An id not in the
							// list gives -1, get throws, and the catch below handles it.
							SystemInfoJson.InquiryModeItem item = F.inquiryModeItems.get(Arrays.asList(R.id.all_mz, R.id.texu_mz, R.id.zhuanjia_mz, R.id.gongyi_mz).indexOf(v.getId()));
							mFangshiTv.setText("" + item.name);
							// An empty code becomes "0", the same as in create, so the request
							// never carries an empty mode.
							popFangshiLoadData(item.code.equals("") ? "0" : item.code);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Sits outside the try, so the pop-up closes even when the mode lookup
						// fails.
						mFamDocFangshiPop.dismiss();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.famous_doc_cishu:  //诊断次数
			try {
				mFamDocCishuPop = new PopFamousDoctorCishu(mCishuLayout, this,mCishuTv,mCishuImg);
				if (!mFamDocCishuPop.isShow()) {
					mFamDocCishuPop.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 诊断次数
	 * @param cishuData
	 */
	public void popCishuLoadData(int cishuData){
		// All four pop*LoadData methods do the same steps: store the value, mark a refresh, go
		// back to page 1, send the filtered request, then turn load-more back on.
		diagnoseCntOrder = cishuData;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{1});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG,"diagnoseCntOrder----------"+cishuData);
	}
	
	
	/**
	 * 接收地区搜索传递过来的数据
	 * @param areaData
	 */
	public void popAreaLoadData(String areaData){
		// An empty string clears the area filter to its starting value.
		area = areaData;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{1});
		mPullFreshDataView.setLoadMoreEnable(true);
	}
	
	/**
	 *  接收科室搜索传递过来的数据
	 * @param keshiData
	 */
	public void popDepartMentLoadData(String keshiData){
		department = keshiData;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{1});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG,"department----------"+keshiData);
	}
	
	/**
	 *  接收门诊方式搜索传递过来的数据
	 * @param keshiData
	 */
	public void popFangshiLoadData(String keshiData){
		// Also reached from the inquiry-mode pop-up listener inside onClick, which has already
		// turned an empty code into "0".
		inqueryMode = keshiData;
		isRefresh = true;
		page = 1;
		dataLoad(new int[]{1});
		mPullFreshDataView.setLoadMoreEnable(true);
		Log.d(TAG,"inqueryMode----------"+keshiData);
	}
}
