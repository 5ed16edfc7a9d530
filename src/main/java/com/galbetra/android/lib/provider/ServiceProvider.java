package com.galbetra.android.lib.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's providers: each is registered under the interface it implements and handed out by it.
 */
public class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
    private final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T provider) {
        providers.put(type, provider);
    }

    public <T> T getProvider(Class<T> type) {
        return type.cast(providers.get(type));
    }
}
