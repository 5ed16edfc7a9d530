package com.galdalix.expert.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * The pictures of an AutoGallery, with the last one repeated before the first and the first
 * after the last, so that the gallery can wrap around: n pictures make n + 2 items.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<Drawable> drawables;

    public ImageAdapter(Context context, List<Drawable> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return drawables.isEmpty() ? 0 : drawables.size() + 2;
    }

    @Override
    public Drawable getItem(int position) {
        int n = drawables.size();
        return drawables.get((position - 1 + n) % n);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setImageDrawable(getItem(position));
        return view;
    }
}
