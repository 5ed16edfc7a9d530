/*
 * Adapter for an online diagnosis chat built from Talk records. Every row inflates the single
 * layout item_talks, which holds both a left and a right block, and shows only one of them. A row
 * goes to the right when its speakerId equals F.USERID and to the left otherwise. Left rows look
 * up the speaker's type, name and avatar in the DoctorInfo list given through setDoctorInfos,
 * while right rows take their avatar from F.doctorInfo. The bubble is filled with the message
 * text, or with a picture loaded from F.imgUrl plus "download/". setList and setDoctorInfos
 * replace their data and redraw the list.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.http.response.Talk;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.widget.UILImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 在线诊断adapter
 */
public class AdaCaseDiagnose2 extends BaseAdapter {

    private Context context;
    /**
     * Replaced wholesale by setList; getCount, getItem and getView read it directly.
     */
    private List<Talk> list;
    /**
     * Stays null until setDoctorInfos is called. While it is null, left rows show no name, type or
     * avatar.
     */
    private List<DoctorInfo> doctorInfos;
    private LayoutInflater mLayoutInflater;

    public AdaCaseDiagnose2(Context context, List<Talk> list) {
        super();
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<Talk> list) {
        this.list = list;
        // Redraws so that visible rows rebind against the new list.
        notifyDataSetChanged();
    }

