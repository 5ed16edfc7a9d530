/*
 * Shows the about screen: the header gets a title and a back button that closes the activity, then
 * this app's own version name is read from the package manager and shown with a "V" prefix.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**关于大专家
 */
public class ActAboutApp extends BaseAvtivity {
	@ViewInject(R.id.about_app_h)
	private XItemHeadLayout about_app_h;
	@ViewInject(R.id.set_version)
	private TextView set_version;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.about_app);
		ViewUtils.inject(this);
		about_app_h.setTitle("关于大专家");
		about_app_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActAboutApp.this.finish();
			}
		});
		String versionCode;
		/**获取版本号*/
		try {
			PackageManager manager = getPackageManager();
			// Flag 0 asks for no extra package data, since only versionName is used.
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionName;
			// For example, a versionName of "2.1" is shown as "V2.1".
			set_version.setText("V"+versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, the version view keeps whatever text the layout gave it.
			e.printStackTrace();
		}
	}

}
