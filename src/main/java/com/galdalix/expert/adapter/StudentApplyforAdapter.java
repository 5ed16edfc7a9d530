/*
 * Binds a list of student claim applications to rows that show avatar, name, a role badge, the
 * applicant's note and an approve button whose look follows the application's state. Tapping the
 * approve button passes the applicant's user id to the host screen, but only when the adapter's
 * context is an ActStudentsManager. Tapping elsewhere on the row opens ActStudentApplyFor2 with
 * the application's fields as intent extras. Every bind reads the shared list by position, so
 * changes to that list must be followed by notifying the adapter.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.personalcenter.ActStudentApplyFor2;
import com.galdalix.expert.activity.personalcenter.ActStudentsManager;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.widget.RoundImageView;

import java.util.List;

/**
 * 学生认领申请
 */
public class StudentApplyforAdapter extends BaseAdapter {

	Context context;
	private List<StuApplyJson.Data> list ;
	private LayoutInflater mInflater;
	private int mHidePosition = -1;

	public StudentApplyforAdapter(Context context,
			List<StuApplyJson.Data> list2)
	{
		this.context = context;
		this.list = list2;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		// The list must be non-null; unlike the popup adapters there is no null guard here.
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder holder = null;
		if (convertView == null)
		{
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.stu_applyfor_item, null);
			holder.stu_applyfor_img = (RoundImageView) convertView
					.findViewById(R.id.stu_applyfor_img);
			holder.stu_applyfor_name = (TextView) convertView
					.findViewById(R.id.stu_applyfor_name);
			holder.stu_applyfor_name_type = (TextView) convertView
					.findViewById(R.id.stu_applyfor_name_type);
			holder.stu_applyfor_info = (TextView) convertView
					.findViewById(R.id.stu_applyfor_info);
			holder.stu_applyfor_agree = (TextView) convertView
					.findViewById(R.id.stu_applyfor_agree);
			// The approve button's original colours and background are saved once per inflated
			// row. A recycled row that last showed a finished state can then be restored to the
			// pending look in the state-0 branch.
			holder.agreeTextColors = holder.stu_applyfor_agree.getTextColors();
			holder.agreeBackground = holder.stu_applyfor_agree.getBackground();
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}
		// The avatar URL is F.imgUrl followed by "download/" and the applicant's headImg.
		holder.stu_applyfor_img.setUrlObj(F.imgUrl+"download/" + list.get(position).headImg);
		holder.stu_applyfor_name.setText(list.get(position).name);
		// Role codes 0, 5 and 1 get the orange badge, while 2 and 3 get the blue one. Any other
		// code, including unknown ones, falls to the last label with the blue badge.
		if (list.get(position).role==0){
			holder.stu_applyfor_name_type.setText("普通用户");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.ble_cancel_orange2);
		}else if(list.get(position).role==5){
			holder.stu_applyfor_name_type.setText("医学联络员");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.ble_cancel_orange2);
		}else if(list.get(position).role==1){
			holder.stu_applyfor_name_type.setText("医学生");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.ble_cancel_orange2);
		}else if(list.get(position).role==2){
			holder.stu_applyfor_name_type.setText("认证医生");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.num2_shape_blue_t1);
		}else if(list.get(position).role==3){
			holder.stu_applyfor_name_type.setText("HIM医生");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.num2_shape_blue_t1);
		}else{
			holder.stu_applyfor_name_type.setText("大专家");
			holder.stu_applyfor_name_type.setBackgroundResource(R.drawable.num2_shape_blue_t1);
		}

		holder.stu_applyfor_info.setText(list.get(position).attachInfo);
		// State 0 is pending, so the button is re-enabled with its saved look. State 2 shows the
		// rejected label, and every other state is treated as approved. Both finished states
		// disable the button and show blue text on white.
		if (list.get(position).state == 0){
			holder.stu_applyfor_agree.setText("批准");
			holder.stu_applyfor_agree.setTextColor(holder.agreeTextColors);
			holder.stu_applyfor_agree.setBackgroundDrawable(holder.agreeBackground);
			holder.stu_applyfor_agree.setEnabled(true);
		}else if (list.get(position).state == 2){
			holder.stu_applyfor_agree.setText("已拒绝");
			holder.stu_applyfor_agree.setEnabled(false);
			holder.stu_applyfor_agree.setTextColor(Color.parseColor("#00aaee"));
			holder.stu_applyfor_agree.setBackgroundResource(R.color.white);
		}else{
			holder.stu_applyfor_agree.setText("已批准");
			holder.stu_applyfor_agree.setEnabled(false);
			holder.stu_applyfor_agree.setTextColor(Color.parseColor("#00aaee"));
			holder.stu_applyfor_agree.setBackgroundResource(R.color.white);
		}

		if (position == mHidePosition)
		{
			convertView.setVisibility(View.INVISIBLE);
		}

		// Listeners are re-created on each bind so they capture the current position. The cast is
		// guarded by instanceof, so under any other host the tap does nothing. The second argument
		// is always 0.
		holder.stu_applyfor_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(context instanceof ActStudentsManager ){
					((ActStudentsManager)context).SalutationPopupWindowOnclick(list.get(position).applyUserId,0);
				}
			}
		});

		// The row tap copies every field the detail screen needs into extras, so that screen does
		// not need this list.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i =new Intent();
				i.setClass(context, ActStudentApplyFor2.class);
				i.putExtra("headImg", list.get(position).headImg);
				i.putExtra("applyUserId", list.get(position).applyUserId);
				i.putExtra("name", list.get(position).name);
				i.putExtra("role", list.get(position).role);
				i.putExtra("state", list.get(position).state);
				i.putExtra("attachInfo", list.get(position).attachInfo);
				i.putExtra("hospital", list.get(position).hospital);
				i.putExtra("section", list.get(position).section);
				// The extra key is job_title while the field is jobTitle; the receiving screen
				// must read this exact key.
				i.putExtra("job_title", list.get(position).jobTitle);
				// With CLEAR_TOP, if ActStudentApplyFor2 is already in the task, the activities
				// above it are closed instead of another copy being stacked.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
			}
		});
		return convertView;
	}

	class Holder
	{
		RoundImageView stu_applyfor_img;
		TextView stu_applyfor_name;
		TextView stu_applyfor_name_type;
		TextView stu_applyfor_info;
		TextView stu_applyfor_agree;
		ColorStateList agreeTextColors;
		Drawable agreeBackground;

	}

}
