/*
 * Lets the user pay an amount passed in the intent by WeChat or UnionPay: the confirm button sends
 * a server request for the chosen channel, and the reply is handled in disposeMessage by its
 * method name. The WeChat branch builds a PayReq from the reply and hands it to api. The UnionPay
 * branch keeps the reply's tn, shows a progress dialog and runs this activity as a background
 * thread; run() fetches TN_URL_01 and posts the body to mHandler, and handleMessage then dismisses
 * the dialog and starts the UnionPay plugin. The plugin's result comes back through
 * onActivityResult. mHandler and api are set in create and init, before any request can be sent.
 */
package com.galdalix.expert.activity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.UnionPayJson;
import com.galdalix.expert.json.WxPayJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mdx.mobile.Frame;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单
 *
 */
public class ActPayOrder extends BaseAvtivity implements Handler.Callback, View.OnClickListener, Runnable {
	public static final String LOG_TAG = "PayDemo";
	/**
	 * These are compared with the return value of UPPayAssistEx.startPay; only 2 and -1 bring up
	 * the install prompt.
	 */
	public static final int PLUGIN_NEED_UPGRADE = 2;
	public static final int PLUGIN_NOT_INSTALLED = -1;
	public static final int PLUGIN_VALID = 0;
	/**
	 * 服务器收单后台地址
	 */
	private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";

	/**
	 * Passed as the server identifier to startPay and as the mode to verify.
	 */
	private final String mMode = "01";
	/**
	 * Shown in both text views; the price sent to the server is read back from order_order_num,
	 * not from this field.
	 */
	private String payNum;//支付的金额
	private boolean isActJiFenMedicineSuccincPay;//是否来自用药积分支付
	@ViewInject(R.id.order_choose)
	private ImageView order_choose;
	@ViewInject(R.id.order_choose2)
	private ImageView order_choose2;
	@ViewInject(R.id.order_wx_pay)
	private RelativeLayout order_wx_pay;
	@ViewInject(R.id.order_un_pay)
	private RelativeLayout order_un_pay;
	@ViewInject(R.id.order_pay_sure)
	private TextView order_pay_sure;
	@ViewInject(R.id.order_order_num)
	private TextView order_order_num;
	@ViewInject(R.id.order_money_num)
	private TextView order_money_num;
    @ViewInject(R.id.locationo_city_item_h)
	private XItemHeadLayout itemHeadLayout;
    /**
     * "1" selects WeChat, which is the default; any other value takes the UnionPay path when
     * confirm is pressed.
     */
    private String chooseNum="1";
    private IWXAPI api;
    
