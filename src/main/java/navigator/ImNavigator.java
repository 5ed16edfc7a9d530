/*
 * Stateless singleton with two navigation entries: openSearch hands the type to the shared
 * router's openNotification, while openNotice builds an explicit Intent with name and messageType
 * extras.
 */
package navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galdalix.expert.view.activity.NotificationListActivity;

import app.router.RouterHelper;

/**
 * 消息模块的页面跳转
 */
public class ImNavigator {
    private static final ImNavigator INSTANCE = new ImNavigator();

    public static ImNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * 搜索聊天，type 为搜索类型
     */
    public void openSearch(Context context, String type) {
        RouterHelper.getRouter().openNotification(context, type);
    }

    /**
     * 某一类系统通知的列表
     */
    public void openNotice(Context context, String name, int messageType) {
        Intent intent = new Intent(context, NotificationListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("messageType", messageType);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, and rejects the start without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
