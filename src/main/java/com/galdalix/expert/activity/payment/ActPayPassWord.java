/*
 * Reads a payment password from a custom keypad, then sends one of four server requests:
 * withdrawal, bank card binding, medicine-points article payment, or a case submission paid with
 * points. The keypad callback picks the request from the intent extras and a stored flag, and
 * dataLoad builds its parameters. disposeMessage matches each reply by method name. On code "200"
 * it opens the next screen with FLAG_ACTIVITY_CLEAR_TOP and finishes; on any other code it shows
 * the server's message.
 */
package com.galdalix.expert.activity.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicalcenter.ActSubmitCase;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.DeptStringJson;
import com.galdalix.expert.json.MslManageJson;
import com.galdalix.expert.json.PayRealizationJson;
import com.galdalix.expert.utils.KeyboardUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * 输入密码
 * 
 */
public class ActPayPassWord extends BaseAvtivity {

	private Context ctx;
	/**
	 * Read from the shared preference "p_from_case", not from the intent.
	 */
	private boolean isActJiFenCasePay;//是不是传病例积分支付
	private boolean isActJiFenMedicineSuccincPay;//是不是用药积分支付
	private KeyboardUtil keyBoard;
	LinearLayout layout_input;
	private Activity act;
	@ViewInject(R.id.pay_pwd_h)
	private XItemHeadLayout pay_pwd_h;
	private String text_pwd = "";// 输入的密码
	/**
	 * Static, so the last instance to run create sets it for every user of these fields.
	 */
	public static SharedPreferences appInfoSp;//配置文件
	public static SharedPreferences.Editor appInfoSpEditor;
	private String type="";
	private String name="";
	private String num="";
	private String bankBranch="";
	private String realization_id="";
	private String realization_num="";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.pay_password);
		ViewUtils.inject(this);
		type=getIntent().getStringExtra("bank_type");
		name=getIntent().getStringExtra("bank_name");
		num=getIntent().getStringExtra("bank_num");
		bankBranch=getIntent().getStringExtra("bank_branch");
		realization_id=getIntent().getStringExtra("realization_id");
		realization_num=getIntent().getStringExtra("realization_num");
		isActJiFenMedicineSuccincPay=getIntent().getBooleanExtra("isActJiFenMedicineSuccincPay",false);//是不是用药积分支付
		isActJiFenCasePay=GlobalUtil.sharedPreferencesReadBooleanVlaue(this, "p_from_case");
		pay_pwd_h.setTitle("支付密码");
		pay_pwd_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActPayPassWord.this.finish();
			}
		});

		ctx = this;
		act = this;
		layout_input = (LinearLayout) findViewById(R.id.layout_input);
		// The callback receives the whole entered string once input is finished.
		keyBoard = new KeyboardUtil(this, this, layout_input, new KeyboardUtil.InputFinishListener() {

			@Override
			public void inputHasOver(String onClickStr) {
				text_pwd = onClickStr;
				keyBoard.hideKeyboard();
				// Checked in order: withdrawal id, then bank type, then medicine flag, then case
				// flag. An intent carrying both realization_id and bank_type therefore withdraws.
				// If none applies, the keypad hides and nothing is sent.
				if(!StringUtil.isEmpty(realization_id)){//提现
					dataLoad(new int[] { 3 });
				}else if(!StringUtil.isEmpty(type)){//绑定银行卡
					dataLoad(new int[] { 2 });
				} else if (isActJiFenMedicineSuccincPay){//来自用药积分支付
					dataLoad(new int[] { 0 });
				}else if(isActJiFenCasePay){//来自病例支付
				    // Must come before dataLoad(1), because case 1 reads F's static case fields.
				    F.getSaveCaseInfo(ActPayPassWord.this);
					dataLoad(new int[] { 1 });
				}
			}
		});
		layout_input.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch event carry on to other handlers.
				keyBoard.showKeyboard();
				return false;
			}
		});
		appInfoSp = getSharedPreferences("share", Activity.MODE_PRIVATE);
		appInfoSpEditor = appInfoSp.edit();
		// Logs the preference "test", or "aaa" when it is absent.
		Log.e("",""+appInfoSp.getString("test", "aaa"));

	}

	@Override
	public void dataLoad(int[] req) {
		switch (req[0]) {
		case 0:
			// The article id comes from preferences, not the intent; refType is fixed at "4".
			String resourceId=GlobalUtil.sharedPreferencesRead(this, "li_pay_articleId");//数据集id
			loadData(new Updateone[] { new Updateone2json("payArticle",
					new String[][] { { "resourceId", resourceId}, { "refType", "4"}, { "verificationPwd", text_pwd } }) });
			break;
		case 1://病例积分
			// Every case field comes from F and was loaded by getSaveCaseInfo just before this
			// call.
			loadData(new Updateone[] { new Updateone2json("addCase2",
					new String[][] { { "recieveUserId", F.recieveUserId },
					{ "name", F.Nname }, 
					{ "sex", F.Nsex },
					{ "age",F.Nage },{ "department", F.keshi }, { "diseaseName",F.jibing },
					{ "detail", F.detailInfo }, { "caseImgs", F.caseImgsAdd },{ "payPwd", text_pwd } }) });
			break;
		case 2://绑定银行卡
			loadData(new Updateone[] { new Updateone2json("bindCard",
					new String[][] { { "bankType", type },
					{ "userName", name }, 
					{ "bankCardNo", num },
					{ "bankBranch", bankBranch },
					{ "payPwd", text_pwd } }) });
			break;
		case 3://提现
			// The withdrawal amount is sent as a point total, together with the chosen card id.
			loadData(new Updateone[] { new Updateone2json("pointTiXian",
					new String[][] { 
					{ "bankCardId", realization_id },
					{ "totalPoint", realization_num },
					{ "payPwd", text_pwd } }) });
			break;
		default:
			break;
		}
	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if(son.mgetmethod.equals("payArticle")){//用药积分支付
				DeptStringJson depatermentJson=(DeptStringJson) son.build;
				if(depatermentJson.code.equals("200")){
					// A "200" reply only leads anywhere when the medicine flag is set; otherwise
					// the screen stays open.
					if(isActJiFenMedicineSuccincPay){//用药积分进来
						 Intent i = new Intent();
						 i.setClass(ActPayPassWord.this, ActWebInfo2.class);
						 // Each extra is copied from a li_pay_* preference, and ispay is the int
						 // 1.
						 i.putExtra("url",GlobalUtil.sharedPreferencesRead(this,"li_pay_urlStr"));
						 i.putExtra("from", "health");
						 i.putExtra("articleId",GlobalUtil.sharedPreferencesRead(this,"li_pay_articleId"));
						 i.putExtra("isCol",GlobalUtil.sharedPreferencesRead(this,"li_pay_colNum"));
						 i.putExtra("isAgree", GlobalUtil.sharedPreferencesRead(this,"li_pay_agreeNum"));
						 i.putExtra("isRead", GlobalUtil.sharedPreferencesRead(this,"li_pay_isRead"));
						 i.putExtra("academic",GlobalUtil.sharedPreferencesRead(this,"li_pay_academic"));
						 i.putExtra("score",GlobalUtil.sharedPreferencesRead(this,"li_pay_score"));
						 i.putExtra("ispay", 1);
						 i.putExtra("createUser", GlobalUtil.sharedPreferencesRead(this,"li_pay_createUser"));
						 i.putExtra("title", GlobalUtil.sharedPreferencesRead(this,"li_pay_title"));
						 i.putExtra("attachmentId", GlobalUtil.sharedPreferencesRead(this,"li_pay_attachmentId"));
						 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						 startActivity(i);
						 finish();
					}
				}else{
					Toast.makeText(this,depatermentJson.message, Toast.LENGTH_LONG).show();
				}
			}
			if(son.mgetmethod.equals("addCase2")){//病例积分支付
				DeptJson jifenJson = (DeptJson) son.build;
				if(jifenJson.code.equals("200")){
					// Runs only after a successful submission, before returning to ActSubmitCase.
					GlobalUtil.sharedPreferencesClean(this);
					Intent i = new Intent();
					i.setClass(this, ActSubmitCase.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
					startActivity(i);
					ToastShow.Toast(this, "病例提交成功");
					finish();
				} else {
					ToastShow.Toast(this, jifenJson.message);
				}
			}
			if(son.mgetmethod.equals("bindCard")){//绑定银行卡
				MslManageJson mj = (MslManageJson) son.build;
				if (mj.code.equals("200")) {
					ToastShow.Toast(this, "添加成功");
				    Intent i=new Intent();
					i.setClass(this, ActMyBankCard.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
					startActivity(i);
					finish();
				} else {
					ToastShow.Toast(this, mj.message);
				}
			}
			if(son.mgetmethod.equals("pointTiXian")){//提现
				PayRealizationJson json = (PayRealizationJson) son.build;
				if (json.code.equals("200")) {
				   Intent i=new Intent();
				   i.setClass(this, ActRealizationSuccess.class);
				   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				   // Forwards the bank type, card number, order id, taxes, cash and date from the
				   // reply to the success screen.
				   i.putExtra("bankType",json.data.bankType);
				   i.putExtra("num",json.data.bankCardNo);
				   i.putExtra("orderId",json.data.orderId);
				   i.putExtra("taxes", json.data.taxes);
				   i.putExtra("cash", json.data.cash);
				   i.putExtra("time",json.data.date);
				   startActivity(i);
				   finish();			
				} else {
					ToastShow.Toast(this, json.message);
				}
			}
		}
		
	}

}
