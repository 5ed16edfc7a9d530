/*
 * Shows continuing-education materials as rows with a title, keywords, a point cost, a credit cost
 * and an optional image, and opens the material page in ActWebInfo when a row is tapped. Items
 * come from the MAdapter superclass through getItem. getView caches child lookups in a tag-held
 * ViewHolder and rebinds every field on each call. A row with no image URL has its image cleared.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class AdaMedicalEducation extends MAdapter<MaterialListJson.Catagory> {
	private List<MaterialListJson.Catagory>	personsItems;
	private LayoutInflater	mLayoutInflater;
	private Context			context;
	private View view;
	public AdaMedicalEducation(Context context,List<MaterialListJson.Catagory> personsItems,View view) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		this.view = view;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Five child views are looked up once per inflated row; reused rows take them from the
		// tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_doctor_medical_eductaion, null);
			viewHolder = new ViewHolder();
			viewHolder.education_name = (TextView) convertView.findViewById(R.id.education_name);
			viewHolder.education_content = (TextView) convertView.findViewById(R.id.education_content);
			viewHolder.education_jifen_need = (TextView) convertView.findViewById(R.id.education_jifen_need);
			viewHolder.education_xuefen_need = (TextView) convertView.findViewById(R.id.education_xuefen_need);
			viewHolder.education_img = (MImageView) convertView.findViewById(R.id.education_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MaterialListJson.Catagory person = getItem(position);
		// Appending "" shows a null title or keywords value as the text "null" rather than passing
		// null.
		viewHolder.education_name.setText(person.title + "");
		// The second line shows keywords, not info as the other material adapters do.
		viewHolder.education_content.setText(person.keywords+ "");
		// point and credit are joined with fixed label suffixes, so a point of 10 displays as
		// "10积分".
		viewHolder.education_jifen_need.setText(person.point+"积分");
		viewHolder.education_xuefen_need.setText(person.credit+"学分");
		// When imgUrl is null or empty, setObj is not called and the image view is cleared.
		if(!TextUtils.isEmpty(person.imgUrl)){
			viewHolder.education_img.setObj(person.imgUrl);
		} else {
			// A recycled row would otherwise keep the image of the item it showed before.
			viewHolder.education_img.setImageDrawable(null);
		}
		// The listener is rebuilt on each bind so the click always uses this row's item id.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title", context.getResources().getString(R.string.act_index_doctor_education));
				// For an id of 3 the path is "wap.material.do?catagoryId=060001&materialId=3".
				intent.putExtra("url", "wap.material.do?catagoryId=060001&materialId=" + person.id);
				// The caller tag passed to ActWebInfo is the category id string.
				intent.putExtra("from", "060001");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	class ViewHolder {
		private TextView	education_name;
		private TextView	education_content;
		private TextView	education_jifen_need;
		private TextView	education_xuefen_need;
		private MImageView	education_img;
	}
}
