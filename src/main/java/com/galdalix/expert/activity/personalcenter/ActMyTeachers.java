/*
 * Shows the teachers linked to the current user and lets a long press on one send a second request
 * about that entry. Each resume calls dataLoad(0), which requests "getMyStuOrMaster" with flag 2.
 * disposeMessage then fills the list or shows the empty view, or toasts the server message. A long
 * press stores the item's id in applyUserId and opens a PopStudentManager. Its info_uppic button
 * sends "getMyStuOrMaster3" with that id and flag 3, and a success reloads the list.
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

import java.util.List;

public class ActMyTeachers extends BaseAvtivity implements View.OnClickListener {
	private ListView my_teacher_list;
	@ViewInject(R.id.empty)
	private LinearLayout empty;
	@ViewInject(R.id.my_teacher_h)
	private XItemHeadLayout my_teacher_h;
	private List<StuApplyJson.Data> mList;
	MyTeachersAdapter adapter;
	/**
	 * Set on each long press and read by itemsOnClick, so it always holds the id of the last entry
	 * long-pressed.
	 */
	private String applyUserId="";
	private int flag=3;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_teacher);
		ViewUtils.inject(this);
		init();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every resume, including the direct onResume call made after the popup
		// request succeeds.
		dataLoad(0);
	}
	private void init() {
				my_teacher_h.setTitle("我的导师");
				my_teacher_h.setBackClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		my_teacher_list=(ListView) findViewById(R.id.my_teacher_list);
		my_teacher_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mList directly, which lines up because the adapter is built
				// from that same list.
				applyUserId=mList.get(position).id;
				// A new popup is made per long press and kept in menuWindow so itemsOnClick can
				// dismiss it.
				menuWindow = new PopStudentManager(ActMyTeachers.this,itemsOnClick);
				menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
				return false;
			}
		});
	}

	@Override
	public void dataLoad(int... msg) {
		// Only code 0 sends a request; any other code does nothing.
		switch (msg[0]) {
			case 0:
				loadData(
						new Updateone2json("getMyStuOrMaster",
								new String[][] { { "flag", "2"}}));
				break;
		}
	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.build==null)
		{
			return;
		}
		StuApplyJson jifenJson;
		// Replies are routed by mgetmethod, the method name passed to Updateone2json.
		if (son.mgetmethod.equals("getMyStuOrMaster")) {
			jifenJson = (StuApplyJson) son.build;
			if(jifenJson.code.equals("200")){
				if(jifenJson.data==null||jifenJson.data.size()==0){
					my_teacher_list.setVisibility(View.GONE);
					empty.setVisibility(View.VISIBLE);
				}else{
					my_teacher_list.setVisibility(View.VISIBLE);
					empty.setVisibility(View.GONE);
				}
				// The adapter is rebuilt on every successful reply, even when data is null or
				// empty.
				mList=jifenJson.data;
				adapter=new MyTeachersAdapter(ActMyTeachers.this,mList);
				my_teacher_list.setAdapter(adapter);
			}else{
				ToastShow.Toast(this, jifenJson.message);
			}
		}
		// Reply to the popup request; on success it toasts and calls onResume to refetch the list.
		if (son.mgetmethod.equals("getMyStuOrMaster3")) {
			jifenJson = (StuApplyJson) son.build;
			if(jifenJson.code.equals("200")){
				ToastShow.Toast(this, "删除成功");
				onResume();
			}else{
				ToastShow.Toast(this, jifenJson.message);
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
	PopStudentManager menuWindow;
	// 为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The popup is dismissed before the switch, so any button closes it.
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.info_uppic:
				loadData(
						new Updateone2json("getMyStuOrMaster3",
								new String[][] { { "applyUserId", applyUserId}, { "flag", "3"}}));
				break;
			default:
				break;
			}
		}
	};
}
