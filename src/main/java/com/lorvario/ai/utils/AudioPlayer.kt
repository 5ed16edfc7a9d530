/*
 * Plays audio through one shared MediaPlayer, reporting state codes to listeners and, through a
 * main-thread ticker, the position once a second. It also writes Base64 audio into a cache
 * subfolder and records saved paths per text key. play() leads to state 0, then 1 once prepared;
 * pause(), resume(), stop() or completion follow, and release() drops the player so the next
 * play() builds a new one.
 */
package com.lorvario.ai.utils

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.WindowManager
import com.galbetra.android.lib.util.file.FileUtils
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.LogUtils
import com.galbetra.android.lib.util.PathUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class AudioPlayer private constructor() {
    companion object {
        /**
         * Assigned in the instance init block, so it exists only after getInstance() has
         * constructed an instance.
         */
        private lateinit var mPlayListeners: MutableList<PlayStateListener>

        private val INSTANCE = AtomicReference<AudioPlayer>()

        @JvmStatic
        fun getInstance(): AudioPlayer {
            // Several threads may each build an AudioPlayer, but only the one that wins
            // compareAndSet is published and returned to all.
            while (true) {
                val current = INSTANCE.get()
                if (current != null) {
                    return current
                }
                val created = AudioPlayer()
                if (INSTANCE.compareAndSet(null, created)) {
                    return created
                }
            }
        }
    }


    var currentId: String? = null
        private set
    private var currentKey: String? = null
    private var activity: Activity? = null

    // 记录常量 [文本key与语音文件key的对应关系]
    private val itemsByKey: MutableMap<String?, ArrayList<String?>>

    private val cacheDirName = "gpt_voice"


    // 播放监听
    interface PlayStateListener {
        fun onPlayStateChanged(id: String?, key: String?, state: Int)
        // state: 0=准备中, 1=播放中 2=暂停, 3=停止播放
    }

    // 进度监听
    interface ProgressListener {
        fun onProgress(currentMs: Int)
        fun onNearEnd() // 距离结束 10 秒内
    }


    private var mediaPlayer: MediaPlayer? = null
    private var progressListener: ProgressListener? = null

    // 进度任务
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper: while playing it reschedules itself every 1000 ms and reports the
     * position; with under 10,000 ms left (e.g. 171,000 of 180,000) it calls onNearEnd and cancels
     * itself, and it ends when the player is not playing.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    val cur = mp.currentPosition
                    handler.postDelayed(this, 1000)
                    if (mp.duration - cur < 10000) {
                        progressListener?.onNearEnd()
                        handler.removeCallbacks(this)
                    }
                    progressListener?.onProgress(cur)
                }

            }
        }
    }


    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun clearActivity() {
        this.activity = null
    }

    fun setKeepScreenOn(on: Boolean) {
        this.activity?.let { act ->
            if (on) act.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else act.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Does not release the player or cancel the ticker directly; the ticker ends on its next run
     * because the player is no longer playing.
     */
    fun stop() {
        setKeepScreenOn(false)
        mediaPlayer?.stop()
        notifyState(currentKey, 3)
    }

    fun addItem(key: String?, value: String?) {
        // Appends, so repeated paths for one key are all kept.
        val list = itemsByKey.get(key) ?: ArrayList()
        list.add(value)
        itemsByKey.put(key, list)
    }

    fun saveBase64ToFile(
        mContext: Context?,
        suffix: String?,
        base64Data: String
    ): String {
        if (mContext == null) {
            return ""
        }
        val file = File(mContext.cacheDir, cacheDirName)
        if (!file.exists()) {
            val ignored = file.mkdirs()
            LogUtils.log("MediaPlayerUtil$ignored")
        }
        val sb = StringBuilder()
        // createTempFile needs a prefix of at least 3 characters, which "recording." ensures; the
        // name is the prefix, a generated number, then the suffix exactly as given, with no dot
        // added.
        sb.append(PathUtils.toFileName(base64Data))
        sb.append("recording.")
        var fos: FileOutputStream? = null
        try {
            val tempFile = File.createTempFile(sb.toString(), suffix, file)
            val base64audio = Base64.decode(base64Data, Base64.DEFAULT)
            fos = FileOutputStream(tempFile.canonicalPath)
            fos.write(base64audio)
            return tempFile.canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                LogUtils.error("MediaPlayerUtil", "error:文件流关闭异常")
            }
        }
    }

    fun release(mContext: Context) {
        // Only acts while a player exists, so a second call does nothing; afterwards play()
        // creates a fresh MediaPlayer, but listeners and saved items must be registered again.
        mediaPlayer?.let { mp ->
            mp.stop()
            mp.release()
            mediaPlayer = null
            mPlayListeners.clear();
            activity = null
            itemsByKey.clear()
            FileUtils.delete(File(mContext.cacheDir, cacheDirName))
            handler.removeCallbacks(progressTicker)
        }
    }

    fun clearProgressListener() {
        this.progressListener = null
    }

    fun getItems(key: String?): ArrayList<String?>? {
        return if (itemsByKey.containsKey(key)) {
            itemsByKey[key]
        } else {
            null
        }
    }

    fun pause(isSuspended: Boolean) {
        setKeepScreenOn(false)
        // State 4 does not cancel the ticker in notifyState as 2 does; the ticker stops on its
        // next run once the player is paused.
        notifyState(currentKey, if (isSuspended) 4 else 2)
        mediaPlayer?.pause()
    }

    fun removePlayListener(playListener: PlayStateListener?) {
        playListener?.let {
            mPlayListeners.remove(it)
        }
    }

    fun resume() {
        setKeepScreenOn(true)
        notifyState(currentKey, 0)
        // Without a player only state 0 is sent and the screen flag stays on; otherwise state 1
        // follows and restarts the ticker.
        mediaPlayer?.let {
            it.start();
            notifyState(currentKey, 1)
        };
    }

    fun setProgressListener(listener: ProgressListener?) {
        this.progressListener = listener
    }

    fun addPlayListener(listener: PlayStateListener?) {
        if (!mPlayListeners.contains(listener)) {
            mPlayListeners.add(listener!!)
        }
        LogUtils.log("mPlayListeners-==" + mPlayListeners.size);
    }

    fun play(
        id: String?,
        key: String?,
        url: String?
    ) {
        try {
            currentId = id
            currentKey = key
            val mp = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
            setKeepScreenOn(true)
            // reset() clears the previous source so the one player can be reused; prepareAsync()
            // returns at once, and playback starts in the prepared callback.
            mp.reset()
            mp.setDataSource(url)
            mp.prepareAsync()
            notifyState(currentKey, 0)
            mp.setOnPreparedListener {
                mediaPlayer!!.start()
                notifyState(currentKey, 1)
                handler.removeCallbacks(progressTicker)
                handler.post(progressTicker)
            }
            mp.setOnCompletionListener {
                stop()
            }
            // Returning false lets MediaPlayer also call the completion listener, so stop() and
            // state 3 can follow twice after an error.
            mp.setOnErrorListener { _, _, _ ->
                stop()
                false
            }
        } catch (e: IOException) {
            LogUtils.error("MediaPlayerUtil", "prepare() failed")
            setKeepScreenOn(false)
            notifyState(currentKey, 3)
        }
    }


    private fun notifyState(key: String?, state: Int) {
        // The ticker handling sits inside the listener loop, so with no listeners state 1 does not
        // restart it here; each listener receives currentId, not an id matched to key.
        if (ListUtils.isEmpty(mPlayListeners)) return;
        // 转发给监听者
        for (listener in mPlayListeners) {
            LogUtils.debug("dudu: state: $state")
            when (state) {
                1 -> {
                    // Any pending tick is removed before posting, so only one chain runs.
                    handler.removeCallbacks(progressTicker)
                    handler.post(progressTicker)
                }

                2 -> {
                    handler.removeCallbacks(progressTicker)
                }
            }
            listener.onPlayStateChanged(currentId, key, state)
        }
    }

    init {
        mediaPlayer = MediaPlayer()
        mPlayListeners = ArrayList()
        itemsByKey = HashMap()
    }
}
