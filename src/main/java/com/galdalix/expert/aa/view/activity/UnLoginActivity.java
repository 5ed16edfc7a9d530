/*
 * Entry screen that shows public counts and a rotating banner and routes taps to the login screen,
 * the medical screen or web pages. On setup it registers a receiver for the com.unlogin.exit
 * broadcast and sends request codes 1 and 2 to LoginPresenter. Each result returns through
 * onResultSuccess with the same code as its type. The banner pages automatically between onResume
 * and onStop, and the back key ends the whole process.
 */
package com.galdalix.expert.aa.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalix.expert.R;
import com.galdalix.expert.aa.model.Banner;
import com.galdalix.expert.aa.model.UnLoginData;
import com.galdalix.expert.aa.presenter.LoginPresenter;
import com.galdalix.expert.aa.presenter.Presenter;
import com.galdalix.expert.aa.view.base.BaseActivity2;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.hospital.ActMedicalScience;
import com.galdalix.expert.activity.login.ActLogin;
import com.galdalix.expert.widget.banner.CBViewHolderCreator;
import com.galdalix.expert.widget.banner.ConvenientBanner;
import com.galdalix.expert.widget.banner.CusConvenientBanner;
import com.galdalix.expert.widget.banner.NetworkImageHolderView;

import java.util.List;

/**
 * 未登录 的时候的首页
 */
public class UnLoginActivity extends BaseActivity2
{


    /**
     * These fields are filled by UnLoginActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.convenientBanner_top)
    CusConvenientBanner convenientBannerTop;
    @BindView(R.id.act_index_rl_viewpager)
    RelativeLayout actIndexRlViewpager;
    @BindView(R.id.tv_academician_count)
    TextView tvAcademicianCount;
    @BindView(R.id.tv_expert_count)
    TextView tvExpertCount;
    @BindView(R.id.tv_doctor_count)
    TextView tvDoctorCount;
    @BindView(R.id.tv_section_count)
    TextView tvSectionCount;
    @BindView(R.id.iv_subject_research)
    ImageView ivSubjectResearch;
    @BindView(R.id.tv_subject_research)
    TextView tvSubjectResearch;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    /**
     * Kept so onDestroy unregisters the same instance that initView registered.
     */
    private Exit reciver;
    /**
     * Index 0 is opened by rl_subject_research and index 1 by rl_health_archive; the order must
     * match those cases in onClick.
     */
    private String[] htmurls = {"http://www.example/case-study.html",
        "http://www.example/health-record.html"};

    /**
     * Returns a new LoginPresenter on each call; its codes 1 and 2 are the ones initView sends and
     * onResultSuccess handles.
     */
    @Override public Presenter getPresenter()
    {
        return new LoginPresenter();
    }

    @Override public int getLayout()
    {
        return R.layout.act_unlogin;
    }

    @Override public void initView(Bundle savedInstanceState)
    {

        // This registration pairs with unregisterReceiver in onDestroy; another component can
        // close this screen by broadcasting com.unlogin.exit.
        reciver = new Exit();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unlogin.exit");
        registerReceiver(reciver, filter);
        // 获取统计数据
        presenter.execute(1);
        // 获取banner数据
        presenter.execute(2);

    }

    @OnClick({ R.id.iv_login, R.id.ll_academic_market, R.id.rl_subject_research,
        R.id.rl_health_archive, R.id.ll_medical, R.id.ll_case_market })
    public void onClick(View view)
    {
        // Login, academic market and case market all open ActLogin; medical opens
        // ActMedicalScience; the two rl_ views open ActWebInfo with a back button, a page from
        // htmurls, a fixed title and from set to health.
        switch (view.getId())
        {
            case R.id.iv_login:
            case R.id.ll_academic_market:
            case R.id.ll_case_market:
                startActivity(new Intent(UnLoginActivity.this, ActLogin.class));
                break;
            case R.id.ll_medical:
                startActivity(new Intent(UnLoginActivity.this, ActMedicalScience.class));
                break;
            case R.id.rl_subject_research: {
                Intent intent = new Intent();
                intent.setClass(UnLoginActivity.this, ActWebInfo.class);
                intent.putExtra("isNeedBackBtn", true);
                intent.putExtra("url", htmurls[0]);
                intent.putExtra("title", "课题研究");
                intent.putExtra("from", "health");
                startActivity(intent);
                break;
            }
            case R.id.rl_health_archive: {
                Intent intent = new Intent();
                intent.setClass(UnLoginActivity.this, ActWebInfo.class);
                intent.putExtra("isNeedBackBtn", true);
                intent.putExtra("url", htmurls[1]);
                intent.putExtra("title", "健康档案");
                intent.putExtra("from", "health");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * type is the request code the presenter gave to BaseSubscriber, so 1 carries an UnLoginData
     * and 2 a Banner list; both casts rely on that pairing.
     */
    @Override public void onResultSuccess(int type, Object data)
    {
        super.onResultSuccess(type, data);

        switch (type)
        {
            case 1: {
                UnLoginData unLoginData = (UnLoginData) data;

                // Concatenating with "" passes text to setText, because setText(int) would treat a
                // count such as 12 as a resource id; tvSectionCount receives subjectNum.
                tvAcademicianCount.setText("" + unLoginData.academicianNum);

                tvExpertCount.setText("" + unLoginData.expertNum);

                tvDoctorCount.setText("" + unLoginData.doctorNum);

                tvSectionCount.setText("" + unLoginData.subjectNum);

                break;
            }
            case 2: {
                // A null or empty list leaves the banner as it was; otherwise each Banner becomes
                // a page with a holder from createHolder.
                List<Banner> list = (List<Banner>) data;
                if (list != null && list.size() > 0)
                {
                    convenientBannerTop.setPages(new CBViewHolderCreator<NetworkImageHolderView>()
                        {
                            @Override public NetworkImageHolderView createHolder()
                            {
                                return new NetworkImageHolderView();
                            }
                        }, list)
                        //设置两个点图片作为翻页指示器，不设置则没有指示器
                        .setPageIndicator(
                            new int[] { R.drawable.bt_point_01, R.drawable.bt_point_02 })
                        //设置翻页效果
                        .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                    convenientBannerTop.setPointViewVisible(false);
                }
            }
        }
    }

    //开始自动翻页
    @Override protected void onResume()
    {
        super.onResume();
        // Paging restarts on every return to the foreground and stops in onStop, so it does not
        // run while the screen is hidden.
        convenientBannerTop.startTurning(5000);
    }

    //停止自动翻页
    @Override protected void onStop()
    {
        super.onStop();
        convenientBannerTop.stopTurning();
    }

    //  按键事件
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the screen and then ends the process with System.exit, so the super call
        // is reached only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver from initView; unregistering an instance that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(reciver);
    }

    // 退出广播接收器
    private class Exit extends BroadcastReceiver
    {
        /**
         * Any intent delivered here finishes the screen; the filter admits only com.unlogin.exit.
         */
        @Override public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    }

}
