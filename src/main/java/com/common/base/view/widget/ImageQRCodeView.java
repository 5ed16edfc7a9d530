package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name for the doctor's QR card view, com.lorvario.medbrain.view.customerviews.ImageQRCodeView.
 */
public class ImageQRCodeView extends com.lorvario.medbrain.view.customerviews.ImageQRCodeView {

    public ImageQRCodeView(Context context) {
        super(context);
    }

    public ImageQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
