/*
 * Shows one withdrawal record passed in the launching intent as the serializable detail extra.
 * init maps the record's status string to a label, text color and icon, then fills amount, bank,
 * branch with the card's last four characters, and the application time. A record with an empty
 * comment hides the reason row; otherwise tapping the row opens a centered popup showing the
 * comment, which any click inside closes.
 */
package com.galdalix.expert.activity.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.PopRealizationReason;
import com.galdalix.expert.javabean.WithCardDetail;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 变现详情页
 */
public class ActRealizationJifenDetail extends BaseAvtivity {
    @ViewInject(R.id.reali_jf_img)
    private ImageView reali_jf_img;
    @ViewInject(R.id.reali_jf_state)
    private TextView reali_jf_state;
    @ViewInject(R.id.reali_jf_num)
    private TextView reali_jf_num;
    @ViewInject(R.id.reali_jf_type)
    private TextView reali_jf_type;
    @ViewInject(R.id.reali_jf_to)
    private TextView reali_jf_to;
    @ViewInject(R.id.reali_jf_order)
    private TextView reali_jf_order;
    @ViewInject(R.id.reali_jf_time)
    private TextView reali_jf_time;
    @ViewInject(R.id.reason_ll)
    private RelativeLayout reason_ll;
    @ViewInject(R.id.reason_txt)
    private TextView reason_txt;
    @ViewInject(R.id.reali_jifen_detail_h)
    private XItemHeadLayout reali_jifen_detail_h;

    private String num = "";
    private String type = "";
    private String back = "";
    private String backNo = "";
    private String order = "";
    private String time = "";
    private String reason = "";
    private int state;

    /**
     * Reason popup, built anew on each tap of the reason row; itemsOnClick dismisses it, so it
     * exists before any click inside it arrives.
     */
    PopRealizationReason menuWindow;//pop窗口

    private WithCardDetail detail;

    /**pop*/
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.jifen_reason_btn:
                    menuWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.realization_jifen_detail);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        reali_jifen_detail_h.setTitle("变现详情");
        reali_jifen_detail_h.setBackClick(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must supply a WithCardDetail under detail; every later line reads it
        // directly.
        detail = (WithCardDetail) getIntent().getSerializableExtra("detail");

        // Defaults of an empty label, grey text and the pending icon remain for any status not
        // matched below.
        String state = "";
        String state_color = "#888888";
        int state_img = R.drawable.dispose;
        // A switch on a String calls hashCode on it, so the status must be non-null here.
        switch (detail.getStatus()) {
            case "CREATED":
                //待审核
                state = "待审核";
                state_color = "#f29054";
                state_img = R.drawable.dispose;
                break;
            case "REJECTED":
                //被驳回
                state = "被驳回";
                state_color = "#888888";
                state_img = R.drawable.rebut;
                break;
            // APPROVED shares the orange color and pending icon with CREATED; only the label
            // differs.
            case "APPROVED":
                //等待打款
                state = "等待打款";
                state_color = "#f29054";
                state_img = R.drawable.dispose;
                break;
            case "PAID_SUCCESS":
                //已完成
                state = "已完成";
                state_color = "#2ed84a";
                state_img = R.drawable.finishi;
                break;
            case "PAID_FAILED":
                //打款失败
                state = "打款失败";
                state_color = "#888888";
                state_img = R.drawable.rebut;
                break;
        }
        reali_jf_img.setBackgroundResource(state_img);
        reali_jf_state.setText(state);
        reali_jf_state.setTextColor(Color.parseColor(state_color));
        if (StringUtil.isEmpty(detail.getWithdrawAmount() + "")) {
            reali_jf_num.setText("");
        } else {
            reali_jf_num.setText(detail.getWithdrawAmount() + "");
        }

        // Without a comment the reason row is hidden, so its click listener cannot fire and the
        // popup never shows an empty reason.
        if (StringUtil.isEmpty(detail.getComment())) {
            reason_ll.setVisibility(View.GONE);
        } else {
            reason_txt.setText(detail.getComment());
        }



        reali_jf_type.setText(detail.getBankType());
        // The card number is cut to its last four characters after the branch name; a number
        // ending in 1234 shows the tail label followed by 1234.
        reali_jf_to.setText(detail.getBranchName() + "  尾号"
                + detail.getCardNumber().substring(detail.getCardNumber().length() - 4));
        reali_jf_order.setText(order);
        // Application date rendered to the minute with the year-month-day hour:minute pattern.
        reali_jf_time.setText(StringUtil.getFormatforString(detail.getApplicationDate(), "yyyy-MM-dd HH:mm"));

        reason_ll.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new popup gets the current comment on each tap and is centered over the view
                // with id main.
                menuWindow = new PopRealizationReason(ActRealizationJifenDetail.this, itemsOnClick,detail.getComment());
                menuWindow.showAtLocation((View) ActRealizationJifenDetail.this.findViewById(R.id.main),
                        Gravity.CENTER, 0, 0);
            }
        });
    }
}
