/*
 * Shows person rows with the same layout, but selection is toggled by tapping the whole row. The
 * chosen state is shown by swapping the background drawable of an ImageView. Any number of
 * positions can be selected at the same time, and the public state map holds them with keys
 * present only for selected rows. getView builds a new row on every call and reads the map to pick
 * the drawable. Optional text fields are hidden or blanked when empty, and item lookup uses the
 * inherited getItem.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.HashMap;
import java.util.List;

public class AdaDoctorInvite2 extends MAdapter<UserListJson.Person> {

	private List<UserListJson.Person> personsItems;
	private Context context;
	private LayoutInflater mLayoutInflater;

	public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();

	public AdaDoctorInvite2(Context context, List<UserListJson.Person> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
		initStatue();

	}

	/**
	 * Removes any key from 0 up to the list size minus one. Keys at or above the current size stay
	 * in the map.
	 */
	private void initStatue(){
		for (int i = 0 ; i < personsItems.size() ; i++){
			if(state.get(i) != null){
				state.remove(i);
			}
		}


	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = mLayoutInflater.inflate(R.layout.item_doctor_invite_experts,
				null);
		TextView doctor_name = (TextView)convertView.findViewById(R.id.doctor_name);
		TextView doctor_province = (TextView)convertView.findViewById(R.id.doctor_province);
		TextView doctor_hospital = (TextView)convertView.findViewById(R.id.doctor_hospital);
		TextView doctor_goodat = (TextView)convertView.findViewById(R.id.doctor_goodat);
		TextView doctor_title = (TextView)convertView.findViewById(R.id.doctor_title);
		RoundImageView mheadImg = (RoundImageView)convertView.findViewById(R.id.myinfo_headImg);
		final ImageView dcotor_invite = (ImageView)convertView.findViewById(R.id.dcotor_invite);


		final UserListJson.Person person = getItem(position);

		doctor_name.setText(getItem(position).name);

		// The province and department views are removed from the layout when their text is empty.
		// The hospital view stays in place with empty text, so its space in the row is kept.
		if (!TextUtils.isEmpty(getItem(position).provinceName)) {
			doctor_province.setVisibility(View.VISIBLE);
			doctor_province.setText(getItem(position).provinceName);
		} else
			doctor_province.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(getItem(position).hospital)) {
			doctor_hospital.setText(getItem(position).hospital);
		} else
			doctor_hospital.setText("");

		if (!TextUtils.isEmpty(getItem(position).departmentName)) {
			doctor_goodat.setVisibility(View.VISIBLE);
			doctor_goodat.setText(getItem(position).departmentName);
		} else
			doctor_goodat.setVisibility(View.GONE);

		// The title is wrapped in parentheses after a space, so a title "Chief" is shown as "
		// (Chief)".
		if (!TextUtils.isEmpty(getItem(position).titleName)) {
			doctor_title.setVisibility(View.VISIBLE);
			doctor_title.setText(" (" + getItem(position).titleName + ")");
		} else
			doctor_title.setVisibility(View.GONE);


		if(!TextUtils.isEmpty(getItem(position).headImgUrl)){
			mheadImg.setUrlObj(getItem(position).headImgUrl);
			}

		// bt_check_s marks a selected row and bt_check_n an unselected one. The choice depends
		// only on whether the position has a key in the map.
		if(state.get(position) != null) {
			Log.d("getview position ", "" + position);
			Log.d("getview position ", "postion is not null");
			dcotor_invite.setBackgroundResource(R.drawable.bt_check_s);
		}else{
			Log.d("getview position ", "" + position);
			Log.d("getview position ", "postion is   null");
			dcotor_invite.setBackgroundResource(R.drawable.bt_check_n);
			Log.d("getview position of ", position + "  id is "+person.id );
		}


		// A tap flips this position only. It removes the key and shows bt_check_n, or it stores
		// true and shows bt_check_s. Only this row's own drawable changes, so no other row needs
		// redrawing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(state.get(position) != null) {
					Log.d("position ", "" + position);
					Log.d("position ", "postion is not null");
					dcotor_invite.setBackgroundResource(R.drawable.bt_check_n);
					state.remove(position);
				}else{
					Log.d("position ", "" + position);
					Log.d("position ", "postion is   null");
					dcotor_invite.setBackgroundResource(R.drawable.bt_check_s);
					state.put(position, true);
					Log.d("position of ", position + "  id is "+person.id );
				}
			}
		});
		return convertView;
	}
	

}
