/*
 * Shows a list of strings in a popup where each row carries an icon picked by its position, and
 * reports a tapped row's text and index to the listener. The constructor builds the content, sets
 * wrap-content size, focus and a transparent background, then shows the popup at once, so
 * construction alone displays it. The popup is placed from the passed view's size, not from its
 * screen position. The adapter keeps the same list reference and reads it on every bind.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;

import java.util.List;

public class SickDetailPop extends PopupWindow {

    SalutationPopupWindowListener onClickListener;
    Context context;
    List<String> list;

    public interface setSalutationPopupWindowClick {
        public Void getOnclick(String value, int pos);
    }


    public SickDetailPop(Context context, List<String> list, View view,
                         SalutationPopupWindowListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        View view1;


        view1 = View.inflate(context, R.layout.sick_detail_pop, null);

        ListView listView = (ListView) view1.findViewById(R.id.type_list);
        listView.setAdapter(new MyAdapter(context, list, view));
        setContentView(view1);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x0);
        setBackgroundDrawable(dw);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // This measures the passed anchor view, not the popup content. A spec of 0 means
        // UNSPECIFIED with size 0, so the anchor reports its natural size.
        view.measure(0,0);
        int height = view.getMeasuredHeight();
        // One quarter of the anchor's measured width, used as the horizontal inset below.
        int widht = view.getMeasuredWidth() / 4;
        // With RIGHT|BOTTOM gravity, x and y are insets from the screen's right and bottom edges.
        // E.g. an anchor 400 wide and 100 high gives x = 100 - 15 = 85 and y = 100 + 20 = 120.
        showAtLocation(view, Gravity.RIGHT|Gravity.BOTTOM, widht - 15, height + 20);

    }

    public class MyAdapter extends BaseAdapter {
        Context context;
        List<String> list;
        View title;

        public MyAdapter(Context context, List<String> list, View title) {
            this.context = context;
            this.list = list;
            this.title = title;
        }

        @Override
        public int getCount() {
            // A null list gives an empty list instead of an exception.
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
        public View getView(final int i, View view, ViewGroup parent) {
            MyViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(context, R.layout.sick_detail_pop_item, null);
                viewHolder = new MyViewHolder();
                viewHolder.type_img = (ImageView) view.findViewById(R.id.type_img);
                viewHolder.type_value = (TextView) view.findViewById(R.id.type_value);
                view.setTag(viewHolder);
            } else {
                viewHolder = (MyViewHolder) view.getTag();
            }


            // Positions 0 to 7 each get their own icon, bk1 to bk8. Position 8 and every later one
            // share bk9, so a list longer than nine rows repeats that last icon.
            if (i == 0) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk1);
            } else if (i == 1) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk2);
            } else if (i == 2) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk3);
            } else if (i == 3) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk4);
            } else if (i == 4) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk5);
            } else if (i == 5) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk6);
            } else if (i == 6) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk7);
            } else if (i == 7) {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk8);
            } else {
                viewHolder.type_img.setBackgroundResource(R.drawable.bk9);
            }

            viewHolder.type_value.setText(list.get(i));
            // The whole row takes the click, not just the text. The listener is rebuilt on every
            // bind, so a recycled row reports its current i.
            view.setOnClickListener(new View.OnClickListener() {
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
}
