/*
 * Binds CaseListJson.PatientCase records to rows of the item_patient_healthyrecords_status layout,
 * caching child views in a ViewHolder kept as each row's tag. Only timeOrder is shown, in the
 * doctor-name field, while the other text fields are set to empty text on each bind. getCount and
 * getItem are not overridden here, so rows come through MAdapter with the list passed to the
 * constructor. Tapping a row opens ActPatientHeadthRecordsSomebodyDetail with the record's id and
 * doctorId and a fixed "from" extra of "receive".
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebodyDetail;
import com.galdalix.expert.json.CaseListJson;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.expert.widget.photoview.NoScrollGridView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaPatientSendCase extends MAdapter<CaseListJson.PatientCase> {

	private List<CaseListJson.PatientCase> personsItems;

	private LayoutInflater mLayoutInflater;

	private Context context;

	public AdaPatientSendCase(Context context,
			List<CaseListJson.PatientCase> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Views are looked up only when a row is first inflated. A recycled row reuses them
		// through its tag, so every row view must carry a ViewHolder.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.item_patient_healthyrecords_status, null);
			viewHolder = new ViewHolder();

			viewHolder.re_medical_img = (RoundImageView) convertView
					.findViewById(R.id.re_medical_img);
			viewHolder.re_medical_doc_name = (TextView) convertView
					.findViewById(R.id.re_medical_doc_name);
			viewHolder.re_medical_doc_type = (TextView) convertView
					.findViewById(R.id.re_medical_doc_type);
			viewHolder.re_medical_answer = (TextView) convertView
					.findViewById(R.id.re_medical_answer);
			viewHolder.re_medical_date = (TextView) convertView
					.findViewById(R.id.re_medical_date);
			viewHolder.re_medical_name = (TextView) convertView
					.findViewById(R.id.re_medical_name);
			viewHolder.re_medical_sex = (TextView) convertView
					.findViewById(R.id.re_medical_sex);
			viewHolder.re_medical_age = (TextView) convertView
					.findViewById(R.id.re_medical_age);
			viewHolder.re_medical_dept = (TextView) convertView
					.findViewById(R.id.re_medical_dept);
			viewHolder.re_medical_fee = (TextView) convertView
					.findViewById(R.id.re_medical_fee);
			viewHolder.re_medical_info = (TextView) convertView
					.findViewById(R.id.re_medical_info);
			viewHolder.re_medical_noScroll = (NoScrollGridView) convertView
					.findViewById(R.id.re_medical_noScroll);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final CaseListJson.PatientCase person = getItem(position);

		viewHolder.re_medical_doc_name.setText(person.timeOrder);

		// Setting empty text on each bind keeps a recycled row from showing values left by another
		// record.
		viewHolder.re_medical_doc_type
				.setText("");
		viewHolder.re_medical_answer.setText("");
		viewHolder.re_medical_date
				.setText("");
		viewHolder.re_medical_name.setText("");
		viewHolder.re_medical_sex.setText("");
		viewHolder.re_medical_age.setText("");
		viewHolder.re_medical_dept.setText("");
		viewHolder.re_medical_age.setText("");
		viewHolder.re_medical_dept.setText("");


		// A new listener is set on the whole row on each bind, capturing the item at this
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context,
						ActPatientHeadthRecordsSomebodyDetail.class);
				intent.putExtra("id", person.id);
				intent.putExtra("doctorId", person.doctorId);
				intent.putExtra("from", "receive");
				// With FLAG_ACTIVITY_CLEAR_TOP, if the detail activity is already in the task, the
				// activities above it are finished.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);

			}
		});

		return convertView;
	}

	/**
	 * Splits on spaces and keeps the first piece, so "abc def" gives "abc". A null time is caught,
	 * printed and gives an empty string.
	 */
	private String getTime(String time) {
		String date = "";
		try {
			String[] t = time.split(" ");
			date = t[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Per-row cache of the child views found once in getView and stored as the row's tag.
	 */
	class ViewHolder {

		private RoundImageView re_medical_img;

		private TextView re_medical_doc_name;

		private TextView re_medical_doc_type;

		private TextView re_medical_answer;

		private TextView re_medical_date;

		private TextView re_medical_name;

		private TextView re_medical_sex;

		private TextView re_medical_age;

		private TextView re_medical_dept;

		private TextView re_medical_fee;

		private TextView re_medical_info;

		private NoScrollGridView re_medical_noScroll;
	}
}
