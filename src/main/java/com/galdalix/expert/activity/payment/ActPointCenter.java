/*
 * Shows the user's point balance and routes taps to the point details, rule page, bank-card and
 * withdrawal screens. The balance is fetched again on every onResume, and the withdrawal row first
 * loads the bank-card list before anything opens. Both requests go through AsyncTaskUtils.doAsync
 * with three callbacks. The Callable runs the HTTP GET and parses the body with fastjson into a
 * RestResponse, and the Callback acts on that result. An empty response code counts as success,
 * and any other code is shown as the server's message. The dataLoad branches build Updateone2json
 * requests through loadData, a separate path from HttpRequester, and disposeMessage has no body
 * here.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.BankCardinfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

/**
 * 积分中心
 */
public class ActPointCenter extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.xhl_point_center_head)
    private XItemHeadLayout xhl_point_center_head;
    @ViewInject(R.id.tv_point_num)
    private TextView tv_point_num;
    @ViewInject(R.id.rl_point_bankcard)
    private RelativeLayout rl_point_bankcard;
    @ViewInject(R.id.rl_point_recharge)
    private RelativeLayout rl_point_recharge;
    @ViewInject(R.id.rl_point_check_up_account)
    private RelativeLayout rl_point_check_up_account;
    @ViewInject(R.id.rl_point_withdraw)
    private RelativeLayout rl_point_withdraw;
    @ViewInject(R.id.iv_point_rule)
    private ImageView iv_point_rule;

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.act_point_center);
        ViewUtils.inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        xhl_point_center_head.setTitle("积分中心");
        // The header's back action closes the screen, and its right-hand action opens the point
        // details list.
        xhl_point_center_head.setBackClick(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xhl_point_center_head.setRightClick("积分明细", new android.view.View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(ActPointCenter.this, ActPointDetails.class));
            }

        });
        // Each of these three views routes to onClick below, which picks the action by view id.
        rl_point_withdraw.setOnClickListener(this);
        rl_point_bankcard.setOnClickListener(this);
        iv_point_rule.setOnClickListener(this);
    }

    /**
     * Loading the balance here rather than in create means it runs on first display and again on
     * every return to this screen, for example after a withdrawal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPoint();
    }

    /**
     * 获取积分接口
     *
     */
    private void getPoint() {
        // In getBankCard the first callback shows a loading indicator, but here it is empty, so
        // the balance loads without one.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse restResponse) throws Exception {
                String jsring = new HttpRequester().getRequest("http://api.example/bdc/users/point", null);
                // A null body maps to a null response, and the callback reports that as a network
                // problem instead of parsing it.
                return (jsring != null) ? JSONObject.parseObject(jsring, RestResponse.class) : null;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                // A null response toasts a network hint. An empty code is success, and the data's
                // toString becomes the balance text, so a data value of 120 shows "120". Any other
                // code toasts the server message.
                if (pCallbackValue == null)
                    ToastShow.Toast(ActPointCenter.this, "检查网络");
                else if (StringUtil.isEmpty(pCallbackValue.getCode()))
                    tv_point_num.setText(pCallbackValue.getData().toString());
                else
                    ToastShow.Toast(ActPointCenter.this, pCallbackValue.getMessage());
            }
        });
    }

    /**
     * 允许更新ui的数据获取
     *
     * @param types
     */
    @Override
    public void dataLoad(int[] types) {
        // Only the first element of types is read, and any value other than 0, 1 or 2 does
        // nothing.
        switch (types[0]) {
            case 0:
                // Cases 0 and 2 pass one empty parameter group, while case 1 passes no groups at
                // all.
                this.loadData(new Updateone[]{new Updateone2json("selectUserTotal", new String[][]{new String[0]})});
                break;
            case 1:// 获取密保问题列表
                this.loadData(new Updateone[]{new Updateone2json("getSercurityQuestion", new String[][]{})});
                break;
            case 2:
                this.loadData(new Updateone[]{new Updateone2json("getMyBindedCardList", new String[][]{new String[0]})});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son arg0) throws Exception {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_point_rule:
                String h5Url = "";
                // The rule page depends on F.ROLE: roles 5, 2, 3 and 9 each get their own HTML
                // file under F.imgUrl. For any other role h5Url stays empty, and the web screen is
                // still opened with it.
                if (F.ROLE == 5) {
                    h5Url = F.imgUrl + "file/msl_point_rule.html";
                } else if (F.ROLE == 2) {
                    h5Url = F.imgUrl + "file/doc_point_rule.html";
                } else if (F.ROLE == 3) {
                    h5Url = F.imgUrl + "file/him_point_rule.html";
                } else if (F.ROLE == 9) {
                    h5Url = F.imgUrl + "file/dzj_point_rule.html";
                }
                Intent i = new Intent();
                i.setClass(this, ActWebInfo.class);
                // The URL, source tag and title travel to ActWebInfo as Intent extras.
                i.putExtra("url", h5Url);
                i.putExtra("from", "health");
                i.putExtra("title", "积分规则");
                startActivity(i);
                break;
            case R.id.rl_point_withdraw:
                // Withdrawal does not open directly; the bank-card list is checked first.
                getBankCard();
                break;
            case R.id.rl_point_bankcard:
                startActivity(new Intent(this, ActMyBankCard.class));
                break;
            default:
                break;
        }
    }

    /**
     * 获取银行卡数据
     */
    private void getBankCard() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
                                   @Override
                                   public void onCallEarliest() throws Exception {
                                       // showload runs before the request, and closeLoad runs
                                       // first in the result callback, so the indicator is
                                       // dismissed for every outcome, including a null response.
                                       showload();
                                   }
                               }, new Callable<RestResponse>() {
                                   @Override
                                   public RestResponse call(RestResponse restResponse) throws Exception {
                                       String jString = new HttpRequester().getRequest("http://api.example/bdc/users/bank_card/list", null);
                                       return (jString != null) ? JSONObject.parseObject(jString, RestResponse.class) : null;
                                   }
                               }, new com.galdalix.frame.utils.Callback<RestResponse>() {
                                   @Override
                                   public void onCallback(RestResponse pCallbackValue) {
                                       closeLoad();
                                       if (pCallbackValue == null) {
                                       } else {
                                           if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                                               List<BankCardinfo> info = RestResponse.toList(pCallbackValue, BankCardinfo.class);
                                               // With no bound card a confirm dialog appears, and
                                               // its callback opens the bank-card screen so the
                                               // user can add one.
                                               if (info.isEmpty() || info.size() <= 0) {
                                                   XMessage.confirm2(ActPointCenter.this, "您还没有绑定银行卡", "知道了", new XCallbackListener() {
                                                       @Override
                                                       protected void callback(Object... web) {
                                                           startActivity(new Intent(ActPointCenter.this, ActMyBankCard.class));
                                                       }
                                                   });
                                               } else {
                                                   Intent i = new Intent();
                                                   i.setClass(ActPointCenter.this, ActPointRealization.class);
                                                   // The balance is passed as the text currently shown,
                                                   // so if getPoint has not finished yet this is
                                                   // whatever the layout holds.
                                                   i.putExtra("point_num", tv_point_num.getText().toString());
                                                   startActivity(i);
                                               }
                                           } else
                                               ToastShow.Toast(ActPointCenter.this, pCallbackValue.getMessage());
                                       }
                                   }
                               }
        );
    }
}
