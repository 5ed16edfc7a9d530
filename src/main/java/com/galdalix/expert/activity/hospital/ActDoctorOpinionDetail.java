/*
 * Shows one doctor's opinion from values passed in the starting Intent: avatar, doctor type, name,
 * time, content and title. No network request is made. Tapping the title opens ActArticleComment
 * for the same topic.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.personalcenter.ActArticleComment;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActDoctorOpinionDetail extends BaseAvtivity {
	@ViewInject(R.id.iv_1)
	private RoundImageView iv_1;
	@ViewInject(R.id.ll_top)
	private LinearLayout ll_top;
	@ViewInject(R.id.tv_type)
	private TextView tv_type;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_time)
	private TextView tv_time;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.doctor_opinion)
	private XItemHeadLayout doctor_opinion;
	private String topicId;

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_doctor_detail_opinion);
		// Injection must run before init, because init uses the @ViewInject fields straight away.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		doctor_opinion.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		doctor_opinion.setTitle("医生观点");
		String headImg = getIntent().getStringExtra("headImg");
		String content = getIntent().getStringExtra("content");
		// A missing "role" extra defaults to 0 before it is turned into a type label by
		// StringUtil.getDoctorType.
		int role = getIntent().getIntExtra("role", 0);
		String name = getIntent().getStringExtra("name");
		String createTime = getIntent().getStringExtra("createTime");
		String title = getIntent().getStringExtra("title");
		// Kept in a field so the title click listener can pass it on later as "subjectId".
		topicId = getIntent().getStringExtra("topicId");

		// The avatar is requested at 34×34. Its URL is F.imgUrl + "download/" + the image name, so
		// a missing headImg extra gives a URL ending in "download/null".
		ImageSize imageSize = new ImageSize(34, 34);
		iv_1.setUrlObj(F.imgUrl + "download/" + headImg, imageSize);
		// The empty checks below turn missing extras into blank text, so the labels never show
		// "null".
		tv_content.setText(StringUtil.isEmpty(content) ? "" : content);
		tv_type.setText(StringUtil.getDoctorType(role));
		tv_name.setText(StringUtil.isEmpty(name) ? "" : name);
		tv_time.setText(StringUtil.isEmpty(createTime) ? "" : createTime);
		// The "标题:" prefix is always shown, even when the title is empty.
		tv_title.setText("标题:" + (StringUtil.isEmpty(title) ? "" : title));
		tv_title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(ActDoctorOpinionDetail.this, ActArticleComment.class);
				intent.putExtra("subjectId", topicId);
				startActivity(intent);
			}
		});
	}

}
