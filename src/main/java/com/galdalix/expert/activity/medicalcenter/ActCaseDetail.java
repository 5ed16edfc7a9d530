/*
 * Shows one medical case fetched by its ID and lets the doctor take it up to answer it. create
 * reads the case ID and starts GetCasesForIdTask. That task GETs the case, fills the hospital,
 * patient, branch, disease and symptom views, and then chains GetDoctorsInfoForCaseIdTask, which
 * collects the case's doctors into doctorlist. onResume shows the answer button and the header
 * link only when the shared preference p_caseCenterOrmyCase is "1". On success, PickUpCasesTask
 * and a caseCommunion reply each write "2" to that preference, open ActCaseTalk for the case and
 * finish this screen.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.NewDiseaseStateAdapter;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.json.CaseDiagnoseListJson;
import com.galdalix.expert.json.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.photoview.NoScrollGridView;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.List;

public class ActCaseDetail extends BaseAvtivity {
    @ViewInject(R.id.tv_detail_hospital)
    private TextView tv_detail_hospital;
    @ViewInject(R.id.case_detail_h_right)
    private TextView case_detail_h_right;
    @ViewInject(R.id.case_detail_jieda)
    private RelativeLayout case_detail_jieda;
    @ViewInject(R.id.case_detail_jieda_ll)
    private RelativeLayout case_detail_jieda_ll;
    @ViewInject(R.id.case_detail_back)
    private ImageView case_detail_back;
    
    
    /**************************************/
    
    @ViewInject(R.id.ll_referral)
	private LinearLayout ll_referral;//转诊
    @ViewInject(R.id.tv_referral_type)
    private TextView tv_referral_type;//转诊类型
    @ViewInject(R.id.et_referal_casetype)
    private EditText et_referal_casetype;//病例分型
    @ViewInject(R.id.et_referal_deal_suggest)
    private EditText et_referal_deal_suggest;//转诊处理意见
    @ViewInject(R.id.et_referal_idea)
    private EditText et_referal_idea;//转诊治疗意见
    
    @ViewInject(R.id.ll_solve)
    private LinearLayout ll_solve;//结案
    @ViewInject(R.id.et_solve_pointsmedical)
    private EditText et_solve_pointsmedical;//诊断
    @ViewInject(R.id.tv_zhenduan)
    private TextView tv_zhenduan;//诊断
    @ViewInject(R.id.rl_zhenduan)
    private RelativeLayout rl_zhenduan;//诊断
    @ViewInject(R.id.et_solve_cureSuggest)
    private EditText et_solve_cureSuggest;//治疗建议
    @ViewInject(R.id.tv_yidian)
    private TextView tv_yidian;//意见
    @ViewInject(R.id.rl_yidian)
    private RelativeLayout rl_yidian;//意见
    @ViewInject(R.id.et_solve_idea)
    private EditText et_solve_idea;//处理意见
    
    @ViewInject(R.id.ll_disease_state)
    private LinearLayout ll_disease_state;//疾病表现，意见
    @ViewInject(R.id.bl_ganmao)
    private TextView bl_ganmao;//感冒
    @ViewInject(R.id.bl_erke)
    private TextView bl_erke;//儿科
    @ViewInject(R.id.bl_info)
    private TextView bl_info;//非儿科
    
   @ViewInject(R.id.detail_doctor_answer_ll)
   private LinearLayout detail_doctor_answer_ll;//医生回答
   @ViewInject(R.id.detail_doctor_answer_txt)
   private TextView detail_doctor_answer_txt;
   @ViewInject(R.id.detail_script_et)
   private TextView detail_script_et;
  
   @ViewInject(R.id.gd_noScroll)
   private NoScrollGridView gd_noScroll;//没有滚动条的gridview
   
   @ViewInject(R.id.list_disease_state)
   private ListView list_disease_state;
   private NewDiseaseStateAdapter adaCase;
   
    
    /**********************************/
    
    private String caseId = "";
    /**
     * Set from the intent in init, but onResume runs after create and on every return, so the
     * value from shared preferences replaces it before it is used.
     */
    private String caseCenter = "";
    
    //问医生信息集合
  private List<DoctorInfo.Data> doctorlist = new ArrayList<DoctorInfo.Data>();
  int flag = 0;
    
    @Override
    protected void create(Bundle savedInstanceState) {
    	
        // Injection must come before init, because init attaches listeners to the injected views.
        // The fetch must start after init, because the task builds its URL from caseId when it is
        // constructed.
        setContentView(R.layout.act_case_detail2);
        ViewUtils.inject(this);
        init();
        new GetCasesForIdTask().execute();
    }

    private void init() {
        caseId = getIntent().getStringExtra("caseId");
        caseCenter = getIntent().getStringExtra("case_center");

        case_detail_jieda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no" callback does nothing. Only the "yes" callback starts PickUpCasesTask.
                XMessage.confirm(ActCaseDetail.this, "是否解答此份病历？", "否", new XCallbackListener() {
                    @Override
                    protected void callback(Object... objects) {

                    }
                }, "是", new XCallbackListener() {
                    @Override
                    protected void callback(Object... objects) {
                    	new PickUpCasesTask().execute();
                    }
                });
            }
        });

        case_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        case_detail_h_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the conversation with detailFlag "1". The success paths open ActCaseTalk
                // without this extra.
                Intent it = new Intent();
                it.setClass(ActCaseDetail.this, ActCaseTalk.class);
                it.putExtra("detailFlag", "1");
                it.putExtra("caseId", caseId);
                startActivity(it);
            }
        });
      
    }

    @Override
    protected void onResume() {
        super.onResume();
        caseCenter = GlobalUtil.sharedPreferencesRead(this, "p_caseCenterOrmyCase");

        // Only the exact value "1" shows the answer controls. The "2" written on success, or any
        // other value, hides them.
        if (caseCenter.equals("1"))
        {
            case_detail_jieda_ll.setVisibility(View.VISIBLE);
            case_detail_h_right.setVisibility(View.VISIBLE);
        }
        else
        {
            case_detail_jieda_ll.setVisibility(View.GONE);
            case_detail_h_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataLoad(int[] index) {
        // index[0] 0 asks for getCaseInfo. Index 1 posts caseCommunion with empty content, isImg
        // "0" and isFromPool "1". Any other index sends nothing.
        switch (index[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("getCaseInfo", new String[][]{
                        {"caseId", caseId}
                })});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("caseCommunion", new String[][]{
                        {"caseId", caseId}, {"content", ""}, {"isImg", "0"}, {"isFromPool", "1"}
                })});
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            // Only caseCommunion replies are acted on here. A getCaseInfo reply reaches this
            // method but is ignored.
            if (son.mgetmethod.equals("caseCommunion")) {
                final CaseDiagnoseListJson caseInfoJson = (CaseDiagnoseListJson) son.build;
                // On code "200" the preference becomes "2", so the answer controls would be hidden
                // on return. The screen opens the talk and finishes, so Back does not come here
                // again. Any other code shows the server message.
                if (caseInfoJson.code.equals("200")) {
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "p_caseCenterOrmyCase", "2");
                    Intent it = new Intent();
                    it.putExtra("caseId", caseId);
                    it.setClass(this, ActCaseTalk.class);
                    startActivity(it);
                    finish();

                } else {
                    Toast.makeText(this, "" + caseInfoJson.message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * 获取病例的医生列表
     */
    class GetDoctorsInfoForCaseIdTask extends AsyncTask<Void, Void, String>{
    	/**
    	 * Field initialisers run when the task is constructed, so caseId must already be set by
    	 * init. Otherwise the URL would contain an empty ID.
    	 */
    	String url = String.format("https://api.service.example/csc/cases/%s", caseId);
    	HttpRequester hp = new HttpRequester();
    	String  json;
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		showload();
    	}
    	
		@Override
		protected String doInBackground(Void... params) {
				 // GETs the doctor list under the case URL with the "/userlist" suffix. The null
				 // check leaves json as it is, so a null response goes straight to onPostExecute.
				 json = hp.getRequest(url+"/userlist", null);
			if (json == null) {
				 json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// A null response skips parsing entirely and leaves doctorlist unchanged.
			if (result != null) {
				DoctorInfo info = JSONUtils.deserialize(result,DoctorInfo.class);
				// An empty code counts as success. A non-empty code means the server returned an
				// error, whose message is shown instead.
				if (StringUtil.isEmpty(info.getCode())) {
					DoctorInfo.Data[] data = info.getData();
					
					// Appends to doctorlist without clearing it, so running the task twice would
					// add the same doctors again.
					for (DoctorInfo.Data d : data) {
						doctorlist.add(d);
					}
				} else {
					Toast.makeText(ActCaseDetail.this, ""+info.getMessage(), Toast.LENGTH_LONG).show();
					
				}
			}
		}
    	
    }
    
    /**
     * 查询病例，成功后获取医生列表
     */
    class GetCasesForIdTask extends AsyncTask<Void, Void, String>{
    	/**
    	 * Built when the task is constructed, so it uses the caseId that init read from the
    	 * intent.
    	 */
    	String url = "https://api.service.example/csc/cases/"+caseId;
    	HttpRequester hp = new HttpRequester();
    	String  json;
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		showload();
    	}

		@Override
		protected String doInBackground(Void... params) {
			
				 json = hp.getRequest(url, null);
			if (json == null) {
				 json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// A null or empty body skips both the view update and the doctor-list request.
			if (!StringUtil.isEmpty(result)) {
				RestResponse restResponse = JSONObject.parseObject(result, RestResponse.class);
				// An empty code is treated as success. Otherwise the views keep their layout
				// defaults.
				if (StringUtil.isEmpty(restResponse.getCode())) {
					CaseDetail caseDetail = RestResponse.toObject(restResponse, CaseDetail.class);
					tv_detail_hospital.setText(caseDetail.getTreatmentInstitution());
					// For example, a patient "A" aged 30 is shown as "A、<sex text>、30岁", where the
					// sex text comes from StringUtil.getSexforString on the gender value.
					bl_info.setText(caseDetail.getPatientName() + "、"
							+ StringUtil.getSexforString(caseDetail.getGender()) + "、"
							+ caseDetail.getAge() + "岁");
					bl_erke.setText(caseDetail.getMedicalBranch());
					bl_ganmao.setText(caseDetail.getDiseaseName());
					detail_script_et.setText(caseDetail.getSymptoms());
				}
				// Runs whenever the body is non-empty, even when the case request returned an
				// error code.
				new GetDoctorsInfoForCaseIdTask().execute();
			}
		}
    }
    
	
    /**
     * 抢病历
     */
    class PickUpCasesTask extends AsyncTask<Void, Void, String>{
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		showload();
    	}

		@Override
		protected String doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// Only a non-null body is parsed. With null, the loader closes and nothing else
			// happens.
			if (result != null) {
				
				JSONObject jsonObject = JSONObject.parseObject(result);
				// An empty code means success: the preference is set to "2", the conversation
				// opens and this screen finishes. Otherwise the server message is shown in a
				// toast.
				if (StringUtil.isEmpty(jsonObject.getString("code"))) {
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActCaseDetail.this, "p_caseCenterOrmyCase", "2");
                    Intent it = new Intent();
                    it.putExtra("caseId", caseId);
                    it.setClass(ActCaseDetail.this, ActCaseTalk.class);
                    startActivity(it);
                    finish();
                    
				}else {
					Toast.makeText(ActCaseDetail.this, ""+jsonObject.getString("message"), Toast.LENGTH_LONG).show();
					
				}
			}
		}
    }
}
