/*
 * Lists saved bank cards, each row showing a bank logo chosen from the bank-type name and the last
 * four digits of the card number. The final row also shows an add-card area. Every row hands that
 * area the click listener given to the constructor, so the caller decides what adding does.
 * setList replaces the cards and redraws.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.javabean.BankCardinfo;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Row index drawn invisible; -1 matches no row position.
	 */
	private int mHidePosition = -1;
	private List<BankCardinfo> list;
	View.OnClickListener itemsOnClick;

	public BankCardAdapter(Context context, List<BankCardinfo> list, View.OnClickListener itemsOnClick) {
		this.context = context;
		this.list = list;
		this.itemsOnClick = itemsOnClick;
	}

	public void setList(List<BankCardinfo> list) {
		this.list = list;
		 notifyDataSetChanged(); 
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.bank_card_item, null);
			holder.bank_item_img = (ImageView) convertView.findViewById(R.id.bank_item_img);
			holder.bank_item_num = (TextView) convertView.findViewById(R.id.bank_item_num);
			holder.my_bankcard_add = (RelativeLayout)convertView.findViewById(R.id.my_bankcard_add);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Attached on every row, but only the last row's add area is visible, so only it can be
		// tapped.
		holder.my_bankcard_add.setOnClickListener(itemsOnClick);

		// getBankType must be non-null. Only these six exact names set a logo; any other name
		// clears the image background.
		if (list.get(position).getBankType().equals("招商银行")) {
			holder.bank_item_img.setBackgroundResource(R.drawable.cmb);
		} else if (list.get(position).getBankType().equals("交通银行")) {

			holder.bank_item_img.setBackgroundResource(R.drawable.bcm);
		} else if (list.get(position).getBankType().equals("工商银行")) {

			holder.bank_item_img.setBackgroundResource(R.drawable.icbc);
		} else if (list.get(position).getBankType().equals("农业银行")) {

			holder.bank_item_img.setBackgroundResource(R.drawable.abc);
		} else if (list.get(position).getBankType().equals("建设银行")) {

			holder.bank_item_img.setBackgroundResource(R.drawable.ccb);
		} else if (list.get(position).getBankType().equals("中国银行")) {

			holder.bank_item_img.setBackgroundResource(R.drawable.boc);
		} else {
			// The reset matters for recycled rows, which would otherwise keep the logo of the card
			// they showed before.
			holder.bank_item_img.setBackgroundResource(0);
		}

		// The card number must be non-null and at least four characters long, or substring throws;
		// "6222000011112222" shows "2222".
		String bankno = list.get(position).getBankCardNo();
		holder.bank_item_num.setText(bankno.substring(bankno.length() - 4));
		// Only the last position shows the add area, e.g. with three cards it appears on position
		// 2; a single card shows it on that card.
		if (position == list.size()-1){
			holder.my_bankcard_add.setVisibility(View.VISIBLE);
		}else {
			holder.my_bankcard_add.setVisibility(View.GONE);
		}
		if (position == mHidePosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class Holder {
		ImageView bank_item_img;
		TextView bank_item_num;
		RelativeLayout my_bankcard_add;
	}
}
