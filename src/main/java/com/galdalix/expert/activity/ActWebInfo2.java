/*
 * Shows an article or attachment page in a web view, with a bottom bar for back, attachment
 * download, collect and like, and a pay panel for paid reading. initView reads the intent extras
 * and copies them into shared preferences under "li_pay_" keys. It then picks how to load the URL
 * from the "from" extra and decides whether the pay panel shows. Clicks in onClick set flags and
 * call dataLoad with a one-element type array, which posts one of three requests; disposeMessage
 * matches each reply by its method name and updates icons and stored flags. Page script calls back
 * through MobileJSBridge, which forwards to XMobileJSBridge.frameMethod and opens further screens
 * for four method names.
 */
package com.galdalix.expert.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.payment.ActJiFenMedicineSuccincPay;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.view.XWebView;
import com.galdalix.frame.widget.webview.XMobileJSBridge;
import com.galdalix.frame.widget.webview.XMobileJSBridgeMethod;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import org.json.JSONException;
import org.json.JSONObject;

public class ActWebInfo2 extends XActivity implements View.OnClickListener {
	private int startY;
	@ViewInject(R.id.web_back)
	private ImageView web_back;
	@ViewInject(R.id.web_down)
	private ImageView web_down;
	@ViewInject(R.id.web_collect)
	private ImageView web_collect;
	@ViewInject(R.id.web_agree)
	private ImageView web_agree;
	@ViewInject(R.id.xWebView)
	private XWebView xWebView;
	@ViewInject(R.id.progressbar)
	private ProgressBar progressBar;
	@ViewInject(R.id.ll_show_error)
	private LinearLayout ll_show_error;
	@ViewInject(R.id.rl_all)
	private RelativeLayout rl_all;
	private String urlStr;
	private String fromStr;
	/**
	 * Request values sent by dataLoad; onClick sets isCol and isAgree to "1" or "0" just before
	 * the request, and an isRead extra of "0" triggers the read-mark request in create.
	 */
	private String isRead = "";
	private String isCol = "";
	private String isAgree = "";
	/**
	 * Intent values where "1" means the article is already collected or liked; they set the
	 * starting icon and flag in initView.
	 */
	private String colNum;
	private String agreeNum;
	/**
	 * Set by onClick before the collect request goes out, and flipped back in disposeMessage when
	 * the reply code is not "200", so the next click repeats the same request.
	 */
	boolean colFlag; // 收藏标志，判断是收藏还是取消
	/**
	 * Only set true from the intent; a successful like disables the button instead of changing
	 * this flag.
	 */
	boolean agreeFlag; // 点赞标志，判断是点赞还是取消
	private String academic;
	private String score;
	private String createUser;
	/**
	 * Integer from the intent, defaulting to 0; 0 is one of the conditions for showing the pay
	 * panel.
	 */
	private int ispay;
	private String attachmentId;
	@ViewInject(R.id.rl_bu_all)
	private RelativeLayout rl_bu_all;
	@ViewInject(R.id.tv_read_content_jifen)
	private TextView tv_read_content_jifen;
	@ViewInject(R.id.tv_read_jifen)
	private TextView tv_read_jifen;
	@ViewInject(R.id.tv_pay)
	private TextView tv_pay;
	/**
	 * While true, the download button only shows a toast.
	 */
	private boolean isNeedPay = false;
	@Override
	protected void create(Bundle arg0) {
		setId("ActWebInfo");
		setContentView(R.layout.act_web_info2);
		// Injection must follow setContentView and come before initView, which uses every injected
		// view; otherwise those fields are null.
		ViewUtils.inject(this);
		isRead = getIntent().getStringExtra("isRead");
		initView();
		// An isRead extra of "0" sends a processArticleDetail3 request with isRead "1", marking
		// the article as read.
		if ("0".equals(isRead)) {
			dataLoad(new int[] { 2 });
		}

	}

