/*
 * Lets the user forward the case named by the launching intent's "caseId" extra to a mentor or
 * student. On creation dataLoad(0) asks for a contact list: the grouped getMyStuOrMaster4 call
 * when F.ROLE is 9, otherwise getMyStuOrMaster. disposeMessage fills whichever list view is
 * visible with the reply. Tapping a person in the grouped list, or the jump button, opens a
 * PopShowAdvice popup. Its submit callback stores the remark and target id in info and doctorId,
 * enforces a 30-character minimum, and then dataLoad(1) posts caseForword. A successful forward
 * opens ActEndConsulting and closes this screen.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaStuOrTeacher;
import com.galdalix.expert.adapter.CaseTranslateAdapter;
import com.galdalix.expert.adapter.PopStudentManager;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.model.file.PinnedSectionListViewBean;
import com.galdalix.expert.pop.PopShowAdvice;
import com.galdalix.expert.widget.PinnedSectionListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例推转
 */
public class ActCaseTranslate extends BaseAvtivity implements View.OnClickListener,SalutationPopupWindowListener {
	@ViewInject(R.id.case_translate_h)
	private XItemHeadLayout case_translate_h;
	@ViewInject(R.id.translate_empty)
	private TextView translate_empty;
	@ViewInject(R.id.case_translate_jump)
	private TextView case_translate_jump;
	/**
	 * Not injected like its neighbours; init looks it up with findViewById, so it stays null until
	 * init has run.
	 */
	private ListView case_translate_list;
	@ViewInject(R.id.manager_list)
	private PinnedSectionListView manager_list;
	
