/*
 * Shows a points breakdown screen in one of two modes, chosen by the "task_jump" intent extra.
 * With it empty, the screen fetches point details for the "RlationId" relation and fills the
 * profile header, point count and list from the response. Otherwise it relabels the headers, shows
 * the rule link and fetches a task list; the header then comes from F.doctorInfo and the point
 * count is the sum of task points. Each fetch runs its GET and JSON parse inside an AsyncTaskUtils
 * Callable and writes the result to views in the Callback. The rule link opens ActWebInfo with a
 * page picked from F.ROLE in init.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.JifenDetailAdapter;
import com.galdalix.expert.adapter.MslPointDetailAdapter;
import com.galdalix.expert.http.response.MslDetail;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.TaskDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/** 积分明细*/
public class ActExpertJifenDetail extends BaseAvtivity implements View.OnClickListener{
	@ViewInject(R.id.detail_task_name)
	private TextView detail_task_name;
	@ViewInject(R.id.detail_jifen_num)
	private TextView detail_jifen_num;
	@ViewInject(R.id.detail_jifen_total)
	private TextView detail_jifen_total;
	@ViewInject(R.id.jifen_detail_list)
	private ListView jifen_detail_list;
	
	
	@ViewInject(R.id.stu_manager_img)
	private RoundImageView stu_manager_img;
	@ViewInject(R.id.stu_manager_name)
	private TextView stu_manager_name;
	@ViewInject(R.id.stu_manager_name_type)
	private TextView stu_manager_name_type;
	/** 职称*/
	@ViewInject(R.id.stu_manager_adept)
	private TextView stu_manager_adept;
	/** 医院*/
	@ViewInject(R.id.stu_manager_hospiter)
	private TextView stu_manager_hospiter;
	/** 科室*/
	@ViewInject(R.id.stu_manager_project)
	private TextView stu_manager_project;
	@ViewInject(R.id.msl_jifen_e)
	private TextView msl_jifen_e;
	@ViewInject(R.id.jifen_rule)
	private TextView jifen_rule;
	
	
	@ViewInject(R.id.detail_back)
	private ImageView detail_back;
	@ViewInject(R.id.is_empty)
	private TextView is_empty;
	/**
	 * Relation id from the intent, formatted with %s into the point-detail request path; a missing
	 * extra is null and String.format renders it as "null".
	 */
	private String RlationId = "";
	
	/**
	 * Mode switch read by init: empty (per StringUtil.isEmpty) selects contribution points, any
	 * other value selects the task board.
	 */
	private String task_jump = "";
	@ViewInject(R.id.detail_get_jifen)
	private TextView detail_get_jifen;
	@ViewInject(R.id.detail_title)
	private TextView detail_title;
	
