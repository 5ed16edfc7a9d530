/*
 * Collects a bank card's type, holder name, number and branch, then sends them to the server to
 * bind the card. The card type is not typed in. Tapping its field opens ActChooseBankCard, which
 * stores the chosen bank under the cardType preference, and onResume copies that value back into
 * the field when this screen returns to the front. The add button checks the four inputs in a
 * fixed order and only then calls bindBankCard, which reads the fields the click handler has just
 * filled. On a reply with an empty code the screen opens ActMyBankCard and closes itself;
 * otherwise it shows the server message.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

/**
 * @ClassName: ActAddBankCard
 * @Description: 添加银行卡
 */
public class ActAddBankCard extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.locationo_city_item_h)
    private XItemHeadLayout locationo_city_item_h;
    @ViewInject(R.id.et_read_integral)
    private EditText et_read_integral;
    @ViewInject(R.id.et_read_integral2)
    private TextView et_read_integral2;
    @ViewInject(R.id.add_card_num)
    private EditText add_card_num;
    @ViewInject(R.id.add_card2_info)
    private EditText add_card2_info;
    @ViewInject(R.id.add_card_btn)
    private TextView add_card_btn;

    /**
     * Filled from the inputs by the add-button branch of onClick just before bindBankCard runs.
     * The request handler reads them, so they must be set before it starts.
     */
    private String type, num, bankBranch, name;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_bank_card);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        locationo_city_item_h.setTitle("添加银行卡");
        locationo_city_item_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The card-type field acts as a button, not as free text: tapping it opens the bank
        // chooser.
        et_read_integral2.setOnClickListener(this);
        add_card_btn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every return to this screen, so a choice made in ActChooseBankCard shows as
        // soon as that screen finishes. An empty value leaves the current text in place.
        String cardType = GlobalUtil.sharedPreferencesRead(this, "cardType");
        if (!StringUtil.isEmpty(cardType)) {
            et_read_integral2.setText(cardType);
        }
    }

    @Override
    public void dataLoad(int[] taskid) {
    }

    @Override
    public void disposeMessage(Son build) throws Exception {
        if (build.build != null) {
            if (build.mgetmethod.equals("bindCard")) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_read_integral2:    //选择卡类型
                startActivity(new Intent(ActAddBankCard.this, ActChooseBankCard.class));
                break;
            case R.id.add_card_btn:    //添加银行卡
                // The type comes from the chooser and is taken as it is. The other three inputs
                // are trimmed, so input of only spaces counts as empty.
                type = et_read_integral2.getText().toString();
                name = et_read_integral.getText().toString().trim();
                num = add_card_num.getText().toString().trim();
                bankBranch = add_card2_info.getText().toString().trim();

                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast.
                if (StringUtil.isEmpty(type)) {
                    ToastShow.Toast(ActAddBankCard.this, "请选择卡类型");
                } else if (StringUtil.isEmpty(name)) {
                    ToastShow.Toast(ActAddBankCard.this, "姓名不能为空");
                } else if (num.length() < 16 || num.length() > 19) {
                    ToastShow.Toast(ActAddBankCard.this, "请输入银行卡16~19位");
                } else if (StringUtil.isEmpty(bankBranch)) {
                    ToastShow.Toast(ActAddBankCard.this, "支行信息不能为空");
                } else {
                    bindBankCard();
                }

                break;
        }

    }

    /**
     * Runs the bind request through AsyncTaskUtils.doAsync with three handlers. The first shows
     * the loading view. The second builds the JSON body from the fields and sends it as a PUT
     * request. The third closes the loading view and acts on the parsed reply.
     */
    private void bindBankCard() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {  //预显示控件
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {   //完成http请求
            @Override
            public RestResponse call(RestResponse arg0) throws Exception {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                jsonObject.put("bankCardNo", num);
                jsonObject.put("bankBranch", bankBranch);
                jsonObject.put("bankType", type);

                HttpRequester httpRequester = new HttpRequester();
                String content = httpRequester.putRequest("https://rbac-new.service.example/bdc/users/bank_card/bind", jsonObject.toString());

                // A null body becomes a null result. The callback then only closes the loader and
                // shows nothing else.
                if (content == null) {
                    return null;
                } else {
                    return JSONObject.parseObject(content, RestResponse.class);
                }
            }
        }, new Callback<RestResponse>() {  //显示或缓存数据
            @Override
            public void onCallback(RestResponse pCallbackValue) {

                closeLoad();

                // An empty code counts as success. Any non-empty code is treated as an error, and
                // its message is shown.
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        ToastShow.Toast(ActAddBankCard.this, "添加成功");
                        // Finishing after opening the list screen removes this form from the back
                        // stack, so pressing back from the list does not return here.
                        startActivity(new Intent(ActAddBankCard.this, ActMyBankCard.class));
                        ActAddBankCard.this.finish();

                    } else {
                        ToastShow.Toast(ActAddBankCard.this, pCallbackValue.getMessage() + "");
                    }
                }
            }
        });
    }

}