	/**
	 * 初始化
	 */
	private void initView() {
		urlStr = getIntent().getStringExtra("url");
		fromStr = getIntent().getStringExtra("from");
		colNum = getIntent().getStringExtra("isCol");
		agreeNum = getIntent().getStringExtra("isAgree");
		academic = getIntent().getStringExtra("academic");
		score = getIntent().getStringExtra("score");
		ispay = getIntent().getIntExtra("ispay", 0);
		createUser = getIntent().getStringExtra("createUser");
		attachmentId = getIntent().getStringExtra("attachmentId");
		// With no attachment id the download button is hidden from the start.
		if(StringUtil.isEmpty(attachmentId)){
			web_down.setVisibility(View.GONE);
		}
		// ispay and attachmentId are stored through +"" concatenation, so a null attachment id is
		// saved as the string "null".
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_urlStr", urlStr);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_fromStr", fromStr);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_articleId", getIntent().getStringExtra("articleId"));
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_isRead", isRead);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_colNum", colNum);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_academic", academic);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_score", score);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_createUser", createUser);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_ispay", ispay+"");
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_agreeNum", agreeNum);
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_title", getIntent().getStringExtra("title"));
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_attachmentId",  attachmentId+"");
		// The pay panel shows only when ispay (0 becomes "0") passes StringUtil.isEmptyOrZero, the
		// signed-in F.USERID is not the creator, and score is not empty or zero. For example,
		// ispay 0, score "5" and another user's article show "5积分" and turn off web view sliding.
		if(StringUtil.isEmptyOrZero(ispay+"") && !F.USERID.equals(createUser) && !StringUtil.isEmptyOrZero(score)){
			rl_bu_all.setVisibility(View.VISIBLE);
			xWebView.setIsSliding(false);

			tv_read_content_jifen.setText("购买阅读后增加"+academic+"学分");
			tv_read_jifen.setText(score+"积分");
			isNeedPay = true;
		}else{
			isNeedPay = false;
			rl_bu_all.setVisibility(View.GONE);
			xWebView.setIsSliding(true);
		}


		if ("1".equals(colNum)) {
			web_collect.setBackgroundResource(R.drawable.shoucangli_1);
			colFlag = true;
		} else {
			web_collect.setBackgroundResource(R.drawable.shoucang_li);
		}
		if ("1".equals(agreeNum)) {
			web_agree.setBackgroundResource(R.drawable.dianzan1);
			agreeFlag = true;
		} else {
			web_agree.setBackgroundResource(R.drawable.dianzan);
		}
		web_back.setOnClickListener(this);
		web_down.setOnClickListener(this);
		web_collect.setOnClickListener(this);
		web_agree.setOnClickListener(this);

		WebSettings webSetting = xWebView.getSettings();
		// Every load goes to the network instead of reusing cached pages.
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// If the "from" extra is missing, fromStr is null and equals throws; the catch logs it,
		// and the bridge, client and scroll listener are then not installed.
		try {
			// "frameShowAttach" loads the full URL, "health" loads the extra as given, and any
			// other source passes it through F.AutoPostUrl and then F.getFullUrl.
			if (fromStr.equals("frameShowAttach")) {
				xWebView.loadUrl(F.getFullUrl(urlStr));
			} else if (fromStr.equals("health")) {
				xWebView.loadUrl(urlStr);
			} else {
				xWebView.loadUrl(F.getFullUrl(F.AutoPostUrl(urlStr)));
			}
			if ("050001".equals(fromStr) || "060001".equals(fromStr)
					|| "020001".equals(fromStr)) {
				dataLoad(null);
			}

			// Page script reaches MobileJSBridge under the name "JSBridge".
			xWebView.addJavascriptInterface(new MobileJSBridge(ActWebInfo2.this), "JSBridge");
			xWebView.showProgressBar(progressBar);
			// The error layout's callback reloads the current page.
			xWebView.setLl_show_error(ll_show_error, new XCallbackListener() {
				@Override
				protected void callback(Object... obj) {
					xWebView.reload();
				}
			});
			xWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (url.contains("lilu.com")) {
						rl_all.setVisibility(View.VISIBLE);
						return true;
					} else if ((url.startsWith("http:") || url.startsWith("https:"))
							&& TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(F.getFullUrl(urlStr)).getHost())) {
						// handle the other pages of this page's own site inside the application
						return false;
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						try {
							ActWebInfo2.this.startActivity(intent);
						} catch (ActivityNotFoundException e) {
							LogUtils.error(e);
						}
						return true;
					}
				}
			});
			xWebView.setOnCustomScroolChangeListener(new XWebView.ScrollInterface() {

				@Override
				public void onSChanged(int l, int t, int oldl, int oldt) {
					// 手动滑动时控制控件显示和隐藏
					if (l > oldl) {
						rl_all.setVisibility(View.GONE);
					} else {
						rl_all.setVisibility(View.VISIBLE);
					}

					if (t > oldt) {
						rl_all.setVisibility(View.GONE);
					} else {
						rl_all.setVisibility(View.VISIBLE);
					}
				}
			});
		} catch (Exception e) {
			LogUtils.error(e);
		}
		 tv_pay.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] types) {
		// A null array returns without sending any request.
		if (types == null) {
			return;
		}
		// The first element picks the request: 0 sends collect with isCol, 1 sends like with
		// isAgree, and 2 marks read. Each sends the articleId extra; any other value sends
		// nothing.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("processArticleDetail", new String[][] {
					{ "articleId", getIntent().getStringExtra("articleId") },
					{ "isCol", isCol } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("processArticleDetail2",
					new String[][] {
							{ "articleId",
									getIntent().getStringExtra("articleId") },
							{ "isAgree", isAgree } }) });
			break;
		case 2:
			loadData(new Updateone[] { new Updateone2json("processArticleDetail3",
					new String[][] {
							{ "articleId",
									getIntent().getStringExtra("articleId") },
							{ "isRead", "1" } }) });
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies are matched by mgetmethod, the method name given to Updateone2json in dataLoad,
		// and their build is read as ApplyforJson.
		if (son.build != null) {
			if (son.mgetmethod.equals("processArticleDetail")) {
				ApplyforJson person = (ApplyforJson) son.build;
				// Code "200" means success; colFlag already holds the new state from onClick, so
				// it chooses the toast, the icon and the stored "li_pay_colNum".
				if (person.code.equals("200")) {
					if (colFlag) {
						ToastShow.Toast(ActWebInfo2.this, "收藏成功", 1000);
						web_collect.setBackgroundResource(R.drawable.shoucangli_1);
						GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_colNum", "1");
					} else {
						ToastShow.Toast(ActWebInfo2.this, "取消收藏", 1000);
						web_collect.setBackgroundResource(R.drawable.shoucang_li);
						GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_colNum", "0");
					}
				} else {
					// On failure the flag returns to its old value and the icon stays as it was.
					colFlag = !colFlag;
					ToastShow.Toast(ActWebInfo2.this, person.message + "");
				}

			}
			if (son.mgetmethod.equals("processArticleDetail2")) {
				ApplyforJson person = (ApplyforJson) son.build;
				if (person.code.equals("200")) {
					ToastShow.Toast(ActWebInfo2.this, "点赞成功", 1000);
					web_agree.setBackgroundResource(R.drawable.dianzan1);
					// Disabling the button blocks further like requests, since agreeFlag is not
					// updated here.
					web_agree.setEnabled(false);
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActWebInfo2.this, "li_pay_agreeNum", "1");
				} else {
					ToastShow.Toast(ActWebInfo2.this, person.message + "");
				}

			}
			if (son.mgetmethod.equals("processArticleDetail3")) {
				ApplyforJson person = (ApplyforJson) son.build;
				if (person.code.equals("200")) {
				}

			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_back:
			finish();
			break;
		case R.id.web_down:
			// Downloads stay blocked while the pay panel applies.
			if(isNeedPay){
				ToastShow.Toast(ActWebInfo2.this, "请先购买才能下载附件");
				return;
			}
			if(!StringUtil.isEmpty(attachmentId)){
				web_down.setVisibility(View.VISIBLE);
				String[] ss = new String[]{"pdf","doc","ppt"};
				// The attachment id is passed as the type, and the download address is F.imgUrl
				// plus "download/" plus the id, given both in full and as built.
				String type = attachmentId;
				String srcUrl = F.imgUrl + "download/" + attachmentId;

				XMobileJSBridgeMethod.nextOperation(ActWebInfo2.this, F.getFullUrl(srcUrl), srcUrl, "下载附件", type);
			}else{
				web_down.setVisibility(View.GONE);
			}

			break;
		case R.id.web_collect:
			// Collect works as a toggle: isCol and colFlag take the new state before the request
			// is sent, and disposeMessage confirms or reverts it.
			if (!colFlag) {
				isRead = "1";
				isCol = "1";
				colFlag = true;
			} else {
				isRead = "0";
				isCol = "0";
				colFlag = false;
			}

			dataLoad(new int[] { 0 });
			break;
		case R.id.web_agree:
			// A like is sent only when not already liked; there is no request to undo a like.
			if (!agreeFlag) {
				isRead = "1";
				isAgree = "1";
				dataLoad(new int[] { 1 });
			}
			break;
		case R.id.tv_pay:
			// Opens the payment screen without any extras.
			Intent intent = new Intent(ActWebInfo2.this, ActJiFenMedicineSuccincPay.class);
			startActivity(intent);
			break;
		}
	}

	@SuppressLint("JavascriptInterface")
	public class MobileJSBridge {
		private Context context;

		public MobileJSBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void AndroidMobileJSBridge(String methodName, String param,
				String callbackName) {
			// Each call goes to XMobileJSBridge.frameMethod first; the four names below also open
			// screens here.
			if (context != null && context instanceof Activity) {
				XMobileJSBridge.frameMethod(xWebView, ActWebInfo2.this,
						methodName, param, callbackName);
				// The JSON param's "url" stays null when the key is missing. The new ActWebInfo2
				// gets from "detail", so it loads through F.AutoPostUrl and F.getFullUrl; it has
				// no isRead extra, so no read request is sent.
				if (methodName != null && methodName.equals("showMaterialDetail")) {
					if (!TextUtils.isEmpty(param)) {
						String url = null;
						try {
							JSONObject jsonObject = new JSONObject(param);
							if(jsonObject.has("url"))
								url = jsonObject.getString("url");
							
							Intent intent = new Intent();
							intent.setClass(ActWebInfo2.this, ActWebInfo2.class);
							intent.putExtra("title", getResources().getString(
									R.string.more_detail_help));
							intent.putExtra("url", url);
							intent.putExtra("from", "detail");
							intent.putExtra("isNeedBackBtn", true);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
				} else if (methodName != null && methodName.equals("showdiscussList")) {
					if (!TextUtils.isEmpty(param)) {
						String url = null;
						try {
							JSONObject jsonObject = new JSONObject(param);
							if(jsonObject.has("url"))
								url = jsonObject.getString("url");
							
							Intent intent = new Intent();
							intent.setClass(ActWebInfo2.this, ActWebInfo2.class);
							intent.putExtra("title", getResources().getString(
									R.string.all_discuss));
							intent.putExtra("url", url);
							intent.putExtra("from", "discuss");
							intent.putExtra("isNeedBackBtn", true);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
				} else if (methodName != null && methodName.equals("scoremall")) {
					String title = "";
					String url = "";
					if (!TextUtils.isEmpty(param)) {
						try {
							JSONObject jsonObject = new JSONObject(param);
							if(jsonObject.has("url"))
								url = jsonObject.getString("url");
							if(jsonObject.has("title"))
								title = jsonObject.getString("title");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						Intent intent = new Intent();
						intent.setClass(ActWebInfo2.this, ActStoreWeb_Order.class);
						intent.putExtra("url", url);
						intent.putExtra("title", title);
						intent.putExtra("from", "store");
						startActivity(intent);
						
					}
					
				} else if (methodName != null && methodName.equals("playvideo")) {
					String videoUrl = "";
					if (!TextUtils.isEmpty(param)) {
						try {
							JSONObject jsonObject = new JSONObject(param);
							if(jsonObject.has("url"))
								videoUrl = jsonObject.getString("url");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Log.d("videoUrl url ",F.getFullUrl(videoUrl));
						Intent intent = new Intent();
						intent.setClass(ActWebInfo2.this, ActVideoShow.class);
						intent.putExtra("url", videoUrl);
						startActivity(intent);
					}
					
				}
			}
		}
	}

	/**
	 * Brings back the bottom bar after scrolling hid it.
	 */
	public void VisMenu() {
		rl_all.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web view's history first; only with no history left does the
		// default handling close the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && xWebView.canGoBack()) {
			xWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected String getPageName() {
		return getId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		xWebView.destroy();
	}

	@Override
	public void disposeMsg(int type, Object obj) {
		super.disposeMsg(type, obj);
		// Message type 1 reloads the page and then calls F.clearData.
		if (type == 1) {// 更新
			xWebView.reload();
			F.clearData();
		}

	}
}
