/*
 * Entry screen for applying to the MSL liaison programme. Tapping the apply button checks the
 * global F.isIdentify flag. A user who has not done real-name authentication gets a dialog that
 * can open ActAutonymAuthentication. Any other user moves on to the ActApplyForMsl2 form, and this
 * screen closes. Responses tagged "applyMSL" are handled in disposeMessage, where success shows a
 * confirmation and then locks the button in an under-review state.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * @Desc 申请MSL
 */
public class ActApplyForMsl extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.applyfor_msl_h)
    private XItemHeadLayout applyfor_msl_h;
    @ViewInject(R.id.apply_for)
    private TextView apply_for;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_applyfor_msl);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        applyfor_msl_h.setTitle("医学联络中心");
        applyfor_msl_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActApplyForMsl.this.finish();
            }
        });
        apply_for.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] ids) {
        // Sends the user id from the global F.USERID as the only parameter.
        loadData(new Updateone[]{new Updateone2json("", new String[][]{{"userId", F.USERID}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Only a parsed response for the applyMSL method is handled; any other response, or one
        // with no parsed body, is ignored.
        if (son.build != null && son.mgetmethod.equals("applyMSL")) {
            ApplyforJson Json = (ApplyforJson) son.build;
            // Code "200" means accepted; any other code shows the server's message as a toast.
            if (Json.code.equals("200")) {
                XMessage.confirm2(ActApplyForMsl.this, "咨询已提交，大专家客服将在3个工作日内与您联系!", "确定",
                        new XCallbackListener() {
                            @Override
                            protected void callback(Object... obj) {
                                // Runs after the user confirms the dialog: the button text becomes
                                // "under review" and the button is disabled so the request cannot
                                // be sent again.
                                apply_for.setText("审核中...");
                                apply_for.setEnabled(false);
                                apply_for.setTextColor(Color.parseColor("#fcbc0d"));
                            }
                        });
            } else {
                ToastShow.Toast(ActApplyForMsl.this, Json.message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_for:// 申请
                // An isIdentify of 0 blocks the application until real-name authentication is
                // done; the cancel choice does nothing.
                if (F.isIdentify == 0) {
                    XMessage.confirm(ActApplyForMsl.this, "请先进行实行认证", "取消",
                            new XCallbackListener() {
                                @Override
                                protected void callback(Object... v) {

                                }
                            }, "去认证", new XCallbackListener() {
                                @Override
                                protected void callback(Object... v) {
                                    // 实名认证
                                    startActivity(new Intent(ActApplyForMsl.this,
                                            ActAutonymAuthentication.class));
                                }
                            }
                    );
                    // Returning here keeps the user on this screen instead of opening the form.
                    return;
                }
                startActivity(new Intent(ActApplyForMsl.this, ActApplyForMsl2.class));
                // Finishing removes this screen from the back stack, so Back from the form does
                // not return to it.
                finish();
                break;
        }
    }
}
