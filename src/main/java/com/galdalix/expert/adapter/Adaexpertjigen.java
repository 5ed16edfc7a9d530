/*
 * Binds TaskBean rows to the task detail layout, showing each task's name and its image resource.
 * Rows live in the list held by the MAdapter base class. setList swaps that list's contents and
 * triggers a redraw, and getView reads rows back through getItem.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.TaskBean;
import com.mdx.mobile.adapter.MAdapter;

import java.util.ArrayList;
import java.util.List;

public class Adaexpertjigen extends MAdapter<TaskBean> {
    private LayoutInflater inflater;
    private Context context;
    private List<TaskBean> list;
    static String[] color = new String[]{"新病历", "完结", "推转", "最新消息"};

    public Adaexpertjigen(Context context, List<TaskBean> list) {
        super(context, list);
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * getView reads rows through the inherited getItem, so MAdapter's own list takes the new rows
     * (copied first, as the caller may pass that same list).
     */
    public void setList(List<TaskBean> list) {
        // The field is updated to the new list, but binding reads only the base-class list
        // refilled below.
        this.list = list;
        List<TaskBean> rows = new ArrayList<TaskBean>(list);
        getList().clear();
        getList().addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and the four view lookups happen only once per row view; recycled views return
        // their holder through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_expert_jifen_detail,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.tv_task_title = (TextView) convertView
                    .findViewById(R.id.tv_task_title);
            viewHolder.tv_task_content = (TextView) convertView
                    .findViewById(R.id.tv_task_content);
            viewHolder.iv_task_img = (ImageView) convertView
                    .findViewById(R.id.iv_task_img);
            viewHolder.bt_task_go = (Button) convertView
                    .findViewById(R.id.bt_task_go);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem comes from MAdapter and is typed TaskBean, so no cast is needed; position must
        // be within the base list.
        TaskBean taskBean = getItem(position);
        viewHolder.tv_task_title.setText(taskBean.getTaskname());
        // getImgresouceId must hold a drawable resource id, as it is passed straight to
        // setImageResource.
        viewHolder.iv_task_img.setImageResource(taskBean.getImgresouceId());
        return convertView;
    }

    class ViewHolder {
        TextView tv_task_title;
        ImageView iv_task_img;
        TextView tv_task_content;
        Button bt_task_go;
    }
}
