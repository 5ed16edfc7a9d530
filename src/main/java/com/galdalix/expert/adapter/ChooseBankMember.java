/*
 * Shows a full-screen, semi-transparent popup that lists saved bank cards and lets the user pick
 * one or tap an add-card row. The constructor inflates the popup layout and gives the card list
 * and the currently selected card id to the inner MyAdapter. It also wires the add row to the
 * itemsOnClick listener passed in. Each list row, when tapped, reports that card's type, id and
 * number through the listener stored in onClickListener, which the inner adapter reads from its
 * outer instance. A finger lifted on the popup's root view dismisses it.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.javabean.BankCardinfo;

import java.util.List;

/**获得焦点的弹出框*/
public class ChooseBankMember extends PopupWindow {
	
	/**
	 * Receives the card chosen in a row; the inner adapter calls it directly, so it must be
	 * non-null before any row is tapped.
	 */
	SalutationPopupWindowListener onClickListener;
	
	View view;
	Context context;
	List<BankCardinfo> list;
	/**
	 * Id of the card currently selected; rows whose card id equals it get the ticked icon.
	 */
	String cardId;

	public ChooseBankMember(Context context,
			List<BankCardinfo> list,
			SalutationPopupWindowListener onClickListener,
			View.OnClickListener itemsOnClick, String cardId) {
		super();
		this.context = context;
		this.list = list;
		this.onClickListener = onClickListener;
		this.cardId = cardId;
		view = View.inflate(context, R.layout.pop_choose_item, null);
		ListView info_list = (ListView) view.findViewById(R.id.info_list);
		View writer_c_view = view.findViewById(R.id.writer_c_view);
		RelativeLayout my_bankcard_add = (RelativeLayout) view
				.findViewById(R.id.my_bankcard_add);
		info_list.setAdapter(new ChooseBankMember.MyAdapter(context, list, cardId));
		setContentView(view);
		// The divider view is hidden when there are no cards, so an empty or null list leaves only
		// the add row visible.
		if (list == null || list.size() == 0) {
			writer_c_view.setVisibility(View.GONE);
		}
		my_bankcard_add.setOnClickListener(itemsOnClick);
		// 设置SelectPicPopupWindow的View
		setContentView(view);
		// 设置SelectPicPopupWindow弹出窗体的宽
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听，手指抬起时销毁弹出框
		view.setOnTouchListener(new View.OnTouchListener() {
			// Returns true so the root consumes every touch it receives, and only ACTION_UP
			// dismisses, so pressing down alone does not close the popup. Clickable children such
			// as the rows and the add row get their touches before the root does.
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
				}
				return true;
			}
		});

	}

	public class MyAdapter extends BaseAdapter {
		Context context;
		List<BankCardinfo> list;
		String cardId;

		public MyAdapter(Context context, List<BankCardinfo> list, String cardId) {
			super();
			this.context = context;
			this.list = list;
			this.cardId = cardId;
		}

		public int getCount() {

			// A null list counts as zero rows, so the ListView can be handed a null list without
			// failing here.
			return list == null ? 0 : list.size();
		}

		public Object getItem(int i) {

			return list.get(i);
		}

		public long getItemId(int i) {

			return i;
		}

		public class MyViewHolder {
			RelativeLayout realization_choose;
			ImageView realization_img, bank_choose;
			TextView bank_name, bank_num;
		}

		View title;

		/**
		 * Rows are recycled through a MyViewHolder kept in the view tag, so every bind must set
		 * the tick, the icon and both texts again.
		 */
		public View getView(final int i, View view, ViewGroup viewGroup) {
			MyViewHolder viewHolder;
			if (view == null) {
				view = View.inflate(context, R.layout.cho_bank_pop_item, null);
				viewHolder = new MyViewHolder();
				viewHolder.realization_choose = (RelativeLayout) view
						.findViewById(R.id.realization_choose);
				viewHolder.bank_name = (TextView) view
						.findViewById(R.id.bank_name);
				viewHolder.bank_num = (TextView) view
						.findViewById(R.id.bank_num);
				viewHolder.realization_img = (ImageView) view
						.findViewById(R.id.realization_img);
				viewHolder.bank_choose = (ImageView) view
						.findViewById(R.id.bank_choose);
				view.setTag(viewHolder);
			} else {
				viewHolder = (MyViewHolder) view.getTag();
			}
			// Calls equals on the row's card id, so each card needs a non-null id; a null cardId
			// simply ticks no row.
			if(list.get(i).getCardId().equals(cardId)){
				viewHolder.bank_choose.setBackgroundResource(R.drawable.tick2);
			}else{
				viewHolder.bank_choose.setBackgroundResource(R.drawable.tick);
			}
			// Only these six bank type strings map to an icon drawable; any other type sets no
			// icon in this method.
			if (list.get(i).getBankType().equals("招商银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.zhaoshang);
			} else if (list.get(i).getBankType().equals("交通银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.jiaotong);
			} else if (list.get(i).getBankType().equals("工商银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.gongshang);
			} else if (list.get(i).getBankType().equals("农业银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.nongye);
			} else if (list.get(i).getBankType().equals("建设银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.jianshe);
			} else if (list.get(i).getBankType().equals("中国银行")) {
				viewHolder.realization_img
						.setBackgroundResource(R.drawable.zhongguo);
			}
			String bankno = list.get(i).getBankCardNo();
			viewHolder.bank_name.setText(list.get(i).getBankType()+" 储蓄卡");
			// Shows the last four characters of the number, e.g. "6222021234567890" gives "7890";
			// the number must have at least four characters or substring throws.
			viewHolder.bank_num.setText("尾号 "
					+ bankno.substring(bankno.length() - 4));

			viewHolder.realization_choose
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// The two zeros are fixed arguments; the listener gets the tapped
							// row's bank type, card id and full card number, looked up with the
							// final index i captured for this bind.
							onClickListener.SalutationPopupWindowOnclick3(
									list.get(i).getBankType(), 0,
									list.get(i).getCardId(), 0, list.get(i)
											.getBankCardNo());
						}
					});
			return view;
		}

	}

	public interface setSalutationPopupWindowClick {
		public Void getOnclick(String name, int lgetLinkman_Teluserarcode);
	}

}