	/**
	 * Rule page address set in init from F.ROLE; it stays empty for roles other than 5, 2, 3 and
	 * 9, and that value is still passed to ActWebInfo on click.
	 */
	private String h5Url = "";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_expert_jifen_detail);
		// Injection has to follow setContentView and come before init, because init dereferences
		// the injected fields, which are null until then.
		ViewUtils.inject(this);
		Intent i = getIntent();
		RlationId = i.getStringExtra("RlationId");
		task_jump = i.getStringExtra("task_jump");
		// Both extras are read before init because init picks the mode and request parameters from
		// them.
		init();
	}

	@Override
	public void dataLoad(int[] datas) {}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// No loadData call is made on this screen, so nothing arrives here to handle; both
		// requests use their own async callbacks.
		if(son.build == null){
			return;
		}
		
	}
	private void init(){
		if (StringUtil.isEmpty(task_jump)) {
			getMslPointDetail();
			detail_title.setText("贡献积分明细");
			// The rule link is hidden in contribution mode, but h5Url is still computed below for
			// both modes.
			jifen_rule.setVisibility(View.GONE);
		}else{
			detail_title.setText("任务看板");
			detail_get_jifen.setText("获得积分");
			detail_task_name.setText("任务名");
			detail_jifen_num.setText("今日任务");
			detail_jifen_total.setText("积分小计");
			jifen_rule.setVisibility(View.VISIBLE);
			getTaskDetail();
		}
		detail_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActExpertJifenDetail.this.finish();
			}
		});
		// Role to page mapping: 5 gives msl_point_rule, 2 doc_point_rule, 3 him_point_rule, 9
		// dzj_point_rule, each under F.imgUrl + "file/".
		if (F.ROLE == 5) {
			h5Url = F.imgUrl + "file/msl_point_rule.html";
		}else if (F.ROLE == 2) {
			h5Url = F.imgUrl + "file/doc_point_rule.html";
		}else if (F.ROLE == 3) {
			h5Url = F.imgUrl + "file/him_point_rule.html";
		}else if (F.ROLE == 9) {
			h5Url = F.imgUrl + "file/dzj_point_rule.html";
		}
		jifen_rule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(ActExpertJifenDetail.this, ActWebInfo.class);
				i.putExtra("url",h5Url);
				i.putExtra("from", "health");
				i.putExtra("title", "积分规则");
				startActivity(i);
			}
		});
		// ListView shows is_empty while it has no adapter or an empty one; adapters are only set
		// for non-empty results, so the empty view stays until rows arrive.
		jifen_detail_list.setEmptyView(is_empty);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	/**
	 * 获取MSL积分明细
	 */
	private void getMslPointDetail() {
		AsyncTaskUtils
				.doAsync(new CallEarliest<RestResponse>() {

					@Override
					public void onCallEarliest() throws Exception {
					}
				}, new Callable<RestResponse>() {
					@Override
					public RestResponse call(RestResponse pCallbackValue)
							throws Exception {
						// Runs the GET and parses the body into RestResponse; the Callback below
						// receives whatever this returns.
						HttpRequester pRequester = new HttpRequester();
						String retString = pRequester.getRequest(String
								.format("http://api.example/bdc/msl/point_detail/%s",
										RlationId), null);
						// No response text gives null, and the Callback then does nothing, with no
						// toast in this mode.
						if (retString == null) {
							return null;
						} else {
							return JSONObject.parseObject(retString,
									RestResponse.class);
						}
					}
				}, new com.galdalix.frame.utils.Callback<RestResponse>() {
					@Override
					public void onCallback(
							RestResponse pCallbackValue) {
						if(pCallbackValue != null){
							// An empty code means success; any non-empty code shows the server
							// message instead.
							if (StringUtil.isEmpty(pCallbackValue.getCode())) {
								if(pCallbackValue.getData() != null){
									MslDetail mslm = RestResponse.toObject(pCallbackValue, MslDetail.class);
									if (mslm.getUserPointInfo() != null) {
										// Image address is F.imgUrl + "/download/" + profile
										// image, loaded at 58x58.
										stu_manager_img.setUrlObj(F.imgUrl+"/download/"+mslm.getUserPointInfo()
												.getProfileImage(), new ImageSize(58, 58));
										stu_manager_name.setText(mslm.getUserPointInfo().getName());
										stu_manager_name_type.setText(StringUtil.getDoctorType(mslm.getUserPointInfo().getUserType()));
										stu_manager_hospiter.setText(mslm.getUserPointInfo().getHospital());
										stu_manager_project.setText(mslm.getUserPointInfo().getDepartment());
										stu_manager_adept.setText(mslm.getUserPointInfo().getJobTitle());
										// Concatenating with "" turns the numeric point count into
										// display text.
										msl_jifen_e.setText(""+mslm.getUserPointInfo().getPointNum());
									}
									// Null or empty detail lists leave the list without an
									// adapter.
									if (mslm.getPointDetailList()!= null && mslm.getPointDetailList().size() > 0) {
										MslPointDetailAdapter ma = new MslPointDetailAdapter(ActExpertJifenDetail.this, mslm.getPointDetailList());
										jifen_detail_list.setAdapter(ma);
									}
								}
							}else {
								ToastShow.Toast(
										ActExpertJifenDetail.this,
										pCallbackValue.getMessage());
							}
						}	
					}
				});
	}
	
	private void getTaskDetail() {
		AsyncTaskUtils
				.doAsync(new CallEarliest<RestResponse>() {

					@Override
					public void onCallEarliest() throws Exception {
						
					}
				},  new Callable<RestResponse>() {
					@Override
					public RestResponse call(RestResponse pCallbackValue)
							throws Exception {
						HttpRequester pRequester = new HttpRequester();
						String result = pRequester.getRequest("http://api.example/csc/tasks/task_detail", null);
						if (result == null) {
							return null;
						}else{
							return JSONObject.parseObject(result, RestResponse.class);
						}
					}
				}, new com.galdalix.frame.utils.Callback<RestResponse>() {
					@Override
					public void onCallback(
							RestResponse pCallbackValue) {
						// Unlike the point-detail path, a null result here shows a network error
						// toast.
						if(pCallbackValue == null){
							ToastShow.Toast(ActExpertJifenDetail.this, getString(R.string.error_network));
							return;
						}
						if (StringUtil.isEmpty(pCallbackValue.getCode())) {
							List<TaskDetail> tds = RestResponse.toList(pCallbackValue, TaskDetail.class);
							// Header data comes from the global F.doctorInfo rather than the
							// response, and is skipped when that is null.
							if (F.doctorInfo != null) {
								stu_manager_img.setUrlObj(F.imgUrl+"/download/"+F.doctorInfo
										.getProfileImage(), new ImageSize(58, 58));
								stu_manager_name.setText(F.doctorInfo.getName());
								stu_manager_name_type.setText(StringUtil.getDoctorType(F.doctorInfo.getUserType()));
								stu_manager_hospiter.setText(F.doctorInfo.getHospitalName());
								stu_manager_project.setText(F.doctorInfo.getMedicalBranchName());
								stu_manager_adept.setText(F.doctorInfo.getJobTitle());
							}
							if (!tds.isEmpty()) {
								// Sums points as float, so tasks worth 2 and 3.5 show "5.5" and a
								// whole total such as 5 shows "5.0"; an empty list leaves the
								// count and list untouched.
								float total = 0;
								for (TaskDetail td : tds) {
									total+=td.getPoint();
								}
								msl_jifen_e.setText(""+total);
								JifenDetailAdapter ma = new JifenDetailAdapter(ActExpertJifenDetail.this, tds);
								jifen_detail_list.setAdapter(ma);
							}
						}else {
							ToastShow.Toast(
									ActExpertJifenDetail.this,
									pCallbackValue.getMessage());
						}
					}
				});
	}
}
