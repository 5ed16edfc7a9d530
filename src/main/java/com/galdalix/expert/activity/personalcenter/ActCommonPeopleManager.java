/*
 * Shows the user's frequent contacts and offers a way to add one. create injects the annotated
 * views and sets up the header, then dataLoad sends generalContactList with no parameters.
 * disposeMessage receives the reply and binds the contact entries to the list through
 * PeopleManagerAdapter. The header's right button opens ActCaseInfo with jumpType 1 to add an
 * entry.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicalcenter.ActCaseInfo;
import com.galdalix.expert.adapter.PeopleManagerAdapter;
import com.galdalix.expert.json.CommonPeopleJaon;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

/**
 * 常用人管理
 * 
 */

public class ActCommonPeopleManager extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.common_people_h)
	private XItemHeadLayout common_people_h;
	@ViewInject(R.id.common_people_list)
	private ListView common_people_list;
	@ViewInject(R.id.empty)
	private LinearLayout empty;
	PeopleManagerAdapter adapter;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_common_people);
		// Fills every @ViewInject field from the layout just set; init uses common_people_h, so it
		// has to run after this call.
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}

	private void init() {
		common_people_h.setTitle("常用人管理");
		common_people_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		common_people_h.setRightClick("添加", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("jumpType", "1");
				// If ActCaseInfo is already in the task, CLEAR_TOP closes the activities above it
				// and delivers this intent there instead of stacking a second copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(ActCommonPeopleManager.this, ActCaseInfo.class);
				ActCommonPeopleManager.this.startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void dataLoad(int[] id) {
		loadData(
				new Updateone[]{new Updateone2json("generalContactList", new String[][]{})}
		);
	}

	@Override
	public void disposeMessage(Son mgetdata) throws Exception {
		if(mgetdata.build!=null&&mgetdata.mgetmethod.equals("generalContactList")){

			CommonPeopleJaon build = (CommonPeopleJaon) mgetdata.build;
			List<CommonPeopleJaon.Data> data = build.data;
			if (build.code.equals("200")) {

				// An empty or missing list swaps in the empty layout and hides the list; the
				// adapter is still built with the same entries afterwards.
				if (build.data==null||build.data.size()==0) {
					empty.setVisibility(View.VISIBLE);
					common_people_list.setVisibility(View.GONE);

				}
				 adapter=new PeopleManagerAdapter(ActCommonPeopleManager.this, data);
				common_people_list.setAdapter(adapter);
			} else {
				ToastShow.Toast(ActCommonPeopleManager.this, build.message);
			}

		}
	}
}
