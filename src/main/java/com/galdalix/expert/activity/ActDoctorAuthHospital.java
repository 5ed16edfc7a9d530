/*
 * Collects a doctor's workplace details and returns them to the screen that opened it. The
 * hospital name and academic post are typed in, and the province, department and title are picked
 * from three spinners. initData fills each spinner from a list in F, with a hint at index 0, and
 * each selection listener stores the code of the chosen item, not its name. doSubmit reads both
 * text boxes and checks the required values in a fixed order, showing a toast for the first one
 * missing. Only when all four are set does it put the five values into an Intent, set RESULT_OK
 * and close.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生端 - 在职认证
 */
public class ActDoctorAuthHospital extends XActivity {

	protected static final String TAG = "ActDoctorAuthHospital";
	@ViewInject(R.id.act_doctor_auth_hosptal_item_head)
	private XItemHeadLayout mHeadView;
	// 医院
	@ViewInject(R.id.act_doctor_auth_hosptal_input_et)
	private EditText mHospitalEt;
	// 省份
	@ViewInject(R.id.act_doctor_auth_hosptal_province_sp)
	private Spinner mProVinceSp;
	// 科室
	@ViewInject(R.id.act_doctor_auth_hosptal_office_sp)
	private Spinner mOfficeSp;
	// 职称
	@ViewInject(R.id.act_doctor_auth_hosptal_position_sp)
	private Spinner mPositionSp;
	// 学术任职
	@ViewInject(R.id.act_doctor_career_input_et)
	private EditText mCareerEt;
	private ArrayAdapter<String> mProvinceAdapter;
	private ArrayAdapter<String> mOfficeAdapter;
	private ArrayAdapter<String> mPositionAdapter;	private List<String> mProvinceList = new ArrayList<String>();
	private List<String> mOfficeList = new ArrayList<String>();
	private List<String> mPositionList = new ArrayList<String>();

	/**
	 * Hold the chosen codes and the trimmed text. An empty string means not chosen yet, and
	 * doSubmit treats it as missing.
	 */
	private String province = "";
	private String hospital = "";
	private String department = "";
	private String title = "";
	private String academicTenure = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_doctor_authentication_hospital);
		// Must run after setContentView and before initView, because the @ViewInject fields stay
		// null until the views are injected.
		ViewUtils.inject(this);
		initView();
		initData();
	}

	private void initView() {
		mHeadView.setTitle("任职医院");
		mHeadView.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right-hand header button is the only way to submit. The back button closes the
		// screen without setting a result.
		mHeadView.setRightClick("完成", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doSubmit();
			}
		});
	}

	private void initData() {
		int i;
		mProvinceList.clear();
		// Index 0 of each spinner list is a hint, so the item at spinner position p is entry p - 1
		// of the matching F list.
		mProvinceList.add("省份");
		for (i = 0; i < F.FDAuthorAreaItems.size(); i++) {
			Log.d("省份    ", F.FDAuthorAreaItems.get(i).name
					+ F.FDAuthorAreaItems.get(i).code);
			mProvinceList.add(F.FDAuthorAreaItems.get(i).name);
		}
		mOfficeList.clear();
		mOfficeList.add("科室");
		for (i = 0; i < F.FDAuthorDepartmentItems.size(); i++) {
			Log.d("科室    ", F.FDAuthorDepartmentItems.get(i).name
					+ F.FDAuthorDepartmentItems.get(i).code);
			mOfficeList.add(F.FDAuthorDepartmentItems.get(i).name);
		}
		mPositionList.clear();
		mPositionList.add("职称");
		for (i = 0; i < F.titleItems.size(); i++) {
			Log.d("职称      ", F.titleItems.get(i).name
					+ F.titleItems.get(i).code);
			mPositionList.add(F.titleItems.get(i).name);
		}
		mProvinceAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mProvinceList);
		mProvinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mProVinceSp.setAdapter(mProvinceAdapter);
		mProVinceSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 第0项为提示文字，其余项与列表下标差1
				if (position != 0) {
					try {
						// For example, position 1 reads the code of F.FDAuthorAreaItems.get(0). If
						// the lookup throws, the stack trace is printed and province keeps its
						// earlier value.
						province = F.FDAuthorAreaItems.get(position - 1).code;
						Log.d(TAG, "province code " + province);
						Log.d(TAG, "position  " + position);
						Log.d(TAG, "province  " + (String) parent.getSelectedItem());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		mOfficeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mOfficeList);
		mOfficeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mOfficeSp.setAdapter(mOfficeAdapter);
		mOfficeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (position != 0) {
					try {
						// Same offset as the province spinner: position 3 maps to
						// F.FDAuthorDepartmentItems.get(2).code.
						department = F.FDAuthorDepartmentItems.get(position - 1).code;
						Log.d(TAG, "department code" + department);
						Log.d(TAG, "position  " + position);
						Log.d(TAG, "department  " + (String) parent.getSelectedItem());						
					} catch (Exception e) {
						e.printStackTrace();						
					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		mPositionAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mPositionList);
		mPositionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mPositionSp.setAdapter(mPositionAdapter);
		mPositionSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (position != 0) {
					try {
						// Position p maps to F.titleItems.get(p - 1).code, the value sent back as
						// the "title" extra.
						title = F.titleItems.get(position - 1).code;
						Log.d(TAG, "title code " + title);
						Log.d(TAG, "position  " + position);
						Log.d(TAG, "title  " + (String) parent.getSelectedItem());	
					} catch (Exception e) {
						e.printStackTrace();					
						
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void doSubmit() {
		// Both text boxes are read only at submit time. The spinner values were already stored by
		// their listeners.
		hospital = mHospitalEt.getText().toString().trim();
		academicTenure = mCareerEt.getText().toString().trim();

		// Only the first missing value is reported: an empty hospital hides any missing province.
		// academicTenure is never checked and may be returned empty.
		if (TextUtils.isEmpty(hospital)) {
			Toast.makeText(this, "请输入医院", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(province)) {
			Toast.makeText(this, "请选择省份", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(department)) {
			Toast.makeText(this, "请选择科室", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(title)) {
			Toast.makeText(this, "请选择职称", Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("hospital", hospital);
			intent.putExtra("academicTenure", academicTenure);
			intent.putExtra("province", province);
			intent.putExtra("department", department);
			intent.putExtra("title", title);

			// The caller reads the result back through these five extra keys.
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	@Override
	protected String getPageName() {
		return getId();
	}
}
