/*
 * Builds the "more" settings screen: a header whose back action finishes the activity, a label
 * with the installed version name, and five rows that all share this activity as their click
 * listener and are told apart by view id. The help, about and terms rows each open ActWebInfo with
 * a title, a relative url, a "from" tag and a back-button flag. The update row shows a notice and
 * starts an update check whose listener passes the status and response to mHandler on the main
 * thread. The exit row asks for confirmation, then clears stored login and post data and starts
 * ActLogin in a fresh task. onDestroy unregisters the update listener and drops queued messages.
 */
package com.galdalix.expert.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

@SuppressLint("HandlerLeak")
public class ActMyInfoMore extends XActivity implements OnClickListener {
	@ViewInject(R.id.myinfo_more_viewhead)
	private XItemHeadLayout mHeadView;
	@ViewInject(R.id.myinfo_rl_more_update)
	private RelativeLayout mUpdateRl;
	@ViewInject(R.id.myinfo_rl_more_help)
	private RelativeLayout mHelpRl;
	@ViewInject(R.id.myinfo_rl_more_about)
	private RelativeLayout mAboutRl;
	@ViewInject(R.id.myinfo_rl_more_service)
	private RelativeLayout mServiceRl;
	@ViewInject(R.id.myinfo_rl_more_exit)
	private RelativeLayout mExitRl;
	// 获取版本号
	@ViewInject(R.id.version)
	private TextView version;
	@ViewInject(R.id.scrollv_show)
	private ScrollView scrollv_show;

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_my_info_more);
		// Injection must follow setContentView because the annotated ids are looked up in the
		// inflated layout; before it every @ViewInject field is null, so mHeadView and initOnClick
		// depend on this order.
		ViewUtils.inject(this);
		mHeadView.setTitle("更多");
		mHeadView.setBackClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initOnClick();

	}

	private void initOnClick() {
		mUpdateRl.setOnClickListener(this);
		mHelpRl.setOnClickListener(this);
		mAboutRl.setOnClickListener(this);
		mServiceRl.setOnClickListener(this);
		mExitRl.setOnClickListener(this);
		// 获取当前版本号
		try {
			PackageManager manager = this.getPackageManager();
			// Flag 0 asks for no extra package data, since only versionName is used; a versionName
			// of "2.1" gives the label "当前版本2.1". If the lookup fails, the label keeps its layout
			// text.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String versionCode = info.versionName;
			version.setText("当前版本" + versionCode);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected String getPageName() {
		return this.getId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 使用帮助
		case R.id.myinfo_rl_more_help:
			Intent help = new Intent();
			help.setClass(this, ActWebInfo.class);
			help.putExtra("title", getResources().getString(R.string.more_help));
			// The url is passed as a relative path, and the "from" value tags which row opened the
			// page.
			help.putExtra("url", "wap.material.do?catagoryId=030001");
			help.putExtra("from", "help");
			help.putExtra("isNeedBackBtn", true);
			startActivity(help);
			break;
		// 关于我们
		case R.id.myinfo_rl_more_about:
			Intent about = new Intent();
			about.setClass(this, ActWebInfo.class);
			about.putExtra("title", getResources().getString(R.string.more_about));
			about.putExtra("url", "wap.material.do?catagoryId=030002&materialId=da925a64-601f-47bc-8ce1-248aef230000");
			about.putExtra("from", "about");
			about.putExtra("isNeedBackBtn", true);
			startActivity(about);
			break;
		// 服务条款
		case R.id.myinfo_rl_more_service:
			Intent service = new Intent();
			service.setClass(this, ActWebInfo.class);
			service.putExtra("title", getResources().getString(R.string.more_service));
			service.putExtra("url", "wap.material.do?catagoryId=030003&materialId=259ab7c6-70a6-43dd-afbd-d4c3e22d1b1f");
			service.putExtra("from", "service");
			service.putExtra("isNeedBackBtn", true);
			startActivity(service);
			break;
		// 版本更新
		case R.id.myinfo_rl_more_update:
			// The alert appears before the check starts; any result arrives later through the
			// listener and mHandler.
			XMessage.alert(this, "正在检测版本更新，请稍后");
			checkAppForUpdate();
			break;
		// 退出当前登录
		case R.id.myinfo_rl_more_exit:
			// The cancel callback is empty, so that button only closes the dialog; only "确定"
			// reaches exit().
			XMessage.confirm(this, "确认退出？", "取消", new XCallbackListener() {

				@Override
				protected void callback(Object... obj) {
					// 不做任何操作
				}
			}, "确定", new XCallbackListener() {

				@Override
				protected void callback(Object... obj) {
					exit();

				}
			});
			break;

		default:
			break;
		}
	}

	/**
	 * 自动由友盟检测版本更新
	 */
	private void checkAppForUpdate() {
		try {
			// The listener is registered before the check is started. Its results reach the UI
			// only by way of mHandler.
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

				@Override
				public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

					Message message = new Message();
					// The status goes in what and the response in obj, so handleMessage can branch
					// on the status alone.
					message.what = updateStatus;
					message.obj = updateInfo;
					mHandler.sendMessage(message);

				}
			});
			UmengUpdateAgent.forceUpdate(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created without a looper argument, the handler binds to the thread that constructs the
	 * activity, which is the main thread, so the Toast in handleMessage runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 无可用更新
			case 1:
				Toast.makeText(ActMyInfoMore.this, "暂无更新",Toast.LENGTH_LONG).show();
				break;
			// Every status other than 1 produces no message here, including replies that carry an
			// UpdateResponse.
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// The listener is set through a static call and would outlive this activity, so it is
		// cleared together with any pending messages to keep a late result from showing a toast
		// for a destroyed screen.
		UmengUpdateAgent.setUpdateListener(null);
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void exit() {
		try {
			F.clearLoginData(this);
			F.clearPost(this);
			Intent intent = new Intent();
			intent.setClass(this, ActLogin.class);
			// NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
			// included, so no finish() is needed and Back from the login screen cannot return
			// here.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
