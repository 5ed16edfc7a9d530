/*
 * Drives a dropdown of two options shown under an anchor view, half the display wide. The
 * constructor wires both option rows to onClick and turns the caller's arrow icon up at once, even
 * before show is called, and a dismiss by any route turns it back down. A tap on an option tells
 * the hosting ActPatientHeadthRecordsSomebody which option was picked, updates the caller's label
 * and closes the window.
 */
package com.galdalix.expert.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebody;
import com.mdx.mobile.dialogs.imple.CanShow;

public class PopHealthyRecordsTime implements CanShow, OnClickListener {

    private View mAnchorView;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;

    private LinearLayout mUpLayout;
    private LinearLayout mDownLayout;

    private ImageView mArrowImg;
    private TextView mContentTv;

    public PopHealthyRecordsTime(View v, Context c, TextView tv, ImageView img) {
        mAnchorView = v;
        mContext = c;
        mContentTv = tv;
        mArrowImg = img;
        mInflater = LayoutInflater.from(mContext);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        View view = mInflater.inflate(R.layout.pop_healthy_record_time, null);
        mDownLayout = (LinearLayout) view.findViewById(R.id.jiangxu);
        mUpLayout = (LinearLayout) view.findViewById(R.id.shengxu);
        mDownLayout.setOnClickListener(this);
        mUpLayout.setOnClickListener(this);
        mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_up);
        // Width is half the default display's pixel width, e.g. 540 on a 1080-wide screen, and the
        // height follows the inflated content.
        mPopupWindow = new PopupWindow(view, wm.getDefaultDisplay().getWidth() / 2,
                LayoutParams.WRAP_CONTENT);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Runs on every dismissal, including hide(), so the arrow returns to its down state
        // however the window closes.
        mPopupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

                mArrowImg
                        .setBackgroundResource(R.drawable.ic_sort_arrow_down);
            }
        });
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void show() {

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

        switch (v.getId()) {
            // Option codes are 0 for this row and 1 for the other. The host is notified only when
            // the context is that activity, but the label, the arrow and the closing happen
            // regardless.
            case R.id.jiangxu:
                if(mContext instanceof  ActPatientHeadthRecordsSomebody){
                    ((ActPatientHeadthRecordsSomebody) mContext).updateDataTime(0);
                }
                mContentTv.setText("降序");
                break;
            case R.id.shengxu:
                if(mContext instanceof  ActPatientHeadthRecordsSomebody){
                    ((ActPatientHeadthRecordsSomebody) mContext).updateDataTime(1);
                }
                mContentTv.setText("升序");
                break;
            // An unknown id still falls through to resetting the arrow and closing the window.
            default:
                break;
        }
        mArrowImg.setBackgroundResource(R.drawable.ic_sort_arrow_down);
        hide();

    }


}
