/*
 * Binds medical cases to rows of item_patient_healthyrecords_status and opens ActNewCaseDetail for
 * the tapped case. The doctor avatar and name at the top of each row come from the data field set
 * by setData, which also redraws the list. While data is null and the context is an
 * ActMedicalCenter, each bind asks that activity for the doctor info of the case's creator. The
 * state string and the shared preference p_caseCenterOrmyCase decide which status views and answer
 * view are hidden. Attachments are shown as image URLs in a non-scrolling grid through
 * MyGridAdapter.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActMedicalCenter;
import com.galdalix.expert.activity.medicalcenter.ActNewCaseDetail;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.javabean.DistributionDiaries;
import com.galdalix.expert.json.DoctorInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.expert.widget.photoview.MyGridAdapter;
import com.galdalix.expert.widget.photoview.NoScrollGridView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例
 * 
 *
 */
public class AdaNewPatientReceiveCase2 extends MAdapter<CaseDetail> {

	/**
	 * Source for getCount, getItem and getView; null gives zero rows.
	 */
	private List<CaseDetail> rlist;
	/**
	 * Fixed at construction and compared with "1" on every bind, so it must be non-null.
	 */
	private String state;
	private LayoutInflater mLayoutInflater;
	private Context context;
	/**
	 * Doctor info shared by every row; null until setData is called.
	 */
	private DoctorInfoJson.Data data;

