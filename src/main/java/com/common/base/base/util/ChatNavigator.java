package com.common.base.base.util;

import android.content.Context;

import app.router.RouterHelper;

/**
 * Opens a conversation (route "im/chat") by its code and type.
 */
public class ChatNavigator {

    public static void openChat(Context context, String chatCode, String chatType) {
        RouterHelper.getRouter().openFormPage(context, chatCode, chatCode, chatType, null);
    }
}
