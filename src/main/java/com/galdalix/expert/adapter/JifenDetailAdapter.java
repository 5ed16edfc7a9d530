/*
 * Lists task point entries, one row per TaskDetail, showing its type, the points earned and the
 * progress as count over total. A Holder cached in each row's tag lets recycled rows skip the view
 * lookups.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.http.response.TaskDetail;

import java.util.List;

public class JifenDetailAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private List<TaskDetail> list;
    /**
     * Position to draw invisible; at -1 no position matches, so every row stays visible.
     */
    private int mHidePosition = -1;

    public JifenDetailAdapter(Context applicationContext,
                              List<TaskDetail> list) {
        this.list = list;
        mInflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives no rows.
        return list.size();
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

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the row root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.jifen_detail_item, null);
            holder.item_type = (TextView) convertView
                    .findViewById(R.id.item_type);
            holder.move_num = (TextView) convertView
                    .findViewById(R.id.move_num);
            holder.move_jifen = (TextView) convertView
                    .findViewById(R.id.move_jifen);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.item_type.setText(list.get(position).getTaskType());
        // Appending an empty string turns the value into text, so the CharSequence overload of
        // setText is used and not the resource-id one.
        holder.move_jifen.setText(list.get(position).getPoint() + "");
        // Progress is shown as done over total, e.g. taskNum 3 and taskTotal 5 give "3/5".
        holder.move_num.setText(list.get(position).getTaskNum() + "/" + list.get(position).getTaskTotal());

        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }


    class Holder {
        TextView item_type, move_num, move_jifen;
    }
}
