/*
 * Lets the user apply to have an article treated as academic material. The article's read, collect
 * and agree counts and its articleId come from the intent. A listArticleApply request fetches the
 * thresholds, each count is shown beside its threshold, and isClick becomes true only if every
 * count reaches its threshold. Tapping apply then sends updateArticleInfo with the articleId, and
 * the screen closes on either outcome.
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

public class ActMyAcademicApplyfor extends BaseAvtivity implements View.OnClickListener {

	@ViewInject(R.id.act_doctor_auth_item_head)
	private XItemHeadLayout act_doctor_auth_item_head;
	@ViewInject(R.id.tv_applyfor)
	TextView tv_applyfor;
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

	private String articleId;
	private AcademicApplyforJson data;
	private int agreeNum;
	private int colNum;
	private int redNum;
	/**
	 * Stays false until the thresholds arrive and are all met, so a tap before then shows the
	 * refusal toast.
	 */
	boolean isClick = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_academicapplyfor);
		ViewUtils.inject(this);
		initview();
		// Missing count extras are read as 0.
		agreeNum = getIntent().getIntExtra("agreeNum", 0);
		colNum = getIntent().getIntExtra("colNum", 0);
		redNum = getIntent().getIntExtra("redNum", 0);
		articleId = getIntent().getStringExtra("articleId");
		// Thresholds are requested at once, before the apply button gets its listener.
		dataLoad(new int[] { 0 });
		tv_applyfor.setOnClickListener(this);
	}

	private void initview() {
		act_doctor_auth_item_head.setTitle("学术申请");
		act_doctor_auth_item_head.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void dataLoad(int[] value) {
		// value[0] picks the request: 0 fetches the thresholds, 1 submits the application, and any
		// other value sends nothing.
		switch (value[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("listArticleApply", new String[][] { new String[] {} }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("updateArticleInfo",
					new String[][] { new String[] { "articleId", articleId } }) });
			break;

		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("listArticleApply")) {
				data = (AcademicApplyforJson) son.build;
				if (data.code.equals("200")) {
					AcademicApplyforJson.Data data2 = data.data;
					tv_1.setText(redNum + "");
					tv_2.setText(StringUtil.isEmpty(data2.readApplyNum) ? "" : data2.readApplyNum);
					tv_3.setText(colNum + "");
					tv_4.setText(StringUtil.isEmpty(data2.colApplyNum) ? "" : data2.colApplyNum);
					tv_5.setText(agreeNum + "");
					tv_6.setText(StringUtil.isEmpty(data2.agreeApplyNum) ? "" : data2.agreeApplyNum);
					// A missing threshold blocks the application.
					if (StringUtil.isEmpty(data2.readApplyNum) || StringUtil.isEmpty(data2.colApplyNum)
							|| StringUtil.isEmpty(data2.agreeApplyNum)) {
						isClick = false;

					} else {
						// For example, counts 12, 3 and 5 against thresholds "10", "3" and "6"
						// leave isClick false, because 5 is below 6. A threshold that is not an
						// integer throws, which blocks the application and returns before the
						// background change.
						try {
							int readLimit = Integer.parseInt(data2.readApplyNum);
							int colLimit = Integer.parseInt(data2.colApplyNum);
							int agreeLimit = Integer.parseInt(data2.agreeApplyNum);
							if (redNum >= readLimit && colNum >= colLimit && agreeNum >= agreeLimit) {
								isClick = true;
							} else {
								isClick = false;
							}
						} catch (Exception e) {
							isClick = false;
							return;
						}
						// The button background changes only when the application is allowed;
						// otherwise the layout's own background stays.
						if (isClick) {
							tv_applyfor.setBackgroundResource(R.drawable.ble_xuanzhong_cancel_gray_li_changyong);
						}

					}

				} else {
					ToastShow.Toast(this, data.message);
				}
			} else if (son.mgetmethod.equals("updateArticleInfo")) {
				data = (AcademicApplyforJson) son.build;
				// Success and failure both close the screen: success with a confirmation toast,
				// failure with the server's message.
				if (data.code.equals("200")) {
					ToastShow.Toast(this, "申请已提交");
					finish();
				} else {
					ToastShow.Toast(this, data.message);
					finish();
				}
			} else {
				ToastShow.Toast(this, data.message);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_applyfor:
			if (isClick) {
				dataLoad(new int[] { 1 });
			} else {
				ToastShow.Toast(this, "很抱歉,您不符合申请为学术材料的条件");
			}
			break;

		}
	}
}
