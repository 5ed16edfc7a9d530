/*
 * Lists department names in the choose_provice row layout and marks one row as selected. getView
 * compares each position with selectedPosition. The matching row gets a white background and a
 * visible marker image, and the others get the background color with the image hidden.
 * setSelectedPosition only stores the index, so the caller has to refresh the list before the new
 * choice appears.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.DepatermentJson;

import java.util.List;

public class AdaChooseDepart extends BaseAdapter {

    private Context context;
    List<DepatermentJson.Data> list;
    /**
     * Defaults to 0, so the first row shows as selected until another index is set. An index
     * outside the list highlights no row.
     */
    private int selectedPosition;

    public AdaChooseDepart(Context context, List<DepatermentJson.Data> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not redraw; rows pick up the new index the next time getView runs for them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public DepatermentJson.Data getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_provice, null);
            holder.item_addname = (TextView) convertView.findViewById(R.id.item_addname);
            holder.choose_p_ll = (RelativeLayout) convertView.findViewById(R.id.choose_p_ll);
            holder.choose_p_img = (ImageView) convertView.findViewById(R.id.choose_p_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        DepatermentJson.Data cityBean = getItem(position);
        holder.item_addname.setText(cityBean.name);
        // Both branches set the background and the image, so a recycled row drops the highlight
        // left over from its previous position.
        if (selectedPosition == position) {
            holder.choose_p_ll.setBackgroundResource(R.color.white);
            holder.choose_p_img.setVisibility(View.VISIBLE);
        } else {
            holder.choose_p_ll.setBackgroundResource(R.color.background);
            holder.choose_p_img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Holder {
        public TextView item_addname;
        public RelativeLayout choose_p_ll;
        public ImageView choose_p_img;
    }
}
