/*
 * Renders a list of disease-progress entries. Each row gets a status label worked out from the
 * entry's isAnswer flag and receiverId, one doctor's avatar and name found by matching an id
 * against the doctor list, a formatted time, and connector lines styled by whether the row is the
 * last one. getCount and getView read mList, the list held here. setList replaces both mList and
 * the doctor list and then redraws.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.CasesList;
import com.galdalix.expert.json.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 病情进展中的Adapter
 */
@Deprecated
public class NewDiseaseStateAdapter extends MAdapter<CasesList.Diaries> {
	private LayoutInflater inflater;
	/**
	 * Row data read by getCount and getView; setList replaces this reference without touching the
	 * list handed to the base class.
	 */
	private List<CasesList.Diaries> mList;
	/**
	 * Doctor directory searched one by one, matching each user id against the entry's distributor
	 * or receiver id.
	 */
	private List<DoctorInfo.Data> mdoctors;
	private Context context;
	private String status;

	public NewDiseaseStateAdapter(Context context,List<CasesList.Diaries> list, List<DoctorInfo.Data> mdoctors,String status) {
		super(context, list);
		this.context = context;
		mList = list;
		this.mdoctors = mdoctors;
		this.status=status;
		
	}
	public void setList(List<CasesList.Diaries> list,List<DoctorInfo.Data> mdoctors){
		mList = list;
		this.mdoctors = mdoctors;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			
			// The inflater is only obtained when a new row has to be built; recycled rows reuse
			// their tagged holder.
			inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.act_diseas_state_list_item, arg2, false);
			holder = new ViewHolder();
			holder.iv_first_doctor_img=(RoundImageView)convertView.findViewById(R.id.iv_first_doctor_img);
			holder.iv_item_pic_wen=(ImageView)convertView.findViewById(R.id.iv_item_pic_wen);
			holder.iv_second_doctor_img=(RoundImageView)convertView.findViewById(R.id.iv_second_doctor_img);
			holder.tv_name_state=(TextView)convertView.findViewById(R.id.tv_name_state);
			holder.tv_frist_doctor_name=(TextView)convertView.findViewById(R.id.tv_frist_doctor_name);
			holder.tv_disease_state_content=(TextView)convertView.findViewById(R.id.tv_disease_state_content);
			holder.tv_second_doctor_name=(TextView)convertView.findViewById(R.id.tv_second_doctor_name);
			holder.view_line=convertView.findViewById(R.id.view_line);
			holder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
			holder.view_l2=convertView.findViewById(R.id.view_l2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CasesList.Diaries item = mList.get(position);
		String States="";
		String STatesContent="";
		// The string "true" gives answered. A non-empty receiver with "false" gives in progress.
		// Anything else gives submitted, for example "false" with an empty receiverId. A null
		// isAnswer would throw here.
		if(mList.get(position).getIsAnswer().equals("true")){
			States="已解答";
			STatesContent="已解答";
		}else{
			if(!StringUtil.isEmpty(mList.get(position).getReceiverId())&&mList.get(position).getIsAnswer().equals("false")){
				States="处理中";
				STatesContent="处理中";
			}else{
				States="已提交";
				STatesContent="已提交";
			}
			
		}
		
		// A 30 by 30 target size is passed with every avatar URL.
		ImageSize imagesize=new ImageSize(30, 30);
		// With no receiver, the avatar and name come from the distributor. With a receiver, they
		// come from the receiver, with "医生" appended to the name. Both branches hide the second
		// doctor's views.
		if(StringUtil.isEmpty(mList.get(position).getReceiverId())){
			holder.tv_name_state.setText(States);
			holder.tv_disease_state_content.setText(STatesContent);
			holder.tv_time.setText(StringUtil.getFormatforString(item.getDistributionTime(), "yyyy-MM-dd HH:mm") );//时间
			// The loop does not stop at a match, so the last matching doctor wins. With no match,
			// a recycled row keeps the avatar and name it showed before.
			for(int i=0;i<mdoctors.size();i++){
				if(mList.get(position).getDistributorId().equals(mdoctors.get(i).getUserId())){
					holder.iv_first_doctor_img.setUrlObj(F.imgUrl+"download/"+mdoctors.get(i).getProfileImage(),imagesize);
					holder.tv_frist_doctor_name.setText(mdoctors.get(i).getName());
				}
			}
			holder.iv_second_doctor_img.setVisibility(View.INVISIBLE);
			holder.tv_second_doctor_name.setVisibility(View.INVISIBLE);
		}else{
			holder.tv_name_state.setText(States);
			holder.tv_disease_state_content.setText(STatesContent);
			holder.iv_second_doctor_img.setVisibility(View.INVISIBLE);
			holder.tv_second_doctor_name.setVisibility(View.INVISIBLE);
			holder.tv_time.setText(StringUtil.getFormatforString(mList.get(position).getDistributionTime(), "yyyy-MM-dd HH:mm") );
			for(int i=0;i<mdoctors.size();i++){
				if(mList.get(position).getReceiverId().equals(mdoctors.get(i).getUserId())){
					holder.iv_first_doctor_img.setUrlObj(F.imgUrl+"download/"+mdoctors.get(i).getProfileImage(),imagesize);
					holder.tv_frist_doctor_name.setText(mdoctors.get(i).getName()+"医生");
				}
				
			}
		}
		
		// The last row shows the question icon and gray connectors only while its entry is
		// unanswered, and hides them all once it is answered. Every other row shows both lines and
		// hides the icon. Each branch sets visibility explicitly because rows are recycled.
		if(position+1==mList.size()){//如果是最后一个   
			holder.view_line.setBackgroundResource(R.color.item_head_background);
			if(mList.get(position).getIsAnswer().equals("true")){
				holder.iv_item_pic_wen.setVisibility(View.GONE);
				holder.view_l2.setVisibility(View.GONE);
				holder.view_line.setVisibility(View.GONE);
			}else{
				holder.view_l2.setVisibility(View.VISIBLE);
				holder.view_line.setVisibility(View.VISIBLE);
				holder.view_line.setBackgroundResource(R.color.gray_cc);
				holder.iv_item_pic_wen.setVisibility(View.VISIBLE);
			}
			
		}else{
			holder.view_line.setBackgroundResource(R.color.item_head_background);
			holder.view_l2.setVisibility(View.VISIBLE);
			holder.view_line.setVisibility(View.VISIBLE);
			holder.iv_item_pic_wen.setVisibility(View.GONE);
		}


		
		
		return convertView;
	}
	public class ViewHolder{
		public  RoundImageView iv_first_doctor_img;
		public ImageView iv_item_pic_wen;
		public RoundImageView iv_second_doctor_img;
		public TextView tv_name_state;
		public TextView tv_frist_doctor_name;//医生姓名
		public TextView tv_disease_state_content;//文字内容
		public TextView tv_second_doctor_name;
		public View  view_line;
		public View  view_l2;
		public TextView tv_time;
	}


}
