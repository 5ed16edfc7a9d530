// Stand-in for hhl's FlowTagLayout library (com.hhl.library, not served): hears which tags are selected.
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    /** A tag was selected; selectedList holds the positions now selected. */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

    /** A tag was unselected; selectedList holds the positions still selected. */
    void onItemUnSelect(FlowTagLayout parent, List<Integer> selectedList);
}
