/*
 * Feeds a grid with video records from a list it keeps by reference: getCount and getItem read
 * that list directly, and getView builds each cell in code as a vertical LinearLayout holding a
 * fixed-size photo above a centred name. A new cell is built on every getView call, so convertView
 * is never reused.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.json.IndexDocVideoJson;
import com.mdx.mobile.widget.UILImageView;

import java.util.List;

/** The recommended videos in one row: each one's photo above the name. */
public class AdaDoctorVideoGrid extends BaseAdapter {
    private final List<IndexDocVideoJson.Data> videos;
    private final Context context;

    public AdaDoctorVideoGrid(List<IndexDocVideoJson.Data> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public IndexDocVideoJson.Data getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The photo side is 56 dp in pixels, truncated by the cast: density 2.0 gives 112, density
        // 1.5 gives 84.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        UILImageView photo = new UILImageView(context);
        cell.addView(photo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        IndexDocVideoJson.Data video = getItem(position);
        // The URL joins F.imgUrl, "download/" and videoImg; a null videoImg is concatenated as the
        // text "null".
        photo.setUrlObj(F.imgUrl + "download/" + video.videoImg);
        name.setText(video.videoName);
        return cell;
    }
}
