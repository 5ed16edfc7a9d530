/*
 * Works like the single-choice tap adapter above but extends BaseAdapter directly, so it supplies
 * its own getCount, getItem and getItemId over the constructor list. A tap records whether the row
 * was selected, clears the public state map through initStatue, toggles the tapped position and
 * refreshes the whole list. initStatue clears keys only below the size of totalList, so setList
 * must receive the displayed list before taps for one selection to hold. Every getView call
 * inflates a new row and chooses its drawable from the map.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.widget.RoundImageView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdaDoctorPush2 extends BaseAdapter {

	private List<UserListJson.Person> personsItems;
	private Context context;
	private LayoutInflater mLayoutInflater;

	/**
	 * Set only through setList. It is never read for display, only for its names in the log and
	 * for the range initStatue clears.
	 */
	private List<UserListJson.Person> totalList = new ArrayList<UserListJson.Person>();

	public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();

	public AdaDoctorPush2(Context context, List<UserListJson.Person> personsItems) {
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
		// totalList is still the empty initial list at this point, so this loop removes nothing.
		initStatue();

	}

	/**
	 * Keeps the caller's list reference itself, not a copy.
	 */
	public void setList(List<UserListJson.Person> Items) {
		this.totalList = Items;
	}
	public List<UserListJson.Person> getList(){
		return totalList;
	}

	// Clears every selection so that only one item stays chosen
	private void initStatue(){
		// Each pass logs every name in totalList, then removes any key below that list's size.
		for (int i = 0 ; i <getList().size() ; i++){
			LogUtils.d(getList().get(i).name);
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

		if (!TextUtils.isEmpty(getItem(position).titleName)) {
			doctor_title.setVisibility(View.VISIBLE);
			doctor_title.setText(" (" + getItem(position).titleName + ")");
		} else
			doctor_title.setVisibility(View.GONE);


		if(!TextUtils.isEmpty(getItem(position).headImgUrl)){
			mheadImg.setUrlObj(getItem(position).headImgUrl);
		}

		// The drawable depends only on whether the position has a key in the map.
		if(state.get(position) != null) {
			dcotor_invite.setBackgroundResource(R.drawable.bt_check_s);
		}else{
			dcotor_invite.setBackgroundResource(R.drawable.bt_check_n);
		}


		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The old state is read before the map is cleared. This lets a second tap on a
				// selected row turn it off, instead of the row being cleared and then selected
				// again.
				boolean selected = state.get(position) != null;
				initStatue();
				if(selected) {
					Log.d("position ", "" + position);
					dcotor_invite.setBackgroundResource(R.drawable.bt_check_n);
					state.remove(position);
				}else{
					Log.d("position ", "" + position);
					Log.d("position ", "postion is   null");
					dcotor_invite.setBackgroundResource(R.drawable.bt_check_s);
					state.put(position, true);
					Log.d("position of ", position + "  id is " + person.id);
				}
				// This redraws every row, including one that was unselected by initStatue. The
				// direct drawable change above affects only the tapped row.
				AdaDoctorPush2.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public int getCount() {
		// The count follows the constructor list, not totalList, so the two lists can differ in
		// size.
		return personsItems.size();
	}
	@Override
	public UserListJson.Person getItem(int position) {
		// List.get throws IndexOutOfBoundsException for a position outside the constructor list.
		return personsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change when the list order changes.
		return position;
	}


}
