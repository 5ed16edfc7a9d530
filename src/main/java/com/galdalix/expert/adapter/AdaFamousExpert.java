/*
 * Fills item_famous_doctor rows from UserListJson.Person records: name, province, hospital,
 * department, a bracketed title and an avatar. Each row's child views are cached in a ViewHolder
 * stored in the view's tag. Every optional field is either shown, hidden or cleared, so a recycled
 * row carries nothing over from the person it showed before. No getCount override is defined here,
 * so the row count and the items are left to MAdapter.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaFamousExpert extends MAdapter<UserListJson.Person> {

	private Context context;
	private List<UserListJson.Person> personsItems;
	private LayoutInflater mLayoutInflater;

	public AdaFamousExpert(Context context, List<UserListJson.Person> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_famous_doctor,
					null);
			viewHolder = new ViewHolder();
			viewHolder.doctor_name = (TextView) convertView
					.findViewById(R.id.doctor_name);
			viewHolder.doctor_province = (TextView) convertView
					.findViewById(R.id.doctor_province);
			viewHolder.doctor_hospital = (TextView) convertView
					.findViewById(R.id.doctor_hospital);
			viewHolder.doctor_goodat = (TextView) convertView
					.findViewById(R.id.doctor_goodat);
			
			viewHolder.doctor_title = (TextView) convertView
					.findViewById(R.id.doctor_title);
			
			viewHolder.mheadImg = (RoundImageView) convertView.findViewById(R.id.myinfo_headImg);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
			// item is fetched here, but each field below calls getItem(position) again.
			UserListJson.Person item = getItem(position);

			viewHolder.doctor_name.setText(getItem(position).name);
			// Province and department are removed with GONE when empty, while hospital only clears
			// its text, so the hospital line keeps its place.
			if (!TextUtils.isEmpty(getItem(position).provinceName)) {
				viewHolder.doctor_province.setVisibility(View.VISIBLE);
				viewHolder.doctor_province.setText(getItem(position).provinceName);
			} else {
				viewHolder.doctor_province.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(getItem(position).hospital)) {
				viewHolder.doctor_hospital.setText(getItem(position).hospital);
			} else {
				viewHolder.doctor_hospital.setText("");
			}
			if (!TextUtils.isEmpty(getItem(position).departmentName)) {// 科室
				viewHolder.doctor_goodat.setVisibility(View.VISIBLE);
				viewHolder.doctor_goodat.setText(getItem(position).departmentName);
			} else {
				viewHolder.doctor_goodat.setVisibility(View.GONE);
			}
			
			// The title is wrapped with a leading space and brackets, e.g. Professor shows as "
			// (Professor)".
			if (!TextUtils.isEmpty(getItem(position).titleName)) {// 职称
				viewHolder.doctor_title.setVisibility(View.VISIBLE);
				viewHolder.doctor_title.setText(" ("+getItem(position).titleName+")");
			} else {
				viewHolder.doctor_title.setVisibility(View.GONE);
			}
			
			// A non-empty headImgUrl is used as a full URL with no prefix added. An empty one
			// passes null so the avatar left by a recycled row is replaced.
			if(!TextUtils.isEmpty(getItem(position).headImgUrl))
			{
				viewHolder.mheadImg.setUrlObj(getItem(position).headImgUrl);
			}
			else
			{
				viewHolder.mheadImg.setUrlObj(null);
			}

		return convertView;
	}

	/**
	 * Caches one row's child views so they are looked up only when the row is inflated.
	 */
	class ViewHolder {
		private TextView doctor_name;
		private TextView doctor_title;
		private TextView doctor_hospital;
		private TextView doctor_province;
		private TextView doctor_goodat;
		private RoundImageView mheadImg;
	}
}
