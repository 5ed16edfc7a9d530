/*
 * Lists the user's private doctors and lets a long press delete one. Each onResume sends
 * getMyStuOrMaster with flag 2 and rebuilds the list with MyTeachersAdapter. A long press stores
 * the row's id in applyUserId and opens PopStudentManager. Tapping info_uppic there sends
 * handleStuOrMaster with flag 3, and a successful reply reloads the list. deleteInfo reaches the
 * same delete request from outside with an id supplied by the caller.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.MyTeachersAdapter;
import com.galdalix.expert.adapter.PopStudentManager;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

public class ActPrivateDoctor extends BaseAvtivity implements View.OnClickListener{
	@ViewInject(R.id.empty)
	private LinearLayout empty;
	@ViewInject(R.id.private_doctor_h)
	private XItemHeadLayout private_doctor_h;
	private ListView private_doctor_list;
	MyTeachersAdapter adapter;
	private String applyUserId="";
	/**
	 * Holds the rows currently shown; long-press positions index into it, so it is replaced
	 * together with the adapter on every load.
	 */
	List<StuApplyJson.Data> mList = new ArrayList<StuApplyJson.Data>();
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_private_doctor);
		ViewUtils.inject(this);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here keeps the list current each time the screen returns to the foreground,
		// and also after a delete.
		dataLoad(new int[]{0});
	}

	private void init() {
		private_doctor_h.setTitle(" 私人医生");
		private_doctor_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		private_doctor_list = (ListView) findViewById(R.id.private_doctor_list);
		private_doctor_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id is captured before the popup opens because the popup's click handler
				// reads applyUserId, not the row.
				applyUserId = mList.get(position).id;
				menuWindow = new PopStudentManager(ActPrivateDoctor.this, itemsOnClick);
				menuWindow.showAtLocation((View) ActPrivateDoctor.this.findViewById(R.id.main),
						Gravity.CENTER, 0, 0);
				// Returning false leaves the long click unconsumed, so the list may still handle
				// it as an ordinary click.
				return false;
			}
		});
		
	}
	PopStudentManager menuWindow;
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The popup is dismissed whichever button was tapped; only info_uppic triggers the
			// delete.
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.info_uppic:
				dataLoad(new int[] { 1 });
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void dataLoad(int[] flag) {
		switch (flag[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json(
					"getMyStuOrMaster", new String[][] { { "flag", "2" }
			}) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json(
					"handleStuOrMaster", new String[][] {
							{ "applyUserId", applyUserId },
							{ "flag", "3" } }) });
			break;
		default:
			break;
		}
	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			StuApplyJson jifenJson;
			if (son.mgetmethod.equals("getMyStuOrMaster")) {
				jifenJson = (StuApplyJson) son.build;
				if (jifenJson.code.equals("200")) {
					// With no data the list is hidden and the empty view shown, but the adapter is
					// still set with the null or empty data.
					if(jifenJson.data==null||jifenJson.data.size()==0){
						private_doctor_list.setVisibility(View.GONE);
						empty.setVisibility(View.VISIBLE);
					}
					mList = jifenJson.data;
					adapter = new MyTeachersAdapter(this,mList);
					private_doctor_list.setAdapter(adapter);
				}else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
			// A plain if rather than else-if; only one method name can match, so at most one
			// branch runs.
			if (son.mgetmethod.equals("handleStuOrMaster")) {
				jifenJson = (StuApplyJson) son.build;
				if (jifenJson.code.equals("200")) {
					ToastShow.Toast(this,"删除成功");
					// Calling onResume directly re-runs the superclass hook and the
					// getMyStuOrMaster reload.
					onResume();
				}else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        default:
                break;
		}
	}
	/**
	 * Sets the target id and sends the same handleStuOrMaster request as the popup does.
	 */
	public void deleteInfo(String applyUserId){
		this.applyUserId = applyUserId;
		dataLoad(new int[]{1});
	}
}
