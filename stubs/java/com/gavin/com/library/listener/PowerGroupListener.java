// Stand-in for the StickyDecoration library (com.gavin.com.library, not served): names each item's group and gives its header view.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener extends GroupListener {
    View getGroupView(int position);
}