	public AdaNewPatientReceiveCase2(Context context, List<CaseDetail> personsItems, String state) {
		super(context, personsItems);
		this.context = context;
		rlist = personsItems;
		this.state = state;
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setList(List<CaseDetail> list) {
		this.rlist = list;
		notifyDataSetChanged();
	}

	/**
	 * Stores the doctor info and redraws so every visible row picks up the avatar and name.
	 */
	public void setData(DoctorInfoJson.Data data){
		this.data = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return rlist == null ? 0 : rlist.size();
	}
	
	@Override
	public CaseDetail getItem(int position) {
		return this.rlist.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_patient_healthyrecords_status, null);
			viewHolder = new ViewHolder();
			viewHolder.re_medical_img4 = (ImageView) convertView.findViewById(R.id.re_medical_img4);
			viewHolder.re_medical_img = (RoundImageView) convertView.findViewById(R.id.re_medical_img);
			viewHolder.re_medical_doc_name = (TextView) convertView.findViewById(R.id.re_medical_doc_name);
			viewHolder.re_medical_doc_type = (TextView) convertView.findViewById(R.id.re_medical_doc_type);
			viewHolder.re_medical_answer = (TextView) convertView.findViewById(R.id.re_medical_answer);
			viewHolder.re_medical_date = (TextView) convertView.findViewById(R.id.re_medical_date);
			viewHolder.re_medical_name = (TextView) convertView.findViewById(R.id.re_medical_name);
			viewHolder.re_medical_sex = (TextView) convertView.findViewById(R.id.re_medical_sex);
			viewHolder.re_medical_age = (TextView) convertView.findViewById(R.id.re_medical_age);
			viewHolder.re_medical_dept = (TextView) convertView.findViewById(R.id.re_medical_dept);
			viewHolder.re_medical_fee = (TextView) convertView.findViewById(R.id.re_medical_fee);
			viewHolder.re_medical_info = (TextView) convertView.findViewById(R.id.re_medical_info);
			viewHolder.re_medical_noScroll = (NoScrollGridView) convertView.findViewById(R.id.re_medical_noScroll);
			viewHolder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			viewHolder.view_sta_2 = convertView.findViewById(R.id.view_sta_2);
			viewHolder.item_view_sta = convertView.findViewById(R.id.item_view_sta);
			viewHolder.status_rel_o = (RelativeLayout) convertView.findViewById(R.id.status_rel_o);
			viewHolder.status_rel_o2 = (RelativeLayout) convertView.findViewById(R.id.status_rel_o2);
			viewHolder.tv_case_status = (TextView) convertView.findViewById(R.id.tv_case_status);
			viewHolder.tv_case_time = (TextView) convertView.findViewById(R.id.tv_case_time);
			viewHolder.re_medical_zhi = (TextView) convertView.findViewById(R.id.re_medical_zhi);
			viewHolder.re_medical_doc_name2 = (TextView) convertView.findViewById(R.id.re_medical_doc_name2);
			viewHolder.re_medical_doc_type2 = (TextView) convertView.findViewById(R.id.re_medical_doc_type2);
			viewHolder.re_medical_img2 = (RoundImageView) convertView.findViewById(R.id.re_medical_img2);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener captures this row's case.
		final CaseDetail person = rlist.get(position);
		// This runs on each bind until data is set, each time with the creator of the row being
		// bound.
		if(context instanceof ActMedicalCenter){
			if(data == null){
				ActMedicalCenter activity = (ActMedicalCenter) context;
				activity.GetDoctorInfo(rlist.get(position).getCreatedBy());
			}
		}
		// A state of "1" hides both status rows and their divider views; since state never
		// changes, every row of such an adapter has them hidden.
		if(state.equals("1")){
			viewHolder.status_rel_o.setVisibility(View.GONE);
			viewHolder.view_sta_2.setVisibility(View.GONE);
			viewHolder.status_rel_o2.setVisibility(View.GONE);
			viewHolder.item_view_sta.setVisibility(View.GONE);
		}
		ImageSize imageSize = new ImageSize(30, 30);
		// With no doctor data the avatar and name keep what the inflated or recycled row already
		// shows.
		if(data!=null){
		viewHolder.re_medical_img.setUrlObj(F.imgUrl + "download/" + data.headImg, imageSize);
		viewHolder.re_medical_doc_name.setText(data.name);
		}
		viewHolder.re_medical_date.setText(StringUtil.getFormatforString(person.getCreatedTime(), "yyyy-MM-dd HH:mm"));
		viewHolder.re_medical_name.setText(person.getPatientName());
		// Any gender other than "MALE", including a different case, shows 女.
		viewHolder.re_medical_sex.setText(person.getGender().equals("MALE")?"男":"女");
		viewHolder.re_medical_age.setText(""+person.getAge());
		viewHolder.re_medical_dept.setText(person.getMedicalBranch());
		viewHolder.re_medical_info.setText(person.getSymptoms());
		// The view named re_medical_fee receives the disease name.
		viewHolder.re_medical_fee.setText(person.getDiseaseName());
		List<DistributionDiaries> DistributionDiaries = person.getDistributionDiaries();
		// With more than one distribution entry the time is the last entry's distributionTime,
		// e.g. three entries use index 2; with none, one or a null list it falls back to the
		// case's creation time.
		if(DistributionDiaries!=null&&DistributionDiaries.size() > 1){
			viewHolder.tv_case_time.setText(StringUtil.getFormatforString(DistributionDiaries.get(DistributionDiaries.size()-1).getDistributionTime(), "yyyy-MM-dd HH:mm"));
		}else{
			viewHolder.tv_case_time.setText(StringUtil.getFormatforString(person.getCreatedTime(), "yyyy-MM-dd HH:mm"));
		}
		// When the preference reads "1" the answer view is hidden.
		String yiruSuo = GlobalUtil.sharedPreferencesRead(context, "p_caseCenterOrmyCase");
		if(yiruSuo.equals("1")){
			viewHolder.re_medical_answer.setVisibility(View.GONE);
		}
		viewHolder.tv_case_status.setText(StringUtil.getStatus(person.getStatus()));
		
		
		// INVISIBLE rather than GONE keeps the reason's space in the layout when there is no
		// reason.
		if(StringUtil.isEmpty(person.getRejectReason())){
			viewHolder.re_medical_zhi.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.re_medical_zhi.setVisibility(View.VISIBLE);
			viewHolder.re_medical_zhi.setText(person.getRejectReason());
		}
			// Each attachment name becomes the image base plus "download/" plus the name, so two
			// names yield a two-image grid.
			String[] split = person.getAttachments();
			List<String> dataList = new ArrayList<String>();
			if(split!=null&&split.length>0){
				for (int i = 0; i < split.length; i++) {
					dataList.add(F.imgUrl + "download/" + new String(split[i]));
				}
				MyGridAdapter adapter = new MyGridAdapter(dataList, context);
				viewHolder.re_medical_noScroll.setAdapter(adapter);
				// The grid is made non-clickable, unpressed and disabled so it does not react to
				// presses itself.
				viewHolder.re_medical_noScroll.setClickable(false);
				viewHolder.re_medical_noScroll.setPressed(false);
				viewHolder.re_medical_noScroll.setEnabled(false);
			} else {
				// Clearing the adapter stops a recycled row from showing a previous case's images.
				viewHolder.re_medical_noScroll.setAdapter(null);
			}
		
		// Read at bind time and captured for the click listener.
		final String value = GlobalUtil.sharedPreferencesRead(context, "p_caseCenterOrmyCase");
		
		viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(value.equals("1")){
					intent.setClass(context, ActNewCaseDetail.class);
				}else{
					intent.setClass(context, ActNewCaseDetail.class);
				}
				// Sends the case id and the whole CaseDetail; putExtra with an object requires it
				// to be Serializable or Parcelable.
				intent.putExtra("caseId", person.getId());
				intent.putExtra("data", person);
				// CLEAR_TOP closes any activities above an existing ActNewCaseDetail in the task
				// and brings that one to the front.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Returns the text before the first space, so "a b" gives "a"; a null time makes split throw
	 * and "" is returned.
	 */
	private String getTime(String time) {
		String str = "";
		try {
			str = time.split(" ")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/****
	 * 提升加载速度的容器
	 */
	class ViewHolder {
		/**
		 * Doctor avatar, filled only once data is set.
		 */
		private RoundImageView re_medical_img;
		private RoundImageView re_medical_img2;
		private ImageView re_medical_img4;
		private TextView re_medical_doc_name;
		private TextView re_medical_doc_name2;
		private TextView re_medical_doc_type;
		private TextView re_medical_doc_type2;
		private TextView re_medical_answer;
		private TextView re_medical_date;
		private TextView re_medical_name;
		private TextView re_medical_sex;
		private TextView re_medical_age;
		private TextView re_medical_dept;
		private TextView re_medical_zhi;
		private TextView re_medical_fee;
		private TextView re_medical_info;
		private NoScrollGridView re_medical_noScroll;
		private LinearLayout ll_all;
		private View view_sta_2;
		private View item_view_sta;
		private RelativeLayout status_rel_o;
		private RelativeLayout status_rel_o2;
		private TextView tv_case_status;
		private TextView tv_case_time;

		
	}
}
