/*
 * Hosts the My Collection screen with two tabs, experts and briefings, which swap a fragment
 * inside fl_container. init wires the header and tab clicks, then opens the expert tab with
 * switchRole(1). onClick toggles the iv_1/iv_2 markers and calls switchRole for the tapped tab, so
 * marker and fragment change together.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.fragment.FragCollectionDoctor;
import com.galdalix.expert.fragment.FragCollectionSuccinct;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActMyCollection extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.act_doctor_auth_item_head)
    private XItemHeadLayout act_doctor_auth_item_head;

    @ViewInject(R.id.rl_doctor)
    private RelativeLayout rl_doctor;//专家

    @ViewInject(R.id.rl_succinc)
    private RelativeLayout rl_succinc;// 简报

    @ViewInject(R.id.fl_container)
    private FrameLayout fl_container;//fragment容器

    @ViewInject(R.id.iv_1)
    private View iv_1;

    @ViewInject(R.id.iv_2)
    private View iv_2;

    /**
     * Taken once in init and reused for every tab switch.
     */
    private FragmentManager supportFragmentManager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_collection);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        act_doctor_auth_item_head.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        act_doctor_auth_item_head.setTitle("我的收藏");
        supportFragmentManager = getSupportFragmentManager();
        rl_doctor.setOnClickListener(this);
        rl_succinc.setOnClickListener(this);
        switchRole(1);
    }

    /**
     * 切换角色
     */
    private void switchRole(int role) {
        // Each call builds a new fragment and replaces whatever the container holds, so tapping
        // the current tab again reloads it from scratch. Any role other than 1 or 2 commits a
        // transaction that changes nothing.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        switch (role) {
            case 1:
                FragCollectionDoctor fragDoctor = new FragCollectionDoctor();//我的收藏-专家
                fragmentTransaction.replace(R.id.fl_container, fragDoctor);
                break;
            case 2:
                FragCollectionSuccinct fragSuccinct = new FragCollectionSuccinct();//我的收藏-简报
                fragmentTransaction.replace(R.id.fl_container, fragSuccinct);
                break;
            default:
                break;
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Committing with state loss allowed avoids the exception a plain commit throws after the
        // activity state was saved, at the cost of the change possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_doctor:
                // Exactly one marker is visible after each tap; the state before any tap comes
                // from the layout.
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.GONE);
                switchRole(1);
                break;
            case R.id.rl_succinc:
                iv_1.setVisibility(View.GONE);
                iv_2.setVisibility(View.VISIBLE);
                switchRole(2);
                break;
        }
    }
}
