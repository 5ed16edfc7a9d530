/*
 * Adapts a list of picture URLs to a grid. getView gives each cell a square image view, cropped to
 * fill and loaded from the URL at that position, and reuses a cell the grid passes back when it
 * can. Item ids are the positions themselves.
 */
package com.galdalix.expert.widget.photoview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mdx.mobile.widget.UILImageView;

import java.util.List;

/** The pictures of a case in a grid, loaded from their URLs. */
public class MyGridAdapter extends BaseAdapter {
    private final List<String> urls;
    private final Context context;

    public MyGridAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is an image view of this kind; anything else is
        // replaced by a new one.
        UILImageView image = convertView instanceof UILImageView ? (UILImageView) convertView : new UILImageView(context);
        // 80 dp in pixels, e.g. 160 at density 2.0; the cast drops any fraction.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set on every call, since a recycled cell still carries the URL of the position it showed
        // before.
        image.setUrlObj(getItem(position));
        return image;
    }
}
