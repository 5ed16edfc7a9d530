/*
 * Callback for a popup handing back a result: an int type and an untyped payload.
 */
package com.galdalix.expert.pop;

public interface PopupWindowListen {

	public void popupWindowBack(int type, Object obj);
}
