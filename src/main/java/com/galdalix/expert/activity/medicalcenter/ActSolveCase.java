/*
 * Lets an expert write a diagnosis, a treatment plan and medical key points for the case whose id
 * arrives in the caseId extra. On submit, onClick trims each field and checks its length in turn.
 * If all three pass, it runs SolveCaseTask, which posts them as JSON to that case's solve endpoint
 * off the UI thread while a loading indicator shows. The dataLoad and disposeMessage pair sends
 * the same texts joined under caseDiagnose and, on code 200, moves on to ActEndConsulting. Both
 * send paths read jianyi, jianyi2 and yaodian, which only onClick fills.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.EndConsultJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActSolveCase extends BaseAvtivity implements View.OnClickListener {

	@ViewInject(R.id.tv_solve_title)
	private TextView tv_solve_title;
	@ViewInject(R.id.tv_solve_back)
	private ImageView tv_solve_back;
	@ViewInject(R.id.tv_solve_btn)
	private TextView tv_solve_btn;
	@ViewInject(R.id.tv_zhenduan)
	private EditText tv_zhenduan;
	@ViewInject(R.id.tv_yidian2)
	private EditText tv_yidian2;
	@ViewInject(R.id.tv_yidian)
	private EditText tv_yidian;
	@ViewInject(R.id.detail_script_et)
	private TextView detail_script_et;
	@ViewInject(R.id.rl_solve_yidian)
	private RelativeLayout rl_solve_yidian;

	private String title="";//标题
	private String caseId="";//病例id
	private String doub = "";
	/**
	 * Diagnosis text from tv_zhenduan. jianyi2 holds the treatment plan from tv_yidian and yaodian
	 * holds the key points from tv_yidian2. All three stay empty until the submit button is
	 * tapped.
	 */
	private String jianyi = "";
	private String jianyi2 = "";
	private String yaodian = "";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_solve_case);
		ViewUtils.inject(this);
		init();
	}

	/** 初始化 */
	private void init() {
		title = getIntent().getStringExtra("title");
		caseId = getIntent().getStringExtra("caseId");
		doub = getIntent().getStringExtra("doub");
		tv_solve_title.setText(title);
		if(StringUtil.isEmpty(doub)){
			rl_solve_yidian.setVisibility(View.GONE);
		}else {
			detail_script_et.setText(doub);
			rl_solve_yidian.setVisibility(View.VISIBLE);
		}

		tv_solve_back.setOnClickListener(this);
		tv_solve_btn.setOnClickListener(this);
	}

	/** 网络请求的方法实现 */
	@Override
	public void dataLoad(int[] value) {
		// Packs the three texts into one content value in the order diagnosis, treatment, key
		// points, separated by ",_,". For example, "A", "B" and "C" become "A,_,B,_,C".
		loadData(new Updateone[] { new Updateone2json("caseDiagnose",
				new String[][] { { "caseId",caseId }, { "content",
						jianyi + ",_," + jianyi2 + ",_," + yaodian } }) });

	}

	/** 网络请求的回调结果处理 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only a parsed caseDiagnose reply is acted on. A reply for another method, or one with no
		// build, changes nothing.
		if (son.build != null) {
			if (son.mgetmethod.equals("caseDiagnose")) {
				EndConsultJson caseInfoJson = (EndConsultJson) son.build;
				if (caseInfoJson.code.equals("200")) {
					Intent intent = new Intent();
					intent.putExtra("caseId", caseId);
					// The reply's data and this screen's title go to ActEndConsulting as endValue
					// and jump_type. finish() then removes this screen from the back stack.
					intent.putExtra("endValue", caseInfoJson.data);
					intent.putExtra("jump_type", tv_solve_title.getText().toString());
					intent.setClass(this, ActEndConsulting.class);
					startActivity(intent);
					finish();

				} else {
					Toast.makeText(this, caseInfoJson.message + "", Toast.LENGTH_LONG).show();
				}

			}
		}
	}

	/** 返回键与提交按钮的点击处理 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_solve_back:
			finish();
			break;
		case R.id.tv_solve_btn:
			// The checks run in order and stop at the first failure, which shows its toast and
			// sends nothing. Lengths count characters after trimming, so a 25-character diagnosis
			// fails the 30 to 500 check even when the other fields are valid.
			jianyi = tv_zhenduan.getText().toString().trim();
			jianyi2 = tv_yidian.getText().toString().trim();
			yaodian = tv_yidian2.getText().toString().trim();
			if (StringUtil.isEmpty(jianyi)) {
				ToastShow.Toast(this, "诊断建议不能为空");
			} else if (jianyi.length() < 30 || jianyi.length() > 500) {
				ToastShow.Toast(this, "诊断建议30~500字");
			} else if (StringUtil.isEmpty(jianyi2)) {
				ToastShow.Toast(this, "治疗方案建议不能为空");
			} else if (jianyi2.length() < 10 || jianyi2.length() > 500) {
				ToastShow.Toast(this, "治疗方案建议10~500字");
			} else if (StringUtil.isEmpty(yaodian)) {
				ToastShow.Toast(this, "医学要点不能为空");
			} else if (yaodian.length() < 10 || yaodian.length() > 500) {
				ToastShow.Toast(this, "医学要点10~500字");
			} else {
				new SolveCaseTask().execute();
			}

			break;

		}
	}

	// 异步任务解答病例
	class SolveCaseTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();// 显示loading
		}

		/**
		 * Runs off the UI thread and reads the fields onClick set. The diagnosis key takes jianyi,
		 * treatment takes jianyi2 and essentiaalPoint takes yaodian.
		 */
		@Override
		protected String doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			json.put("treatment", jianyi2);
			json.put("diagnosis", jianyi);
			json.put("essentiaalPoint", yaodian);
			HttpRequester httpRequester = new HttpRequester();
			String result = httpRequester.postRequest("http://api.service.example/csc/cases/" + caseId
					+ "/solve", json.toString());
			// A null result reaches onPostExecute, which then only closes the loading indicator.
			if (result == null) {
				return null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String json) {
			super.onPostExecute(json);
			closeload();// 关闭loading
			if (json != null) {
				JSONObject jsonObject = JSONObject.parseObject(json);
				// If StringUtil.isEmpty reports the code field empty, the case counts as solved
				// and the screen closes. Any other code shows the reply's message and keeps the
				// input for another try.
				if (StringUtil.isEmpty(jsonObject.getString("code"))) {
					ToastShow.Toast(getApplicationContext(), "解答成功");
					finish();
				} else {
					ToastShow.Toast(getApplicationContext(),
							jsonObject.getString("message"));
				}

			}
		}
	}

}
