/*
 * Runs the login screen in two modes: account and password (mLoginType 0) or phone number and
 * dynamic code (mLoginType 1). Tapping either mode tab swaps hints, icon and visible controls and
 * clears both fields. The login button copies the field text into the request fields for the
 * current mode, then dataLoad(0) sends a "login" request. disposeMessage handles each response by
 * its method name. On code "200" it stores the login data through F and, depending on isCompleted
 * and role, opens ActFrame, ActCompletePersonalInfo or ActDoctorAuth and finishes. A 60-second
 * TimeCount locks the code button after each code request.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.CatagoryJson;
import com.galdalix.expert.json.GetVerifyCodeJson;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.frame.base.XActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

public class ActLogin extends XActivity implements View.OnClickListener{
	
	/**
	 * Used as the page id through setId, so getPageName returns it by way of getId.
	 */
	private static final String TAG = "ActLogin";
	/**
	 * Every view field below is null until ViewUtils.inject runs in create, so nothing may touch
	 * them before that call.
	 */
	@ViewInject(R.id.login_view_static)
	private View mStaticHoriLineView;
	@ViewInject(R.id.login_view_dynamic)
	private View mDynamicHoriLineView;
	@ViewInject(R.id.login_et_account)
	private EditText mUserAccountEt;
	@ViewInject(R.id.login_et_password)
	private EditText mUserPasswdEt;
	@ViewInject(R.id.login_btn_login)
	private Button mLoginBtn;
	@ViewInject(R.id.login_tv_static_password)
	private TextView mStaticLoginTv;
	@ViewInject(R.id.login_tv_dynamic_password)
	private TextView mDynamicLoginTv;
	@ViewInject(R.id.login_btn_password_dynamic)
	private Button mGetDynamicPwdBtn;
	@ViewInject(R.id.login_tv_froget_password)
	private TextView mForgetPwdTv;
	@ViewInject(R.id.login_tv_new_user_regeist)
	private TextView mNewUserRegisterTv;
	@ViewInject(R.id.login_img_password_cancel)
	private ImageView mClearPwImg;
	@ViewInject(R.id.login_account)
	private ImageView mLoginAccountPicImg;
	@ViewInject(R.id.login_ll_new_user_regeist)
	private LinearLayout mNewUserRegeisterLL;
	@ViewInject(R.id.login_item_head_img_cancel)
	private ImageView mCancelImg;
	
	/**
	 * The next four fields become request parameters; dataLoad sends all of them in both modes,
	 * with the other mode's pair set to empty strings.
	 */
	private String mUserAccountStr = "";
	private String mUserPwdStr = "";
	private String mPhoneNumStr = "";
	private String mPhoneVerifyCode = "";
	/**
	 * Sent to the server as the "type" parameter of the login request.
	 */
	private int mLoginType = 0;// 0账号密码登录，1动态密码登录
	/**
	 * Created in onClickReg; onDestroy cancels it, so create must have run before the activity is
	 * destroyed.
	 */
	private TimeCount timeCount;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setId(TAG);
		setContentView(R.layout.act_login);
		ViewUtils.inject(this);
		// Must follow ViewUtils.inject, because it registers listeners on the injected views.
		onClickReg();
	}
	
	private void onClickReg() {
		mStaticLoginTv.setOnClickListener(this);
		mDynamicLoginTv.setOnClickListener(this);
		mDynamicHoriLineView.setOnClickListener(this);
		mStaticHoriLineView.setOnClickListener(this);
		mGetDynamicPwdBtn.setOnClickListener(this);
		mLoginBtn.setOnClickListener(this);
		mForgetPwdTv.setOnClickListener(this);
		mNewUserRegisterTv.setOnClickListener(this);
		mClearPwImg.setOnClickListener(this);
		mNewUserRegeisterLL.setOnClickListener(this);
		mCancelImg.setOnClickListener(this);
		// 获取动态密码的倒计时
		timeCount = new TimeCount(60000, 1000);
		 F.clearData();
	}

	
	private void initCataGoryData(){
		// Code 123 makes dataLoad send the "catagory" request.
		dataLoad(new int[]{123});
	}
	
	@Override
	protected String getPageName() {
		return getId();
	}
	
	@Override
	protected void onDestroy() {
		timeCount.cancel();
		super.onDestroy();
	}
	
	@Override
	public void dataLoad(int[] msgwhat) {
		// Only the first element is read, so a null or empty array throws. Values other than 0, 1
		// and 123 send nothing.
		switch (msgwhat[0]) {
		case 0:
			// All five keys are sent whichever mode is active; onClick blanks the fields the mode
			// does not use.
			loadData(new Updateone[] {new Updateone2json("login",new String[][]{
					{"type",mLoginType+""}
					,{"phoneNo",mPhoneNumStr}
					,{"verifyCode",mPhoneVerifyCode+""}
					,{"account",mUserAccountStr}
					,{"password",mUserPwdStr}
				})});
			break;
		case 1:
			loadData(new Updateone[] {new Updateone2json("getVerifyCode",new String[][]{
					{"phoneNo",mPhoneNumStr}
				})});
			break;
		case 123:
			loadData(new Updateone[] {new Updateone2json("catagory", new String[0][])});
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// With no parsed body there is nothing to handle, so the response is dropped.
		if (son.build == null) {
			return;
		}
		// Each method name is checked in its own if, and only the block that matches runs.
		if(son.mgetmethod.equals("login")){
			LoginJson loginJson = (LoginJson) son.build;
			if(loginJson.code.equals("200")){
				Toast.makeText(ActLogin.this, "登录成功", Toast.LENGTH_LONG).show();
				
				// The post data is cleared before the new login data is stored. F.ROLE and F.data
				// are set before the branching below, because the branches read F.ROLE.
				F.clearPost(this);
				F.setPost(this, loginJson.data);

				F.getPost(this);
				F.setAutoPost();
				F.setIsFirstAppIn(this);
				F.ROLE = loginJson.data.role;
				F.data = loginJson.data;
				
				// When isCompleted is 0, role 9 goes straight to ActFrame; every other role opens
				// the profile completion screen with COME set to "actLogin".
				if(loginJson.data.isCompleted == 0){//未完善
					 if(F.ROLE == 9){
						
						 	F.clearLoginData(this);//清除保存登录数据
							F.saveLoginData(this, loginJson.data);
							F.getLoginData(this);
							F.setAutoPost();
							startActivity(new Intent(this, ActFrame.class));//跳转Act,
							finish();
					}else{
						Intent intent = new Intent(this,ActCompletePersonalInfo.class);
						intent.putExtra("COME", "actLogin");
						startActivity(intent);
						finish();
					}
				}else if(loginJson.data.isCompleted == 1){//已完善
					if(F.ROLE == 0||F.ROLE == 9 || F.ROLE == 5){
						 	F.clearLoginData(this);//清除保存登录数据
							F.saveLoginData(this, loginJson.data);
							F.getLoginData(this);
							F.setAutoPost();
							startActivity(new Intent(this, ActFrame.class));//跳转Act,
							finish();
					}else if(F.ROLE == 1 || F.ROLE == 2 || F.ROLE == 3){
						Intent intent = new Intent(this , ActDoctorAuth.class);
						intent.putExtra("from", "log_reg");
						startActivity(intent);
						finish();
				}
				}else{
					F.clearLoginData(this);//清除保存登录数据
					F.saveLoginData(this, loginJson.data);
					F.getLoginData(this);
					F.setAutoPost();
					startActivity(new Intent(this, ActFrame.class));//跳转Act,
					finish();
				}
			}else{
				// The failure toast shows the server's own message.
				Toast.makeText(ActLogin.this, "登录失败: "+loginJson.message,
						Toast.LENGTH_LONG).show();
			}
		}
		if (son.mgetmethod.equals("getVerifyCode")) {
			GetVerifyCodeJson getVerifyCodeJson = (GetVerifyCodeJson) son.build;
			// Only shows a toast; the countdown was already started in onClick when the request
			// was sent.
			if (getVerifyCodeJson.success) {
				Toast.makeText(ActLogin.this, "登录成功",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(ActLogin.this, "登录失败",
						Toast.LENGTH_LONG).show();
			}
		}
		
		if (son.mgetmethod.equals("catagory")) {
			CatagoryJson catagoryJson = (CatagoryJson) son.build;
			if (catagoryJson.code.equals("200")) {
				// Stores the category list in the shared static field on F.
				F.catagoryItems = catagoryJson.catagoryItems;
			} else {
				Toast.makeText(ActLogin.this,""+catagoryJson.text,Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
	public void disposeMsg(int msgWhat, Object obj) {
		// 消息处理方法
		super.disposeMsg(msgWhat, obj);
		// Message 1 clears the data held in F.
		if (msgWhat == 1) {
			F.clearData();
			Log.d(TAG, TAG);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_tv_static_password:// 账号密码重读
			// CountDownTimer.cancel does not call onFinish, so the button's text and clickable
			// state are reset by hand here.
			timeCount.cancel();
			mUserAccountEt.setHint("输入用户名");
			mUserPasswdEt.setHint("输入密码");
			mGetDynamicPwdBtn.setClickable(true);
			mGetDynamicPwdBtn.setText("获取动态密码");
			if (mLoginType != 0) {
				mLoginType = 0;
			}
			// 清空上次状态
			clearUserAccountAndPwd();
			
			mStaticHoriLineView.setVisibility(View.VISIBLE);
			mDynamicHoriLineView.setVisibility(View.GONE);
			mClearPwImg.setVisibility(View.VISIBLE);
			mGetDynamicPwdBtn.setVisibility(View.GONE);
			mLoginAccountPicImg.setBackgroundResource(R.drawable.ic_login_user);
			break;
		case R.id.login_tv_dynamic_password:// 动态密码重读
			// Switching to dynamic mode does not start the countdown; only a tap on the code
			// button does.
			if (mLoginType != 1) {
				mLoginType = 1;
			}
			clearUserAccountAndPwd();
			mUserAccountEt.setHint("输入手机号码");
			mUserPasswdEt.setHint("输入动态密码");
			mStaticHoriLineView.setVisibility(View.GONE);
			mDynamicHoriLineView.setVisibility(View.VISIBLE);
			mClearPwImg.setVisibility(View.GONE);
			mGetDynamicPwdBtn.setVisibility(View.VISIBLE);
			mLoginAccountPicImg.setBackgroundResource(R.drawable.ic_login_phone);
			break;
		case R.id.login_img_password_cancel:// 密码清空
			mUserPasswdEt.setText("");
			break;
		case R.id.login_btn_password_dynamic:// 获取动态密码
			// Must be stored before dataLoad(1), which reads mPhoneNumStr for the "getVerifyCode"
			// request.
			mPhoneNumStr = mUserAccountEt.getText().toString().trim();
			if (TextUtils.isEmpty(mPhoneNumStr)) {
				Toast.makeText(ActLogin.this, "信息不能为空", Toast.LENGTH_LONG)
						.show();
				return;
			}
			dataLoad(new int[] { 1 });
			// 获取动态密码按钮倒计时
			timeCount.start();
			
			break;
		case R.id.login_btn_login:// 登录按钮
			// Copies both fields into the current mode's pair and blanks the other pair, so no
			// stale values from the other mode are sent.
			if (mLoginType == 0) {
				mUserAccountStr = mUserAccountEt.getText().toString().trim();
				mUserPwdStr = mUserPasswdEt.getText().toString().trim();
				mPhoneNumStr = "";
				mPhoneVerifyCode = "";
			} else if (mLoginType == 1) {
				mPhoneNumStr = mUserAccountEt.getText().toString().trim();
				mPhoneVerifyCode = mUserPasswdEt.getText().toString().trim();
				mUserAccountStr = "";
				mUserPwdStr = "";
			}
			// 动态密码为空或者用户密码为空
			if (TextUtils.isEmpty(mUserAccountEt.getText().toString().trim())
					|| TextUtils.isEmpty(mUserPasswdEt.getText().toString()
							.trim())) {
				Toast.makeText(ActLogin.this, "信息不能为空", Toast.LENGTH_LONG)
						.show();
				return;
			}
			
			dataLoad(new int[] { 0 });	
			break;
		case R.id.login_tv_new_user_regeist://　注册按钮
		// The text and the layout that wraps it both open registration and close this screen.
		case R.id.login_ll_new_user_regeist:
			Intent intent = new Intent();
			intent.setClass(ActLogin.this, ActRegister.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	
	private void clearUserAccountAndPwd() {
		mUserAccountEt.setText("");
		mUserPasswdEt.setText("");
	}
	
	/**
	 * 定时器，用于获取动态密码按钮时间监控
	 */
	class TimeCount extends CountDownTimer {

		/**
		 * Takes the total length and the tick interval in milliseconds and passes them to
		 * CountDownTimer.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the button's text and lets it be tapped again once the 60 s have run out.
			mGetDynamicPwdBtn.setText("获取动态密码");
			mGetDynamicPwdBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Keeps the button locked on every tick while showing the seconds left.
			mGetDynamicPwdBtn.setClickable(false);
			mGetDynamicPwdBtn.setText("获取中" + (millisUntilFinished / 1000));
		}
	}
}
