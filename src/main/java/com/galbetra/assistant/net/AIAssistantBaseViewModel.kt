/*
 * Gives view models built on this base their AIAssistantApi, obtained through
 * ApiManager.instance.getDzjApi.
 */
package com.galbetra.assistant.net

import com.common.base.base.base.BaseViewModelAbs
import com.common.base.rest.RestClient

open class AIAssistantBaseViewModel : BaseViewModelAbs<AIAssistantApi>(), RestClient.Provider {
    override fun getApi(): AIAssistantApi = ApiManager.instance.getDzjApi<AIAssistantApi>()
}
