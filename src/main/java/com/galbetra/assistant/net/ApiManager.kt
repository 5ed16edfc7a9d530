package com.galbetra.assistant.net

import com.galbetra.android.lib.provider.ServiceProvider
import provider.ApiProvider

/**
 * Makes the assistant's Retrofit services on the app's shared client and base URL.
 */
class ApiManager private constructor() {
    companion object {
        @JvmStatic
        val instance = ApiManager()
    }

    inline fun <reified T> getDzjApi(): T {
        val provider = ServiceProvider.getInstance().getProvider(ApiProvider::class.java)
        return provider.createDefaultService(T::class.java, provider.client)
    }
}
