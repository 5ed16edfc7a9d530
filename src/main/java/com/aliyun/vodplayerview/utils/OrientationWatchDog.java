// Stand-in for the Aliyun player UI kit that the app's player module (com.aliyun.vodplayerview) builds on, whose sources are not in the tree: tells when the device is turned to landscape or back.
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationWatchDog {
    private final OrientationEventListener listener;
    private OnOrientationListener orientationListener;
    private boolean landscape;

    public OrientationWatchDog(Context context) {
        listener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || orientationListener == null) {
                    return;
                }
                boolean nowLandscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean nowPortrait = degrees < 30 || degrees > 330 || (degrees > 150 && degrees < 210);
                if (nowLandscape && !landscape) {
                    landscape = true;
                    orientationListener.changedToLandScape(true);
                } else if (nowPortrait && landscape) {
                    landscape = false;
                    orientationListener.changedToPortrait(true);
                }
            }
        };
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        orientationListener = listener;
    }

    public void startWatch() {
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void stopWatch() {
        listener.disable();
    }

    public interface OnOrientationListener {
        /** @param fromPortrait whether it was in portrait before */
        void changedToLandScape(boolean fromPortrait);

        /** @param fromLandscape whether it was in landscape before */
        void changedToPortrait(boolean fromLandscape);
    }
}
