/*
 * Shows the "my info" screen by loading one fragment into fl_container, chosen from F.ROLE. Roles
 * 0 and 5 get FragPatientMyInfo; roles 1, 2, 3 and 9 get FragExpertMyInfo; any other role gets no
 * fragment. initView must run before switchRole, because it sets the fragment manager that
 * switchRole uses.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.fragment.FragExpertMyInfo;
import com.galdalix.expert.fragment.FragPatientMyInfo;
import com.lidroid.xutils.ViewUtils;
import com.mdx.mobile.activity.MFragmentActivity;

public class ActMyInfo extends MFragmentActivity {


	private FragmentManager supportFragmentManager;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActMyInfo");
		setContentView(R.layout.act_my_info);
		ViewUtils.inject(this);
		initView();
		// Called after initView; the role is read once, at creation.
		switchRole(F.ROLE);
	}
	
	//按不同的登录角色进入不同的界面
	private void switchRole(int ROLE) {
		// For a role with no case, an empty transaction is still committed and the container stays
		// blank.
		FragmentTransaction ft = supportFragmentManager.beginTransaction();
		switch (ROLE) {
		case 0:
			FragPatientMyInfo fragPatientMyInfo = new FragPatientMyInfo();
			ft.replace(R.id.fl_container, fragPatientMyInfo);
			break;
		case 1:
			FragExpertMyInfo fragExpertMyInfo = new FragExpertMyInfo();
			ft.replace(R.id.fl_container, fragExpertMyInfo);
			break;
		case 2:
			FragExpertMyInfo fragExpertMyInfo1 = new FragExpertMyInfo();
			ft.replace(R.id.fl_container, fragExpertMyInfo1);
			break;
		case 3:
			FragExpertMyInfo fragExpertMyInfo3 = new FragExpertMyInfo();
			ft.replace(R.id.fl_container, fragExpertMyInfo3);
			break;
		case 5:
			FragPatientMyInfo fragPatientMyInfo1 = new FragPatientMyInfo();
			ft.replace(R.id.fl_container, fragPatientMyInfo1);
			break;
		case 9:
			FragExpertMyInfo fragExpertMyInfo2 = new FragExpertMyInfo();
			ft.replace(R.id.fl_container, fragExpertMyInfo2);
			break;
		default:
			break;
		}
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// commitAllowingStateLoss commits even after the activity state has been saved, but the
		// change may then be lost when that state is restored.
		ft.commitAllowingStateLoss();
	}


	private void initView() {
		supportFragmentManager = getSupportFragmentManager();
	}
	
	
	@Override
	public void disposeMsg(int msgWhat, Object obj) {
		super.disposeMsg(msgWhat, obj);
		// Message 1 clears the data held in F.
		if (msgWhat == 1) {
			F.clearData();
			Log.d("ActMyInfo","ActMyInfo");
		}
	}
}
