/*
 * Shows the user's bound bank cards and opens screens for adding a card or unbinding a chosen one.
 * Each time the activity resumes, getBankCard fetches the list and builds or refreshes the
 * adapter, so returning from the add or unbind screen shows the latest list. The info field is
 * shared between that callback and onItemClick, which reads a card's id, type and number by row
 * position.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.BankCardAdapter;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.BankCardinfo;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

/**
 * 我的银行卡
 */

public class ActMyBankCard extends BaseAvtivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	@ViewInject(R.id.my_bankcard_h) private XItemHeadLayout my_bankcard_h;// 头部布局
	@ViewInject(R.id.bank_card_list) private ListView bank_card_list;// 银行卡数据
	@ViewInject(R.id.my_bankcard_add) private RelativeLayout my_bankcard_add;// 添加
	private BankCardAdapter adapter;
	/**
	 * Last list accepted from a successful response; null until the first one arrives.
	 */
	private List<BankCardinfo> info;


	@Override
	protected void create(Bundle savedInstanceState) {

		setContentView(R.layout.my_bank_card);
		ViewUtils.inject(this);
		init();

	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including the first one after create.
		super.onResume();
		 getBankCard();
	}

	/** 初始化View */
	private void init() {

		my_bankcard_h.setTitle("我的银行卡");
		my_bankcard_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		bank_card_list.setOnItemClickListener(this);
		my_bankcard_add.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] what) {
		loadData(new Updateone[] { new Updateone2json("getMyBindedCardList",
				new String[][] { new String[] {} }) });

	}

	@Override
	public void disposeMessage(Son arg0) throws Exception {

	}

	/**
	 * Given to BankCardAdapter; handles the add id the same way onClick does.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_bankcard_add:
				Intent i = new Intent();
				i.setClass(ActMyBankCard.this, ActAddBankCard.class);
				ActMyBankCard.this.startActivity(i);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_bankcard_add:
			Intent i = new Intent();
			i.setClass(ActMyBankCard.this, ActAddBankCard.class);
			ActMyBankCard.this.startActivity(i);
			break;

		default:
			break;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent();
		i.setClass(ActMyBankCard.this, ActRelieveBankCard.class);
		// Relies on info having been loaded and on row positions matching its indexes, since the
		// adapter was built from this same list.
		i.putExtra("cardId", info.get(position).getCardId());
		i.putExtra("type", info.get(position).getBankType());
		i.putExtra("num", info.get(position).getBankCardNo());
		startActivity(i);
	}

	private void getBankCard() {
		// The three callbacks run in order: the loading indicator is shown, call performs the
		// request, and onCallback receives call's return value and closes the indicator.
		AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {

			@Override
			public void onCallEarliest() throws Exception {
				showload();
			}
		}, new Callable<RestResponse>() {
			@Override
			public RestResponse call(RestResponse item) throws Exception {
				String tresult = new HttpRequester().getRequest("https://rbac-new.backend.example/bdc/users/bank_card/list",null);
				// No body gives a null response, which onCallback treats as nothing to show.
				if (tresult != null)
					return JSONObject.parseObject(tresult, RestResponse.class);
				return null;
			}
		}, new com.galdalix.frame.utils.Callback<RestResponse>() {

			@Override
			public void onCallback(RestResponse callbackValue) {
				closeLoad();
				// When null, only the loading indicator is closed; the list and info stay as they
				// were.
				if (callbackValue != null) {
					// Replaced only when the code shows success. onItemClick
					// indexes this list by row position, so it must match what the adapter shows.
					List<BankCardinfo> list = RestResponse.toList(callbackValue,BankCardinfo.class);
					// An empty code means success; any other code leaves info unchanged and shows
					// the server's message.
					if(StringUtil.isEmpty(callbackValue.getCode())){
						info = list;
						if (info!=null&&info.size()>0) {
							// The adapter is created on the first non-empty result and reused
							// afterwards through setList.
							if (adapter == null) {
							    adapter = new BankCardAdapter(ActMyBankCard.this,
										info, itemsOnClick);
								bank_card_list.setAdapter(adapter);
							} else {
								adapter.setList(info);
							}
						}else{
							 // An empty or null result still updates an existing adapter, so a
							 // list that drops to zero cards stops showing the old rows; the add
							 // row is made visible in this branch only.
							 if (adapter != null) {
								 adapter.setList(info);
							 }
							 my_bankcard_add.setVisibility(View.VISIBLE);
						}
					}else{
						ToastShow.Toast(ActMyBankCard.this, callbackValue.getMessage());
					}
				}
			}
		});
	}
}
