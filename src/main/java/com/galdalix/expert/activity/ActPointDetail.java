/*
 * Shows one points record passed as the Serializable "pointdetial" extra. It shows the time as
 * yyyy-MM-dd HH:mm, the operation type mapped to display text, the point value and the comment,
 * and has a back button that closes the screen.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.javabean.PointDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActPointDetail extends BaseAvtivity {
	
	@ViewInject(R.id.xhl_point_detail)
	private XItemHeadLayout xhl_point_detail;
	@ViewInject(R.id.tv_point_detail_time)
	private TextView tv_point_time;
	@ViewInject(R.id.tv_point_detail_type)
	private TextView tv_point_type;
	@ViewInject(R.id.tv_point_detail_num)
	private TextView tv_point_num;
	@ViewInject(R.id.tv_point_detail_comment)
	private TextView tv_point_comment;
	
	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_point_details);
		ViewUtils.inject(this);
		init();
	}
	
	private void init(){
		// The extra must be present. Without it this is null and the setText calls below throw.
		PointDetail pointdetial=(PointDetail) getIntent().getSerializableExtra("pointdetial");
		xhl_point_detail.setTitle("积分详情");
		xhl_point_detail.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tv_point_time.setText(StringUtil.getFormatforString(pointdetial.getCreateTime(), "yyyy-MM-dd HH:mm"));
		// The operation type goes through isEmptyToString before it is mapped to display text.
		tv_point_type.setText(StringUtil.getSatusToOperationType(StringUtil.isEmptyToString(pointdetial.getOperationType())));
		// Adding "" always passes a String, so setText shows the value as text and never looks it
		// up as a resource id.
		tv_point_num.setText(pointdetial.getPoint()+"");
		tv_point_comment.setText(pointdetial.getComment());
	}

}
