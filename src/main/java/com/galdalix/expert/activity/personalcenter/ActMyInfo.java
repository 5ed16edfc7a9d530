/*
 * Hosts a single profile fragment in fl_container, chosen from the global role F.ROLE when the
 * activity is first created. Role values 0, 1 and 5 get FragPatientMyInfo, and 2, 3 and 9 get
 * FragUserMyInfo. Any other value commits an empty transaction, so the container stays blank. On
 * recreation the fragment manager restores the fragment already there, so the choice is skipped
 * when savedInstanceState is non-null.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.fragment.FragPatientMyInfo;
import com.galdalix.expert.fragment.FragUserMyInfo;
import com.lidroid.xutils.ViewUtils;

public class ActMyInfo extends BaseAvtivity {

    /**
     * Set in initView, which must run before switchRole uses it.
     */
    private FragmentManager supportFragmentManager;


    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActMyInfo");
        setContentView(R.layout.act_my_info);
        ViewUtils.inject(this);
        initView();
        //根据角色判断
        if (savedInstanceState == null) {
            switchRole(F.ROLE);
        }
    }

    /**
     * 根据角色判断
     *
     * @param role
     */
    private void switchRole(int role) {
        // replace removes whatever fragment fl_container already holds, so a second call swaps the
        // screen instead of stacking fragments.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        switch (role) {
            case 0:
                FragPatientMyInfo patientMyInfo = new FragPatientMyInfo();
                fragmentTransaction.replace(R.id.fl_container, patientMyInfo);
                break;
            case 1:
                FragPatientMyInfo patientMyInfo2 = new FragPatientMyInfo();
                fragmentTransaction.replace(R.id.fl_container, patientMyInfo2);
                break;
            case 2:
                FragUserMyInfo fragUserMyInfo = new FragUserMyInfo();
                fragmentTransaction.replace(R.id.fl_container, fragUserMyInfo);
                break;
            case 3:
                FragUserMyInfo fragUserMyInfo2 = new FragUserMyInfo();
                fragmentTransaction.replace(R.id.fl_container, fragUserMyInfo2);
                break;
            case 5:
                FragPatientMyInfo patientMyInfo3 = new FragPatientMyInfo();
                fragmentTransaction.replace(R.id.fl_container, patientMyInfo3);
                break;
            case 9:
                FragUserMyInfo fragUserMyInfo3 = new FragUserMyInfo();
                fragmentTransaction.replace(R.id.fl_container, fragUserMyInfo3);
                break;
            default:
                break;
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The commit goes through even if the activity state is already saved, but the change is
        // then lost if that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        this.supportFragmentManager = getSupportFragmentManager();

    }


    @Override
    public void disposeMsg(int requestcode, Object obj) {
        super.disposeMsg(requestcode, obj);
        switch (requestcode) {
            case 1:
                F.clearData();
                Log.d("ActMyInfo", "ActMyInfo");
                break;
        }

    }
}
