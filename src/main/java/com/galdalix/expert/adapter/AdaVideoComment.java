/*
 * Fills a comment list for a video page: each row shows one OpinionList entry's avatar,
 * collapsible text, role label, name and time, along with the shared count string passed at
 * construction. Only row 0 also shows the header block carrying the video title and time, so the
 * list reads as one header followed by comments. Tapping the intro area calls jumpToIntru on the
 * hosting activity, which must be ActDoctorVideo.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.hospital.ActDoctorVideo;
import com.galdalix.expert.json.VideoCommentJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.CollapsibleTextView;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaVideoComment extends BaseAdapter {

    private List<VideoCommentJson.OpinionList> opinion;
    private Context context;
    private String num;
    private String title;
    private String time;

    public AdaVideoComment(Context context, List<VideoCommentJson.OpinionList> opinion, String num, String title, String time) {
        this.context = context;
        this.opinion = opinion;
        this.num = num;
        this.title = title;
        this.time = time;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem is not
        // reached.
        return opinion == null ? 0 : opinion.size();
    }

    @Override
    public Object getItem(int position) {
        return opinion.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_video, null);
            viewHolder.ll_item_video_h = (LinearLayout) convertView.findViewById(R.id.ll_item_video_h);
            viewHolder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            viewHolder.tv_item_time = (TextView) convertView.findViewById(R.id.tv_item_time);
            viewHolder.iv_1 = (RoundImageView) convertView.findViewById(R.id.iv_1);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = (CollapsibleTextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.rl_to_intro = (RelativeLayout) convertView.findViewById(R.id.rl_to_intro);
            viewHolder.rl_top = (RelativeLayout) convertView.findViewById(R.id.rl_top);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final VideoCommentJson.OpinionList item = (VideoCommentJson.OpinionList) getItem(position);
        // A focusable child inside a ListView row can take focus and stop the row's item clicks;
        // this keeps rl_top from doing so.
        viewHolder.rl_top.setFocusable(false);
        viewHolder.tv_item_title.setText(title);
        viewHolder.tv_item_time.setText(time);
        // Avatars are requested at 34 by 34; the URL is F.imgUrl plus "download/" plus the entry's
        // headImg.
        ImageSize mImageSize = new ImageSize(34, 34);
        viewHolder.iv_1.setUrlObj(F.imgUrl + "download/" + item.headImg, mImageSize);
        viewHolder.tv_content.setDesc1(item, TextView.BufferType.NORMAL);
        // The same num string is written into every row, not a per-comment value.
        viewHolder.tv_count.setText(num);
        viewHolder.tv_type.setText(StringUtil.getDoctorType(item.role));
        viewHolder.tv_name.setText(StringUtil.isEmpty(item.name) ? "" : item.name);
        viewHolder.tv_time.setText(item.createTime);
        // The header is set both ways because a recycled view that once showed row 0 would
        // otherwise keep the header visible.
        if (position == 0) {
            viewHolder.ll_item_video_h.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_item_video_h.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind; the cast throws ClassCastException if the
        // adapter was built with any context other than ActDoctorVideo.
        viewHolder.rl_to_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDoctorVideo) context).jumpToIntru();
            }

        });
        return convertView;
    }

    class ViewHolder {
        public LinearLayout ll_item_video_h;
        public TextView tv_item_title;
        public TextView tv_item_time;
        public RoundImageView iv_1;
        public TextView tv_title;
        public CollapsibleTextView tv_content;
        public TextView tv_count;
        public TextView tv_type;
        public RelativeLayout rl_to_intro;
        public RelativeLayout rl_top;
        public TextView tv_name;
        public TextView tv_time;
    }

}
