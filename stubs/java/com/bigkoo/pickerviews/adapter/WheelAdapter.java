// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): the items of one wheel.
package com.bigkoo.pickerviews.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
