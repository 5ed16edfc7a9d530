/*
 * Builds a full-screen popup menu that drops below an anchor view and routes item taps to the
 * hosting ActInquiryRecord. There are three entries: charts-detail calls goDetail, doctor-main
 * calls inviteCute, and set calls setClassicCharts. The doctor-main entry is hidden when the
 * constructor's type is not 0. Tapping the surrounding container dismisses the popup, and each
 * item click dismisses it after its action.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActInquiryRecord;
import com.mdx.mobile.dialogs.imple.CanShow;

public class PopExpertsInquiryRecord implements CanShow, View.OnClickListener {
    private PopupWindow mPopupWindow;
    //指示这个Popwindow弹出的位置容器view。
    private View mAnchorView;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * All three entries share this class as click listener; onClick tells them apart by view id.
     */
    private LinearLayout pop_healthyrecords_charts_detail, pop_healthyrecords_set, pop_healthyrecords_doctor_main;

    private RelativeLayout rl_doctor_pop;
    private int type;

    public PopExpertsInquiryRecord(View anchorView, Context context, int type) {
        this.mAnchorView = anchorView;
        this.mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(mContext);
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        View contentView = mInflater.inflate(R.layout.pop_experts_inquiry_record, null);
        pop_healthyrecords_doctor_main = (LinearLayout) contentView.findViewById(R.id.pop_healthyrecords_doctor_main);
        pop_healthyrecords_charts_detail = (LinearLayout) contentView.findViewById(R.id.pop_healthyrecords_charts_detail);
        pop_healthyrecords_set = (LinearLayout) contentView.findViewById(R.id.pop_healthyrecords_set);
        rl_doctor_pop = (RelativeLayout) contentView.findViewById(R.id.rl_doctor_pop);
        pop_healthyrecords_charts_detail.setOnClickListener(this);
        pop_healthyrecords_doctor_main.setOnClickListener(this);
        pop_healthyrecords_set.setOnClickListener(this);
        // Filling the whole window means any tap outside the three entries hits rl_doctor_pop,
        // whose listener below closes the popup.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable()); //要为popwindow设置一个背景才有效
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // Focusable with outside-touchable lets the back key or an outside touch close the popup.
        mPopupWindow.setFocusable(true);

        rl_doctor_pop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Only type 0 shows the doctor-main entry. The set and charts-detail entries always stay
        // visible.
        if (type != 0) {
            pop_healthyrecords_doctor_main.setVisibility(View.GONE);
        }

    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void show() {
        // The popup's top-left is placed at the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(mAnchorView);
    }

    @Override
    public void hide() {
        mPopupWindow.dismiss();
    }

    @Override
    public boolean isShow() {
        return mPopupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Without an ActInquiryRecord context, no case does anything beyond falling through to
        // hide.
        switch (v.getId()) {
            case R.id.pop_healthyrecords_charts_detail:
                if (mContext instanceof ActInquiryRecord)
                    ((ActInquiryRecord) mContext).goDetail();
                break;
            case R.id.pop_healthyrecords_doctor_main:
                if (mContext instanceof ActInquiryRecord)
                    ((ActInquiryRecord) mContext).inviteCute();
                break;
            case R.id.pop_healthyrecords_set:
                if (mContext instanceof ActInquiryRecord)
                    ((ActInquiryRecord) mContext).setClassicCharts();
                break;
            default:
                break;
        }
        // Dismissal follows every click, whether or not an action ran.
        hide();
    }
}
