/*
 * Lists the user's saved visitors, showing name, sex, age, phone and ID card number for each.
 * Missing phone or ID values show "未填写" in orange. A tap on a row opens ActCaseInfo with that
 * person's fields passed as intent extras. A row whose position equals mHidePosition is drawn
 * invisible.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActCaseInfo;
import com.galdalix.expert.json.CommonPeopleJaon;
import com.galdalix.expert.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 常用就诊人的Adapter
 */
public class PeopleManagerAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<CommonPeopleJaon.Data> list;
	/**
	 * The starting value of -1 matches no row position.
	 */
	private int mHidePosition = -1;  
	Context context;

	/**
	 * 初始化变量
	 * @param context
	 * @param list
	 */
	public PeopleManagerAdapter(Context context, List<CommonPeopleJaon.Data> list) {
		this.context = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * 返回列表项
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * 返回列表的位置
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 设置Item显示
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.common_people_item, null);
			holder.common_people_name = (TextView)convertView.findViewById(R.id.common_people_name);
			holder.common_people_sex = (TextView)convertView.findViewById(R.id.common_people_sex);
			holder.common_people_sex_img = (ImageView)convertView.findViewById(R.id.common_people_sex_img);
			holder.common_people_phone = (TextView)convertView.findViewById(R.id.common_people_phone);
			holder.common_people_age = (TextView)convertView.findViewById(R.id.common_people_age);
			holder.common_people_idCard = (TextView)convertView.findViewById(R.id.common_people_idCard);
			holder.common_people_done = (TextView)convertView.findViewById(R.id.common_people_done);
			// The layout's original text colours are saved once per row view, so a recycled row
			// that showed the orange placeholder can get them back.
			holder.phoneColors = holder.common_people_phone.getTextColors();
			holder.idCardColors = holder.common_people_idCard.getTextColors();
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		holder.common_people_name.setText(list.get(position).name);
		// A sex value of 1 gives 男 with the sex_img_w icon; any other value gives 女 with
		// sex_img_m.
		if(list.get(position).sex==1){
			holder.common_people_sex.setText("男");
			holder.common_people_sex_img.setBackgroundResource(R.drawable.sex_img_w);
		}else{
			holder.common_people_sex.setText("女");
			holder.common_people_sex_img.setBackgroundResource(R.drawable.sex_img_m);
		}
		// Age is the current four-digit year minus the part of birthday that
		// StringUtil.deleteByteLength keeps, parsed as an integer. Non-numeric text there makes
		// parseInt throw, and a null birthday fails before that.
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		String nowDate = df.format(new Date());
		String getDate = StringUtil.deleteByteLength(list.get(position).birthday, 4, list.get(position).birthday.length());
		holder.common_people_age.setText(Integer.parseInt(nowDate)-Integer.parseInt(getDate)+"岁");
		// Each branch sets both the text and the colour, so no placeholder styling carries over to
		// a recycled row.
		if(StringUtil.isEmpty(list.get(position).phoneNo)){
			holder.common_people_phone.setText("未填写");
			holder.common_people_phone.setTextColor(Color.parseColor("#ff961a"));
		}else{
			holder.common_people_phone.setText(list.get(position).phoneNo);
			holder.common_people_phone.setTextColor(holder.phoneColors);
		}
		if(StringUtil.isEmpty(list.get(position).idCardNo)){
			holder.common_people_idCard.setText("未填写");
			holder.common_people_idCard.setTextColor(Color.parseColor("#ff961a"));
		}else{
			holder.common_people_idCard.setText(list.get(position).idCardNo);
			holder.common_people_idCard.setTextColor(holder.idCardColors);
		}
		if (position == mHidePosition) {  
			convertView.setVisibility(View.INVISIBLE);  
		}
		// A new listener is attached on every bind, capturing this row's final position. setFlags
		// replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP alone. Note that jumpType is
		// sent as the string "1" while isDelete is sent as the int 1.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(context,ActCaseInfo.class);
				i.putExtra("jumpType", "1");
				i.putExtra("isDelete", 1);
				i.putExtra("id", list.get(position).id);
				i.putExtra("name", list.get(position).name);
				i.putExtra("sex", list.get(position).sex);
				i.putExtra("birthday", list.get(position).birthday);
				i.putExtra("phone", list.get(position).phoneNo);
				i.putExtra("idCard", list.get(position).idCardNo);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				context.startActivity(i);
			}
		});
		return convertView;
	}
	
	class Holder{
		TextView common_people_name;
		TextView common_people_sex;
		ImageView common_people_sex_img;
		TextView common_people_phone;
		TextView common_people_age;
		TextView common_people_idCard;
		TextView common_people_done;
		/**
		 * Default colours captured at inflation time and reapplied when real values are present.
		 */
		ColorStateList phoneColors;
		ColorStateList idCardColors;
	}

	

}
