/*
 * Callback for a tap on a list item, given its position and view.
 */
package com.galdalix.expert.aa.view.base;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(int pos, View view);
}
