/*
 * A Gallery that reports touches to its AutoGallery once linked with SetAutoPlayGallery. A press
 * marks it touched and sends message 1 to the AutoGallery's handler, and a release or cancel sends
 * message 2. The touched flag stays set until setTouched clears it.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Gallery;

/** The gallery inside AutoGallery: a touch pauses the autoplay and remembers it was touched. */
public class AGallery extends Gallery {
    private AutoGallery autoGallery;
    private boolean touched;

    public AGallery(Context context) {
        super(context);
    }

    public void SetAutoPlayGallery(AutoGallery autoGallery) {
        this.autoGallery = autoGallery;
    }

    public boolean isTouched() {
        return touched;
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a linked AutoGallery, touches go straight to the Gallery with nothing sent.
        if (autoGallery != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touched = true;
                autoGallery.handler.sendEmptyMessage(1);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                autoGallery.handler.sendEmptyMessage(2);
            }
        }
        // The messages are sent first, but the Gallery still receives every event, so swiping and
        // flinging keep working.
        return super.onTouchEvent(event);
    }
}
