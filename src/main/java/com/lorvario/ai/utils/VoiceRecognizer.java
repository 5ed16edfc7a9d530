/*
 * Streams microphone audio to a cloud real-time speech recognizer and reports live text and volume
 * to a VoiceCallback. create reads credentials from string resources, and it prepares a 16 kHz
 * recorder if audio permission is already granted. start2 clears the transcript and opens the
 * session on a new thread. finish stops recording, ends the session and delivers the accumulated
 * final text. Socket or recognition errors call release. The stopRequested flag, checked under the
 * instance lock, lets finish stop a session that the background thread is still setting up.
 */
package com.lorvario.ai.utils;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.util.voice.VoiceRecorder;
import com.common.base.util.voice.VolumeListener;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionUtils;

import recognition.RecognitionListener;
import sis.android.sdk.exception.SisException;
import socket.SocketListener;

/**
 * 云端语音识别助手
 */
public class VoiceRecognizer {

    private String tag = "VoiceUtil";

    private VoiceCallback callback;

    /**
     * 录音工具
     */
    private VoiceRecorder recorder;

    private Context context;

    /**
     * 用于拼接识别到的文本
     */
    private StringBuffer transcript;

    /**
     * 语音识别服务器的配置
     */
    private sis.android.sdk.bean.AuthInfo config;

    /**
     * 语音识别类
     */
    private sis.android.sdk.RasrClient recognizer;

    /**
     * Set by finish so that a session still starting on the background thread stops itself.
     */
    private volatile boolean stopRequested;

    /**
     * Only the error callback changes state: it releases the recognizer and recorder. Open and
     * close are only logged.
     */
    private final SocketListener socketListener = new SocketListener() {


        @Override
        public void onOpen() {
            LogUtils.info(tag,"长连接开始");
        }

        @Override
        public void onClose() {
            LogUtils.info(tag,"长连接关闭");
        }

        @Override
        public void onError(sis.android.sdk.bean.response.RasrResponse response) {
            LogUtils.info(tag,"长连接异常" + new com.google.gson.Gson().toJson(response) + response.getErrorMsg());
            release();
        }
    };

    private final RecognitionListener recognitionListener = new RecognitionListener() {

        @Override
        public void onNoSpeech() {
            showToast(AppConfigStore.getInstance().getResString(R.string.you_likely_no_speak));
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onSpeechBegin(sis.android.sdk.bean.response.RasrResponse response) {

        }

        // Each item first reaches the callback as the accumulated transcript plus the current
        // segment, which gives a live partial result. Only items whose isFinal() is true are appended to
        // transcript. The others reach only the live callback.
        @Override
        public void onResult(sis.android.sdk.bean.response.RasrResponse response) {
            // Example: with transcript "Hello " and a non-final segment "wor", the callback gets
            // "Hello wor". When the final segment "world." arrives, the callback gets "Hello
            // world." and transcript becomes "Hello world.".
            for (int i = 0; i < response.getSegments().size(); i++) {
                sis.android.sdk.bean.response.RasrResponse.Segment item = response.getSegments().get(i);
                //中间结果：已确定的文本加上当前片段
                if (null != callback) {
                    callback.onTextResult(transcript.toString() + item.getResult().getText());
                }

                LogUtils.debug(tag, transcript.toString() + item.getResult().getText());

                //片段已确定时拼接到最终文本
                if (item.isFinal()) {
                    transcript.append(item.getResult().getText());
                }
            }
        }

        @Override
        public void onError(sis.android.sdk.bean.response.RasrResponse response) {
            LogUtils.error(tag, new com.google.gson.Gson().toJson(response));
            ToastUtils.showToast("实时语音识别错误");
            release();
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onSpeechEnd(sis.android.sdk.bean.response.RasrResponse response) {

        }
    };

    private final VolumeListener volumeListener = new VolumeListener() {
        @Override
        public void onVolume(int volume) {
            if (null != callback) {
                callback.onVolumeChanged(volume);
            }
        }
    };

    /**
     * 将 key 中的 8 替换为 6
     */
    private String normalizeKey(String raw) {
        return raw.replace("8", "6");
    }

    /**
     * The pcm16k16bit format matches the 16000 sample rate passed to VoiceRecorder in
     * initRecorder. Interim results are enabled, which is why onResult can see segments that are
     * not yet final.
     */
    private sis.android.sdk.bean.request.RasrRequest buildRequest() {
        sis.android.sdk.bean.request.RasrRequest request = new sis.android.sdk.bean.request.RasrRequest();
        request.setCommand("START");
        sis.android.sdk.bean.request.RasrRequest.Config params = new sis.android.sdk.bean.request.RasrRequest.Config();
        params.setAudioFormat("pcm16k16bit");
        params.setProperty("chinese_16k_general");
        params.setAddPunc("yes");
        params.setInterimResults("yes");
        request.setConfig(params);
        return request;
    }

    private VoiceRecognizer(Context context, VoiceCallback callback) {
        this.context = context;
        this.callback = callback;
        initConfig();
    }

    public static VoiceRecognizer create(Context context, @NonNull VoiceCallback callback) {
        return new VoiceRecognizer(context, callback);
    }


    private void initRecorder() {

        // The recorder is built only once, and only if RECORD_AUDIO is already granted. This class
        // never asks for that permission.
        if (recorder == null && PermissionUtils.hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO})) {

            recorder = new VoiceRecorder(context, 16000);

        }
    }

