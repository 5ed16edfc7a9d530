/*
 * Keeps one binary WebSocket connection to the IM server, using OkHttp for the socket and a
 * main-looper Handler for heartbeat and reconnect timing. connect opens the socket, and onOpen
 * stores it, sends cmd 1 and starts a heartbeat that sends cmd 4 every 10 seconds. Incoming binary
 * frames are parsed as protobuf responses, and new-message responses are turned into
 * ConversationInfo events on EventBus. Each reconnect path clears all pending Handler work first,
 * so a retry replaces any queued heartbeat or earlier retry. A close with code 1000, as disconnect
 * sends, cancels retries instead of scheduling one.
 */
package com.galdalix.expert.im.util

import android.os.Handler
import android.os.Looper
import com.common.base.init.AppConfigStore
import com.common.base.model.im.ConversationInfo
import com.common.base.util.userInfo.UserInfoManager
import com.galbetra.android.lib.util.DateUtils
import com.galbetra.android.lib.util.LogUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.galdalix.expert.im.proto.MessageProto
import com.galdalix.expert.im.proto.MessageRequestProto
import com.galdalix.expert.im.proto.MessageResponseProto
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus

class WebSocketManager {

    private val client = OkHttpClient.Builder()
        .writeTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .connectTimeout(PING_INTERVAL_SECONDS * 6, TimeUnit.SECONDS)
        .build()
    /**
     * Heartbeat and reconnect callbacks run on the main thread, and
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set in onOpen, not when connect is called, so it stays null until the first open and sends
     * are skipped until then.
     */
    var webSocket: WebSocket? = null
    var connected = false
    /**
     * Set to true only by a code-1000 close in onClosing and reset on open; while true, a failed
     * heartbeat does not schedule a reconnect.
     */
    var isManuallyClosed = false

    var url = "${AppConfigStore.getInstance().ip.replace("http","ws")}ws?t=%s"
    fun connect() {
        val request = Request.Builder()
            .url(String.format(url, UserInfoManager.getInstance().getAccountCode()))
            .addHeader("User-Agent", AppConfigStore.getInstance().userAgent)
            .addHeader("binaryType", "arraybuffer")
            .build()

        // Each call creates a new socket; the webSocket field is replaced only when that socket
        // opens.
        client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                LogUtils.i(TAG, "WebSocket connected")
                this@WebSocketManager.webSocket = webSocket
                connected = true
                // Reset so that a heartbeat failure after reconnecting can schedule retries again.
                isManuallyClosed = false

                // Perform any startup logic
                sendMessage(1)
                postHeartbeat()
            }

            // Text frames get no handling here; responses are read only from binary frames.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                try {
                    val response: MessageResponseProto.Response =
                        MessageResponseProto.Response.parseFrom(bytes.toByteArray())
                    LogUtils.i(TAG, "WebSocket onMessage $response")
                    handleResponse(response)
                } catch (e: InvalidProtocolBufferException) {
                    //do nothing
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LogUtils.e(TAG, "WebSocket connection failed $t")
                connected = false

                // This reconnects unless a response came back and its code equals 1000.
                if (response == null || response.code != 1000) {
                    scheduleReconnect()
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                LogUtils.i(TAG, "WebSocket onClosing $reason $code")
                connected = false
                if (code == 1000) {
                    isManuallyClosed = true;
                    handler.removeCallbacksAndMessages(null)
                } else {
                    scheduleReconnect()
                }
            }

            // Only clears the flag; the decision to retry is made in onClosing and onFailure.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtils.i(TAG, "WebSocket onClosed $reason $code")
                connected = false
            }
        })
    }

    fun disconnect() {
        webSocket?.let { ws ->
            runCatching {
                // With code 1000, onClosing marks the close as manual and cancels pending work
                // instead of retrying.
                ws.close(1000, "User initiated disconnect")
            }.onFailure { e ->
                LogUtils.e(TAG, "Error closing WebSocket $e")
            }
        }
        // Cancels the heartbeat and any queued reconnect, even when no socket was ever opened.
        handler.removeCallbacksAndMessages(null)
    }

    private fun sendMessage(cmd: Int) {
        val message = MessageRequestProto.Request.newBuilder().setCmd(cmd)
            .setAccountCode(UserInfoManager.getInstance().getAccountCode())
            .setToken(AppConfigStore.getInstance().getToken())
            .build()
        LogUtils.i(TAG, "sendMessage: cmd=$cmd")
        // Does nothing while webSocket is null.
        webSocket?.send(message.toByteString().toByteArray().toByteString())
    }

    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            val message = MessageRequestProto.Request.newBuilder().setCmd(4)
                .setAccountCode(UserInfoManager.getInstance().getAccountCode())
                .setToken(AppConfigStore.getInstance().getToken())
                .build()

            val sent = webSocket?.send(message.toByteString().toByteArray().toByteString())
            // sent is null when no socket exists and false when OkHttp refuses the frame; either
            // case counts as a failure unless the socket was closed manually.
            if (sent != true && !isManuallyClosed) {
                connected = false
                handler.removeCallbacksAndMessages(null)
                scheduleReconnect()
            } else {
                // Re-posts itself every 10 × 1000 = 10 000 ms; this is the only place where the
                // heartbeat repeats.
                handler.postDelayed(this, PING_INTERVAL_SECONDS * 1000)
            }
        }
    }

    private fun postHeartbeat() {
        // The first beat comes 10 seconds after open, not right away.
        handler.postDelayed(heartbeatRunnable, PING_INTERVAL_SECONDS * 1000)
    }

    fun scheduleReconnect() {
        handler.removeCallbacksAndMessages(null)
        if (!connected) {
            // 5 × 1000 = 5000 ms delay; when already connected nothing is queued, and the
            // heartbeat cleared above is not restarted.
            handler.postDelayed({ connect() }, RETRY_INTERVAL_SECONDS * 1000)
        }
    }

    fun scheduleReconnectSoon() {
        // Like scheduleReconnect, but reconnects after 100 ms, and only when not connected now.
        handler.removeCallbacksAndMessages(null)
        if (!connected) {
            handler.postDelayed({ connect() }, 100)
        }
    }

    private fun handleResponse(response: MessageResponseProto.Response?) {
        // Any other cmd, any other code, or a null response is ignored.
        if (response != null && response.cmd == 2 && response.code == "000000") {
            // 接收到新消息
            val message = MessageProto.Message.parseFrom(response.messageProto)
            val conversationInfo = ConversationInfo().apply {
                chatCode = message.chatCode
                lastMsgType = message.msgType
                chatTo = message.senderCode
                // 20 when the message was sent to a group, otherwise 10
                chatType =
                    if (message.recipientGroupCode.isNullOrEmpty()) "10" else "20"
                // sendTime is read as epoch milliseconds and formatted into a display string.
                lastMsgTime = DateUtils.formatMillis(message.sendTime.toLong())
                lastMsgContent = String(message.content.toByteArray(), Charsets.UTF_8)
            }
            EventBus.getDefault().post(conversationInfo)
        }
    }

    companion object {
        private const val TAG = "WebSocketManager"
        private const val PING_INTERVAL_SECONDS = 10L
        private const val RETRY_INTERVAL_SECONDS = 5L

        private var instance: WebSocketManager? = null

        @JvmStatic
        fun getInstance(): WebSocketManager {
            // The first call creates the instance, and later calls return that same one.
            if (instance == null) instance = WebSocketManager()
            return instance!!
        }
    }
}
