// Stand-in for fashare's HoverView library (not served): the three places of the sliding panel.
package com.fashare.hover_view;

public enum ViewState {
    CLOSE, HOVER, FILL
}
