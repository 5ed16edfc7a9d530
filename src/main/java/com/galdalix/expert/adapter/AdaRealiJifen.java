/*
 * Lists points-withdrawal records as rows with a fixed label, the amount shown as negative points,
 * the application date as yyyy-MM-dd and a coloured status label. Rows are read through getItem of
 * the MAdapter base, which gets the list in the constructor's super call. Tapping a row opens
 * ActRealizationJifenDetail with the record passed under the extra "detail".
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.payment.ActRealizationJifenDetail;
import com.galdalix.expert.javabean.WithCardDetail;
import com.galdalix.expert.utils.StringUtil;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaRealiJifen extends MAdapter<WithCardDetail> {
	private List<WithCardDetail> personsItems;
	private LayoutInflater mLayoutInflater;
	private Context context;
	private boolean isVisImg;

	public AdaRealiJifen(Context context, List<WithCardDetail> personsItems, boolean isVisImg) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		this.isVisImg = isVisImg;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the held list reference, then asks the list view to redraw.
	 */
	public void setList(List<WithCardDetail> personsItems){
		this.personsItems = personsItems;
		notifyDataSetChanged();
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.reali_jifen_item, null); 
            viewHolder = new ViewHolder();
            viewHolder.jifen_item_j = (TextView) convertView.findViewById(R.id.jifen_item_j);
            viewHolder.jifen_item_num = (TextView) convertView.findViewById(R.id.jifen_item_num);
            viewHolder.jifen_item_time = (TextView) convertView.findViewById(R.id.jifen_item_time);
            viewHolder.jifen_item_state = (TextView) convertView.findViewById(R.id.jifen_item_state);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WithCardDetail person = getItem(position); 
       
        viewHolder.jifen_item_j.setText("积分变现");
        // The unary minus shows a withdrawal as a deduction: an amount of 500 renders as "-500积分".
        viewHolder.jifen_item_num.setText(-person.getWithdrawAmount()+"积分");
        viewHolder.jifen_item_time.setText(StringUtil.getFormatforString(person.getApplicationDate(),"yyyy-MM-dd"));
        // Defaults used when the status matches no case: empty text in gray.
        String status="";
        String color="#888888";
        // A switch on a String throws NullPointerException for a null value, so every record needs
        // a non-null status.
        switch (person.getStatus()) {
		// Waiting states (CREATED, APPROVED) are orange, PAID_SUCCESS is green, and REJECTED and
		// PAID_FAILED stay gray.
		case "CREATED":
			status="待审核";
			color="#f29054";
			break;
		case "REJECTED":
			status="被驳回";
			color="#888888";
			break;
		case "APPROVED":
			status="等待打款";
			color="#f29054";
			break;
		case "PAID_SUCCESS":
			status="已完成";
			color="#2ed84a";
			break;
		case "PAID_FAILED":
			status="打款失败";
			color="#888888";
			break;

		default:
			break;
		}
        viewHolder.jifen_item_state.setText(status);
        viewHolder.jifen_item_state.setTextColor(Color.parseColor(color));
        // Set again on each bind so a recycled row opens the record it now shows; putExtra only
        // accepts the record because WithCardDetail is Serializable or Parcelable.
        convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context,ActRealizationJifenDetail.class);
				intent.putExtra("detail", person);
				context.startActivity(intent);
			}
		});
        return convertView;
    }

    class ViewHolder {  
    	private TextView jifen_item_j;
    	private TextView jifen_item_num;
    	private TextView jifen_item_time;
    	private TextView jifen_item_state;
    }  

}
