/*
 * Shows each item as one text line of name and points, choosing the fields by runtime type because
 * T is unchecked: GroupPoints gives name and conPointNum, and UserPointInfos gives getName and
 * getPointNum.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.http.response.UserPointInfos;
import com.galdalix.expert.json.MslManageJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The doctors of a medical liaison's group with the points each holds, from either the group
 * reply (GroupPoints) or the point list (UserPointInfos).
 */
public class DragAdapter<T> extends MAdapter<T> {

    public DragAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when nothing is recycled; the layout's root is a TextView.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Object item = get(position);
        // An item of any other type, including null, keeps this empty text.
        String text = "";
        if (item instanceof MslManageJson.GroupPoints) {
            MslManageJson.GroupPoints points = (MslManageJson.GroupPoints) item;
            // Fields are joined by two spaces: name "A" with 12 points reads "A  12".
            text = points.name + "  " + points.conPointNum;
        } else if (item instanceof UserPointInfos) {
            UserPointInfos points = (UserPointInfos) item;
            text = points.getName() + "  " + points.getPointNum();
        }
        ((TextView) convertView).setText(text);
        return convertView;
    }
}
