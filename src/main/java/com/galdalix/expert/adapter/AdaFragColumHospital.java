/*
 * Shows MaterialListJson.Catagory entries as hospital rows with a title, info text and an image.
 * Tapping a row opens ActWebInfo on that entry's page. The whole row is the tap target, and its
 * listener is set again on every bind, so a recycled row always opens the entry it currently
 * shows.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.MaterialListJson;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;

import java.util.List;

/**
 * 专栏-医院列表
 */
public class AdaFragColumHospital extends MAdapter<MaterialListJson.Catagory>{

	private Context context;
	private List<MaterialListJson.Catagory> personsItems;
	private LayoutInflater mLayoutInflater;

	public AdaFragColumHospital(Context context, List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_medical_hospital,
					null);
			viewHolder = new ViewHolder();
			viewHolder.hospital_name = (TextView) convertView
					.findViewById(R.id.hospital_name);
			viewHolder.hospital_content = (TextView) convertView
					.findViewById(R.id.hospital_content);
			viewHolder.hospital_img = (MImageView) convertView
					.findViewById(R.id.hospital_img);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		// Declared final so the click listener below can capture this entry.
		final MaterialListJson.Catagory catagory = getItem(position);
		viewHolder.hospital_name.setText(catagory.title);
		viewHolder.hospital_content.setText(catagory.info);
		// setObj gets the raw imgUrl; no host or path prefix is added here.
		viewHolder.hospital_img.setObj(catagory.imgUrl);
		
		// The listener must be replaced on every bind because the same row view is reused for
		// other positions.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title", 	context.getResources().getString(R.string.fragment_hospital));
				// The page URL is a relative path with this list's fixed catagoryId and the
				// entry's id, e.g. id 57 gives wap.material.do?catagoryId=020003&materialId=57.
				// The extra keys are plain strings and must match the keys ActWebInfo looks up.
				intent.putExtra("url", "wap.material.do?"+"catagoryId=020003"+"&materialId="+catagory.id);
				intent.putExtra("from", "ada_hospital");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);					
			}
		});	
		return convertView;
	}

	class ViewHolder {	
		private TextView hospital_name;
		private TextView hospital_content;
		private MImageView hospital_img;
	}
}
