package com.common.base.base.util;

import android.content.Context;

import app.common.constants.ShareUrls;

/**
 * Opens a case from a feed card; the case page itself decides what an unpaid reader may see.
 */
public class CaseUtils {

    public static void openCase(Context context, String creatorUserId, String purchased, String price, String productId) {
        if (productId == null) {
            return;
        }
        NavigationUtil.open(context, String.format(ShareUrls.CaseUrls.CASE_DETAIL, productId));
    }
}
