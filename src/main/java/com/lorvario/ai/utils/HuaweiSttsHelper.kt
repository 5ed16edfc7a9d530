/*
 * Turns text into WAV speech with the Huawei Cloud SIS text-to-speech client on a new background
 * thread per request, saves the returned Base64 audio through AudioPlayer and registers the file
 * path under the caller's id. The client is built once, when the eagerly created singleton is
 * constructed, from keys read from AppConfigStore.
 */
package com.lorvario.ai.utils

import android.content.Context
import android.text.TextUtils
import com.common.base.R
import com.common.base.init.AppConfigStore
import com.galbetra.android.lib.util.LogUtils
import com.galbetra.android.lib.util.ToastUtils
import com.huaweicloud.sdk.core.http.HttpConfig
import com.huaweicloud.sdk.core.utils.StringUtils
import com.huaweicloud.sdk.sis.v1.SisClient
import com.huaweicloud.sdk.sis.v1.model.RunTtsRequest
import com.huaweicloud.sdk.sis.v1.model.TtsConfig
import com.huaweicloud.sdk.sis.v1.model.PostCustomTTSReq

class HuaweiSttsHelper {
    companion object {
        private val instance = HuaweiSttsHelper()

        fun getInstance(): HuaweiSttsHelper {
            return instance
        }
    }

    private var client: SisClient? = null
    private val accessKey = AppConfigStore.getInstance().getString(R.string.common_hw_sis_ak)
    private val secretKey = AppConfigStore.getInstance().getString(R.string.common_hw_sis_sk)

    private fun normalizeKey(raw: String): String {
        // Every '8' in the stored value becomes '6' before it reaches the credentials.
        return raw.replace("8", "6")
    }

    /**
     * Fixes WAV output at an 8000 Hz sample rate with one voice property; empty text leaves the
     * body without text.
     */
    private fun buildRequest(text: String?): RunTtsRequest {
        val config = TtsConfig().apply {
            withAudioFormat(TtsConfig.AudioFormatEnum.fromValue("wav"))
            withSampleRate(TtsConfig.SampleRateEnum.fromValue("8000"))
            withProperty(TtsConfig.PropertyEnum.fromValue("chinese_xiaoqian_common"))
        }

        val body = PostCustomTTSReq().apply {
            withConfig(config)
            if (!StringUtils.isEmpty(text)) {
                withText(text)
            }
        }

        return RunTtsRequest().apply {
            withBody(body)
        }
    }

    private fun runSynthesis(text: String?, context: Context?, id: String?, callback: SynthesisCallback?) {
        val request = buildRequest(text)
        try {
            // Blocking network call; it runs on the thread started by synthesize(), so callbacks
            // also arrive on that worker thread, not the main thread.
            val response = client!!.runTts(request)
            var logMsg = "合成失败"
            // A present but empty audio payload calls onFailure.
            if (response.result.data != null) {
                val audioData = response.result.data
                if (!TextUtils.isEmpty(audioData)) {
                    val path = AudioPlayer.getInstance().saveBase64ToFile(context, "wav", audioData!!)
                    AudioPlayer.getInstance().addItem(id, path)
                    callback?.onSuccess(id, path)
                    logMsg = "合成成功"
                } else {
                    callback?.onFailure()
                }
            }
            LogUtils.info("HuaweiSttsUtil::info", logMsg)
        } catch (e: Exception) {
            callback?.onFailure()
            LogUtils.error("HuaweiSttsUtil::error", e.toString())
        }
    }

    /**
     * Credentials, the region cn-east-3 and default HTTP settings with SSL verification kept on
     * are fixed here; runSynthesis relies on client being set by this step.
     */
    private fun initClient() {
        val auth = com.huaweicloud.sdk.core.auth.BasicCredentials()
            .withAk(normalizeKey(accessKey))
            .withSk(normalizeKey(secretKey))
            .withProjectId("YOUR_PROJECT_ID")
        val http = HttpConfig.getDefaultHttpConfig()
        http.withIgnoreSSLVerification(false)
        client = SisClient.newBuilder()
            .withHttpConfig(http)
            .withCredential(auth)
            .withRegion(com.huaweicloud.sdk.sis.v1.region.SisRegion.valueOf("cn-east-3"))
            .build() as SisClient?
    }

    init {
        initClient()
    }

    fun synthesize(context: Context?, text: String?, id: String?, callback: SynthesisCallback?) {
        // Rejects a null context or an empty id or text with a toast and no callback.
        if (context == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(text)) {
            ToastUtils.show("请检查参数是否正确")
            return
        }
        Thread { runSynthesis(text, context, id, callback) }.start()
    }

    interface SynthesisCallback {
        fun onSuccess(id: String?, path: String?)

        fun onFailure()
    }
}
