/*
 * Shows a list of strings in a popup placed directly above an anchor view, and reports which row's
 * text was tapped. The constructor inflates the layout, attaches MyAdapter to its list and sizes
 * the popup to wrap its content. It then makes the popup focusable with a transparent background,
 * measures the content and shows the popup at once, so creating an instance is enough to display
 * it. Each row's click goes to the listener given to the constructor, with that row's string and
 * index.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.R;

import java.util.List;

public class ShowTypePopWindow extends PopupWindow {
    SalutationPopupWindowListener onClickListener;
    Context context;
    List<String> list;

    public interface setSalutationPopupWindowClick {
        public Void getOnclick(String value, int pos);
    }

    public ShowTypePopWindow(Context context, List<String> list, View title, SalutationPopupWindowListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
        View view = View.inflate(context, R.layout.expert_chuandao_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.type_list);

        listView.setAdapter(new MyAdapter(context, list, title));
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // The colour value is fully transparent (ARGB 0), so only the inflated layout's own
        // drawing shows.
        ColorDrawable dw = new ColorDrawable(0x0);
        setBackgroundDrawable(dw);
        int[] location = new int[2];
        title.getLocationOnScreen(location);
        // The content is measured with an unspecified spec before it is shown, so
        // getMeasuredHeight gives its natural height; unmeasured, the height would read 0 and the
        // popup would sit over the anchor.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // The left edge lines up with the anchor's screen x, and y is the anchor's top minus the
        // popup height, so the popup's bottom touches the anchor's top; e.g. anchor top 800 and
        // content 300 tall gives y = 500.
        showAtLocation(title, Gravity.NO_GRAVITY, location[0], location[1] - view.getMeasuredHeight());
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
                view = View.inflate(context, R.layout.chuandao_pop_item, null);
                viewHolder = new MyViewHolder();
                viewHolder.type_value = (TextView) view.findViewById(R.id.type_value);
                view.setTag(viewHolder);
            } else {
                viewHolder = (MyViewHolder) view.getTag();
            }
            viewHolder.type_value.setText(list.get(i));
            // The click target is the text view, not the whole row. The listener is rebuilt on
            // every bind, so a recycled view reports its current position i.
            viewHolder.type_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.SalutationPopupWindowOnclick(list.get(i), i);
                }
            });
            return view;
        }

        /**
         * Caches the looked-up text view on the row's tag so recycled rows skip findViewById.
         */
        public class MyViewHolder {
            TextView type_value;
        }
    }
}
