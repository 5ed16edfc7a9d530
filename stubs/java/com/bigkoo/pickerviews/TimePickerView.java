// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): picks a year and month on two wheels.
package com.bigkoo.pickerviews;

import android.content.Context;

import com.bigkoo.pickerviews.adapter.WheelAdapter;
import com.bigkoo.pickerviews.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private int startYear = 1900;
    private OnTimeSelectListener listener;

    /**
     * The type argument is never read: every picker here has just a year wheel and a month wheel,
     * unlike Android-PickerView, where the type chooses the wheels.
     */
    public TimePickerView(Context context, Type type) {
        super(context, 0, null);
        yearWheel = addWheel();
        monthWheel = addWheel();
        monthWheel.setAdapter(numbers(1, 12));
        setRange(startYear, 2100);
    }

    /** The years the year wheel offers, both ends included. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        yearWheel.setAdapter(numbers(startYear, endYear));
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
    }

    public void show(Date date) {
        setTime(date);
        show();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
            listener.onTimeSelect(calendar.getTime());
        }
        dismiss();
    }

    private static WheelAdapter<Integer> numbers(int from, int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return from + index;
            }
        };
    }
}
