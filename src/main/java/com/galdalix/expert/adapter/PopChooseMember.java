/*
 * A full-width popup listing visitors by name. Tapping a name reports that person's name, sex, age
 * and row index through SalutationPopupWindowOnclick2 on the listener. The info_uppic button runs
 * the caller's click handler, the cancel button dismisses the popup, and a touch released above
 * the pop_layout panel also dismisses it. The list may be null; the adapter then reports no rows.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.CommonPeopleJaon;
import com.galdalix.expert.utils.StringUtil;

import java.util.List;

public class PopChooseMember extends PopupWindow {
	Context context;
	View view;
	SalutationPopupWindowListener onClickListener;
	List<CommonPeopleJaon.Data> list;
	public PopChooseMember(Context context,List<CommonPeopleJaon.Data> list,final SalutationPopupWindowListener onClickListener,View.OnClickListener itemsOnClick) {
		this.context = context;
		this.list = list;
		this.onClickListener = onClickListener;
		view = View.inflate(context, R.layout.pop_choose_member, null);
		TextView info_uppic        = (TextView) view.findViewById(R.id.info_uppic);
		TextView info_cancel       = (TextView) view.findViewById(R.id.info_cancel);
		ListView info_list         =  (ListView) view.findViewById(R.id.info_list);
		View    writer_c_view      =              view.findViewById(R.id.writer_c_view);
		
		// The adapter holds the same list reference, so the popup and its rows see the same data.
		info_list.setAdapter(new MyAdapter(context, list));
		setContentView(view);
		// The divider is hidden when there is no visitor. A null list counts as empty, as in the
		// adapter.
		if(list==null||list.size()==0){
			writer_c_view.setVisibility(View.GONE);
		}
		
		info_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		info_uppic.setOnClickListener(itemsOnClick);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable together with a background drawable, so the popup takes key input while shown.
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		// The top of pop_layout marks the panel's edge. Only a finger lifted above that edge
		// dismisses the popup. Returning true consumes every touch that reaches the root view.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	public class MyAdapter extends BaseAdapter {
		Context context;
		View title;

		List<CommonPeopleJaon.Data> list;

		public MyAdapter(Context context, List<CommonPeopleJaon.Data> list) {
			super();
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, so getItem and getView are not reached for it.
			return list==null?0:list.size();
		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			MyViewHolder viewHolder;
			if (view == null) {
				view = View.inflate(context, R.layout.cho_mem_pop_item, null);
				viewHolder = new MyViewHolder();
				viewHolder.type_value      = (TextView) view.findViewById(R.id.type_value);
				view.setTag(viewHolder);
			} else {
				viewHolder = (MyViewHolder) view.getTag();
				
			}
			
			viewHolder.type_value.setText(list.get(i).name);

			viewHolder.type_value.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// When birthday is empty, the current year string goes to getAgeSize instead.
					// The result is turned into text and sent with the row index as checkedIndex.
					String nowDate = StringUtil.getDataTime("yyyy");
					onClickListener.SalutationPopupWindowOnclick2(list.get(i).name, list.get(i).sex, StringUtil.getAgeSize(StringUtil.isEmpty(list.get(i).birthday)?nowDate:list.get(i).birthday).toString(), i);
				}
			});
			

			return view;
		}
		public class MyViewHolder {
			TextView type_value;
		}

	}

	public interface setSalutationPopupWindowClick {
		public Void getOnclick(String str, int checkedIndex);
	}
}
