/*
 * Shows the current user's point summary. On create it requests getUserPointInfo for F.USERID, and
 * disposeMessage fills in the name, avatar, point total and role name from the reply, or toasts
 * the reply text when the code is not 200. Two rows open the same ActContextNull screen and differ
 * only in the title passed as titleValue.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.JifenManageJson;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActJifenManage extends MFragmentActivity implements View.OnClickListener {

    @ViewInject(R.id.jifen_m_h)
    private XItemHeadLayout jifen_m_h;

    @ViewInject(R.id.jifen_m_dh)
    private RelativeLayout jifen_m_dh;
    @ViewInject(R.id.jifen_m_cz)
    private RelativeLayout jifen_m_cz;

    @ViewInject(R.id.jifen_img)
    private RoundImageView jifen_img;
    @ViewInject(R.id.jifen_name)
    private TextView jifen_name;
    @ViewInject(R.id.jifen_info)
    private TextView jifen_info;
    @ViewInject(R.id.jifen_num)
    private TextView jifen_num;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_jifen_manage2);
        ViewUtils.inject(this);
        init();
        // Runs once on create, so the summary is not reloaded when the user returns to this
        // screen.
        dataLoad(null);
    }

    private void init() {
        jifen_m_h.setTitle("积分中心");

        jifen_m_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jifen_m_cz.setOnClickListener(this);
        jifen_m_dh.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] islist) {
        loadData(// 积分中心
                new Updateone[]{new Updateone2json("getUserPointInfo",
                        new String[][]{{"userId", F.USERID},})}
        );
    }

    @Override
    public void disposeMessage(Son fatherSon) throws Exception {
        // A reply without a parsed body is ignored, which leaves the views as laid out.
        if (fatherSon.build == null) return;
        if (fatherSon.mgetmethod.equals("getUserPointInfo")) {
            JifenManageJson mjson = (JifenManageJson) fatherSon.build;
            if (mjson.code.equals("200")) {
                // The name comes from the global F.NAME rather than from the reply.
                jifen_name.setText(F.NAME);
                // The avatar is set only when headImg is non-empty, and its path is prefixed with
                // download/.
                if (!(TextUtils.isEmpty(mjson.data.headImg)))
                    jifen_img.setUrlObj("download/" + mjson.data.headImg);
                jifen_num.setText(mjson.data.totalPoint);
                jifen_info.setText(mjson.data.roleName);
            } else {
                ToastShow.Toast(this, mjson.text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent i = null;
        // The two rows differ only in the titleValue extra they pass; clicks on any other view do
        // nothing.
        switch (v.getId()) {
            case R.id.jifen_m_dh:
                i = new Intent();
                i.putExtra("titleValue", "设置银行卡");
                i.setClass(this, ActContextNull.class);
                startActivity(i);
                break;
            case R.id.jifen_m_cz:
                i = new Intent();
                i.putExtra("titleValue", "积分余额");
                i.setClass(this, ActContextNull.class);
                startActivity(i);
                break;
        }
    }

}
