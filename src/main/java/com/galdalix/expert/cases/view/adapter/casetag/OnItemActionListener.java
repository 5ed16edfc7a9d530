/*
 * Callback that channel helpers use to report a clicked row's adapter position and view.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(int position, View view);
}
