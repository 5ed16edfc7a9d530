/*
 * A dropdown that lists strings and shows itself from the constructor, anchored under the address
 * view. The first two rows get fixed icons. Tapping a row's text passes that string and its index
 * to SalutationPopupWindowOnclick on the listener. A null list shows no rows.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;

import java.util.List;

public class SearchTypePopWindow extends PopupWindow {
	Context context;
	SalutationPopupWindowListener onClickListener;
	List<String> list;

	public SearchTypePopWindow(Context context, List<String> list, View address, final SalutationPopupWindowListener onClickListener) {
		this.context = context;
		this.list = list;
		this.onClickListener = onClickListener;
		View view = View.inflate(context, R.layout.search_type_pop, null);
		ListView listView = (ListView) view.findViewById(R.id.type_list);
		listView.setAdapter(new MyAdapter(context, list, address));
		setContentView(view);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A fully transparent background, so only the row layouts are visible.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		int[] location = new int[2];
		address.getLocationOnScreen(location);
		// getWidth and getHeight return the WRAP_CONTENT value of -2 set above, so the popup is
		// offset by -2 pixels on both axes from the anchor's bottom-left corner.
		showAsDropDown(address,getWidth(),getHeight());
	}

	public class MyAdapter extends BaseAdapter {
		Context context;
		View title;

		List<String> list;

		public MyAdapter(Context context, List<String> list, View address) {
			super();
			this.context = context;
			this.list = list;
			this.title = address;
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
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
				view = View.inflate(context, R.layout.search_type_pop_item, null);
				viewHolder = new MyViewHolder();
				viewHolder.type_img = (ImageView) view.findViewById(R.id.type_img);
				viewHolder.type_value = (TextView) view.findViewById(R.id.type_value);
				view.setTag(viewHolder);
			} else {
				viewHolder = (MyViewHolder) view.getTag();

			}
			// Only indexes 0 and 1 get an icon here. A recycled view shown at a later index keeps
			// whatever background it had before.
			if(i==0){
				viewHolder.type_img.setBackgroundResource(R.drawable.ssys);
			}
			if(i==1){
				viewHolder.type_img.setBackgroundResource(R.drawable.yszl);
			}
			viewHolder.type_value.setText(list.get(i));
			// The click is bound to the text view, not the whole row, so taps on the icon report
			// nothing.
			viewHolder.type_value.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClickListener.SalutationPopupWindowOnclick(list.get(i), i);
				}
			});

			return view;
		}

		public class MyViewHolder {
			ImageView type_img;
			TextView type_value;
		}

	}

	public interface setSalutationPopupWindowClick {
		public Void getOnclick(String str, int checkedIndex);
	}
}
