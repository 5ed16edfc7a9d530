/*
 * Builds one text row per title, pairing titles with icons by index and reading unread counts from
 * a replaceable UnReadCount; setList swaps the counts and redraws.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.http.response.UnReadCount;

/**
 * The kinds of message of the message centre, each with its icon and, when there are any, the
 * number unread: row 0 counts case messages, row 1 point messages.
 */
public class AdaMessage extends BaseAdapter {
    private final Context context;
    private final String[] titles;
    private final int[] images;
    /**
     * May be null, and then every row shows no count.
     */
    private UnReadCount count;

    public AdaMessage(Context context, String[] titles, int[] images, UnReadCount count) {
        this.context = context;
        this.titles = titles;
        this.images = images;
        this.count = count;
    }

    public void setList(UnReadCount count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public String getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its padding, icon and text are all reset below.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setCompoundDrawablePadding(pad);
        // images must have at least as many entries as titles, or this throws for the later rows.
        row.setCompoundDrawablesWithIntrinsicBounds(images[position], 0, 0, 0);
        // Row 0 takes getCase and every other row takes getPoint; for example, getCase 3 turns a
        // title T into "T (3)", while 0 shows T alone.
        int unread = count == null ? 0 : position == 0 ? count.getCase() : count.getPoint();
        row.setText(unread > 0 ? titles[position] + " (" + unread + ")" : titles[position]);
        return row;
    }
}
