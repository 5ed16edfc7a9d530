package com.galdalix.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.UserListJson3;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * 收藏的医生 适配器
 */
public class AdaCollectionDoctor2 extends MAdapter<UserListJson3.Data> {
	/**
	 * Shows doctor records from UserListJson3 in the same row layout and with the same field rules
	 * as the DoctorInfo adapter, but reads public fields and attaches no click handler.
	 */
	private Context context;
	private List<UserListJson3.Data> personsItems;
	private boolean isVisImg;
	private LayoutInflater mLayoutInflater;

	/**
	 * The visibility flag is fixed for the adapter's lifetime; the data list goes to the MAdapter
	 * base, which getItem reads.
	 */
	public AdaCollectionDoctor2(Context context, List<UserListJson3.Data> data ,boolean isVisImg) {
		super(context, data);
		this.context = context;
		this.personsItems = data;
		this.isVisImg = isVisImg;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@SuppressWarnings("null")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder myHolder;

		// Only a new row view is inflated and has its children looked up; a recycled one reuses
		// the holder from its tag.
		if (convertView == null) {
			View view = mLayoutInflater.inflate(R.layout.item_famous_doctor, null);
			myHolder = new ViewHolder();
			myHolder.stu_applyfor2_name = (TextView) view.findViewById(R.id.stu_applyfor2_name);
			myHolder.stu_applyfor2_name_type = (TextView) view.findViewById(R.id.stu_applyfor2_name_type);
			myHolder.stu_applyfor2_adept = (TextView) view.findViewById(R.id.stu_applyfor2_adept);
			myHolder.stu_applyfor2_hospiter = (TextView) view.findViewById(R.id.stu_applyfor2_hospiter);
			myHolder.stu_applyfor2_project = (TextView) view.findViewById(R.id.stu_applyfor2_project);
			myHolder.mheadImg = (RoundImageView) view.findViewById(R.id.myinfo_headImg);
			myHolder.iv_type = (ImageView) view.findViewById(R.id.iv_type);
			view.setTag(myHolder);
			convertView = view;
		}else{
			myHolder = (ViewHolder) convertView.getTag();
		}
		UserListJson3.Data baseBean = getItem(position);
		myHolder.stu_applyfor2_name.setText(getItem(position).name);
		// role is a boxed number, unboxed with intValue before getDoctorType maps it to a label.
		myHolder.stu_applyfor2_name_type.setText(StringUtil.getDoctorType(getItem(position).role.intValue()));
		myHolder.iv_type.setVisibility(isVisImg ? View.VISIBLE : View.GONE);
		// An empty hospital leaves the view visible with blank text.
		if (!TextUtils.isEmpty(getItem(position).hospital)) {
			myHolder.stu_applyfor2_adept.setText(getItem(position).hospital);
		}else{
			myHolder.stu_applyfor2_adept.setText("");
		}
		// Department and job title are hidden with GONE when empty and made visible again when
		// present, because recycled rows keep the previous visibility.
		if (!TextUtils.isEmpty(getItem(position).department)) {
			myHolder.stu_applyfor2_hospiter.setVisibility(View.VISIBLE);
			myHolder.stu_applyfor2_hospiter.setText(getItem(position).department);
		}else{
			myHolder.stu_applyfor2_hospiter.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(getItem(position).jobTitle)) {
			myHolder.stu_applyfor2_project.setVisibility(View.VISIBLE);
			myHolder.stu_applyfor2_project.setText(getItem(position).jobTitle);
		}else{
			myHolder.stu_applyfor2_project.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(getItem(position).headImg)) {
			myHolder.mheadImg.setUrlObj(F.imgUrl+"download/"+getItem(position).headImg);
		}else{
			// Clearing the drawable stops a recycled row from showing the previous doctor's
			// avatar.
			myHolder.mheadImg.setImageDrawable(null);
		}
		return convertView;
	}

	/**
	 * Holds one row's child views, stored as that row's tag.
	 */
	class ViewHolder {
		private RoundImageView mheadImg;
		private TextView stu_applyfor2_name;
		private TextView stu_applyfor2_name_type;
		private TextView stu_applyfor2_adept;
		private TextView stu_applyfor2_hospiter;
		private TextView stu_applyfor2_project;
		private ImageView iv_type;
	}
}
