// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): up to three linked wheels of options.
package com.bigkoo.pickerviews;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.bigkoo.pickerviews.adapter.WheelAdapter;
import com.bigkoo.pickerviews.lib.WheelView;
import com.bigkoo.pickerviews.listener.CustomListener;
import com.bigkoo.pickerviews.view.WheelOptions;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List list2;
    private List list3;
    private boolean linkage;
    private WheelOptions.Options2Provider provider2;
    private WheelOptions.Options3Provider provider3;
    private int[] selectOptions = new int[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            // NumberPicker gains setTextSize (in pixels) and setTextColor only from API 29, so
            // below that the builder's text size and colour are ignored, whereas
            // Android-PickerView's own wheels apply them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (builder.textSize > 0) {
                    wheel.setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
                }
                if (builder.textColorCenter != 0) {
                    wheel.setTextColor(builder.textColorCenter);
                }
            }
        }
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (linkage) {
                refresh2();
            }
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (linkage) {
                refresh3();
            }
        });
        setTitle(builder.title);
        setCyclic(builder.cyclic[0], builder.cyclic[1], builder.cyclic[2]);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        selectOptions = builder.selectOptions;
    }

    public void setOptionsProviders(WheelOptions.Options2Provider provider2, WheelOptions.Options3Provider provider3) {
        this.provider2 = provider2;
        this.provider3 = provider3;
    }

    public void setPicker(List options1, List options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /** A null second or third list is asked of the providers; linkage asks again whenever the wheel before moves. */
    public void setPicker(List options1, List options2, List options3, boolean linkage) {
        this.list2 = options2;
        this.list3 = options3;
        this.linkage = linkage;
        wheel1.setAdapter(adapter(options1));
        setSelectOptions(selectOptions[0], selectOptions[1], selectOptions[2]);
    }

    /** Puts new options on the first wheel and turns it to selected. */
    public void setOptions1(List options1, int selected) {
        wheel1.setAdapter(adapter(options1));
        wheel1.setCurrentItem(selected);
        refresh2();
    }

    public void setOptions2(List options2, int selected) {
        show(wheel2, options2);
        wheel2.setCurrentItem(selected);
        refresh3();
    }

    public void setOptions3(List options3, int selected) {
        show(wheel3, options3);
        wheel3.setCurrentItem(selected);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        wheel1.setCurrentItem(option1);
        refresh2();
        wheel2.setCurrentItem(option2);
        refresh3();
        wheel3.setCurrentItem(option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    private void refresh2() {
        // A non-null list2 is shown whole for every first-wheel position; in Android-PickerView's
        // linked mode the second list instead holds one inner list per first-wheel item, and the
        // second wheel shows only the inner list at the first wheel's position.
        List items = list2 != null ? list2 : provider2 != null ? provider2.getOptions2(wheel1.getCurrentItem()) : null;
        show(wheel2, items);
        refresh3();
    }

    private void refresh3() {
        List items = list3 != null ? list3 : provider3 != null && wheel2.getVisibility() == WheelView.VISIBLE ? provider3.getOptions3(wheel2.getCurrentItem()) : null;
        show(wheel3, items);
    }

    private static void show(WheelView wheel, List items) {
        wheel.setVisibility(items == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel.setAdapter(adapter(items));
    }

    private static WheelAdapter adapter(List items) {
        return new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public Object getItem(int index) {
                return items.get(index);
            }
        };
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getVisibility() == WheelView.VISIBLE ? wheel2.getCurrentItem() : 0,
                    wheel3.getVisibility() == WheelView.VISIBLE ? wheel3.getCurrentItem() : 0);
        }
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private String title;
        private final boolean[] cyclic = new boolean[3];
        private boolean outSideCancelable = true;
        private int[] selectOptions = new int[3];
        private int textSize;
        private int textColorCenter;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        /** A header layout of the app's own in place of the default one. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }

        /** Builds the picker into layout rather than a dialog. */
        public OptionsPickerView buildInto(ViewGroup layout) {
            OptionsPickerView picker = build();
            picker.attachTo(layout);
            return picker;
        }
    }
}
