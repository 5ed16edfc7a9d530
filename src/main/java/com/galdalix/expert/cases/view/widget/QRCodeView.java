/*
 * Container that inflates the QR code item layout and keeps a holder for it. Every constructor
 * runs initView, and the four-argument form is limited to API 21 and above. The holder looks up no
 * child views.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.galdalix.expert.cases.R;

/**
 * 二维码
 */
public class QRCodeView extends RelativeLayout {

    public QRCodeView(Context context) {
        super(context);
        initView();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private QrCodeHolder views;

    /**
     * Inflates straight into this RelativeLayout.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_qr_code_view, this);
        views = new QrCodeHolder(view);
    }

    static class QrCodeHolder {

        QrCodeHolder(View view) {
        }
    }
}