	CaseTranslateAdapter adapter;
	@ViewInject(R.id.main)
	private RelativeLayout main;
	PopStudentManager menuWindow;
	private String info = "";//备注
	private String doctorId = "";//导师ID
	private String caseId = "";//病例id
	/**
	 * Holds the most recently opened popup so the submit path can dismiss it once the request is
	 * sent.
	 */
	private PopShowAdvice advice;
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.info_uppic:
				ToastShow.Toast(ActCaseTranslate.this, "确定");
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Order matters: views are injected before init uses them, and init must run before
	 * dataLoad(0), which changes case_translate_list's visibility.
	 */
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_case_translate);
		ViewUtils.inject(this);
		init();
		dataLoad(0);
	}

	private void init() {
		// getStringExtra returns null when the extra is absent, replacing the empty default; that
		// value is later sent as the caseId parameter.
		caseId = getIntent().getStringExtra("caseId");
		case_translate_h.setTitle("病例推转");
		case_translate_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		case_translate_jump.setOnClickListener(this);
		case_translate_list = (ListView)findViewById(R.id.case_translate_list);
		
		case_translate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}

		});
	}



	/**
	 * type[0] picks the request: 0 loads contacts, 1 forwards with doctorId and the remark, and 2
	 * forwards with caseId only. Other values send nothing, and a call with no arguments throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void dataLoad(int... type) {
		switch (type[0]) {
		// 我的导师
		case 0:
			// Only one of the two list views is shown at a time, depending on which reply shape is
			// expected.
			if(F.ROLE == 9){
				case_translate_list.setVisibility(View.GONE);
				manager_list.setVisibility(View.VISIBLE);
				// 根据角色获取导师或学生信息
				loadData(new Updateone2json("getMyStuOrMaster4", new String[][] { { "flag", "3"} }));
			}else{
				case_translate_list.setVisibility(View.VISIBLE);
				manager_list.setVisibility(View.GONE);
				// 我的导师或我的学生
				loadData(new Updateone2json("getMyStuOrMaster", new String[][] { { "flag", "2" } }));
			}
			break;
		// 推转病例
		case 1:
			// 转发病例接口
			loadData(new Updateone2json("caseForword", new String[][] { { "caseId", caseId }, { "doctorId", doctorId }, { "forwordContent", info } }));
			break;
		case 2: 
			// 转发病例接口
			loadData(new Updateone2json("caseForword", new String[][] { { "caseId", caseId } }));
			break;
			
		}
	}
	/**
	 * Dispatches on son.mgetmethod, and replies whose build is null are ignored. Each branch
	 * treats code "200" as success and otherwise toasts the server's message.
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			/**************************导师*************************/
			if (son.mgetmethod.equals("getMyStuOrMaster")) {
				StuApplyJson jifenJson = (StuApplyJson) son.build;
				if (jifenJson.code.equals("200")) {
					// With an empty view set, translate_empty appears automatically whenever the
					// adapter has no rows.
					case_translate_list.setEmptyView(translate_empty);
					List<StuApplyJson.Data> mList = jifenJson.data;
					adapter = new CaseTranslateAdapter(this, mList, main);
					case_translate_list.setAdapter(adapter);
				} else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
			//导师 学员
			if(son.mgetmethod.equals("getMyStuOrMaster4")){
				DeptJson userListJson = (DeptJson) son.build;
				if (userListJson.code.equals("200")) {
					// Because && binds tighter than ||, this is true only when data is null or
					// both groups are null or empty. For example, 0 doctors and 2 patients does
					// not show the empty label.
					if(userListJson.data==null||(userListJson.data.doctor==null||userListJson.data.doctor.size()==0)&&(userListJson.data.patient==null||userListJson.data.patient.size()==0)){
						translate_empty.setVisibility(View.VISIBLE);
						manager_list.setVisibility(View.GONE);
					}
					
					DeptJson.Data data = userListJson.data;
					
					// Final so the item listener can index it by position. Each non-empty group
					// adds a header row (type 1) and then one row per person, tagged "1" for
					// doctors and "2" for patients. For example, 2 doctors and 1 patient give 5
					// rows: header, doctor, doctor, header, patient.
					final List<PinnedSectionListViewBean> list = new ArrayList<PinnedSectionListViewBean>();
					 
					DeptJson.DoctorInfo mDoctorInfo = new DeptJson.DoctorInfo();
					if(data!=null&&data.doctor!=null&&data.doctor.size()>0){
						list.add(new PinnedSectionListViewBean(1, null,"导师列表",""));
						for (int i = 0; i < data.doctor.size(); i++) {
							list.add(new PinnedSectionListViewBean(0, data.doctor.get(i), "", "1"));
						}
					}
					if(data!=null&&data.patient!=null&&data.patient.size()>0){
						list.add(new PinnedSectionListViewBean(1, null,"学员列表",""));
						for (int i = 0; i < data.patient.size(); i++) {
							list.add(new PinnedSectionListViewBean(0, data.patient.get(i), "", "2"));
						}
					}
					AdaStuOrTeacher adaCase = new AdaStuOrTeacher(this, list, 2);
					manager_list.setAdapter(adaCase);
					manager_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							// 仅人员条目（无分组标题）可推转
							if(list.get(position).title.equals("")){
								// The chosen person's id becomes the popup's last argument; the
								// jump button passes an empty string there instead.
								String typeId = list.get(position).mDoctorInfo.id;
								String roleValue = "请用标准病历格式进行病情描述，包括主诉、病史、检查等内容，以减轻导师的工作负担（至少30字）";
								advice = new PopShowAdvice(
										ActCaseTranslate.this, ActCaseTranslate.this,
										"", "病例推转", roleValue, typeId);
								advice.showAtLocation((View) findViewById(R.id.main),Gravity.CENTER, 0, 0);
							}
						}
					});
				} else {
					ToastShow.Toast(this, userListJson.message);
				}
			}
			
			/******************推转******************/
			if (son.mgetmethod.equals("caseForword")) {
				StuApplyJson jifenJson = (StuApplyJson) son.build;
				if (jifenJson.code.equals("200")) {
					Intent i = new Intent();
					i.setClass(ActCaseTranslate.this,
							ActEndConsulting.class);
					i.putExtra("caseId", caseId);
					i.putExtra("jump_type", "病例推转");
					startActivity(i);
					finish();
				} else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
		}
	}
	/**
	 * 推转
	 * @param info
	 * @param doctorId
	 */
	public void sendCaseDiag(String info ,String doctorId){
		// Both fields are written before validation, so a rejected remark still overwrites them.
		// An empty remark prompts for input, and under 30 chars is refused. For example, 29 chars
		// is rejected while 30 sends dataLoad(1) and closes the popup; length counts UTF-16 units.
		this.info = info;
		this.doctorId = doctorId;
		if(TextUtils.isEmpty(info)){
			ToastShow.Toast(this,"请输入推转备注");
		}else{
			if(info.length()<30){
				ToastShow.Toast(this,"至少30字");
			}else{
				dataLoad(1);
				if(advice!=null){
					advice.dismiss();
				}
			}
		}
		
	}
	/**
	 * The jump button opens the same remark popup without a selected person's id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.case_translate_jump:
			String roleValue = "请用标准病历格式进行病情描述，包括主诉、病史、检查等内容，以减轻导师的工作负担（至少30字）";
			 advice = new PopShowAdvice(
					ActCaseTranslate.this, ActCaseTranslate.this,
					"", "病例推转", roleValue, "");
			advice.showAtLocation((View) findViewById(R.id.main),Gravity.CENTER, 0, 0);
			break;
		default:
			break;
		}
	
	}
	/**
	 * Left empty; this screen only reacts to SalutationPopupWindowOnclick2.
	 */
	@Override
	public void SalutationPopupWindowOnclick(String radioContent, int num) {
		
	}
	/**
	 * roleValue carries the remark and typeId the target id, and rolePositon and type are ignored.
	 * The validation and send steps match sendCaseDiag.
	 */
	@Override
	public void SalutationPopupWindowOnclick2(String roleValue,
			int rolePositon, String typeId, int type) {
		info = roleValue;
		doctorId = typeId;
		if(TextUtils.isEmpty(info)){
			ToastShow.Toast(this,"请输入推转备注");
		}else{
			if(info.length()<30){
				ToastShow.Toast(this,"至少30字");
			}else{
				dataLoad(1);
				if(advice!=null){
					advice.dismiss();
				}
			}
		}
	}
	@Override
	public void SalutationPopupWindowOnclick3(String roleValue,int i,String  insNotBuy, int ii, String seRialnum) {
		
	}

}
