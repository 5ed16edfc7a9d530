/*
 * Shows the signed-in user's profile and lets each row open an editor screen, the photo screen or
 * a date popup. dataLoad turns an integer code into one of four server requests: fetch the
 * profile, set the head image, set the birthday or set the area. disposeMessage routes each reply
 * by son.mgetmethod, either filling the views or confirming an update. mHeadImgStr, birthday and
 * the area label hold the values those update requests send. The shared-preferences "address" key
 * is uploaded on resume when non-empty and reset to "" on pause. authenticationType is copied from
 * the last profile fetch and decides which screen the authentication row opens.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.pop.DateTimePopuwindow;
import com.galdalix.expert.pop.PopupWindowListen;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.BitmapUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActPersonalUserInfo extends BaseAvtivity implements
		View.OnClickListener, PopupWindowListen {
	/**
	 * Starts from F.HEADIMG in initView and is replaced by the "uuid" extra from the photo screen;
	 * dataLoad case 1 sends it as headImg, and it is used to build the avatar download URL.
	 */
	private String mHeadImgStr = "";
	/**
	 * Set by popupWindowBack from the date popup; case 2 sends it, and the label shows it only
	 * after the server answers 200.
	 */
	private String birthday = "";

	@ViewInject(R.id.personal_info_h)
	private XItemHeadLayout personal_info_h;

	@ViewInject(R.id.personal_info_img)
	private RoundImageView personal_info_img;
	@ViewInject(R.id.personal_info_name)
	private TextView personal_info_name;
	@ViewInject(R.id.personal_info_sex)
	private TextView personal_info_sex;
	@ViewInject(R.id.personal_info_area)
	private TextView personal_info_area;
	@ViewInject(R.id.personal_info_bir)
	private TextView personal_info_bir;
	@ViewInject(R.id.personal_info_email)
	private TextView personal_info_email;
	@ViewInject(R.id.personal_info_phone)
	private TextView personal_info_phone;
	@ViewInject(R.id.personal_info_authen)
	private TextView personal_info_authen;
	/**
	 * Hidden once the account is authenticated (isIdentify 2), together with disabling the name
	 * row.
	 */
	@ViewInject(R.id.photo_ll_i3)
	private ImageView photo_ll_i3;

	@ViewInject(R.id.personal_info_adreess)
	private RelativeLayout personal_info_adreess;
	@ViewInject(R.id.personal_info_photo)
	private RelativeLayout personal_info_photo;// 头像
	@ViewInject(R.id.personal_info_name_ll)
	private RelativeLayout personal_info_name_ll;// 用户名
	@ViewInject(R.id.personal_info_sex_ll)
	private RelativeLayout personal_info_sex_ll;// 性别
	@ViewInject(R.id.personal_info_bir_ll)
	private RelativeLayout personal_info_bir_ll;// 生日
	@ViewInject(R.id.personal_info_rl_area)
	private RelativeLayout personal_info_rl_area;// 地区
	@ViewInject(R.id.personal_info_phone_ll)
	private RelativeLayout personal_info_phone_ll;// 电话
	@ViewInject(R.id.personal_info_email_ll)
	private RelativeLayout personal_info_email_ll;// 邮箱
	@ViewInject(R.id.personal_info_authen_ll)
	private RelativeLayout personal_info_authen_ll;// 认证
	@ViewInject(R.id.personal_info_like)
	private RelativeLayout personal_info_like;// 喜好

	/**
	 * Copy of isIdentify from the last profile fetch; until a fetch succeeds it stays 0, so the
	 * authentication row opens the apply screen.
	 */
	int authenticationType = 0;

	@Override
	protected void create(Bundle savedInstanceState) {
		// The content view must be set before ViewUtils.inject, because injection finds views by
		// id in it; initView then uses the injected fields.
		setContentView(R.layout.act_personal_info);
		ViewUtils.inject(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume makes edits made on the child screens (name, sex, phone,
		// email) appear when the user comes back.
		dataLoad(new int[] { 0 });
		// A non-empty "address" value is shown and uploaded through case 3; onPause resets the key
		// to "", so each stored value is sent at most once.
		String add = GlobalUtil.sharedPreferencesRead(ActPersonalUserInfo.this, "address");
		if (!StringUtil.isEmpty(add)) {
			personal_info_area.setText(add);
			dataLoad(new int[] { 3 });
		}
	}

	/**
	 * 初始化
	 */
	private void initView() {
		personal_info_h.setTitle("个人信息");
		personal_info_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		personal_info_photo.setOnClickListener(this);
		personal_info_name_ll.setOnClickListener(this);
		personal_info_sex_ll.setOnClickListener(this);
		personal_info_bir_ll.setOnClickListener(this);
		personal_info_phone_ll.setOnClickListener(this);
		personal_info_email_ll.setOnClickListener(this);
		personal_info_authen_ll.setOnClickListener(this);
		personal_info_like.setOnClickListener(this);
		personal_info_adreess.setOnClickListener(this);
		personal_info_rl_area.setOnClickListener(this);
		mHeadImgStr = F.HEADIMG;
		// F.myArea is only the initial text; onResume may replace it with the "address" value.
		if (!StringUtil.isEmpty(F.myArea)) {
			personal_info_area.setText(F.myArea);
		}
	}

	@Override
	public void dataLoad(int[] arg) {

		// Only the first element is read, and codes other than 0 to 3 send nothing.
		switch (arg[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("getUserInfo",
					new String[][] { new String[0] }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("modifyUser",
					new String[][] { { "headImg", mHeadImgStr } }) });
			break;
		case 2:
			loadData(new Updateone[] { new Updateone2json("modifyUser2",
					new String[][] { { "birthDay", birthday } }) });
			break;
		case 3:
			// The area is read from the label, so the label must be set before this call, as
			// onResume does.
			loadData(new Updateone[] { new Updateone2json("modifyUser3",
					new String[][] { { "myArea",
							personal_info_area.getText().toString() } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {

			// The method checks are separate ifs, but each reply carries one method name, so only
			// one branch runs.
			if (son.mgetmethod.equals("getUserInfo")) {
				LoginJson json = (LoginJson) son.build;
				// The code is compared as the string "200"; any other code shows the server's
				// message and leaves the views unchanged.
				if (json.code.equals("200")) {
					F.ROLE = json.data.role;
					F.data = json.data;
					// Clear, save and get run in this order, so the stored login data is replaced
					// by this response before F.getLoginData runs.
					F.clearLoginData(this);
					F.saveLoginData(this, json.data);
					F.getLoginData(this);

					ImageSize iSize = new ImageSize(65, 65);
					if (!StringUtil.isEmpty(json.data.headImg)) {
						personal_info_img.setUrlObj(
								F.imgUrl + "download/" + json.data.headImg,
								iSize);
					}
					if (!StringUtil.isEmpty(json.data.name)) {
						personal_info_name.setText(json.data.name);
					}
					// Characters at indexes 3 to 6 become '*', but only for numbers longer than 6
					// characters; e.g. "13812345678" becomes "138****5678". Shorter or empty
					// numbers leave the label unchanged.
					if (!StringUtil.isEmpty(json.data.phoneNo)
							&& json.data.phoneNo.length() > 6) {
						StringBuilder sBuilder = null;
						sBuilder = new StringBuilder();
						for (int i = 0; i < json.data.phoneNo.length(); i++) {
							char c = json.data.phoneNo.charAt(i);

							if (i >= 3 && i <= 6) {
								sBuilder.append('*');
							} else {
								sBuilder.append(c);
							}
						}

						personal_info_phone.setText(sBuilder.toString());
					}
					// Only 1 maps to 男; any other value, including 0, shows 女.
					personal_info_sex.setText(json.data.sex == 1 ? "男" : "女");
					if (!StringUtil.isEmpty(json.data.birthday)) {
						personal_info_bir.setText(json.data.birthday);
					}
					if (!StringUtil.isEmpty(json.data.email)) {
						personal_info_email.setText(json.data.email);
					}

					/**
					 * 0=>未认证 1=>审核中 2=>已认证
					 * */
					authenticationType = json.data.isIdentify;
					// For 2, the name row is also disabled and its icon hidden, so the name can't
					// be edited. Values outside 0 to 2 leave the label as it was.
					switch (json.data.isIdentify) {
					case 0:
						personal_info_authen.setText("未认证");
						break;
					case 1:
						personal_info_authen.setText("审核中");
						break;
					case 2:
						personal_info_authen.setText("已认证");
						personal_info_authen.setTextColor(Color
								.parseColor("#00aaee"));
						personal_info_name_ll.setEnabled(false);
						photo_ll_i3.setVisibility(View.INVISIBLE);
						break;
					}

				} else {
					ToastShow.Toast(ActPersonalUserInfo.this, json.message);
				}
			}

			// On success the avatar is reloaded from mHeadImgStr, the uuid that onActivityResult
			// already stored.
			if (son.mgetmethod.equals("modifyUser")) {
				DeptJson json = (DeptJson) son.build;
				if (json.code.equals("200")) {
					ImageSize iSize = new ImageSize(65, 65);
					personal_info_img.setUrlObj(F.imgUrl + "download/"
							+ mHeadImgStr, iSize);
				} else {
					ToastShow.Toast(ActPersonalUserInfo.this, json.message);
				}
			}
			if (son.mgetmethod.equals("modifyUser2")) {
				DeptJson json2 = (DeptJson) son.build;
				if (json2.code.equals("200")) {
					personal_info_bir.setText(birthday);
					// Restores full window opacity, which onClick lowered to 0.5 before showing
					// the date popup.
					BitmapUtil.backgroundAlpha(1, ActPersonalUserInfo.this);
				} else {
					ToastShow.Toast(ActPersonalUserInfo.this, json2.message);
				}
			}

			// The area label already shows the new value, so only a failure is reported.
			if (son.mgetmethod.equals("modifyUser3")) {
				DeptJson json3 = (DeptJson) son.build;
				if (!json3.code.equals("200")) {
					ToastShow.Toast(ActPersonalUserInfo.this, json3.message);
				}
			}

		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.personal_info_photo:
			// Request code 1 is what onActivityResult matches. The extras pass the folder and file
			// name to the photo screen.
			Intent intent = null;
			// 头像
			intent = new Intent(ActPersonalUserInfo.this,
					XPhotoTakeAct.class);
			intent.putExtra("folderName", "/dzj/head/");
			intent.putExtra("fileName", "head");
			startActivityForResult(intent, 1);
			break;
		case R.id.personal_info_adreess:
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActChangeAddress.class));

			break;
		case R.id.personal_info_name_ll:
			// 用户名
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActChangeName.class));
			break;
		case R.id.personal_info_sex_ll:
			// 性别
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActChangeSex.class));
			break;
		case R.id.personal_info_bir_ll:
			// 生日
			StringUtil.backgroundAlpha(0.5f, ActPersonalUserInfo.this);
			new DateTimePopuwindow(ActPersonalUserInfo.this,
					findViewById(R.id.main), ActPersonalUserInfo.this, DateTimePopuwindow.DATE_POPUWINDOW, true);
			break;
		case R.id.personal_info_rl_area:

			// 地区
			startActivity(new Intent(ActPersonalUserInfo.this,
					LocationCityActivity.class));
			break;
		case R.id.personal_info_phone_ll:
			// 电话
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActChangePhone2.class));
			break;
		case R.id.personal_info_email_ll:
			// 邮箱
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActChangeEmail.class));
			break;
		case R.id.personal_info_authen_ll:
			// 认证
			switch (authenticationType) {
			case 0:
				startActivity(new Intent(ActPersonalUserInfo.this,
						ActAutonymAuthentication.class));
				break;
			case 1:
				startActivity(new Intent(ActPersonalUserInfo.this,
						ActCheckIn.class));
				break;
			case 2:
				startActivity(new Intent(ActPersonalUserInfo.this,
						ActAutonymAuthenticationShow.class));
				break;

			}

			break;
		case R.id.personal_info_like:
			// 喜好
			startActivity(new Intent(ActPersonalUserInfo.this,
					ActPreferencesSubjectSetting1.class));
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String dir = null;

		switch (requestCode) {
		case 1:
			try {
				// 100 is the result code the photo screen returns with "dir" and "uuid" extras.
				// dataLoad case 1 still runs for other codes and resends the current mHeadImgStr.
				if (resultCode == 100) {
					dir = data.getStringExtra("dir");
					BitmapFactory.decodeFile(dir);
					mHeadImgStr = data.getStringExtra("uuid");
					LogUtils.d("uuid is " + mHeadImgStr);
					LogUtils.d("dir is " + dir);

					ImageSize iSize = new ImageSize(65, 65);

					personal_info_img.setUrlObj(F.imgUrl + "download/"
							+ mHeadImgStr, iSize);
				}
				dataLoad(new int[] { 1 });

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void popupWindowBack(int id, Object obj) {
		// birthday is stored for every callback id, but only R.id.submit sends it; a null obj
		// throws here.
		birthday = obj.toString();
		switch (id) {
		case R.id.submit:
			StringUtil.backgroundAlpha(1, ActPersonalUserInfo.this);
			dataLoad(new int[] { 2 });
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Emptying "address" on pause keeps onResume from uploading the same area again.
		GlobalUtil.sharedPreferencesSaveOrUpdate(ActPersonalUserInfo.this, "address","");
	}
}
