// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): the face capture screen. With no camera SDK it says that face verification can't run on this device.
package com.galbetra.library.face;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FaceDetectExpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        message.setText("此设备不支持人脸核验");
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
