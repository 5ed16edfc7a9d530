/*
 * Shows the department (Branches) list and returns the tapped entry to the caller. Departments are
 * cached in the shared F.branches list. init binds the adapter to it directly when it is
 * non-empty, otherwise GetAllBranchesTask fetches them in the background, refills the cache and
 * then binds the adapter. A tap finishes the screen with RESULT_OK.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.CaseDetailAdapter;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

/**
 * 病例 科室
 */
public class ActDepartmentList extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.case_detail_h)
	private XItemHeadLayout case_detail_h;

	@ViewInject(R.id.case_detail_list)
	private ListView case_detail_list;
	private boolean isActDoctorAuthentication2;
	private boolean isActMyEditSuccinc;
	CaseDetailAdapter mDragAdapter;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_case_detail);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		case_detail_h.setTitle("选择科室");
		isActDoctorAuthentication2 = getIntent().getBooleanExtra("isActDoctorAuthentication2", false);
		isActMyEditSuccinc = getIntent().getBooleanExtra("isActMyEditSuccinc", false);
		case_detail_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// An empty cache triggers the fetch; a filled one from an earlier visit is reused without
		// any request.
		if (F.branches.size() == 0) {
			new GetAllBranchesTask().execute();
		} else {
			mDragAdapter = new CaseDetailAdapter(this, F.branches);
			case_detail_list.setAdapter(mDragAdapter);
		}

		case_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position indexes F.branches directly, which lines up because the adapter is
				// built from that same list.
				intent.putExtra("branch", F.branches.get(position));
				// The caller receives the chosen Branches under "branch".
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}


	@Override
	public void dataLoad(int... type) {
		// 科室
		loadData(new Updateone2json("", new String[][] { { "userId", F.USERID } }));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
			if (son.build != null) {
				// 科室
				if (son.mgetmethod.equals("")) {
					DeptJson jifenJson = (DeptJson) son.build;
					if (!jifenJson.code.equals("200")) {
						ToastShow.Toast(ActDepartmentList.this, jifenJson.message);
					}
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	/**
	 * showload and closeload bracket the request. doInBackground runs off the main thread, while
	 * onPostExecute runs on the UI thread, where views and F.branches are updated.
	 */
	class GetAllBranchesTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = new HttpRequester().getRequest("http://api.example/bdc/branches", null);
			return result == null ? null : result;
		}

		@Override
		protected void onPostExecute(String data) {
			super.onPostExecute(data);
			closeload();
			// A null result closes the loader and shows nothing.
			if(data != null) {
				RestResponse response = JSONObject.parseObject(data, RestResponse.class);
				// An empty response code is treated as success; any non-empty code is shown to the
				// user as an error via the response message.
				if (StringUtil.isEmpty(response.getCode())) {
					List<Branches> branches = RestResponse.toList(response, Branches.class);
					// An empty list returns early and leaves the cache empty, so the next visit
					// fetches again.
					if(branches.isEmpty()) return;
					if(branches.size() > 0)
					{
						// clear then addAll refills the shared list in place, so every holder of
						// F.branches sees the new contents.
						F.branches.clear();
						F.branches.addAll(branches);
						if(F.branches.size() > 0) {
							mDragAdapter = new CaseDetailAdapter(ActDepartmentList.this, F.branches);
							case_detail_list.setAdapter(mDragAdapter);
						}
					}
				}else {
					ToastShow.Toast(ActDepartmentList.this, response.getMessage());
				}
			}
			
		}
	}
}
