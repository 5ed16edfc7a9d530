/*
 * Shows one bound bank card and unbinds it on request. The card id, bank name and card number come
 * from intent extras; the bank name picks a logo, and the last four characters of the number are
 * shown. Pressing the button posts an unbind request for the card id off the UI thread and, on
 * success, returns to ActMyBankCard. A second unbind path through dataLoad and disposeMessage uses
 * the framework's loadData call and handles its reply the same way, with a toast on failure.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.MslManageJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * @Description 解绑银行卡
 */
public class ActRelieveBankCard extends BaseAvtivity {
    @ViewInject(R.id.exlieve_btn)
    private TextView exlieve_btn;
    @ViewInject(R.id.exlieve_bankcard_h)
    private XItemHeadLayout exlieve_bankcard_h;
    @ViewInject(R.id.bank_item_img)
    private ImageView bank_item_img;
    @ViewInject(R.id.bank_item_num)
    private TextView bank_item_num;
    /**
     * Set from the intent in init; the empty defaults are replaced by whatever the extras hold,
     * including null when an extra is absent.
     */
    private String cardId = "";
    private String type = "";
    private String num = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.exlieve_bank_card);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        cardId = getIntent().getStringExtra("cardId");
        type = getIntent().getStringExtra("type");
        num = getIntent().getStringExtra("num");
        // The type extra must be present, since equals is called on it; a bank name not in this
        // list leaves the image's layout background unchanged.
        if (type.equals("招商银行")) {
            bank_item_img.setBackgroundResource(R.drawable.cmb);
        } else if (type.equals("交通银行")) {
            bank_item_img.setBackgroundResource(R.drawable.bcm);
        } else if (type.equals("工商银行")) {
            bank_item_img.setBackgroundResource(R.drawable.icbc);
        } else if (type.equals("农业银行")) {
            bank_item_img.setBackgroundResource(R.drawable.abc);
        } else if (type.equals("建设银行")) {
            bank_item_img.setBackgroundResource(R.drawable.ccb);
        } else if (type.equals("中国银行")) {
            bank_item_img.setBackgroundResource(R.drawable.boc);
        }
        // The number must have at least four characters; for 12345678 this shows 5678.
        bank_item_num.setText(num.substring(num.length() - 4));
        exlieve_bankcard_h.setTitle("我的银行卡");
        exlieve_bankcard_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exlieve_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UnBankCard();
            }
        });
    }

    @Override
    public void dataLoad(int[] parameters) {
        loadData(new Updateone[]{new Updateone2json("unBindCard", new String[][]{new String[]{"bankCardId", cardId}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("unBindCard")) {
                MslManageJson Json = (MslManageJson) son.build;
                // Only code 200 counts as success here; any other code shows the server message
                // and keeps this screen open.
                if (Json.code.equals("200")) {
                    Intent intent = new Intent();
                    intent.setClass(this, ActMyBankCard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    ToastShow.Toast(this, Json.message);
                }
            }
        }

    }

    private void UnBankCard() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                // The loading indicator opens before the request and is closed first thing in the
                // callback, whatever the outcome.
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse arg1) throws Exception {
                HttpRequester requester = new HttpRequester();
                // The card id goes into the URL path and the body is empty; a null reply is passed
                // on as a null response.
                String json = requester.postRequest(String.format("http://api.example/bdc/users/bank_card/%s/unbind", cardId), "");
                return json == null ? null : JSONObject.parseObject(json, RestResponse.class);
            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeload();
                if (pCallbackValue == null) {
                    // A failed request closes the indicator and leaves the user on this screen
                    // with no message.
                    return;
                } else {
                    // An empty code means success. A non-empty code also stays here silently,
                    // whereas the disposeMessage path shows the message.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        Intent intent = new Intent();
                        intent.setClass(ActRelieveBankCard.this, ActMyBankCard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }
}
