/*
 * Shared icon resource IDs. All five point to the same back selector drawable and, being
 * non-final, can be reassigned at runtime.
 */
package com.galdalix.frame;

import com.galdalix.expert.R;

public class XConstant {
	
	public static Integer ICON_DEFAULT=R.drawable.headview_back_selector;
	public static Integer ICON_BACK=R.drawable.headview_back_selector;
	public static Integer ICON_SEARCH=R.drawable.headview_back_selector;
	public static Integer ICON_HOME=R.drawable.headview_back_selector;
	public static Integer ICON_MORE=R.drawable.headview_back_selector;
	
}
