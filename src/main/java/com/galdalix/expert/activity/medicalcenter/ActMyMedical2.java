/*
 * Shows the 我的病例 screen: a titled header whose back action finishes the activity, and one
 * container filled with FragDoctorAnswerSend when the screen is created. There is no tab switching
 * here. Clicks reach onClick, but it handles no view id.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.fragment.FragDoctorAnswerSend;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的病例
 */
public class ActMyMedical2 extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.my_medicaL2_h)
    private XItemHeadLayout my_medicaL2_h;

    private FragmentManager supportFragmentManager;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_medical2);
        ViewUtils.inject(this);
        supportFragmentManager = getSupportFragmentManager();
        my_medicaL2_h.setTitle("我的病例");
        my_medicaL2_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchRole();
    }

    @Override
    public void dataLoad(int[] types) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * 显示我提交的病例列表
     */
    private void switchRole() {
        // A new fragment replaces whatever the container holds. commitAllowingStateLoss lets the
        // commit run even if the activity has already saved its state, accepting that the change
        // may not survive recreation.
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        FragDoctorAnswerSend fragDoctorAnswerSend = new FragDoctorAnswerSend();
        fragmentTransaction.replace(R.id.fl_container, fragDoctorAnswerSend);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
