/*
 * Shows a list of person records as rows inflated from item_doctor_invite_experts, each with a
 * CheckBox for picking people. getView builds a new row on every call, fills the text and image
 * views from the record at that position, and then links the CheckBox to the public state map. The
 * map records which positions are checked, and it is read again whenever a row is redrawn.
 * getCount and getItem read the list passed to the constructor.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.UserListJson;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.HashMap;
import java.util.List;

public class AdaDoctorInvite extends MAdapter<UserListJson.Person> {

	private List<UserListJson.Person> personsItems;
	private Context context;
	private LayoutInflater mLayoutInflater;
	/**
	 * These fields hold the views of whichever row getView built last, and each call overwrites
	 * them.
	 */
	private TextView doctor_name;
	private TextView doctor_province;
	private TextView doctor_hospital;
	private TextView doctor_goodat;
	private RoundImageView mheadImg;
	private TextView doctor_title;
	private CheckBox dcotor_invite;


	/**
	 * A position counts as selected only while it has a key here, and every stored value is true.
	 * Keys are list indices rather than person ids.
	 */
	public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();


	public AdaDoctorInvite(Context context, List<UserListJson.Person> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return personsItems.size();
	}
	@Override
	public UserListJson.Person getItem(int position) {
		return personsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setCleanData() {

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so listeners from
		// earlier rows are never carried over.
		convertView = mLayoutInflater.inflate(R.layout.item_doctor_invite_experts,
					null);
		doctor_name = (TextView)convertView.findViewById(R.id.doctor_name);
		doctor_province = (TextView)convertView.findViewById(R.id.doctor_province);
		doctor_hospital = (TextView)convertView.findViewById(R.id.doctor_hospital);
		doctor_goodat = (TextView)convertView.findViewById(R.id.doctor_goodat);
		doctor_title = (TextView)convertView.findViewById(R.id.doctor_title);
		mheadImg = (RoundImageView)convertView.findViewById(R.id.myinfo_headImg);
		dcotor_invite = (CheckBox)convertView.findViewById(R.id.dcotor_invite);

		{

			final UserListJson.Person person = getItem(position);

			doctor_name.setText(person.name);
			doctor_province.setText(person.address);
			doctor_hospital.setText(person.hospital);
			// Plain concatenation is used here, so a null skilledFields field appears as the text
			// "null" after the label.
			doctor_goodat.setText("擅长"+person.skilledFields);

            doctor_title.setText(" ("+person.titleName+")");

			// An empty or null URL leaves the image view in the state the layout gives it.
			if(!TextUtils.isEmpty(person.headImgUrl)){
				mheadImg.setUrlObj(person.headImgUrl);
			}

			dcotor_invite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Unchecking removes the key rather than storing false, so a missing key is
					// the only sign that a row is not selected.
					if(isChecked){
						state.put(position,isChecked);
					}else{
						state.remove(position);
					}
				}
			});
			// The listener is attached before this call, so checking a saved position stores the
			// same true entry again. An unselected position leaves the new CheckBox unchanged, and
			// no event fires.
			dcotor_invite.setChecked((state.get(position) == null? false : true));
		}


		return convertView;
	}
	

}
