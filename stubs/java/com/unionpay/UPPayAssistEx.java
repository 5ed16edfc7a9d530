// Stand-in for the UnionPay payment plug-in SDK, which no registry serves: no plug-in is installed, so nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_INSTALLED = -1;

    /** Always answers that the plug-in is not installed; no payment starts. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_INSTALLED;
    }

    /** There is no plug-in to install. */
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
