/*
 * Shows one disease's information as a list and lets the user jump to a section through a popup.
 * init reads the disease name and id from the intent, dataLoad requests getDiseaseInfo by id, and
 * disposeMessage fills the list. Tapping iv_state builds a SickDetailPop with nine section labels.
 * Its callback SalutationPopupWindowOnclick dismisses the popup and scrolls the list to the chosen
 * position. The other two callback methods are empty.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaSickDetail;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.adapter.SickDetailPop;
import com.galdalix.expert.json.SickDetailJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;

public class ActSickDetail extends BaseAvtivity implements View.OnClickListener,
		SalutationPopupWindowListener {
	@ViewInject(R.id.sick_detail_h)
	private XItemHeadLayout sick_detail_h;
	@ViewInject(R.id.sick_detail_list)
	private ListView sick_detail_list;
	@ViewInject(R.id.iv_state)
	private ImageView iv_state;

	/**
	 * Name from the "diseaseName" extra, used only for the header title.
	 */
	private String title;
	/**
	 * Id from the "diseaseID" extra; it stays 0 when the extra is missing, and 0 is sent as the
	 * diseaseId.
	 */
	private int disId;
	private AdaSickDetail adaSick;
	private SickDetailPop popWindow;
	private SickDetailJson json;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.sick_detail);
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}

	private void init() {
		title = getIntent().getStringExtra("diseaseName");
		disId = getIntent().getIntExtra("diseaseID", 0);

		// Uses a fixed title whenever StringUtil.isEmpty reports the name as empty.
		sick_detail_h.setTitle(StringUtil.isEmpty(title) ? "疾病详情" : title);
		sick_detail_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_state.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] loading) {
		loadData(new Updateone[] { new Updateone2json("getDiseaseInfo", new String[][] { { "diseaseId", "" + disId } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getDiseaseInfo")) {
			json = (SickDetailJson) son.build;
			if (json.code.equals("200")) {
				adaSick = new AdaSickDetail(this, json.data);
				sick_detail_list.setAdapter(adaSick);
			} else {
				ToastShow.Toast(this, json.message);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_state:
			// The nine labels keep a fixed order, and the callback uses the tapped index as a row
			// of sick_detail_list, so a jump only lands on the right section if the list rows come
			// in this same order.
			ArrayList<String> list = new ArrayList<String>();
			list.add(new String("疾病定义"));
			list.add(new String("发病原因"));
			list.add(new String("发病机制"));
			list.add(new String("症状表现"));
			list.add(new String("辅助检查"));
			list.add(new String("诊断"));
			list.add(new String("治疗策略"));
			list.add(new String("预防"));
			list.add(new String("一般建议"));
			// A new popup is built on each tap and kept in popWindow so the callback can dismiss
			// it.
			popWindow = new SickDetailPop(this, list, iv_state, this);
			break;
		}
	}

	@Override
	public void SalutationPopupWindowOnclick(String status, int position) {
		// popWindow is only assigned in onClick, so this callback depends on the popup having been
		// opened from there.
		popWindow.dismiss();
		// position is the label index, e.g. the fourth label scrolls to row 3.
		sick_detail_list.setSelection(position);
	}

	/**
	 * Left empty; it exists only to satisfy the listener interface, as does the method below.
	 */
	@Override
	public void SalutationPopupWindowOnclick2(String year, int month, String day, int position) {
		
	}

	@Override
	public void SalutationPopupWindowOnclick3(String status, int month, String day, int position,String departValue) {
		
	}

}
