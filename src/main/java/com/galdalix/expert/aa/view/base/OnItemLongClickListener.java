/*
 * Callback for a long press on a list item, given position and view.
 */
package com.galdalix.expert.aa.view.base;

import android.view.View;

public interface OnItemLongClickListener {
	public void onItemLongClick(int pos, View view);
}
