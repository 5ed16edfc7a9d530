/*
 * Lists hospital materials as rows with a name, an info text and an image, and opens ActWebInfo on
 * a material page for the tapped row. Items come through getItem from the MAdapter superclass.
 * getView reuses the child views cached on recycled rows and rebinds the text, the image and the
 * click target on each call.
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

public class AdaIndexColumHospital extends MAdapter<MaterialListJson.Catagory> {
	private List<MaterialListJson.Catagory>	personsItems;
	private LayoutInflater	mLayoutInflater;
	private Context			context;
	public AdaIndexColumHospital(Context context,List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up once per inflated row and kept in the ViewHolder tag for every
		// later reuse.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_index_medical_hospital, null);
			viewHolder = new ViewHolder();
			viewHolder.hospital_name = (TextView) convertView.findViewById(R.id.hospital_name);
			viewHolder.hospital_content = (TextView) convertView.findViewById(R.id.hospital_content);
			viewHolder.hospital_img = (MImageView) convertView.findViewById(R.id.hospital_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MaterialListJson.Catagory person = getItem(position);
		viewHolder.hospital_name.setText(person.title);
		viewHolder.hospital_content.setText(person.info);
		viewHolder.hospital_img.setObj(person.imgUrl);
		// A new listener on each bind keeps the click tied to this row's current item after the
		// row is recycled.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				// The web screen's title is the section name from a string resource, not the
				// item's own title.
				intent.putExtra("title", context.getResources().getString(R.string.fragment_hospital));
				// The page path joins a fixed category id with the item id; for an id of 57 it is
				// "wap.material.do?catagoryId=020003&materialId=57".
				intent.putExtra("url", "wap.material.do?catagoryId=020003&materialId=" + person.id);
				// The caller tag and the back-button flag travel as extras next to the URL.
				intent.putExtra("from", "ada_index_hospital");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	class ViewHolder {
		private TextView	hospital_name;
		private TextView	hospital_content;
		private MImageView	hospital_img;
	}
}
