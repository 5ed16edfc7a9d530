/*
 * Records microphone audio to a new AMR file once audio permission is granted, then runs a Handler
 * loop that samples the peak amplitude every 100 ms and reports it with the elapsed time. The loop
 * stops the recording by itself once the maximum duration is passed. stopRecording deletes clips
 * shorter than one second and reports through onRecordStop, where an empty path means nothing was
 * kept. setActivity must be given a non-null Activity before startRecording and before the
 * short-clip toast, since both read activityRef. filePath, recorder, startTime and elapsedTime are
 * shared by the permission callback, the Handler and stopRecording.
 */
package com.galdalix.expert.im.util;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.galdalix.expert.im.R;
import com.common.base.init.AppConfigStore;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class AudioRecorder {
    /**
     * Clips with less elapsed time than this are deleted in stopRecording.
     */
    private final long minDurationMs = 1000;
    /**
     * 60,100 ms; with 100 ms ticks the automatic stop lands on the first tick past it, up to about
     * 60,200 ms after the start.
     */
    private final long maxDurationMs = 1000 * 60 + 100;
    private final long pollIntervalMs = 100;
    /**
     * Tag shared by every poll message, so removeMessages can cancel the loop in one call.
     */
    private final int messageWhat = 6;
    private MediaRecorder recorder;
    private String filePath;
    private WeakReference<Activity> activityRef;
    RecorderCallback callback;
    private long startTime;
    private int amplitude;
    /**
     * Set only by Handler ticks, so stopRecording sees the value from the last tick, up to one
     * poll interval behind the real duration.
     */
    private long elapsedTime;

    private AudioRecorder() {

    }

    public static AudioRecorder create() {
        return new AudioRecorder();
    }

    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    /**
     * A null activity is ignored, and any earlier reference is kept.
     */
    public void setActivity(Activity activity) {
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public void startRecording(){
        // Recording starts only in onGranted; a denial, cancel or trip to settings leaves recorder
        // and filePath untouched and sends no RecorderCallback.
        PermissionUtils.requestAudioPermission(activityRef.get(), new PermissionCallback() {
            @Override
            public void onDenied(Activity ac, DeniedPermissions pers, String... perms) {
                super.onDenied(ac, pers, perms);

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onToSetting(Activity ac) {
                super.onToSetting(ac);
            }

            @Override
            public void onGranted() {
                // An existing recorder is reset and reused rather than created again.
                if (recorder != null) {
                    recorder.reset();
                } else {
                    recorder = new MediaRecorder();
                }
                // Source, then output format, then encoder: MediaRecorder requires this order
                // before setOutputFile and prepare.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // Named by the current time in milliseconds plus .amr, so each recording gets its
                // own file.
                File file = FileUtils.createFile(System.currentTimeMillis() + ".amr", AppConfigStore.getInstance().getContext());
                filePath = file.getPath();
                recorder.setOutputFile(filePath);
                // Zeroed so a previous recording's length cannot count toward this one before the
                // first tick.
                elapsedTime = 0;
                try {
                    recorder.prepare();
                    recorder.start();
                    if (callback != null) {
                        callback.onRecordStart();
                    }
                    startTime = System.currentTimeMillis();
                    // The first getMaxAmplitude after start returns 0, so the first tick reports
                    // zero; later ticks carry real peaks.
                    amplitude = recorder.getMaxAmplitude();
                    Message msg = handler.obtainMessage();
                    msg.what = messageWhat;
                    msg.arg1 = amplitude;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    recorder.release();
                    recorder = null;
                    file.delete();
                    filePath = "";
                    if (callback != null) {
                        callback.onRecordStop(filePath, 0);
                    }
                }
            }
        });

    }

    /**
     * Ignored when no file is active or the recorder is already gone, so a second call, or a call
     * after a failed start, does nothing.
     */
    public void stopRecording() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (recorder == null) {
            return;
        }
        File file = new File(filePath);
        try {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            // MediaRecorder.stop throws a RuntimeException when stopped before any data was
            // captured; every exception is swallowed so cleanup and the callback still run.
            recorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: stopping 800 ms in deletes the file, clears filePath and shows the
        // short-recording toast; onRecordStop then gets an empty path with 800.
        if (elapsedTime < minDurationMs && file.exists()) {
            file.delete();
            filePath = "";
            ToastUtils.show(activityRef.get().getResources().getString(R.string.record_time_short_hint));
            LogUtils.debug("ChatFragment: voicePath: " + filePath);
        }
        recorder.release();
        // Cancels the queued poll so no further amplitude ticks follow the stop.
        handler.removeMessages(messageWhat);
        if (recorder != null) {
            recorder.release();
            recorder = null;
            System.gc();
        }
        if (callback != null) {
            callback.onRecordStop(filePath, elapsedTime);
        }
    }

    public interface RecorderCallback {
        void onRecordStart();

        void onRecordStop(String filePath, long duration);

        /**
         * amplitude is the raw peak divided by 32768, so 16384 becomes 0.5; elapsed is in
         * milliseconds.
         */
        void onAmplitudeUpdate(double amplitude, double elapsed);
    }

    // polls the recorder's amplitude until the recording stops or exceeds the maximum duration
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // With no callback set, the loop ends at the first tick.
            if (message != null && callback != null && message.what == messageWhat) {
                elapsedTime = System.currentTimeMillis() - startTime;
                callback.onAmplitudeUpdate((double) message.arg1 / 32768d, elapsedTime);
                // stopRecording cancels queued polls, and the return skips rescheduling, so the
                // loop ends here.
                if (elapsedTime > maxDurationMs) {
                    stopRecording();
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = messageWhat;
                if (recorder == null) {
                    recorder = new MediaRecorder();
                }
                msg.arg1 = recorder.getMaxAmplitude();
                // Each tick schedules the next one pollIntervalMs later, carrying a fresh peak
                // reading.
                handler.sendMessageDelayed(msg, pollIntervalMs);
                LogUtils.debug("ChatFragment: RecordUtil: "+msg.arg1);
            }
        }
    };
}