    /**
     * Runs from the constructor, so credentials are read once per instance. transcript is created
     * here, and later sessions clear it instead of replacing it.
     */
    private void initConfig() {
        String ak = AppConfigStore.getInstance().getResString(R.string.common_hw_sis_ak);
        String sk = AppConfigStore.getInstance().getResString(R.string.common_hw_sis_sk);

        ak = normalizeKey(ak);
        sk = normalizeKey(sk);

        config = new sis.android.sdk.bean.AuthInfo(ak, sk, SisConstants.REGION, SisConstants.PROJECT_ID);
        initRecorder();
        transcript = new StringBuffer();
    }

    /**
     * Runs on the thread created by start2. The order is: create the recognizer, call prepare(), call
     * connect(), send the START request, then start recording into the recognizer.
     */
    private void startRecognition(){
        try {
            recognizer = new sis.android.sdk.RasrClient(config, recognitionListener, socketListener, new sis.android.sdk.bean.SisHttpConfig());
            recognizer.prepare();

            recognizer.connect();

            recognizer.sendStart(buildRequest());

            //开启语音录制
            initRecorder();
            recorder.start(recognizer,volumeListener);
            // If finish ran while this thread was still connecting, its stopRecognition may have
            // found no recognizer. This check, under the same lock, closes the session once setup
            // is done.
            synchronized (this) {
                if (stopRequested) {
                    stopRecognition();
                }
            }
        } catch (SisException e) {
            // Setup failures are only logged, and the callback is not told.
            LogUtils.error(tag+"error:", e.getErrorCode() + e.getErrorMsg());
        } catch (Exception e){
            LogUtils.error(tag, e.toString());
        }
    }

    /**
     * Recording is stopped before recognizer.sendEnd() is called. release() runs only when a recognizer
     * exists.
     */
    private void stopRecognition(){
        // 停止语音录制
        if (null != recorder && recorder.isRecording().get()) {
            recorder.stop();
        }
        if (null != recognizer) {
            //结束语音识别
            try {
                recognizer.sendEnd();
            } catch (SisException e) {
                LogUtils.error(tag, e.getErrorCode() + e.getErrorMsg());
            } catch (Exception e) {
                LogUtils.error(tag, e.toString());
            }
            release();
        }
    }

    private void showToast(String msg) {
        ToastUtils.showToast(context.getApplicationContext(), msg);
    }

    public void release() {
        try {
            if (null != recognizer) {
                recognizer.close();
            }

            // The recorder is stopped, released and dropped only while it is recording. An idle
            // recorder is kept, and initRecorder reuses it. Any exception here is swallowed.
            if (null != recorder && recorder.isRecording().get()) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e){

        }
    }


    /**
     * Calls only stopRecognition, which ends any running session. start2 is what opens a session.
     */
    public void start() {
        stopRecognition();
    }

    public void start2() {
        // Clearing here keeps text from an earlier session out of this session's partial and final
        // results.
        transcript.delete(0, transcript.length());
        stopRequested = false;
        // Setup runs on a new thread for each call, so start2 returns before the connection is
        // made.
        new Thread(() -> {
            startRecognition();
        }).start();
    }

    public void finish() {
        // Setting the flag and stopping under the lock orders this against the check in
        // startRecognition, so whichever runs second performs the stop.
        synchronized (this) {
            stopRequested = true;
            stopRecognition();
        }
        // The final transcript is sent once and then cleared, so a repeated finish sends nothing.
        // Partial text that never became final is not included.
        if (null != callback && null != transcript && transcript.length() > 0) {
            callback.onTextResult(transcript.toString());
            transcript.delete(0, transcript.length());
        }
    }

    public interface VoiceCallback {

        void onVolumeChanged(int volume);

        void onTextResult(String content);
    }

    public void onPause() {
    }
}
