/*
 * Binds a list of academic credit records to list rows, showing each record's name, title,
 * creation time and a credit label. Rows are recycled through a ViewHolder kept in the view's tag,
 * and every empty text field is shown as an empty string.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.AcadmicCreditMangerJson;
import com.galdalix.expert.utils.StringUtil;

import java.util.List;

public class AdaAcadmicCreditManger extends BaseAdapter {

    private Context context;
    private List<AcadmicCreditMangerJson.Academics> list;

    public AdaAcadmicCreditManger(Context context, List<AcadmicCreditMangerJson.Academics> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; its views are found once
        // and cached in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.ada_acadmic_credi_manger, null);
            viewHolder.tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_xuefen = (TextView) view.findViewById(R.id.tv_xuefen);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AcadmicCreditMangerJson.Academics academics = list.get(i);

        viewHolder.tv_doctor_name.setText(StringUtil.isEmpty(academics.name) ? "" : academics.name);

        // Formats the credit as a gain with its unit, so academic "5" shows "+5学分"; an empty value
        // shows nothing rather than "+学分".
        viewHolder.tv_xuefen.setText(StringUtil.isEmpty(academics.academic) ? "" : "+" + academics.academic + "学分");

        viewHolder.tv_title.setText(StringUtil.isEmpty(academics.title) ? "" : academics.title);

        viewHolder.tv_time.setText(StringUtil.isEmpty(academics.createTime) ? "" : academics.createTime);
        return view;
    }


    public class ViewHolder {
        TextView tv_doctor_name, tv_xuefen, tv_title, tv_time;
    }

}
