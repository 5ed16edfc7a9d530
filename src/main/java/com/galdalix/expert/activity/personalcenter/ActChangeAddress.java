/*
 * Edits the user's shipping address. create fetches the saved address with getMyShippingAddress
 * and fills the form from the first entry, keeping its id. The area row opens
 * LocationCityActivity, and the area text is picked up from shared preferences on each resume.
 * Save validates the form and posts addOrModifyShipAddress with the stored id, closing the screen
 * on code 200.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.GetAddressJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangeAddress extends BaseAvtivity implements OnClickListener {
	@ViewInject(R.id.change_address_h)
	private XItemHeadLayout change_address_h;

	@ViewInject(R.id.address_name)
	private EditText address_name;
	@ViewInject(R.id.address_value_ll)
	private RelativeLayout address_value_ll;
	@ViewInject(R.id.address_value)
	private TextView address_value;
	@ViewInject(R.id.address_value2)
	private EditText address_value2;
	@ViewInject(R.id.address_phone)
	private EditText address_phone;
	@ViewInject(R.id.address_code)
	private EditText address_code;
	@ViewInject(R.id.address_save)
	private Button address_save;
	/**
	 * Stays "" until the fetch reply fills it, and is sent as is with every save.
	 */
	private String addressId = "";
	private String addPersonal = "";
	private String address = "";
	private String area = "";
	private String phone = "";
	private String postCode = "";
	/**
	 * Area text read from shared preferences in onResume.
	 */
	private String add="";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_change_address);
		ViewUtils.inject(this);
		initView();
		// Request 0 fetches the current address as soon as the views are ready.
		dataLoad(new int[] { 0 });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs once after create, so the value under the key address is applied both
		// at start and on return from the city picker; it replaces the area only when non-empty.
		add=GlobalUtil.sharedPreferencesRead(this, "address");
		if (!StringUtil.isEmpty(add)) {
			address_value.setText(add);
		}
		GlobalUtil.sharedPreferencesClean(this);
	}
	
	private void initView() {
		change_address_h.setBackClick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		change_address_h.setTitle("收货地址");
		address_value_ll.setOnClickListener(this);
		address_save.setOnClickListener(this);
		// add is still "" at this point because onResume has not run yet.
		address_value.setText(add);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void dataLoad(int[] id) {
		// id[0] picks the request: 0 fetches and 1 saves; any other value sends nothing.
		switch (id[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("getMyShippingAddress",
					new String[][] { new String[] {} }) });
			break;
		case 1:
			// Sends the values captured in onClick just before this call, with the consignee under
			// the key consignee.
			loadData(new Updateone[] { new Updateone2json("addOrModifyShipAddress",
					new String[][] { { "addressId", addressId },
							{ "address", address },{"area",area },{"consignee",addPersonal }, { "phoneNo", phone },
							{ "postCode", postCode } }) });
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getMyShippingAddress")) {
				GetAddressJson gj = (GetAddressJson) son.build;
				if (gj.code.equals("200")) {

					// Only the first address in the list is used; a 200 reply must carry at least
					// one entry.
					addressId = gj.address.get(0).id;
					address_name.setText(gj.address.get(0).consignee);
					address_value.setText(gj.address.get(0).area);
					address_value2.setText(gj.address.get(0).address);
					address_phone.setText(gj.address.get(0).phoneNo);
					address_code.setText(gj.address.get(0).postCode);

				} else {
					ToastShow.Toast(this, gj.message);
				}
			}
			// A separate if, but the two method names differ, so at most one branch runs per
			// reply.
			if (son.mgetmethod.equals("addOrModifyShipAddress")) {
				DeptJson jifenJson = (DeptJson) son.build;
				if (jifenJson.code.equals("200")) {
					ToastShow.Toast(this, "保存成功");
					finish();
				} else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_value_ll:
			Intent intent = new Intent(this, LocationCityActivity.class);
			startActivity(intent);
			break;
		case R.id.address_save:
			// All fields except the postal code are trimmed.
			addPersonal = address_name.getText().toString().trim();
			area = address_value.getText().toString().trim();
			address = address_value2.getText().toString().trim();
			phone = address_phone.getText().toString().trim();
			postCode = address_code.getText().toString();
			// Checks run in order: consignee, area, street address, phone. The first empty one
			// shows its toast and stops the save. The postal code is not checked.
			if(StringUtil.isEmpty(addPersonal)){
				ToastShow.Toast(this, "收货人不能为空");
				break;
			}
			if(StringUtil.isEmpty(area)){
				ToastShow.Toast(this, "省市区不能为空");
				break;
			}
			else if(StringUtil.isEmpty(address)){
				ToastShow.Toast(this, "地址不能为空");
				break;
			}
			else if(StringUtil.isEmpty(phone)){
				ToastShow.Toast(this, "电话不能为空");
				break;
			}
			else{
				// Request 1 is sent only when all four checks pass.
				dataLoad(new int[] { 1 });
			}
			break;
		}
	}
}