	private Context mContext = null;
	private int mGoodsIdx = 0;
	private Handler mHandler = null;
	private ProgressDialog mLoadingDialog = null;
	/**
	 * Set from the unionPay reply before the thread starts. handleMessage passes it to the plugin,
	 * and it becomes the "order" extra on the success screen.
	 */
	String tn = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		mContext = this;
		// The handler is bound to the thread that calls create, so the message posted from run()
		// is handled there and not on the worker thread.
		mHandler = new Handler(this);
		setContentView(R.layout.act_pay_order);
		// Must run before init, because init calls methods on the injected views.
		ViewUtils.inject(this);
		init();
		payNum=getIntent().getStringExtra("payNum");//支付的金额
		isActJiFenMedicineSuccincPay=getIntent().getBooleanExtra("isActJiFenMedicineSuccincPay",false);//是否来自用药积分支付
		order_order_num.setText(payNum);
		order_money_num.setText(payNum);
	}
	private void init() {
		itemHeadLayout.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActPayOrder.this.finish();
			}
		});
		itemHeadLayout.setTitle("支付订单");
		order_pay_sure.setOnClickListener(this);
		order_wx_pay.setOnClickListener(this);
		order_un_pay.setOnClickListener(this);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
	}

	@Override
	public void dataLoad(int[] req) {
		// req[0] 1 asks for WeChat parameters and 2 for UnionPay; other values send nothing. For
		// example, a displayed amount "50" is sent as price "50".
		switch (req[0]) {
		case 1:
			loadData(new Updateone[] { new Updateone2json("weixinPay",
					new String[][] { { "price", order_order_num.getText().toString() } }) });
			break;
		case 2:
			loadData(new Updateone[] { new Updateone2json("unionPay",
					new String[][] { { "price", order_order_num.getText().toString() } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// The two method checks are separate ifs, but a reply has a single method name, so at most
		// one branch runs.
		if (son.build != null) {
			if (son.mgetmethod.equals("weixinPay")) {
				WxPayJson weixinPay=(WxPayJson) son.build;
				// Only code "200" goes on to payment; any other code shows the server's message in
				// a toast.
				if(weixinPay.code.equals("200")){
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WX_APP_ID";    
                    req.sign = weixinPay.data.sign;
                    req.partnerId = weixinPay.data.partnerid;    
                    req.prepayId = weixinPay.data.prepayid;
                    req.packageValue = weixinPay.data.package2;
                    req.timeStamp = weixinPay.data.timestamp;
                    req.nonceStr = weixinPay.data.noncestr;   
                    api.sendReq(req);
                    // Saves the points-origin flag and a WeChat marker in shared preferences; this
                    // class never reads them back.
                    GlobalUtil.sharedPreferencesSaveOrUpdateBooleanVlaue(ActPayOrder.this, "isActJiFenMedicineSuccincPay", isActJiFenMedicineSuccincPay);
    				GlobalUtil.sharedPreferencesSaveOrUpdateBooleanVlaue(this, "p_casePayfor_wx", true);
				}else{
					Toast.makeText(this,weixinPay.message, Toast.LENGTH_LONG).show();
				}
			}
			if(son.mgetmethod.equals("unionPay")){
				UnionPayJson unionPay=(UnionPayJson) son.build;
				if(unionPay.code.equals("200")){
					   tn =unionPay.data.tn;
					   // The dialog is created before the thread starts. handleMessage relies on
					   // this, because it calls mLoadingDialog without a null check.
					   mLoadingDialog = ProgressDialog.show(mContext, // context
								"", // title
								"请稍候...", // message
								true);
						Thread t = new Thread(ActPayOrder.this);
						t.start(); 
				}else{
					Toast.makeText(this,unionPay.message, Toast.LENGTH_LONG).show();
				}
			}
		}
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.order_pay_sure:
			if(chooseNum.equals("1")){//微信支付
				dataLoad(new int[] { 1 });
			}else{//银联支付
				dataLoad(new int[] { 2 });
			}
			break;
		case R.id.order_wx_pay:
			chooseNum="1";
			// tick2 marks the selected row and tick marks the other; the UnionPay case swaps the
			// two.
			order_choose.setBackgroundResource(R.drawable.tick2);
			order_choose2.setBackgroundResource(R.drawable.tick);
			break;
		case R.id.order_un_pay:
			chooseNum="2";
			order_choose.setBackgroundResource(R.drawable.tick);
			order_choose2.setBackgroundResource(R.drawable.tick2);
			break;

		default:
			break;
		}
	}

	// handler的回调方法
	@Override
	public boolean handleMessage(Message msg) {

		Log.e(LOG_TAG, " " + msg.obj);

		// run() sends exactly one message per thread, and the thread only starts after the dialog
		// exists, so this dismiss always follows a UnionPay request.
		if (mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}

		// msg.obj is null when the fetch threw and empty when the body was empty; both show a
		// retry alert. A non-empty body is only checked for emptiness, and the plugin is started
		// with tn from the server reply.
		if (msg.obj == null || ((String) msg.obj).length() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("错误提示");
			builder.setMessage("网络连接失败,请重试!");
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		} else {
			//底下接着调银联接口
			 doStartUnionPayPlugin(this, tn, mMode);

		}

		return false;
	}

	// 处理银联手机支付控件返回的支付结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No result data means no dialog and no navigation.
		if (data == null) {
			return;
		}

		String msg = "";
		/***************************************************
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 ***************************************************/
		String str = data.getExtras().getString("pay_result");
		// Only "success", "fail" and "cancel" set a message; any other value leaves msg empty and
		// shows nothing.
		if (str.equalsIgnoreCase("success")) {
			if (data.hasExtra("result_data")) {
				String result = data.getExtras().getString("result_data");
				try {
					JSONObject resultJson = new JSONObject(result);
					String sign = resultJson.getString("sign");
					String dataOrg = resultJson.getString("data");
					// verify as shown returns true, so a parseable result_data always opens the
					// success screen.
					boolean ret = verify(dataOrg, sign, mMode);
					if (ret) {
						// 验证通过后，显示支付结果
						 Intent i=new Intent();
						 // Opens the success screen with tn as the order, the displayed amount,
						 // the origin flag and the current time.
						 i.setClass(this, ActRechargeSucceed.class);
						 i.putExtra("order", tn);
						 i.putExtra("money", order_order_num.getText().toString());
						 i.putExtra("isActJiFenMedicineSuccincPay", isActJiFenMedicineSuccincPay);
						 i.putExtra("date",StringUtil.getDataTime("yyyy-MM-dd HH:mm:ss"));
						 startActivity(i);
					} else {
						// 验签失败，显示支付结果
						msg = "支付失败！";
					}
				} catch (JSONException e) {
				}
			} else {
				// 未收到签名信息
				msg = "支付成功！";
			}
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}

		// msg stays empty after navigating to the success screen, after a JSON parse error, or for
		// an unknown result, and no dialog is shown then.
		if (msg.length() > 0) {
			// 支付结果以信息弹窗方式显示给用户
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}

	}

	@Override
	public void run() {
		final String urlStr = TN_URL_01;
		InputStream inputStream = null;
		String result = null;
		try {
			URL myURL = new URL(Frame.url(urlStr));

			URLConnection ucon = myURL.openConnection();

			// 120000 ms, which is two minutes, is allowed for the connect step alone.
			ucon.setConnectTimeout(120000);

			inputStream = ucon.getInputStream();// <按照传入的URL进行连接>.

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int i = -1;

			// Reads one byte at a time into the buffer until the end of the stream.
			while ((i = inputStream.read()) != -1) {

				baos.write(i);

			}

			// Turns the bytes into a string using the platform's default charset.
			result = baos.toString();

			inputStream.close();

			baos.close();

		} catch (Exception e) {

			// After an exception, result stays null; the message is still sent below so the dialog
			// is dismissed.
			e.printStackTrace();

		}

		// Sent on every path, both success and exception, so handleMessage always runs once per
		// thread.
		Message msg = mHandler.obtainMessage();

		msg.obj = result;

		mHandler.sendMessage(msg);

	}

	/**
	 * 发起银联插件支付
	 * 
	 * @param act
	 *            当前Activity
	 * @param tn
	 *            交易流水号
	 * @param serverIdentifier
	 *            银联后台环境标识
	 */
	public void doStartUnionPayPlugin(Activity act, String tn, String serverIdentifier) {
		// The act parameter is ignored; the plugin is always started from this activity.
		int ret = UPPayAssistEx.startPay(ActPayOrder.this, null, null, tn, serverIdentifier);
		if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
			// 需要重新安装控件
			Log.e(LOG_TAG, " plugin not found or need upgrade!!!");

			AlertDialog.Builder builder = new AlertDialog.Builder(ActPayOrder.this);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			// The negative button, labelled confirm, installs the plugin, and the positive one,
			// labelled cancel, only closes the dialog.
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					UPPayAssistEx.installUPPayPlugin(ActPayOrder.this);
					dialog.dismiss();
				}
			});
			builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	int startpay(Activity act, String tn, int serverIdentifier) {
		return 0;
	}

	/**
	 * 验签函数
	 */
	private boolean verify(String msg, String sign64, String mode) {
		// 此处的verify，商户需送去商户后台做验签
		return true;
	}
	
}
