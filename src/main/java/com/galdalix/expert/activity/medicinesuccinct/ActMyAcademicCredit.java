/*
 * Displays an article's read, collect and agree counts from the intent beside thresholds from one
 * listArticleApply request. It also puts the academic extra into the tv_totle view. The screen
 * only shows information and has no apply action.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.AcademicApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActMyAcademicCredit extends BaseAvtivity {

	@ViewInject(R.id.act_doctor_auth_item_head)
	private XItemHeadLayout act_doctor_auth_item_head;
	@ViewInject(R.id.tv_totle)
	TextView tv_title;
	@ViewInject(R.id.tv_1)
	TextView tv_1;
	@ViewInject(R.id.tv_2)
	TextView tv_2;
	@ViewInject(R.id.tv_3)
	TextView tv_3;
	@ViewInject(R.id.tv_4)
	TextView tv_4;
	@ViewInject(R.id.tv_5)
	TextView tv_5;
	@ViewInject(R.id.tv_6)
	TextView tv_6;

	private AcademicApplyforJson data;
	private int agreeNum;
	private int colNum;
	private String academic;
	private int redNum;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_academic_credit);
		ViewUtils.inject(this);
		initview();
		// Missing count extras show as 0, and a missing academic extra shows as blank.
		agreeNum = getIntent().getIntExtra("agreeNum", 0);
		colNum = getIntent().getIntExtra("colNum", 0);
		redNum = getIntent().getIntExtra("redNum", 0);
		academic = getIntent().getStringExtra("academic");
		// The threshold request goes out only once, when the screen is created.
		dataLoad();
	}

	private void initview() {
		act_doctor_auth_item_head.setTitle("学分学术");
		act_doctor_auth_item_head.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void dataLoad() {
		loadData(new Updateone[] { new Updateone2json("listArticleApply",
				new String[][] { new String[] {} }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with no build changes nothing, and a listArticleApply reply whose code is not
		// 200 shows its message instead.
		if (son.build != null) {
			if (son.mgetmethod.equals("listArticleApply")) {
				data = (AcademicApplyforJson) son.build;
				if (data.code.equals("200")) {
					AcademicApplyforJson.Data data2 = data.data;
					tv_1.setText(redNum + "");
					// Each count sits beside its threshold in three pairs: read in tv_1 and tv_2,
					// collect in tv_3 and tv_4, agree in tv_5 and tv_6. An empty threshold shows
					// as blank.
					tv_2.setText(StringUtil.isEmpty(data2.readApplyNum) ? "" : data2.readApplyNum);
					tv_3.setText(colNum + "");
					tv_4.setText(StringUtil.isEmpty(data2.colApplyNum) ? "" : data2.colApplyNum);
					tv_5.setText(agreeNum + "");
					tv_6.setText(StringUtil.isEmpty(data2.agreeApplyNum) ? "" : data2.agreeApplyNum);
					tv_title.setText(StringUtil.isEmpty(academic) ? "" : academic);
				} else {
					ToastShow.Toast(this, data.message);
				}

			} else {
				ToastShow.Toast(this, data.message);
			}
		}
	}

}
