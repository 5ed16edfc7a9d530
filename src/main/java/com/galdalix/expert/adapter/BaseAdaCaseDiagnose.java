/*
 * Shows the diagnosis messages of a case as a two-sided conversation. The adapter reads from the
 * list passed to its constructor, which it keeps without copying. getItemViewType sends messages
 * whose createAccount equals F.USERID to type 2 and all others to type 1. getView inflates the
 * matching left or right layout, caches its text views in a holder of that side's class, then
 * writes the time, text and, on the left side only, the sender's name.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.CaseDiagnoseListJson.CaseDiagnose;

import java.util.List;

public class BaseAdaCaseDiagnose extends BaseAdapter {
    private Context context;
    private List<CaseDiagnose> caseDiagnoseItems;
    private LayoutInflater mLayoutInflater;

    public BaseAdaCaseDiagnose(Context context, List<CaseDiagnose> caseDiagnoseItems) {
        this.context = context;
        this.caseDiagnoseItems = caseDiagnoseItems;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count reads the caller's list directly, so changes to that list appear on the next
        // refresh of the list view.
        return caseDiagnoseItems.size();
    }

    @Override
    public CaseDiagnose getItem(int position) {
        return caseDiagnoseItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose createAccount is null, or differs from F.USERID, falls to type 1, the left
        // side.
        CaseDiagnose entity = getItem(position);

        if (F.USERID.equals(entity.createAccount)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // View types must lie below this count, so 3 covers both returned types, 1 and 2. Type 0
        // is never returned.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderLeft viewHolderLeft = null;
        ViewHolderRight viewHolderRight = null;
        final CaseDiagnose caseDiagnose = getItem(position);
        final int type = getItemViewType(position);
        // Because each type has its own view type, the list only passes back a view inflated for
        // the same type. The cast of the tag below therefore matches the holder class stored here.
        if (convertView == null) {
            switch (type) {
                case 1: // 左布局
                    viewHolderLeft = new ViewHolderLeft();
                    convertView = mLayoutInflater.inflate(R.layout.item_talk_left, null);
                    viewHolderLeft.talk_left_time = (TextView) convertView.findViewById(R.id.talk_left_time);
                    viewHolderLeft.talk_left_content = (TextView) convertView.findViewById(R.id.talk_left_content);
                    viewHolderLeft.talk_left_name = (TextView) convertView.findViewById(R.id.talk_left_name);
                    convertView.setTag(viewHolderLeft);
                    break;

                case 2: // 右布局
                    viewHolderRight = new ViewHolderRight();
                    convertView = mLayoutInflater.inflate(R.layout.item_talk_right, null);
                    viewHolderRight.talk_right_time = (TextView) convertView.findViewById(R.id.talk_right_time);
                    viewHolderRight.talk_right_content = (TextView) convertView.findViewById(R.id.talk_right_content);

                    convertView.setTag(viewHolderRight);
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    viewHolderLeft = (ViewHolderLeft) convertView.getTag();
                    break;
                case 2:
                    viewHolderRight = (ViewHolderRight) convertView.getTag();
                    break;
            }
        }
        // Exactly one holder is non-null here, the one for this row's type, and only that one is
        // written.
        switch (type) {
            case 1:
                viewHolderLeft.talk_left_time.setText(caseDiagnose.createTime);
                viewHolderLeft.talk_left_content.setText(caseDiagnose.info);
                viewHolderLeft.talk_left_name.setText(caseDiagnose.createAccountName);
                break;
            // The right-hand layout has no name view, so the sender's name is not shown for the
            // current user's messages.
            case 2:
                viewHolderRight.talk_right_time.setText(caseDiagnose.createTime);
                viewHolderRight.talk_right_content.setText(caseDiagnose.info);
                break;
        }
        return convertView;
    }

    /**
     * Holds the left layout's time, content and sender name views for reuse across binds.
     */
    class ViewHolderLeft {
        private TextView talk_left_time;
        private TextView talk_left_content;
        private TextView talk_left_name;
    }

    class ViewHolderRight {
        private TextView talk_right_time;
        private TextView talk_right_content;
    }

}
