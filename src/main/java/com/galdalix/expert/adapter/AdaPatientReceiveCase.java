/*
 * Binds each LMedicalCenterJson.CaseList record to a reusable row of
 * item_patient_healthyrecords_status, caching the row's child views in a ViewHolder kept as its
 * tag. getView fills the avatar, role badge, patient details, time and a grid of case image URLs.
 * It picks status texts and colors from person.state, and chooses between two header blocks by the
 * constructor's state string and the record's role. The records live in rlist, which setList
 * replaces and which getCount and getItem read. Tapping a row opens ActCaseDetail or ActCaseTalk
 * with the caseId, depending on the shared preference p_caseCenterOrmyCase as read when the row
 * was bound.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActCaseDetail;
import com.galdalix.expert.activity.medicalcenter.ActCaseTalk;
import com.galdalix.expert.json.LMedicalCenterJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.expert.widget.photoview.MyGridAdapter;
import com.galdalix.expert.widget.photoview.NoScrollGridView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class AdaPatientReceiveCase extends MAdapter<LMedicalCenterJson.CaseList> {

	/**
	 * Backing list for getCount and getItem. It may be null, in which case getCount reports 0 and
	 * no row is requested. setList swaps the reference without copying.
	 */
	private List<LMedicalCenterJson.CaseList> rlist;

	private LayoutInflater mLayoutInflater;

	private Context context;

	/**
	 * Mode string fixed at construction. It must not be null, because getView calls state.equals
	 * on it. The value "1" switches each row to the status_rel_o2 header.
	 */
	private String state;

	/**
	 * Replaces the list that getCount and getItem read and asks the attached list view to rebind.
	 * A null list shows an empty list.
	 */
	public void setList(List<LMedicalCenterJson.CaseList> list) {
		this.rlist = list;
		notifyDataSetChanged();
	}

	public AdaPatientReceiveCase(Context context, List<LMedicalCenterJson.CaseList> personsItems, String state) {
		super(context, personsItems);
		this.context = context;
		this.rlist = personsItems;
		this.state  = state;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return rlist == null ? 0 : rlist.size();
	}

	/**
	 * There is no bounds or null check here. Positions are expected to be below getCount, which is
	 * 0 when rlist is null.
	 */
	@Override
	public com.galdalix.expert.json.LMedicalCenterJson.CaseList getItem(int position) {
		return rlist.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A row is inflated only when there is no recycled view. Every child view is looked up
		// once here and kept in the ViewHolder.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.item_patient_healthyrecords_status, null);
			viewHolder = new ViewHolder();
			viewHolder.re_medical_img4 = (ImageView) convertView
					.findViewById(R.id.re_medical_img4);
			viewHolder.re_medical_img = (RoundImageView) convertView
					.findViewById(R.id.re_medical_img);
			viewHolder.re_medical_doc_name = (TextView) convertView
					.findViewById(R.id.re_medical_doc_name);
			viewHolder.re_medical_doc_type = (TextView) convertView
					.findViewById(R.id.re_medical_doc_type);
			viewHolder.re_medical_answer = (TextView) convertView
					.findViewById(R.id.re_medical_answer);
			viewHolder.re_medical_date = (TextView) convertView
					.findViewById(R.id.re_medical_date);
			viewHolder.re_medical_name = (TextView) convertView
					.findViewById(R.id.re_medical_name);
			viewHolder.re_medical_sex = (TextView) convertView
					.findViewById(R.id.re_medical_sex);
			viewHolder.re_medical_age = (TextView) convertView
					.findViewById(R.id.re_medical_age);
			viewHolder.re_medical_dept = (TextView) convertView
					.findViewById(R.id.re_medical_dept);
			viewHolder.re_medical_fee = (TextView) convertView
					.findViewById(R.id.re_medical_fee);
			viewHolder.re_medical_info = (TextView) convertView
					.findViewById(R.id.re_medical_info);
			viewHolder.re_medical_noScroll = (NoScrollGridView) convertView
					.findViewById(R.id.re_medical_noScroll);
			viewHolder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			viewHolder.view_sta_2 = convertView.findViewById(R.id.view_sta_2);
			viewHolder.item_view_sta = convertView.findViewById(R.id.item_view_sta);
			viewHolder.status_rel_o = (RelativeLayout) convertView.findViewById(R.id.status_rel_o);
			viewHolder.status_rel_o2 = (RelativeLayout) convertView.findViewById(R.id.status_rel_o2);
			viewHolder.re_medical_date2 = (TextView) convertView.findViewById(R.id.re_medical_date2);
			viewHolder.re_medical_type3 = (TextView) convertView.findViewById(R.id.re_medical_type3);
			// Captures the layout's own text colors before any state changes them, so each bind
			// can restore them at the color reset below.
			viewHolder.re_medical_type3_colors = viewHolder.re_medical_type3.getTextColors();
			viewHolder.re_medical_zhi = (TextView) convertView.findViewById(R.id.re_medical_zhi);
			viewHolder.re_medical_doc_name2 = (TextView) convertView.findViewById(R.id.re_medical_doc_name2);
			viewHolder.re_medical_doc_type2 = (TextView) convertView.findViewById(R.id.re_medical_doc_type2);
			viewHolder.re_medical_img2 = (RoundImageView) convertView.findViewById(R.id.re_medical_img2);

			// Storing the holder as the tag lets a recycled row skip the findViewById lookups. The
			// else branch relies on every row view carrying this tag.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final LMedicalCenterJson.CaseList person = getItem(position);
		String url = "";

		// With state "1" the first status block and view_sta_2 are hidden and the second block and
		// item_view_sta are shown. Other values leave these visibilities untouched.
		if (state.equals("1")) {
			viewHolder.status_rel_o.setVisibility(View.GONE);
			viewHolder.view_sta_2.setVisibility(View.GONE);
			viewHolder.status_rel_o2.setVisibility(View.VISIBLE);
			viewHolder.item_view_sta.setVisibility(View.VISIBLE);
		}
		// Target size of 30 by 30, passed with the avatar URL to RoundImageView.setUrlObj. The URL
		// is F.imgUrl, then "download/", then headImg.
		ImageSize mOptionsImageSize = new ImageSize(30,30);
		url = F.imgUrl + "download/" + person.headImg;
		viewHolder.re_medical_img.setUrlObj(url,mOptionsImageSize);
		viewHolder.re_medical_doc_name.setText(person.userName);

		viewHolder.re_medical_doc_type
				.setText(StringUtil.getDoctorType(person.role));
		// The role badge gets the orange background when StringUtil.isPersonUser(role) is true and
		// the blue one otherwise. Both branches overwrite whatever background a recycled row had.
		if(StringUtil.isPersonUser(person.role)) {
			viewHolder.re_medical_doc_type.setBackgroundResource(R.drawable.ble_cancel_orange2);
		}else {
			viewHolder.re_medical_doc_type.setBackgroundResource(R.drawable.ble_cancel_blue_s1);
		}
		// substring(5, 16) keeps the 11 characters at indexes 5 through 15; for a value shaped
		// yyyy-MM-dd HH:mm:ss that leaves MM-dd HH:mm. A null operateTime, or one shorter than 16
		// characters, throws.
		viewHolder.re_medical_date
				.setText(person.operateTime.substring(5, 16));
		viewHolder.re_medical_name.setText(person.name);
		// A sex value of 1 shows 男; any other value, including 0, shows 女.
		viewHolder.re_medical_sex.setText(person.sex==1?"男":"女");
		viewHolder.re_medical_age.setText( person.age+ "");
		viewHolder.re_medical_dept.setText(person.department);
		viewHolder.re_medical_info.setText(person.detail);
		viewHolder.re_medical_fee.setText(person.diseaseName);

		viewHolder.re_medical_date2.setText(person.operateTime.substring(5, 16));

		// When the shared preference p_caseCenterOrmyCase is "1", the answer label is hidden. The
		// same key decides below which screen a tap opens.
		if(GlobalUtil.sharedPreferencesRead(context,"p_caseCenterOrmyCase").equals("1")) {
			viewHolder.re_medical_answer.setVisibility(View.GONE);
		}

		// Restores the original type3 colors first, because state 4 turns that label blue and a
		// recycled row would otherwise carry the blue into other states.
		viewHolder.re_medical_type3.setTextColor(viewHolder.re_medical_type3_colors);
		// Each known state sets the answer text and color, the type3 text, and the connective word
		// in re_medical_zhi. States 1 to 3 use orange #ff961a on the answer label only; state 4
		// uses blue #00aaee on both labels.
		switch (person.state) {
		case 1:{

			viewHolder.re_medical_answer.setText("未审阅");
			viewHolder.re_medical_answer.setTextColor(Color.parseColor("#ff961a"));

			viewHolder.re_medical_type3.setText("已提交");

			viewHolder.re_medical_zhi.setText("至");
		}
		break;
		case 2:{
			viewHolder.re_medical_answer.setText("已转诊");
			viewHolder.re_medical_answer.setTextColor(Color.parseColor("#ff961a"));
			viewHolder.re_medical_type3.setText("已转诊");
			viewHolder.re_medical_zhi.setText("至");
		}
		break;
		case 3:{
			viewHolder.re_medical_answer.setText("交流中");
			viewHolder.re_medical_answer.setTextColor(Color.parseColor("#ff961a"));
			viewHolder.re_medical_type3.setText("交流中");
			viewHolder.re_medical_zhi.setText("与");
		}
		break;
		case 4:{
			viewHolder.re_medical_answer.setText("已解答");
			viewHolder.re_medical_answer.setTextColor(Color.parseColor("#00aaee"));
			viewHolder.re_medical_type3.setText("已完结");
			viewHolder.re_medical_type3.setTextColor(Color.parseColor("#00aaee"));
			viewHolder.re_medical_zhi.setText("由");
		}
		break;
			// Any other state sets type3 and zhi the same way as state 1 and leaves
			// re_medical_answer unchanged.
			default:
				viewHolder.re_medical_type3.setText("已提交");
				viewHolder.re_medical_zhi.setText("至");
				break;
		}

		// Fills the second header block with the same avatar URL and role badge as the first, but
		// puts the patient name in doc_name2. The steps below may overwrite that name.
		ImageSize mOptionsImageSize2 = new ImageSize(30,30);
		url = F.imgUrl + "download/" + person.headImg;
		viewHolder.re_medical_img2.setUrlObj(url,mOptionsImageSize2);
		viewHolder.re_medical_doc_name2.setText(person.name);
		viewHolder.re_medical_doc_type2.setText(StringUtil.getDoctorType(person.role));
		if(StringUtil.isPersonUser(person.role)) {
			viewHolder.re_medical_doc_type2.setBackgroundResource(R.drawable.ble_cancel_orange2);
		}else {
			viewHolder.re_medical_doc_type2.setBackgroundResource(R.drawable.ble_cancel_blue_s1);
		}


		if(StringUtil.isPersonUser()) {
			viewHolder.re_medical_name.setText(person.name);
			viewHolder.re_medical_doc_name2.setText(person.userName);
		}
		if(state.equals("1")) {
			viewHolder.re_medical_name.setText(person.name);
			viewHolder.re_medical_doc_name2.setText(person.userName);
		}

		//非个人用户显示其头像和类型，否则显示为病历中心
		if(!StringUtil.isEmpty(person.role+"") && !StringUtil.isPersonUser(person.role)) {
			// In this branch img4 is hidden, and img2 and type2 are shown with userName. The else
			// branch reverses these visibilities and puts a fixed label in doc_name2. This last
			// assignment is the one that decides what doc_name2 shows.
			viewHolder.re_medical_img4.setVisibility(View.GONE);
			viewHolder.re_medical_img2.setVisibility(View.VISIBLE);
			viewHolder.re_medical_doc_type2.setVisibility(View.VISIBLE);

			viewHolder.re_medical_img2.setUrlObj(F.imgUrl + "download/" + person.headImg,mOptionsImageSize2);
			viewHolder.re_medical_doc_name2.setText(person.userName);
			viewHolder.re_medical_doc_type2.setText(StringUtil.getDoctorType(person.role));

		}else {
			viewHolder.re_medical_img4.setVisibility(View.VISIBLE);
			viewHolder.re_medical_img2.setVisibility(View.GONE);
			viewHolder.re_medical_doc_type2.setVisibility(View.GONE);
			viewHolder.re_medical_doc_name2.setText("病历中心");


		}

		// split drops trailing empty pieces. Empty pieces, such as from an empty caseImgs, are
		// skipped, and a null caseImgs throws. Example: "a.jpg,b.jpg" gives two
		// URLs.
		String[] remark = person.caseImgs.split(",");
		// Non-empty pieces are added in their caseImgs order, so the grid shows the images in that
		// order.
		List<String> pros = new ArrayList<String>();

		for (int i = 0; i < remark.length; i++) {
			if (remark[i].length() == 0) continue;
			pros.add(F.imgUrl+"download/"+new String(remark[i]));
		}

		// A new MyGridAdapter is built on every bind, so the grid does not keep a previous row's
		// images. The grid is then made non-clickable, unpressed and disabled so it only displays
		// images, while row taps are handled by ll_all.
		MyGridAdapter imgAdapter=new MyGridAdapter(pros,context);
		viewHolder.re_medical_noScroll.setAdapter(imgAdapter);
		viewHolder.re_medical_noScroll.setClickable(false);
		viewHolder.re_medical_noScroll.setPressed(false);
		viewHolder.re_medical_noScroll.setEnabled(false);

		// Read once per bind and captured by the listener. A tap therefore uses the preference
		// value from when the row was bound, not from when it is tapped.
		final String value = GlobalUtil.sharedPreferencesRead(context,"p_caseCenterOrmyCase");

		// The listener on ll_all is replaced on each bind, so it refers to the item captured in
		// person for the current position.
		viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				if(value.equals("1")) {
					intent.setClass(context, ActCaseDetail.class);
				}else {
					intent.setClass(context, ActCaseTalk.class);
				}
				intent.putExtra("caseId", person.caseId);
				// With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
				// activities above it are finished rather than left beneath a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Returns the text before the first space, so "abc def" gives "abc". A string without spaces
	 * is returned whole, and a null time is caught, printed and gives an empty string.
	 */
	private String getTime(String time) {
		String date = "";
		try {
			String[] t = time.split(" ");
			date = t[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Per-row cache of the child views found in getView, kept as the row's tag, together with the
	 * type3 label's original color list.
	 */
	class ViewHolder {

		private RoundImageView re_medical_img;

		private TextView re_medical_doc_name;

		private TextView re_medical_doc_type;

		private TextView re_medical_answer;

		private TextView re_medical_date;

		private TextView re_medical_name;

		private TextView re_medical_sex;

		private TextView re_medical_age;

		private TextView re_medical_dept;

		private TextView re_medical_fee;

		private TextView re_medical_info;

		private NoScrollGridView re_medical_noScroll;
		
		private LinearLayout ll_all;

		private View item_view_sta;
		private View view_sta_2;

		private RelativeLayout status_rel_o;
		private RelativeLayout status_rel_o2;

		private TextView re_medical_date2;

		private TextView re_medical_type3;

		private ColorStateList re_medical_type3_colors;

		private TextView re_medical_zhi;
		private TextView re_medical_doc_name2;
		private TextView re_medical_doc_type2;
		private RoundImageView re_medical_img2;

		private ImageView re_medical_img4;

	}


}
