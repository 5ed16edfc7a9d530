/*
 * Shows a menu screen whose two rows each open ActWebInfo on a page for a different category id.
 * create injects the views, and init sets the title, the back action and this activity as the
 * click listener for both rows. onClick picks the page by the clicked view's id and passes a
 * title, a relative url, a "from" tag and isNeedBackBtn as extras.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

public class ActExpertCol extends MFragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.expert_col_ku)
    private RelativeLayout expert_col_ku;
    @ViewInject(R.id.expert_col_shi)
    private RelativeLayout expert_col_shi;
    @ViewInject(R.id.expert_col)
    private XItemHeadLayout expert_col;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_expert_col);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        expert_col.setTitle(getString(R.string.sky_hos_xy));
        expert_col.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        expert_col_ku.setOnClickListener(this);
        expert_col_shi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in init reach this switch; any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.expert_col_ku://专家库
                Intent dagnanIntent = new Intent();
                dagnanIntent.setClass(ActExpertCol.this, ActWebInfo.class);
                dagnanIntent.putExtra("title", getResources().getString(R.string.expert_shouye));
                // The relative url carries the category id as a query parameter; the other row
                // builds the same pattern with a different id and its own "from" tag.
                dagnanIntent.putExtra("url", "wap.material.do?catagoryId=" + "050001");
                dagnanIntent.putExtra("from", "expert_shouye");
                dagnanIntent.putExtra("isNeedBackBtn", true);
                startActivity(dagnanIntent);

                break;
            case R.id.expert_col_shi:
                Intent chuandao = new Intent();
                chuandao.setClass(ActExpertCol.this, ActWebInfo.class);
                chuandao.putExtra("title", getResources().getString(R.string.expert_chuandao));
                chuandao.putExtra("url", "wap.material.do?catagoryId=" + "040001");
                chuandao.putExtra("from", "expert_chuandao");
                chuandao.putExtra("isNeedBackBtn", true);
                startActivity(chuandao);
                break;
        }
    }
}
