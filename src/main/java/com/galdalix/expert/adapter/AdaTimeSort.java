/*
 * Shows a single-choice list of name strings, each with an optional role line underneath, and
 * marks one chosen row with a check image and a highlight text colour. The caller supplies the
 * names and, through the three-argument constructor, a parallel role list. setPositon moves the
 * mark and asks the list to redraw, and getView then repaints every visible row from mPostion.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;

import java.util.List;

// 科室Item
public class AdaTimeSort extends BaseAdapter {
    private Context context;
    private List<String> departmentItem;
    private List<String> departmentItemRol;
    private LayoutInflater mLayoutInflater;
    /**
     * Index of the marked row; it starts at 0, so the first row is marked before any call to
     * setPositon.
     */
    private int mPostion = 0;

    public AdaTimeSort(Context context, List<String> departmentItem,
                       List<String> departmentItemRol) {
        this.context = context;
        this.departmentItem = departmentItem;
        this.departmentItemRol = departmentItemRol;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves departmentItemRol null, so every row hides its role line.
     */
    public AdaTimeSort(Context context
            , List<String> departmentItem
    ) {
        this.context = context;
        this.departmentItem = departmentItem;
        this.mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return departmentItem.size();
    }

    @Override
    public Object getItem(int position) {
        return departmentItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_famous_doctor_selector_tv,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.iv_gou = (ImageView) convertView.findViewById(R.id.iv_gou);
            viewHolder.item_role = (TextView) convertView.findViewById(R.id.item_role);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the visibility and the colour because a recycled row may still carry
        // the mark of the row it showed before.
        if (mPostion == position) {
            viewHolder.iv_gou.setVisibility(View.VISIBLE);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.item_head_background));
        } else {
            viewHolder.iv_gou.setVisibility(View.INVISIBLE);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A role list, when given, must be at least as long as departmentItem or get throws. A
        // null entry hides the role for that row only, e.g. roles [null, "x"] show a role on row 1
        // alone.
        if (departmentItemRol != null && departmentItemRol.get(position) != null){
            viewHolder.item_role.setVisibility(View.VISIBLE);
            viewHolder.item_role.setText(departmentItemRol.get(position));
        }else {
            viewHolder.item_role.setVisibility(View.GONE);
        }
        viewHolder.name.setText(departmentItem.get(position));
        return convertView;
    }

    public void setPositon(int postion) {
        mPostion = postion;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView name;
        private ImageView iv_gou;
        private TextView item_role;
    }
}
