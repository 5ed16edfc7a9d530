/*
 * Runs account registration: a radio group sets mRole, and the register button trims the three
 * text fields into member fields, checks that none is empty and that both passwords match, then
 * calls dataLoad. dataLoad sends a "register" request built from those fields, and disposeMessage
 * handles the reply. On code "200" it stores the returned data as both post and login data, marks
 * the first app entry and opens ActCompletePersonalInfo. The other controls clear a password field
 * or return to ActLogin, and the hardware Back key is swallowed.
 */
package com.galdalix.expert.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.frame.base.XActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

@SuppressLint("ShowToast")
public class ActRegister extends XActivity implements OnClickListener {
	@ViewInject(R.id.regeister_img_cancel)
	private ImageView mCancelImg;
	@ViewInject(R.id.regeister_et_account)
	private EditText mUserAccountEt;
	@ViewInject(R.id.regeister_et_password)
	private EditText mUserPwdEt;
	@ViewInject(R.id.regeister_et_confirm_password)
	private EditText mUserConfirmPwdEt;
	/**
	 * 用户有账号直接登录
	 */
	@ViewInject(R.id.regeister_ll_eixst_pwd_login)
	private LinearLayout mExistAccountLoginLL;
	@ViewInject(R.id.regeister_btn_regeister)
	private Button mRegisterBtn;
	// 角色选择按钮组
	@ViewInject(R.id.rg_role)
	private RadioGroup mRoleRadioRroup;
	@ViewInject(R.id.regeister_img_password_cancel)
	private ImageView mClearPwdImg;
	@ViewInject(R.id.regeister_img_confirm_password_cancel)
	private ImageView mClearConfirmPwdImg;
	@ViewInject(R.id.regeister_already)
	private TextView regeister_already;
	/**
	 * Stays 0 unless the user changes the role group; 1 is set only by the doctor button.
	 */
	private int mRole = 0;
	/**
	 * These hold the values captured on the last register click, and dataLoad reads them, so they
	 * must be filled before a request is sent.
	 */
	private String mAccountStr = "";
	private String mPwd = "";
	private String mConfirmPwd = "";

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_register);
		ViewUtils.inject(this);
		initView();
		onClickReg();
	}

	private void initView() {
		// 在这里区分角色
		mRoleRadioRroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any other checked id leaves mRole as it was.
				switch (checkedId) {
				case R.id.rb_patient:
					mRole = 0;
					break;
				case R.id.rb_doctor:
					mRole = 1;
					break;
				}
			}
		});
	}

	/**
	 * 点击注册，已有账号直接登录，清除密码和清除确认密码，取消(返回登录界面)
	 */
	private void onClickReg() {
		mExistAccountLoginLL.setOnClickListener(this);
		mRegisterBtn.setOnClickListener(this);
		mClearConfirmPwdImg.setOnClickListener(this);
		mClearPwdImg.setOnClickListener(this);
		mCancelImg.setOnClickListener(this);
	}

	@Override
	protected String getPageName() {
		return this.getId();
	}

	@Override
	public void dataLoad(int[] types) {
		// The types argument is ignored, so calling dataLoad(null) works. The role is sent as
		// text, so 1 becomes "1".
		this.loadData(new Updateone[] { new Updateone2json("register", new String[][] { { "account", mAccountStr }, { "password", mPwd },
				{ "role", mRole + "" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply without a parsed body is dropped and gives the user no feedback.
		if(son.build==null){ return; }
		if (son.mgetmethod.equals("register")) {
			LoginJson loginJson = (LoginJson) son.build;
			// The code is compared as the string "200"; any other code shows the server message in
			// a toast.
			if (loginJson.code.equals("200")) {
				Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
				// 注册成功并登陆
				F.clearPost(this);
				F.setPost(this, loginJson.data);
				F.getPost(this);
				//注册首次登陆时保存账号信息
				F.setIsFirstAppIn(this);
				F.clearLoginData(this);
				F.saveLoginData(this, loginJson.data);
				F.getLoginData(this);
				F.setAutoPost();
				Intent intent=new Intent(this,ActCompletePersonalInfo.class);
				intent.putExtra("COME", "actRegeister");
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(this, "注册失败: " + loginJson.message, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 对象输入的信息是否非空判断
	 */
	private boolean isAccountAndPwdEmpty(String account, String pwd, String confirmPwd) {
		// Trimming happens before this check, so a field of only spaces, such as "  ", becomes ""
		// and counts as empty.
		return TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd);
	}

	/**
	 * 判断密码和确认密码是否相同
	 */
	private boolean isPwdEqualsWithConfirmPwd(String pwd, String confirm) {
		// This is an exact, case-sensitive match. pwd cannot be null here because it comes from
		// trim().
		return pwd.equals(confirm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regeister_img_cancel:
			Intent intent=new Intent();
			intent.setClass(this, ActLogin.class);
			startActivity(intent);
			finish();
			break;
		case R.id.regeister_img_password_cancel:
			mUserPwdEt.setText("");
			break;
		case R.id.regeister_img_confirm_password_cancel:
			mUserConfirmPwdEt.setText("");
			break;
		case R.id.regeister_btn_regeister:
			mAccountStr = mUserAccountEt.getText().toString().trim();
			Log.d("account", ""+mAccountStr);
			mPwd = mUserPwdEt.getText().toString().trim();
			mConfirmPwd = mUserConfirmPwdEt.getText().toString().trim();
			//账号密码均非空且两次密码一致时，请求注册接口
			if (this.isAccountAndPwdEmpty(mAccountStr, mPwd, mConfirmPwd)) {
				Toast.makeText(this, "用户名或密码不能为空", Toast.LENGTH_LONG).show();
			} else {
				if (this.isPwdEqualsWithConfirmPwd(mPwd, mConfirmPwd) == false) {
					Toast.makeText(this, "输入密码不一致", Toast.LENGTH_LONG).show();
				} else {
					// 提交请求
					dataLoad(null);
				}
			}
			break;
		// Both the "existing account" layout and the "already registered" text take this branch.
		case R.id.regeister_ll_eixst_pwd_login:
		case R.id.regeister_already:
			//有账号布局，点击直接登录
			Intent intents=new Intent();
			intents.setClass(this, ActLogin.class);
			startActivity(intents);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the screen can only be left through the cancel icon or
		// the login links.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
			return super.onKeyDown(keyCode, event);
	}
}
