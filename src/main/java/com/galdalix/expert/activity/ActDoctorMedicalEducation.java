/*
 * Shows one of two tabs in a single container and replaces the container's fragment whenever the
 * radio selection changes. It also handles a "point" request: pointCompute stores the reference
 * and scoring values, then dataLoad sends them as request parameters. disposeMessage opens the
 * material's web page when the reply code is "200" and otherwise shows the server's text.
 * pointCompute must set the fields before the request goes out, because dataLoad reads them
 * straight from the fields.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.fragment.FragMedicalEducationCaseTeachingMaterial;
import com.galdalix.expert.fragment.FragMedicalEducationOnLineMeetingStudy;
import com.galdalix.expert.json.PointJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

/**
 * 医学教育
 *
 */
public class ActDoctorMedicalEducation extends MFragmentActivity {
	
	@ViewInject(R.id.mydoctor_headview) 
	private XItemHeadLayout mHeadView;
	
	@ViewInject(R.id.rg_medical_education_menu)
	private RadioGroup mGroup;
	/**
	 * Tab currently shown; starting at ONLINE_MEETING_STUDY makes the online-meeting fragment the
	 * first one displayed.
	 */
	private int colum = ONLINE_MEETING_STUDY;
	
	private static final int ONLINE_MEETING_STUDY = 0;//线上会议学习
	private static final int CASE_TEACING_MATERIAL = 1;//临床教学资料
	
	private int type = ONLINE_MEETING_STUDY;
	
	private FragmentManager supportFragmentManager;
	
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_medical_education);
		ViewUtils.inject(this);
		mHeadView.setTitle("医学教育");
		mHeadView.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Must be set before switchRole runs, since switchRole starts its transaction on this
		// field.
		supportFragmentManager = getSupportFragmentManager();
		// Puts the initial fragment in place without waiting for a check change.
		switchRole(colum);
		mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkId) {
				switch (checkId) {
				case R.id.rb_online_meeting:
					colum = ONLINE_MEETING_STUDY;
					break;
				case R.id.rb_case_teacing_material:
					colum = CASE_TEACING_MATERIAL;
					break;
				// An unknown id leaves colum unchanged, so the current tab is rebuilt and replaced
				// again.
				default:
					break;
				}
				switchRole(colum);
			}
		});
	}
	
	/**
	 * Every call builds a new fragment instance, so a tab's fragment state is not kept across
	 * switches; an unknown role commits a transaction that only sets the transition.
	 * commitAllowingStateLoss does not throw if the activity state has already been saved, but the
	 * change can then be lost on restore.
	 */
	private void switchRole(int role) {
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
		switch (role) {
		case ONLINE_MEETING_STUDY:
			FragMedicalEducationOnLineMeetingStudy online = new FragMedicalEducationOnLineMeetingStudy();
			fragmentTransaction.replace(R.id.fl_container, online);
			break;
		case CASE_TEACING_MATERIAL:
			FragMedicalEducationCaseTeachingMaterial teaching = new FragMedicalEducationCaseTeachingMaterial();
			fragmentTransaction.replace(R.id.fl_container, teaching);
			break;
		default:
			break;
		}
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	
	
	@Override
	public void dataLoad(int[] type) {
		// Only a first element of 1 sends a request; any other value does nothing.
		if(type[0] == 1){
			loadData(new Updateone[]{
					new Updateone2json("point",
					new String[][]{
						{"refType",refType+""},
						{"refId",refId+""},
						{"point",point+""},
						{"credit",credit+""},
						{"doctorId",doctorId+""},
					})
			});
		} 
	}
	
	private int refType = 0;
	
	private String refId = "";
	
	private int point = 0;
	
	private int credit = 0;
	
	private String doctorId = "";
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies are routed by the method name that was given to Updateone2json.
		if(son.mgetmethod.equals("point"))
		{
			// A reply that did not parse into a build object is ignored without any message.
			if(son.build != null){
				PointJson point = (PointJson) son.build;
				if (point.code.equals("200")) {
					Intent intent = new Intent();
					intent.setClass(this, ActWebInfo.class);
					intent.putExtra("title", getResources().getString(R.string.act_index_expert_shouye));
					// Uses the refId stored by pointCompute, so the page shown is the material the
					// point request was made for.
					String url = "wap.material.do?catagoryId=050001&materialId="+refId;
					intent.putExtra("url", url);
					intent.putExtra("from", "050001");
					intent.putExtra("isNeedBackBtn", true);
					startActivity(intent);
				} else {
					// Concatenating with "" turns a null text into the string "null" rather than
					// throwing.
					Toast.makeText(this, "" + point.text, Toast.LENGTH_LONG).show();
				}
			} 
		}
	}
	
	public void pointCompute(int refType,String refId,int point,int credit,String doctorId){
		this.refType = refType;
		this.refId = refId;
		// The point is stored negated, so pointCompute(..., 5, ...) sends "-5".
		this.point = -point;
		this.credit = credit;
		this.doctorId = doctorId;
		dataLoad(new int[]{1});
	}
	
}
