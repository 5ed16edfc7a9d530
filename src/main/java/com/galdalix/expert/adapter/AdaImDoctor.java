/*
 * Binds a list of doctor video entries to rows that show a title and a thumbnail, and opens
 * ActDoctorVideo for the tapped entry. getView reuses the ViewHolder cached in a recycled row's
 * tag. It then fills the row from getItem and attaches a new click listener. That listener copies
 * the entry's id, name, creation time, video address and synopsis into the launching Intent.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.hospital.ActDoctorVideo;
import com.galdalix.expert.json.DoctorVideoJson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdaImDoctor extends BaseAdapter {
	/**
	 * A null list is accepted here and reported as zero rows by getCount.
	 */
	private List<DoctorVideoJson.VideoList>	personsItems;
	private LayoutInflater					mLayoutInflater;
	private Context							context;

	public AdaImDoctor(Context context, List<DoctorVideoJson.VideoList> personsItems) {
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return personsItems == null ? 0 : personsItems.size();
	}
	@Override
	public DoctorVideoJson.VideoList getItem(int position) {
		return personsItems.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;


		// A row is inflated only when no recycled view is offered. Its child views are looked up
		// once and cached in the tag, so later reuse skips findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_im_doctor, null);

			viewHolder.iv_imdoc_title = (TextView) convertView.findViewById(R.id.iv_imdoc_title);
			viewHolder.iv_imdoc_img = (ImageView) convertView.findViewById(R.id.iv_imdoc_img);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final DoctorVideoJson.VideoList person = getItem(position);
		viewHolder.iv_imdoc_title.setText(person.videoName);

		ImageLoader imageLoader = ImageLoader.getInstance();
				// The URL is F.imgUrl, then "download/", then videoImg; for a videoImg of "a.jpg"
				// it is F.imgUrl + "download/a.jpg".
				imageLoader.displayImage(F.imgUrl+"download/"+person.videoImg, viewHolder.iv_imdoc_img);

		// The listener is replaced on every bind because a recycled row would otherwise still open
		// the entry it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context,ActDoctorVideo.class);
				// ActDoctorVideo receives the entry only through these keyed extras, not the entry
				// object itself.
				intent.putExtra("id",person.id);
				intent.putExtra("title" ,person.videoName);
				intent.putExtra("time",person.createTime);
				intent.putExtra("url",person.videoAddr);
				intent.putExtra("intro",person.videoSynopsis );
				context.startActivity(intent);
			}
		});



		return convertView;
	}
	class ViewHolder {
		public TextView iv_imdoc_title;
		public ImageView iv_imdoc_img;
	}
}
