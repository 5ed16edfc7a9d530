/*
 * Hosts two case tabs in a single container. The submit button shows FragDoctorAnswerSend and the
 * participation button shows FragDoctorAnswerReceive, each time as a new fragment that replaces
 * the previous one. The tapped button is disabled and the other is enabled, so the tab on screen
 * cannot be chosen again until the other tab is picked. On creation the screen stores 2 under the
 * shared case flag and opens the submitted tab.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.fragment.FragDoctorAnswerReceive;
import com.galdalix.expert.fragment.FragDoctorAnswerSend;
import com.galdalix.expert.pop.PopFamousDoctorFangshi;
import com.galdalix.expert.widget.GlobalUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActMyMedical extends BaseAvtivity implements View.OnClickListener {

    private static final String TAG = "ActMyMedical";

    private PopFamousDoctorFangshi mFamDocFangshiPop;

    @ViewInject(R.id.iv_medical_back)
    private ImageView iv_medical_back;
    @ViewInject(R.id.bt_medical_participation)
    private Button bt_medical_participation;
    @ViewInject(R.id.bt_medical_submit)
    private Button bt_medical_submit;
    public static int strValue = 1;

    private FragmentManager supportFragmentManager;
    private int colum=2;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_medical);
        ViewUtils.inject(this);
        supportFragmentManager = getSupportFragmentManager();
        // 1代表病例中心 2代表我的病例
        GlobalUtil.sharedPreferencesSaveOrUpdate(this,
                "p_caseCenterOrmyCase", "2");

        iv_medical_back.setOnClickListener(this);
        bt_medical_participation.setOnClickListener(this);
        bt_medical_submit.setOnClickListener(this);
        bt_medical_submit.setOnClickListener(this);
        // Opens the submitted tab; the enabled state of neither button is changed here.
        switchRole(1);

    }

    @Override
    public void dataLoad(int[] types) {

    }

    // 控件的点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_medical_back:
                finish();
                break;
            // Disabling the tapped button stops a second tap from rebuilding the tab already
            // shown.
            case R.id.bt_medical_submit:
                bt_medical_participation.setEnabled(true);
                bt_medical_submit.setEnabled(false);
                switchRole(1);
                break;
            case R.id.bt_medical_participation:
                bt_medical_participation.setEnabled(false);
                bt_medical_submit.setEnabled(true);
                switchRole(2);
                break;


            default:
                break;
        }
    }

    /**
     * 切换2个tab
     */
    private void switchRole(int i) {
        // Each switch builds a new fragment instance, so the tab starts fresh rather than
        // restoring its earlier state. Any value other than 1 or 2 commits a transaction with no
        // replace, which leaves the container unchanged.
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        switch (i) {
            case 1:
                // 我提交
                FragDoctorAnswerSend fragDoctorAnswerSend = new FragDoctorAnswerSend();
                fragmentTransaction.replace(R.id.fl_container, fragDoctorAnswerSend);
                break;
            case 2:
                // 我参与
                FragDoctorAnswerReceive fragDoctorAnswerReceive = new FragDoctorAnswerReceive();
                fragmentTransaction.replace(R.id.fl_container, fragDoctorAnswerReceive);

                break;

            default:
                break;
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state; the change may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();

    }

}
