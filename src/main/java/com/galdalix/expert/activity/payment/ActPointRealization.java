/*
 * Lets the user turn a point balance into a withdrawal request to a bound bank card. On creation
 * it reads the balance from the launching intent, wires the views, and fetches the bound cards in
 * the background. The first card returned is preselected, and its id goes into the shared id
 * field. Typing an amount previews a 0.8 / 0.2 split of it. Pressing submit checks the amount
 * against a minimum of 100 and against the balance, asks for confirmation, then posts the
 * whole-number amount with the current id. A card popup can change id, and the card_is preference
 * that onPause clears.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.ChooseBankMember;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.BankCardinfo;
import com.galdalix.expert.json.BankCardListJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.math.BigDecimal;
import java.util.List;

/**
 * 积分变现
 */
public class ActPointRealization extends BaseAvtivity implements
        OnClickListener, SalutationPopupWindowListener {
    @ViewInject(R.id.item_head_img_back)
    private ImageView item_head_img_back;
    @ViewInject(R.id.item_head_tv_right_text)
    private TextView item_head_tv_right_text;
    @ViewInject(R.id.realization_total)
    private TextView realization_total;
    @ViewInject(R.id.realization_btn)
    private Button realization_btn;
    @ViewInject(R.id.realization_edit)
    private EditText realization_edit;
    @ViewInject(R.id.realization_sure_num)
    private TextView realization_sure_num;
    @ViewInject(R.id.realization_sure_num2)
    private TextView realization_sure_num2;
    @ViewInject(R.id.realization_choose)
    private RelativeLayout realization_choose;
    @ViewInject(R.id.realization_img)
    private ImageView realization_img;
    @ViewInject(R.id.realization_txt)
    private TextView realization_txt;
    @ViewInject(R.id.realization_txt2)
    private TextView realization_txt2;


    /**
     * Card-picker popup, rebuilt on every tap of the card row; itemsOnClick and
     * SalutationPopupWindowOnclick3 both dismiss it, so they rely on it having been created and
     * shown first.
     */
    private ChooseBankMember menuWindow;//pop窗口

    /**
     * Cards from the latest list reply; null until getBankCard's callback runs, and the card row
     * opens nothing while it is null or empty.
     */
    private List<BankCardinfo> info;

    private BankCardListJson Json;
    private boolean flag;

    /**
     * Card id sent as bankCardId on withdrawal; empty until the list loads, then the first card's
     * id, then whatever the popup selects. It is also handed to the popup when it opens.
     */
    private String id = "";
    /**
     * Point balance as a decimal string from the point_num extra; it is parsed with BigDecimal on
     * submit and compared against the entered amount.
     */
    private String total = "";

    /**
     * pop
     */
    private OnClickListener itemsOnClick = new OnClickListener() {

        // Any click in the popup closes it first; only the add-card item does more, opening the
        // add-card screen.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.my_bankcard_add:
                    Intent i = new Intent();
                    i.setClass(ActPointRealization.this, ActAddBankCard.class);
                    startActivity(i);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.jifen_realization);
        ViewUtils.inject(this);

        // init needs the injected views, so it runs after ViewUtils.inject; the card fetch starts
        // afterwards, by which time the views its callback fills are wired.
        init();
        getBankCard();
    }

    private void init() {
        total = getIntent().getStringExtra("point_num");
        realization_total.setText(total + "积分");
        item_head_img_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item_head_tv_right_text.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActPointRealization.this, ActRealizationJifenList.class));
            }
        });
        realization_choose.setOnClickListener(this);
        realization_btn.setOnClickListener(this);
        // Recomputes the split preview on each edit and enables submit only while the field has
        // text, so an empty field cannot be submitted through the button.
        realization_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    BigDecimal bigDecimal = new BigDecimal(realization_edit.getText().toString());
                    // Example: entering 150 shows 120.0 and 30.0, since BigDecimal.valueOf(0.8)
                    // has scale 1 and the product keeps that scale.
                    String sure_d = bigDecimal.multiply(BigDecimal.valueOf(0.8)).toString();
                    String sure_c = bigDecimal.multiply(BigDecimal.valueOf(0.2)).toString();
                    realization_sure_num.setText(sure_d);
                    realization_sure_num2.setText(sure_c);
                    realization_btn.setEnabled(true);

                } else {

                    realization_btn.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void dataLoad(int[] ids) {
        // Queues a framework load of the bound-card list with one empty parameter set; the card
        // shown on screen is filled by getBankCard instead.
        loadData(
                new Updateone[]{

                        new Updateone2json("getMyBindedCardList",
                                new String[][]{new String[]{}}),});
    }

    @Override
    public void disposeMessage(Son msg) throws Exception {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.realization_choose:
                flag = true;

                // The popup opens only after the list has loaded with at least one card; it is
                // centered over the view with id main and told the current card id.
                if (info != null && !info.isEmpty() && flag) {
                    menuWindow = new ChooseBankMember(ActPointRealization.this,
                            info, ActPointRealization.this, itemsOnClick, id);
                    // 显示窗口
                    menuWindow.showAtLocation(
                            (View) ActPointRealization.this.findViewById(R.id.main),
                            Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
                }
                break;
            case R.id.realization_btn:
                if (StringUtil.isEmpty(realization_edit.getText().toString())) {
                    ToastShow.Toast(this, "积分变现不能为空");
                } else {
                    BigDecimal bdInit= new BigDecimal(100);
                    BigDecimal bigDecimal = new BigDecimal(total);
                    BigDecimal bigDecimal2 = new BigDecimal(realization_edit.getText().toString());
                    // compareTo yields 1 when 100 is greater than the entry, so any amount under
                    // 100 is refused; 99.5 yields 1, while 100 yields 0 and passes.
                    int state =bdInit.compareTo(bigDecimal2);

                    if(state == 1){
                        ToastShow.Toast(this, "每次变现的最小数额为100积分");
                    }else {
                        // result is -1 only when the entry exceeds the balance, so an amount equal
                        // to the balance is allowed; with a balance of 500, entering 500 passes
                        // and 501 is rejected.
                        int result = bigDecimal.compareTo(bigDecimal2);
                        // Parsed to an int because the request sends withdrawPoint as a whole
                        // number; it is final so the confirm callback can capture it.
                        final int withdrawPoint = Integer.parseInt(realization_edit.getText().toString());
                        if (result != -1) {
                            // Submission waits for confirmation; the cancel callback does nothing,
                            // leaving the form unchanged.
                            XMessage.confirm(
                                    this,
                                    " 确认将" + withdrawPoint+ "积分变现?",
                                    "确认", new XCallbackListener() {
                                        @Override
                                        protected void callback(Object... obj) {
                                            WithDraw(withdrawPoint);
                                        }
                                    },
                                    "取消", new XCallbackListener() {
                                        @Override
                                        protected void callback(Object... obj) {
                                        }
                                    });
                        } else {
                            ToastShow.Toast(this, "变现积分不能大于余额");
                        }
                    }
                }
                break;
        }
    }

    /**
     * This screen acts only on the third popup callback; this one and the next are empty.
     */
    @Override
    public void SalutationPopupWindowOnclick(String addressName, int addressId) {


    }

    @Override
    public void SalutationPopupWindowOnclick2(String departmentName,
                                              int departmentId, String departmentNmae, int id) {

    }

    /**
     * Called by the card popup with the chosen card: bank name, card id in hospitalNmae, and full
     * card number in bankNo. It updates icon, label and tail digits, and stores the id both for
     * submission and in the card_is preference.
     */
    @Override
    public void SalutationPopupWindowOnclick3(String hospitalName,
                                              int hospitalId, String hospitalNmae, int id,String bankNo) {
        menuWindow.dismiss();
        // Six bank names have their own icons; any other name leaves the previous icon in place
        // while the label still changes.
        if (hospitalName.equals("招商银行")) {
            realization_img.setBackgroundResource(R.drawable.zhaoshang);
        } else if (hospitalName.equals("交通银行")) {
            realization_img.setBackgroundResource(R.drawable.jiaotong);
        } else if (hospitalName.equals("工商银行")) {
            realization_img.setBackgroundResource(R.drawable.gongshang);
        } else if (hospitalName.equals("农业银行")) {
            realization_img.setBackgroundResource(R.drawable.nongye);
        } else if (hospitalName.equals("建设银行")) {
            realization_img.setBackgroundResource(R.drawable.jianshe);
        } else if (hospitalName.equals("中国银行")) {
            realization_img.setBackgroundResource(R.drawable.zhongguo);
        }
        realization_txt.setText(hospitalName + " 储蓄卡");
        // Only the last four characters are shown; a number ending in 6789 shows 6789 after the
        // tail prefix.
        realization_txt2.setText("尾号 " +  bankNo.substring(bankNo.length() - 4));
        this.id = hospitalNmae;
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "card_is", hospitalNmae);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears card_is each time the screen pauses, including when another screen opens over it;
        // the in-memory id is kept.
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "card_is", "");
    }

    /**
     * 提交积分变现
     */
    private void WithDraw(final int withdrawPoint) {
        // The framework runs the three callbacks in turn: the first shows the loading indicator,
        // the second posts the request and parses the reply, the third hides the indicator and
        // reacts.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pResult) throws Exception {
                // Body is a JSON object with withdrawPoint and bankCardId; bankCardId is the
                // current id, still empty if no card was loaded or chosen.
                JSONObject param = new JSONObject();
                param.put("withdrawPoint", withdrawPoint);
                param.put("bankCardId", id);

                String jString = new HttpRequester().postRequest("https://api.service.example/bdc/users/apply_withdraw", param.toString());
                // A null response body becomes a null result, which the callback only answers by
                // hiding the loader.
                return jString == null ? null : JSONObject.parseObject(jString, RestResponse.class);
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeLoad();
                if (pCallbackValue != null) {

                    // An empty code means success: the withdrawal list opens and this screen
                    // finishes; otherwise the server message is shown and the form stays.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        ToastShow.Toast(ActPointRealization.this, "变现申请成功");
                        startActivity(new Intent(ActPointRealization.this, ActRealizationJifenList.class));
                        finish();
                    } else {
                        ToastShow.Toast(ActPointRealization.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取已绑定银行卡
     */
    private void getBankCard() {
        // Same three-stage flow as WithDraw, but a GET with no parameters for the bound-card list.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pResult) throws Exception {
                String jString = new HttpRequester().getRequest("https://api.service.example/bdc/users/bank_card/list", null);
                return jString != null ? JSONObject.parseObject(jString, RestResponse.class) : null;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                closeLoad();
                if (pCallbackValue != null) {
                    // info is replaced before the code is checked, so the popup later offers
                    // whatever this reply parsed to.
                    info = RestResponse.toList(pCallbackValue, BankCardinfo.class);
                    // The card fields are filled only when the response code is empty (success).
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        // With no cards, the card row keeps its layout defaults and id stays as it
                        // was.
                        if (info.isEmpty()) {
                            return;
                        }

                        // Only the first card is preselected; its bank type picks one of six
                        // icons, and other types keep the layout's image.
                        if (info.get(0).getBankType().equals("招商银行")) {
                            realization_img.setBackgroundResource(R.drawable.zhaoshang);
                        } else if (info.get(0).getBankType().equals("交通银行")) {
                            realization_img.setBackgroundResource(R.drawable.jiaotong);
                        } else if (info.get(0).getBankType().equals("工商银行")) {
                            realization_img.setBackgroundResource(R.drawable.gongshang);
                        } else if (info.get(0).getBankType().equals("农业银行")) {
                            realization_img.setBackgroundResource(R.drawable.nongye);
                        } else if (info.get(0).getBankType().equals("建设银行")) {
                            realization_img.setBackgroundResource(R.drawable.jianshe);
                        } else if (info.get(0).getBankType().equals("中国银行")) {
                            realization_img.setBackgroundResource(R.drawable.zhongguo);
                        }
                        String bankno = info.get(0).getBankCardNo();
                        realization_txt.setText(info.get(0).getBankType()
                                + " 储蓄卡");
                        // The first card's id becomes the submission default until the popup picks
                        // another.
                        id = info.get(0).getCardId();
                        realization_txt2.setText("尾号 "
                                + bankno.substring(bankno.length() - 4));
                    } else {
                        ToastShow.Toast(ActPointRealization.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }
}
