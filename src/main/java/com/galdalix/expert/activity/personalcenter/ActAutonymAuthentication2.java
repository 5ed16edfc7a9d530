/*
 * Collects front and back identity-card photos for real-name verification and submits them with
 * the name and ID number passed in by the previous screen. Each image view starts the photo-taking
 * activity with its own request code, and onActivityResult stores the returned uuid in the
 * matching field and previews it from the server. The next button sends only when both uuids are
 * set, joining them as "uuid1,uuid2" into url, which dataLoad posts as idCardImg to identifyUser.
 * disposeMessage shows a toast and returns to the user-info screen whether the reply code is 200
 * or not.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.UILImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActAutonymAuthentication2 extends BaseAvtivity implements OnClickListener{

	@ViewInject(R.id.act_doctor_auth_item_head)
	private XItemHeadLayout common_people_h;
	/**
	 * Name and ID number come from the intent in create and are sent unchanged in dataLoad.
	 */
	private String name;
	private String id_card;
	/**
	 * Comma-joined pair of both photo uuids, built in onClick just before dataLoad reads it.
	 */
	private String url;
	@ViewInject(R.id.tv_next)
	private Button tv_next;
	
	@ViewInject(R.id.iv_img1)
	private UILImageView iv_img1;
	@ViewInject(R.id.iv_img2)
	private UILImageView iv_img2;
	
	
	
	private DeptJson deptJson;
	/**
	 * uuid of the first photo; stays null until a result with code 100 arrives for request 1.
	 */
	private String mHeadImgStr1;
	private String mHeadImgStr2;
	
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_autonym_authentication2);
		ViewUtils.inject(this);
		name=getIntent().getStringExtra("name");
		id_card=getIntent().getStringExtra("id_card");
		init();
	}

	private void init() {
		common_people_h.setTitle("实名认证");
		common_people_h.setBackClick(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tv_next.setOnClickListener(this);
		
		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:
			// Both uuids must be non-empty by StringUtil.isEmpty; for example "a1" and "b2" give
			// url "a1,b2", the format the show screen later splits at its first comma.
			if(!StringUtil.isEmpty(mHeadImgStr1)&&!StringUtil.isEmpty(mHeadImgStr2)){
			url=mHeadImgStr1+","+mHeadImgStr2;
			dataLoad();
			}
			else{
				ToastShow.Toast(this, "请上传正反两张照片");
			}
			break;
		case R.id.iv_img1:
			try {
				Intent intent = new Intent(this, XPhotoTakeAct.class);
				// Both photo buttons pass the same folder and file name, so only the request code
				// 1 or 2 decides which field the result fills.
				intent.putExtra("folderName", "/dzj/head/");
				intent.putExtra("fileName", "head");
				startActivityForResult(intent, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.iv_img2:
			try {
				Intent intent = new Intent(this, XPhotoTakeAct.class);
				intent.putExtra("folderName", "/dzj/head/");
				intent.putExtra("fileName", "head");
				startActivityForResult(intent, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Only result code 100 is handled; any other code leaves the earlier uuid and preview
			// as they were.
			if (resultCode == 100) {
				try {
					String dir = data.getStringExtra("dir");
					BitmapFactory.decodeFile(dir);
					mHeadImgStr1 = data.getStringExtra("uuid");
					LogUtils.d("uuid is "+mHeadImgStr1);
					LogUtils.d("dir is "+dir);
					// The preview is requested at 140 by 100.
					ImageSize is = new ImageSize(140, 100);
					// The preview is loaded from the server download URL built from the uuid, not
					// from the local file path in dir.
					iv_img1.setUrlObj(F.imgUrl + "download/" + mHeadImgStr1, is);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (resultCode == 100) {
				try {
					String dir = data.getStringExtra("dir");
					BitmapFactory.decodeFile(dir);
					mHeadImgStr2 = data.getStringExtra("uuid");
					LogUtils.d("uuid is "+mHeadImgStr2);
					LogUtils.d("dir is "+dir);
					ImageSize is = new ImageSize(140, 100);
					iv_img2.setUrlObj(F.imgUrl + "download/" + mHeadImgStr2, is);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		// The superclass is still called after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void dataLoad() {
		// Sends the three values under the keys name, idCardNo and idCardImg in one identifyUser
		// request.
		loadData(new Updateone[]{new Updateone2json("identifyUser", new String[][]
				{{"name",name},{"idCardNo",id_card},{"idCardImg",url}})});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies whose build is null are ignored, so no navigation happens.
		if (son.build != null){
			if (son.mgetmethod.equals("identifyUser")) {
				deptJson=(DeptJson) son.build;
				if(deptJson.code.equals("200")){
					ToastShow.Toast(this, "提交成功");
					Intent i=new Intent();
					i.setClass(ActAutonymAuthentication2.this, ActPersonalUserInfo.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, an ActPersonalUserInfo already in the task is
					// brought forward and the activities above it are closed.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				else{
					// On a non-200 code the server message is shown, and then the same return to
					// the user-info screen follows.
					ToastShow.Toast(this, deptJson.message);
					Intent i=new Intent();
					i.setClass(ActAutonymAuthentication2.this, ActPersonalUserInfo.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				
			}
			else{
				ToastShow.Toast(this, deptJson.message);
			}
		}
	}
}
