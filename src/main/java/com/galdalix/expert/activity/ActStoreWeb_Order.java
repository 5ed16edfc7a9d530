/*
 * Shows a web page in an XWebView with a title bar and a retry view for load errors, and lets the
 * page's JavaScript call back into the app. Each bridge call goes first to
 * XMobileJSBridge.frameMethod. Four method names get extra handling here: starting a WeChat
 * payment, opening another instance of this activity for a goods or points-mall page, or returning
 * to ActFrame. The IWXAPI is created once in create and reused by sendToWeiXinPay, which builds a
 * PayReq from the JSON the page sends.
 */
package com.galdalix.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.galdalix.frame.widget.view.XWebView;
import com.galdalix.frame.widget.webview.XMobileJSBridge;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.Frame;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ActStoreWeb_Order extends XActivity {

	/**
	 * Used to create and register the IWXAPI, and written into every PayReq as appId.
	 */
	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	private String title = "", url = "";
	@ViewInject(R.id.mWebView)
	private XWebView mWebView;
	@ViewInject(R.id.index_viewhead)
	private XItemHeadLayout view_head;
	@ViewInject(R.id.progressbar)
	private ProgressBar progressbar;
	@ViewInject(R.id.ll_show_error)
	private LinearLayout ll_show_error;

	private String from = "my";
	private int isPay = 0;

	private IWXAPI api;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_web);
		ViewUtils.inject(this);
		// The extras are read inside the try; if anything throws, the title and the page load are
		// skipped, but the back button, the WeChat setup and the bridge below still run.
		try {
			from = getIntent().getStringExtra("from");
			title = getIntent().getStringExtra("title");
			url = getIntent().getStringExtra("url");
			view_head.setTitle(title);
			// The raw url goes through F.AutoPostUrl and then F.getFullUrl, so callers pass the
			// url unexpanded, as the bridge handlers below do.
			mWebView.loadUrl(F.getFullUrl(F.AutoPostUrl(url)));

		} catch (Exception e) {
			e.printStackTrace();
		}
		view_head.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The API object is registered here and registered again just before each payment request
		// is sent.
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		api.registerApp(WX_APP_ID);

		// Exposes the bridge to page script as window.JSBridge, which the page calls as
		// JSBridge.AndroidMobileJSBridge(method, passValue, callbackName).
		mWebView.addJavascriptInterface(new MobileJSBridge(this), "JSBridge");
		mWebView.showProgressBar(progressbar);
		// Tapping the error view reloads the current page.
		mWebView.setLl_show_error(ll_show_error, new XCallbackListener() {
			protected void callback(Object... obj) {
				mWebView.reload();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back first walks the WebView history; only when there is none does the default handling
		// run, which finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();// goBack()表示返回WebView的上一页面
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	/**
	 * 当前页面名称
	 */
	@Override
	protected String getPageName() {
		return this.getId();
	}

	@Override
	protected void onPause() {
		// Pauses the WebView's own work before the activity pause.
		mWebView.onPause();
		super.onPause();
	}

	public class MobileJSBridge {
		private Context context;

		public MobileJSBridge(Context context) {
			this.context = context;
		}

		/**
		 * The annotation is what makes the method callable from JavaScript on current Android, and
		 * WebView calls it on a background thread, not the UI thread.
		 */
		@android.webkit.JavascriptInterface
		public void AndroidMobileJSBridge(String method, String passValue,
				String frameCallBackName) {
			// Runs for every method name, so the branches below act in addition to the shared
			// frame handling.
			XMobileJSBridge.frameMethod(mWebView, ActStoreWeb_Order.this,
					method, passValue, frameCallBackName);

			// passValue is JSON whose "data" field holds the pay parameters as a string; if "data"
			// is missing, "" is passed on, parsing it fails inside sendToWeiXinPay, and no request
			// is sent.
			if (method != null && method.equals("paymoney")) {
				String tempstr = "";
				if (!TextUtils.isEmpty(passValue)) {
					JSONObject jsonobj = null;

					try {
						jsonobj = new JSONObject(passValue);
						if (jsonobj.has("data"))
							tempstr = jsonobj.getString("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					sendToWeiXinPay(tempstr);
				}
			} else if (method != null && method.equals("showgoodsDetail")) {
				String strtitle = "";
				String strurl = "";
				if (!TextUtils.isEmpty(passValue)) {
					JSONObject jsonobj = null;

					try {
						jsonobj = new JSONObject(passValue);
						if (jsonobj.has("url"))
							strurl = jsonobj.getString("url");
						if (jsonobj.has("title"))
							strtitle = jsonobj.getString("title");

					} catch (JSONException e) {
						e.printStackTrace();
					}

					Intent intent = new Intent();
					intent.setClass(ActStoreWeb_Order.this,
							ActStoreWeb_Order.class);
					intent.putExtra("url", strurl);
					intent.putExtra("title", strtitle);
					intent.putExtra("from", "store");
					startActivity(intent);
				}
			} else if (method != null && method.equals("scoremall")) {
				String strtitle = "";
				String strurl = "";
				if (!TextUtils.isEmpty(passValue)) {
					JSONObject jsonobj = null;

					try {
						jsonobj = new JSONObject(passValue);
						if (jsonobj.has("url"))
							strurl = jsonobj.getString("url");
						if (jsonobj.has("title"))
							strtitle = jsonobj.getString("title");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.d("js scoremall url ", F.getFullUrl(strurl));
					Log.d("js scoremall title ", strtitle);

					Intent intent = new Intent();
					intent.setClass(ActStoreWeb_Order.this,
							ActStoreWeb_Order.class);
					intent.putExtra("url", strurl);
					intent.putExtra("title", strtitle);
					intent.putExtra("from", "store");
					startActivity(intent);
				}
			} else if (method != null && method.equals("backhome")) {
				String strtitle = "";
				String strurl = "";
				if (!TextUtils.isEmpty(passValue)) {
					JSONObject jsonobj = null;

					try {
						jsonobj = new JSONObject(passValue);
						if (jsonobj.has("url"))
							strurl = jsonobj.getString("url");
						if (jsonobj.has("title"))
							strtitle = jsonobj.getString("title");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.d("js scoremall url ", F.getFullUrl(strurl));
					Log.d("js scoremall title ", strtitle);
					// 返回界面
					Frame.HANDLES.sentAll("ActFrame", 2, null);

					Intent intent = new Intent();
					// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing ActFrame
					// and gives this intent to that instance, rather than creating a new one.
					intent.setClass(ActStoreWeb_Order.this, ActFrame.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Copies sign, partnerid, prepayid, package, timestamp and noncestr into PayReq fields; an
	 * absent key leaves its field unset, and any JSONException stops before sendReq.
	 */
	private void sendToWeiXinPay(String payPlatform) {
		try {
			JSONObject jsonObject = new JSONObject(payPlatform);
			PayReq req = new PayReq();
			req.appId = WX_APP_ID;
			if (jsonObject.has("sign")) {
				req.sign = jsonObject.getString("sign");
			} // 签名
			if (jsonObject.has("partnerid")) {
				req.partnerId = jsonObject.getString("partnerid");
				Log.d("partnerid", req.partnerId);
			} // 商家ID
			if (jsonObject.has("prepayid")) {
				req.prepayId = jsonObject.getString("prepayid");
			} // 预订单
			if (jsonObject.has("package")) {
				req.packageValue = jsonObject.getString("package");
				Log.d("package", req.packageValue);
			} // 数据
			if (jsonObject.has("timestamp")) {
				req.timeStamp = jsonObject.getString("timestamp");
				Log.d("timestamp", req.timeStamp);
			} // 时间戳
			if (jsonObject.has("noncestr")) {
				req.nonceStr = jsonObject.getString("noncestr");
				Log.d("noncestr", req.nonceStr);
				// The nonce string is also kept in F.ORDERID.
				F.ORDERID = req.nonceStr;

			} // 随机字符串
			api.registerApp(WX_APP_ID);
			// Hands the request to the WeChat app; the outcome is not returned here.
			api.sendReq(req); // 发送支付请求
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		public void openImage(String s) {
			if (s.equals("")) {
			}
		}
	}

}
