package com.galdalix.expert;

import com.common.base.init.AppConfigStore;
import com.common.base.init.BaseApplication;
import com.common.base.provider.imp.RetrofitProviderImpl;
import com.common.base.util.analyse.StatisticsReporter;
import com.galbetra.android.lib.provider.ServiceProvider;
import com.galbetra.android.lib.util.SpUtil;

import provider.ApiProvider;

/**
 * The app's process: sets up, before any screen runs, the stored settings, the config store and
 * the Retrofit provider that ServiceProvider hands out, and the page and click traces.
 */
public class ExpertApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtil.init(this);
        AppConfigStore.getInstance().init(this, BuildConfig.FLAVOR);
        AppConfigStore.getInstance().setChannel(BuildConfig.FLAVOR);
        RetrofitProviderImpl provider = new RetrofitProviderImpl();
        provider.init(this);
        ServiceProvider.getInstance().register(ApiProvider.class, provider);
        new StatisticsReporter().init(this, AppConfigStore.getInstance().getDeviceId());
    }
}
