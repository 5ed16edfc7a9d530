package com.common.base.util.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.concurrent.atomic.AtomicBoolean;

import sis.android.sdk.RasrClient;

/**
 * Records the microphone as 16-bit mono PCM at the given rate and feeds it, block by block, to a speech
 * recognizer, telling the volume listener how loud each block is. Needs RECORD_AUDIO.
 */
public class VoiceRecorder {
    private final int sampleRate;
    private final int bufferSize;
    private final AtomicBoolean recording = new AtomicBoolean(false);
    private AudioRecord audioRecord;
    private Thread thread;

    public VoiceRecorder(Context context, int sampleRate) {
        this.sampleRate = sampleRate;
        bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), sampleRate / 10 * 2);
    }

    public AtomicBoolean isRecording() {
        return recording;
    }

    @SuppressLint("MissingPermission")
    public void start(RasrClient client, VolumeListener volumeListener) {
        if (recording.get()) {
            return;
        }
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }
        audioRecord.startRecording();
        recording.set(true);
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (recording.get()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                byte[] block = new byte[read];
                System.arraycopy(buffer, 0, block, 0, read);
                if (volumeListener != null) {
                    volumeListener.onVolume(volumeOf(block));
                }
                try {
                    client.sendByte(block);
                } catch (Exception e) {
                    recording.set(false);
                }
            }
        });
        thread.start();
    }

    /** The block's loudness: its mean amplitude in decibels, on 0 to 100. */
    private static int volumeOf(byte[] pcm) {
        long sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += Math.abs(sample);
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        double db = 20 * Math.log10((double) sum / samples);
        return (int) Math.max(0, Math.min(100, db));
    }

    public void stop() {
        recording.set(false);
        if (thread != null) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
    }

    public void release() {
        stop();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
