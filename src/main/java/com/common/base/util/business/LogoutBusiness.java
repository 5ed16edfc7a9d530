package com.common.base.util.business;

import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs out: the stored session goes, and the open screens are told (ExitEvent, LoginEvent).
 */
public class LogoutBusiness {
    private static final LogoutBusiness instance = new LogoutBusiness();

    public static LogoutBusiness getInstance() {
        return instance;
    }

    public void logout() {
        AppConfigStore.getInstance().logout();
        EventBus.getDefault().post(new ExitEvent());
        EventBus.getDefault().post(new LoginEvent());
    }
}
