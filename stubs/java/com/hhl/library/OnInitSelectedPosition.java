// Stand-in for hhl's FlowTagLayout library (com.hhl.library, not served): lets an adapter choose the tags selected at first.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedFirst(int position);
}
