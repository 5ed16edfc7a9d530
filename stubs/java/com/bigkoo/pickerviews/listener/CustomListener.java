// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): sets up a picker's own header layout.
package com.bigkoo.pickerviews.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
