// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerviews, not served): where a linked wheel gets its items from.
package com.bigkoo.pickerviews.view;

import java.util.ArrayList;

public class WheelOptions {

    /** The items of the second wheel while the first stands at op1Pos; null hides the wheel. */
    public interface Options2Provider {
        ArrayList getOptions2(int op1Pos);
    }

    /** The items of the third wheel while the second stands at op2Pos; null hides the wheel. */
    public interface Options3Provider {
        ArrayList getOptions3(int op2Pos);
    }
}
