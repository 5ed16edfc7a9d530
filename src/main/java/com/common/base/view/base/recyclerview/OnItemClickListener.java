package com.common.base.view.base.recyclerview;

import android.view.View;

/**
 * A click on a list row, or on a view inside it, at the row's data position.
 */
public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
