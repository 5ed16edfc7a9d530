/*
 * Keeps the list by reference, so later changes to it reach the wheel.
 */
package wheel;

import com.bigkoo.pickerviews.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮显示列表中的项；length 为显示的项数，不超过列表长度
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;
    private final int length;

    public ListWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        // For example, a length of 5 over 3 items shows 3, and a length of 2 shows 2.
        return Math.min(length, items.size());
    }

    @Override
    public T getItem(int index) {
        // An out-of-range index gives null.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