    public void setDoctorInfos(List<DoctorInfo> list) {
        this.doctorInfos = list;
        // Redraws so that left rows already on screen pick up names and avatars that arrive after
        // the messages.
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // One layout serves both sides, so any recycled row fits any record. All views are looked
        // up once and kept in the holder tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_talks, null);
            holder.talk_left_name_type = (TextView) convertView.findViewById(R.id.talk_left_name_type);
            holder.talk_left_name_type2 = (TextView) convertView.findViewById(R.id.talk_left_name_type2);
            holder.rl_left = ((RelativeLayout) convertView.findViewById(R.id.rl_left));
            holder.talk_left_img2 = ((RoundImageView) convertView.findViewById(R.id.talk_left_img2));
            holder.talk_left_title = ((TextView) convertView.findViewById(R.id.talk_left_title));
            holder.talk_left_time = ((TextView) convertView.findViewById(R.id.talk_left_time));
            holder.talk_left_content = ((TextView) convertView.findViewById(R.id.talk_left_content));
            holder.talk_left_name = ((TextView) convertView.findViewById(R.id.talk_left_name));
            holder.talk_left_img = ((UILImageView) convertView.findViewById(R.id.talk_left_img));
            holder.fl_left_show = ((FrameLayout) convertView.findViewById(R.id.fl_show));

            holder.talk_left_solve = (TextView) convertView.findViewById(R.id.talk_left_solve);


            holder.rl_right = ((RelativeLayout) convertView.findViewById(R.id.rl_right));
            holder.talk_right_img2 = ((RoundImageView) convertView.findViewById(R.id.talk_right_img2));
            holder.talk_right_time = ((TextView) convertView.findViewById(R.id.talk_right_time));
            holder.talk_right_content = ((TextView) convertView.findViewById(R.id.talk_right_content));
            holder.talk_right_img = ((UILImageView) convertView.findViewById(R.id.talk_right_img));
            holder.fl_right_show = ((FrameLayout) convertView.findViewById(R.id.fl_right_show));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Talk caseDiagnose = list.get(position);


        // 1 selects the right block and 0 the left; the value stays 0 unless the speaker matches
        // F.USERID.
        int i = 0;

        if (F.USERID.equals(caseDiagnose.getSpeakerId())) {
            i = 1;
        }

        switch (i) {
            case 0:
                // Name, type and avatar are cleared first, so a recycled row does not keep the
                // previous speaker's details when no DoctorInfo matches.
                holder.talk_left_name_type.setText("");
                holder.talk_left_name_type2.setText("");
                holder.talk_left_img2.setVisibility(View.INVISIBLE);
                if (doctorInfos != null && doctorInfos.size() > 0) {
                    // Every entry is checked, so if several share the speaker's id, the last one
                    // wins. If none match, the name and type stay empty and the avatar stays
                    // hidden.
                    for (DoctorInfo info : doctorInfos) {
                        if (info.getUserId().equals(caseDiagnose.getSpeakerId())) {
                            holder.talk_left_name_type.setText(StringUtil.getDoctorType(info.getUserType()));
                            holder.talk_left_name_type2.setText(info.getName());
                            holder.talk_left_img2.setUrlObj(F.imgUrl + "download/" + info.getProfileImage(), new ImageSize(38, 38));
                            holder.talk_left_img2.setVisibility(View.VISIBLE);
                        }
                    }

                }

                // Only one block is visible at a time. Both visibility calls are needed because
                // the recycled row may have shown the other side.
                holder.rl_left.setVisibility(View.VISIBLE);
                holder.rl_right.setVisibility(View.GONE);
                holder.fl_left_show.setBackgroundResource(R.drawable.talk_w);
                // The speak time is formatted by StringUtil with the pattern yyyy-MM-dd HH:mm.
                holder.talk_left_time.setText(StringUtil.getFormatforString(caseDiagnose.getSpeakTime(), "yyyy-MM-dd HH:mm"));
                // A text message shows its content; an image message loads the picture its content names.
                if (!caseDiagnose.isImg()) {
                    holder.talk_left_img.setVisibility(View.GONE);
                    holder.talk_left_content.setVisibility(View.VISIBLE);
                    holder.talk_left_content.setText(caseDiagnose.getContent());
                } else {
                    holder.talk_left_img.setVisibility(View.VISIBLE);
                    holder.talk_left_content.setVisibility(View.GONE);
                    // For a picture message, the content is an image name. For example, content
                    // "a.jpg" is loaded from F.imgUrl followed by "download/a.jpg" at 80 by 100
                    // pixels.
                    holder.talk_left_img.setUrlObj(F.imgUrl + "download/" + caseDiagnose.getContent(), new ImageSize(80, 100));
                }
                break;
            case 1:
                holder.rl_left.setVisibility(View.GONE);
                holder.rl_right.setVisibility(View.VISIBLE);
                holder.fl_right_show.setBackgroundResource(R.drawable.talk_b);
                holder.talk_right_time.setText(StringUtil.getFormatforString(caseDiagnose.getSpeakTime(), "yyyy-MM-dd HH:mm"));

                // The right-side avatar comes from F.doctorInfo rather than from doctorInfos, so
                // it is the same for every right row.
                holder.talk_right_img2.setUrlObj(F.imgUrl + "download/" + F.doctorInfo.getProfileImage(), new ImageSize(38, 38));
                if (!caseDiagnose.isImg()) {
                    holder.talk_right_img.setVisibility(View.GONE);
                    holder.talk_right_content.setVisibility(View.VISIBLE);
                    holder.talk_right_content.setText(caseDiagnose.getContent());
                } else {
                    holder.talk_right_img.setVisibility(View.VISIBLE);
                    holder.talk_right_content.setVisibility(View.GONE);
                    holder.talk_right_img.setUrlObj(F.imgUrl + "download/" + caseDiagnose.getContent(), new ImageSize(80, 100));
                }

                break;
        }
        return convertView;
    }


    /**
     * Cached view references for one item_talks row, covering both the left and the right block.
     */
    class ViewHolder {

        public FrameLayout fl_right_show;
        public UILImageView talk_right_img;
        public TextView talk_right_content;
        public TextView talk_right_time;
        public RoundImageView talk_right_img2;
        public RelativeLayout rl_right;
        public FrameLayout fl_left_show;
        public UILImageView talk_left_img;
        public TextView talk_left_name;
        public TextView talk_left_content;
        public TextView talk_left_time;
        public TextView talk_left_solve, talk_left_solve_time, talk_left_solve_v;
        public RoundImageView talk_left_img2;
        public TextView talk_left_name_type, talk_left_name_type2, talk_left_title;
        public RelativeLayout rl_left;
        public LinearLayout talk_left_title_ll;
        public TextView tv_talk_yaodian;
        public TextView tv_talk_jianyi;
        public TextView tv_talk_jianyi2;
        public LinearLayout Lin_jd;
        public LinearLayout ll_talk_three;
    }
}
