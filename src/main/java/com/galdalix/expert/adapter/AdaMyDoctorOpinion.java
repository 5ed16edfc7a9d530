/*
 * Shows a doctor's opinion items, each row with avatar, title, content, role label, name,
 * shortened time and agree count. Tapping the title opens ActArticleComment for that item's topic.
 * getView reuses rows through a ViewHolder kept in the view tag. setContentLine sets a flag that
 * getView reads to clip the content to four lines with an ending ellipsis. showPop shows a small
 * dropdown popup built from pop_chose_type beside a given view.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.personalcenter.ActArticleComment;
import com.galdalix.expert.json.MyDoctorOpinionJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaMyDoctorOpinion extends BaseAdapter {
	private Context context;
	private List<MyDoctorOpinionJson.Opinion> opinion;
	/**
	 * Read on each getView; setContentLine changes it without refreshing, so only rows bound
	 * afterwards see it.
	 */
	private boolean isSetContentLines=false;

	public AdaMyDoctorOpinion(Context context, List<MyDoctorOpinionJson.Opinion> opinion) {
		this.context = context;
		this.opinion = opinion;
	}

	@Override
	public int getCount() {
		return opinion == null ? 0 : opinion.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns Object as BaseAdapter requires; getView casts it back to Opinion.
		return opinion.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = View.inflate(context, R.layout.ada_my_doctoropinion, null);
			viewHolder.iv_1 = (RoundImageView) view.findViewById(R.id.iv_1);
			viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			viewHolder.tv_content = (TextView) view
					.findViewById(R.id.tv_content);
			viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_type);
			viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			viewHolder.tv_agree_num = (TextView) view
					.findViewById(R.id.tv_agree_num);
			viewHolder.ll_top = (LinearLayout) view
					.findViewById(R.id.ll_top);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Only the true case touches the content view; when false the view is left as it was.
		if (isSetContentLines) {
			viewHolder.tv_content.setMaxLines(4);
			// valueOf("END") yields TruncateAt.END, putting the ellipsis at the end of the fourth
			// line.
			viewHolder.tv_content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		}
		final MyDoctorOpinionJson.Opinion item = (MyDoctorOpinionJson.Opinion) getItem(i);
		ImageSize imageSize = new ImageSize(34, 34);
		// Avatar loaded at 34 by 34 from the image base plus "download/" plus headImg.
		viewHolder.iv_1.setUrlObj(
				F.imgUrl + "download/" + item.headImg, imageSize);
		viewHolder.tv_content
				.setText(StringUtil.isEmpty(item.content) ? ""
						: item.content);
		viewHolder.tv_type.setText(StringUtil.getDoctorType(item.role));
		viewHolder.tv_name.setText(StringUtil.isEmpty(item.name) ? ""
				: item.name);
		// Keeps characters 5 to 15 of createTime, so a value shaped yyyy-MM-dd HH:mm:ss shows
		// MM-dd HH:mm; a non-empty value must be at least 16 characters long.
		viewHolder.tv_time
				.setText(StringUtil.isEmpty(item.createTime) ? ""
						: item.createTime.substring(5, 16));
		viewHolder.tv_title.setText("标题:"
				+ (StringUtil.isEmpty(item.title) ? "" : item.title));
		// Concatenation gives text, so setText does not treat the count as a resource id.
		viewHolder.tv_agree_num.setText(""+item.agreeNum);
		// Only the title is clickable; it passes the item's topicId as subjectId.
		viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context, ActArticleComment.class);
				intent.putExtra("subjectId", item.topicId);
				context.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * The popup wraps its content and is focusable, so it takes input before the window behind it.
	 */
	public void showPop(View view) {
		View contentView = View.inflate(context, R.layout.pop_chose_type, null);
		final PopupWindow window = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView tv_look = (TextView) contentView.findViewById(R.id.tv_look);
		TextView tv_delete = (TextView) contentView
				.findViewById(R.id.tv_delete);
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		window.setBackgroundDrawable(new ColorDrawable());
		// Anchored below the view and shifted by half its size: a 200 by 80 anchor gives an x
		// offset of 100 and a y offset of 40 below its bottom edge.
		window.showAsDropDown(view, view.getWidth() / 2,
				view.getHeight() / 2);
	}

	/**
	 * Takes effect on the next getView for each row.
	 */
	public void setContentLine(boolean key) {
		isSetContentLines=key;
	}

	/****
	 * 提升加载速度的容器
	 */
	class ViewHolder {
		RoundImageView iv_1;// 头像
		TextView tv_title;// 标题
		TextView tv_content;// 内容
		TextView tv_type;// 医生职称
		TextView tv_name;// 医生名称
		TextView tv_time;// 回复时间
		TextView tv_agree_num;// 点赞数
		LinearLayout ll_top;
	}

}
