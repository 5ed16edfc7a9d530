package com.common.base.rest;

import com.galbetra.android.lib.provider.ServiceProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import provider.ApiProvider;

/**
 * Holds one Retrofit service interface, the type argument of the subclass, created on first use
 * by the registered ApiProvider on its shared client and default base URL.
 */
public class BaseApiProvider<T> {
    private T service;

    public synchronized T getService() {
        if (service == null) {
            ApiProvider provider = ServiceProvider.getInstance().getProvider(ApiProvider.class);
            service = provider.createDefaultService(getServiceType(), provider.getClient());
        }
        return service;
    }

    public T getApi() {
        return getService();
    }

    @SuppressWarnings("unchecked")
    private Class<T> getServiceType() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<T>) argument;
    }
}
