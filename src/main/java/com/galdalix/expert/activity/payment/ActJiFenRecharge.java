/*
 * Lets the user pick a points recharge amount, either from four preset buttons (30, 50, 100 and
 * 500) or by typing one, and passes it on to ActPayOrder. The edit field and tv_money stay in
 * step. Each preset click writes its value into the field, which fires the text watcher: the
 * watcher clears all highlights and copies the text to tv_money, and then the click handler
 * highlights the chosen button again. Pressing tv_play checks that tv_money holds a positive
 * integer before opening the payment screen, and it forwards the flag this screen was launched
 * with.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

/**
 * 积分充值
 */
public class ActJiFenRecharge extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.locationo_city_item_h)
	private XItemHeadLayout itemHeadLayout;

	@ViewInject(R.id.tv_1) private TextView tv_1;
	@ViewInject(R.id.tv_2) private TextView tv_2;
	@ViewInject(R.id.tv_3) private TextView tv_3;
	@ViewInject(R.id.tv_4) private TextView tv_4;
	@ViewInject(R.id.et_read_integral) private EditText et_read_integral;
	@ViewInject(R.id.tv_money) private TextView tv_money;
	@ViewInject(R.id.tv_play) private TextView tv_play;
	/**
	 * Read from the launching intent in init, defaulting to false when absent, and passed on
	 * unchanged to ActPayOrder.
	 */
	private boolean isActJiFenMedicineSuccincPay;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_jifen_recharge);
		// Injection must run after setContentView so the annotated fields find their views; init
		// and the click handlers rely on those fields being non-null.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		itemHeadLayout = (XItemHeadLayout) findViewById(R.id.locationo_city_item_h);
		itemHeadLayout.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		itemHeadLayout.setTitle("积分充值");

		this.isActJiFenMedicineSuccincPay = getIntent().getBooleanExtra("isActJiFenMedicineSuccincPay", false);

		tv_1.setOnClickListener(this);
		tv_2.setOnClickListener(this);
		tv_3.setOnClickListener(this);
		tv_4.setOnClickListener(this);
		tv_play.setOnClickListener(this);

		//当自定义面值有变化时
		et_read_integral.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every text change, including the setText calls from the preset buttons,
				// so it first drops any highlight; typing 75 leaves no button highlighted and
				// tv_money showing 75.
				tv_1.setBackgroundResource(R.drawable.num2_shape_white);
				tv_2.setBackgroundResource(R.drawable.num2_shape_white);
				tv_3.setBackgroundResource(R.drawable.num2_shape_white);
				tv_4.setBackgroundResource(R.drawable.num2_shape_white);
				tv_1.setTextColor(getResources().getColor(R.color.black_bg));
				tv_2.setTextColor(getResources().getColor(R.color.black_bg));
				tv_3.setTextColor(getResources().getColor(R.color.black_bg));
				tv_4.setTextColor(getResources().getColor(R.color.black_bg));
				// tv_money mirrors the raw text, so it can be empty or non-numeric here; it is
				// checked only when tv_play is pressed.
				tv_money.setText(s.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_1://充值30积分
			// setText fires onTextChanged before the lines below run, which clears every
			// highlight, so this button's highlight has to be applied after this call and not
			// before it.
			et_read_integral.setText("30");
			// Puts the cursor after the new text so further typing appends to it.
			et_read_integral.setSelection(et_read_integral.getText().length());
			tv_1.setBackgroundResource(R.drawable.ble_xuanzhong_cancel_gray_li_changyong);
			tv_2.setBackgroundResource(R.drawable.num2_shape_white);
			tv_3.setBackgroundResource(R.drawable.num2_shape_white);
			tv_4.setBackgroundResource(R.drawable.num2_shape_white);
			tv_1.setTextColor(getResources().getColor(R.color.white));
			tv_2.setTextColor(getResources().getColor(R.color.black_bg));
			tv_3.setTextColor(getResources().getColor(R.color.black_bg));
			tv_4.setTextColor(getResources().getColor(R.color.black_bg));
			tv_money.setText("30");
			break;
		case R.id.tv_2://充值50积分
			et_read_integral.setText("50");
			et_read_integral.setSelection(et_read_integral.getText().length());
			tv_1.setBackgroundResource(R.drawable.num2_shape_white);
			tv_2.setBackgroundResource(R.drawable.ble_xuanzhong_cancel_gray_li_changyong);
			tv_3.setBackgroundResource(R.drawable.num2_shape_white);
			tv_4.setBackgroundResource(R.drawable.num2_shape_white);
			tv_1.setTextColor(getResources().getColor(R.color.black_bg));
			tv_2.setTextColor(getResources().getColor(R.color.white));
			tv_3.setTextColor(getResources().getColor(R.color.black_bg));
			tv_4.setTextColor(getResources().getColor(R.color.black_bg));
			tv_money.setText("50");
			break;
		case R.id.tv_3://充值100
			et_read_integral.setText("100");
			et_read_integral.setSelection(et_read_integral.getText().length());
			tv_1.setBackgroundResource(R.drawable.num2_shape_white);
			tv_2.setBackgroundResource(R.drawable.num2_shape_white);
			tv_3.setBackgroundResource(R.drawable.ble_xuanzhong_cancel_gray_li_changyong);
			tv_4.setBackgroundResource(R.drawable.num2_shape_white);
			tv_1.setTextColor(getResources().getColor(R.color.black_bg));
			tv_2.setTextColor(getResources().getColor(R.color.black_bg));
			tv_3.setTextColor(getResources().getColor(R.color.white));
			tv_4.setTextColor(getResources().getColor(R.color.black_bg));
			tv_money.setText("100");
			break;
		case R.id.tv_4://充值500
			et_read_integral.setText("500");
			et_read_integral.setSelection(et_read_integral.getText().length());
			tv_1.setBackgroundResource(R.drawable.num2_shape_white);
			tv_2.setBackgroundResource(R.drawable.num2_shape_white);
			tv_3.setBackgroundResource(R.drawable.num2_shape_white);
			tv_4.setBackgroundResource(R.drawable.ble_xuanzhong_cancel_gray_li_changyong);
			tv_1.setTextColor(getResources().getColor(R.color.black_bg));
			tv_2.setTextColor(getResources().getColor(R.color.black_bg));
			tv_3.setTextColor(getResources().getColor(R.color.black_bg));
			tv_4.setTextColor(getResources().getColor(R.color.white));
			tv_money.setText("500");
			break;
		case R.id.tv_play:
			// Holds whatever the watcher or a preset last wrote, for example an empty string after
			// the field is cleared.
			String monery=tv_money.getText().toString();
			try {
				// Empty text, decimals such as 1.5, or values beyond int range such as 3000000000
				// throw NumberFormatException and reach the catch below with the same message; 0
				// or -5 parse but fail the check.
				int num=Integer.parseInt(monery);
				if (num<=0) {
					ToastShow.Toast(this, "金额必须是要大于0的整数");
					return;
				}
				Intent intent = new Intent(ActJiFenRecharge.this, ActPayOrder.class);
				// The text is sent rather than num, so 030 goes on as "030" even though it parsed
				// as 30.
				intent.putExtra("payNum", tv_money.getText().toString());
				intent.putExtra("isActJiFenMedicineSuccincPay", isActJiFenMedicineSuccincPay);
				startActivity(intent);
			}catch (Exception e){
				ToastShow.Toast(this, "金额必须是要大于0的整数");
			}

			break;
		}

	}

}
