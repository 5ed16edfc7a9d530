/*
 * Binds article comments to list rows, each with an avatar, collapsible text, author role and
 * name, a short timestamp and a like control. The activity passes a total count for the header,
 * and setOpinion replaces the data and redraws. A like just made is marked through
 * setSelectedPosition with the comment's id. getView then shows that comment as liked with its
 * count raised by one, while the other rows follow the isAgree flag in their data. Tapping a like
 * control hands the comment id back to the hosting ActArticleComment.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.personalcenter.ActArticleComment;
import com.galdalix.expert.json.LArticleCommentJson.Opinion;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.CollapsibleTextView;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaArticleComment extends BaseAdapter {

    private List<Opinion> opinion;
    private String num;
    private Context context;
    /**
     * Holds the opinionId of the comment just liked and is compared with opinion.opinionId in
     * getView; null or empty marks no comment.
     */
    private String selectedPosition;

    public AdaArticleComment(Context context, List<Opinion> opinion, String num) {
        this.context = context;
        this.opinion = opinion;
        this.num = num;
    }

    public void setOpinion(List<Opinion> opinion, String num) {
        this.opinion = opinion;
        this.num = num;
        // Redraws with the new comments and header count. setSelectedPosition does not redraw by
        // itself, so its effect shows only after the next redraw.
        notifyDataSetChanged();
    }

    //重置点赞数量
    public void setSelectedPosition(String selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return opinion == null ? 0 : opinion.size();
    }

    @Override
    public Object getItem(int i) {
        return opinion.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.ada_article_comment, null);
            viewHolder.iv_1 = (RoundImageView) view.findViewById(R.id.iv_1);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_content = (CollapsibleTextView) view.findViewById(R.id.tv_content);
            viewHolder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            viewHolder.rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.ll_xianshi = (LinearLayout) view.findViewById(R.id.ll_xianshi);
            viewHolder.tv_xianshi = (TextView) view.findViewById(R.id.tv_xianshi);
            viewHolder.iv_xianshi = (ImageView) view.findViewById(R.id.iv_xianshi);
            viewHolder.tv_agree_ll = (LinearLayout) view.findViewById(R.id.tv_agree_ll);
            viewHolder.tv_agree_num = (TextView) view.findViewById(R.id.tv_agree_num);
            viewHolder.tv_agree_img = (ImageView) view.findViewById(R.id.tv_agree_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Opinion opinion = (Opinion) getItem(i);

        // Avatars load at 34 by 34 from F.imgUrl plus "download/" plus the comment's head_img
        // name.
        ImageSize imageSize = new ImageSize(34, 34);

        viewHolder.iv_1.setUrlObj(F.imgUrl + "download/" + opinion.head_img, imageSize);
        viewHolder.tv_content.setDesc1(opinion, TextView.BufferType.NORMAL);
        viewHolder.tv_count.setText(num);
        viewHolder.tv_type.setText(StringUtil.getDoctorType(opinion.role));
        viewHolder.tv_name.setText(StringUtil.isEmpty(opinion.name) ? "" : opinion.name);
        // Takes characters 5 to 15 of createTime, so a "yyyy-MM-dd HH:mm:ss" value shows as "MM-dd
        // HH:mm"; createTime must be non-null and at least 16 characters long, or substring
        // throws.
        viewHolder.tv_time.setText(StringUtil.isEmpty(opinion.createTime.substring(5, 16)) ? "" : opinion.createTime.substring(5, 16));
        // flag is one field shared by all rows, so it is reset for each row before the
        // selected-comment check.
        flag = false;
        if (!StringUtil.isEmpty(selectedPosition)) {
                if (selectedPosition.equals(opinion.opinionId)) {
                    flag = true;
                    // Shows one more than agreeNum without changing the Opinion, so agreeNum 4
                    // shows 5. It also disables the control so the same comment cannot be liked
                    // again.
                    viewHolder.tv_agree_num.setText(""+(opinion.agreeNum + 1));
                    viewHolder.tv_agree_num.setTextColor(Color.parseColor("#00aaee"));
                    viewHolder.tv_agree_img.setBackgroundResource(R.drawable.gddz1);
                    viewHolder.tv_agree_ll.setEnabled(false);
                }
            }

        if(!flag){
            // isAgree 1 means the data already records a like, so the row is blue and disabled;
            // any other value leaves it grey and clickable.
            if (opinion.isAgree == 1) {
                viewHolder.tv_agree_num.setTextColor(Color.parseColor("#00aaee"));
                viewHolder.tv_agree_img.setBackgroundResource(R.drawable.gddz1);
                viewHolder.tv_agree_num.setText("" + opinion.agreeNum);
                viewHolder.tv_agree_ll.setEnabled(false);
            } else {
                viewHolder.tv_agree_num.setTextColor(Color.parseColor("#9a9a9a"));
                viewHolder.tv_agree_img.setBackgroundResource(R.drawable.gddz);
                viewHolder.tv_agree_num.setText("" + opinion.agreeNum);
                viewHolder.tv_agree_ll.setEnabled(true);
            }
        }
        // Only the first row shows the top block, so the header appears once above the comments.
        if(i==0){
            viewHolder.rl_top.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rl_top.setVisibility(View.GONE);
        }
        // The context must be an ActArticleComment, or the cast throws when a like is tapped. The
        // listener is set again on every bind, so a recycled row reports its current comment's id.
        viewHolder.tv_agree_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActArticleComment)context).jumpAgree(opinion.opinionId);
            }
        });
        return view;
    }

    class ViewHolder {
        RoundImageView iv_1;
        CollapsibleTextView tv_content;
        TextView tv_title,tv_count,tv_type,tv_name,tv_time,tv_xianshi,tv_agree_num;
        RelativeLayout rl_top;
        LinearLayout ll_xianshi,tv_agree_ll;
        ImageView iv_xianshi,tv_agree_img;
    }
    boolean flag;
}
