/*
 * Callbacks that the popups use to report a pick, each carrying the picked row's index as
 * checkedIndex.
 */
package com.galdalix.expert.adapter;

public interface SalutationPopupWindowListener {
	public void SalutationPopupWindowOnclick(String str, int checkedIndex);
	public void SalutationPopupWindowOnclick2(String name ,int sex ,String age,int checkedIndex);
	public void SalutationPopupWindowOnclick3(String name ,int sex ,String age,int checkedIndex ,String path );
}
