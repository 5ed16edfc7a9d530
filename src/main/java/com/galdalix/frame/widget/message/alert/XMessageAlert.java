/*
 * Shows msg as a long-duration Toast, so it must run on a thread with a Looper.
 */
package com.galdalix.frame.widget.message.alert;

import android.content.Context;
import android.widget.Toast;

/**
 * @ClassName: XMessageAlert
 * @Description: Toast 
 */
public class XMessageAlert {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
