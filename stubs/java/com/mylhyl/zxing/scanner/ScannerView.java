// Stand-in for the zxingscanner library (com.mylhyl:zxingscanner, not served): the camera scanning view, a device the app's screens only place; it shows an empty frame.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
