/*
 * Runs one speech-recognition session per start() call through the platform SpeechRecognizer and
 * passes the best match to the callback. The recognizer is made when needed and destroyed after
 * each result or error, so the next start() builds a fresh one. Recognition is free-form dictation
 * with the language set to Chinese as used in China.
 */
package com.common.base.util.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;

import callback.ResultCallback;

/**
 * Speech to text for an input: start() listens once, through the device's speech recognizer, and
 * hands what was said to the callback. Needs RECORD_AUDIO.
 */
public class VoiceInputHelper {
    private final Context context;
    private final ResultCallback<String> callback;
    private SpeechRecognizer recognizer;

    private VoiceInputHelper(Context context, ResultCallback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    public static VoiceInputHelper create(Context context, ResultCallback<String> callback) {
        return new VoiceInputHelper(context, callback);
    }

    public void start() {
        // Without a recognition service there is only a toast; the callback is not called.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            ToastUtils.showToast("语音识别不可用");
            return;
        }
        // An instance left from a session with no result or error yet is reused, and listening
        // starts again on it.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onResults(Bundle results) {
                    // Destroyed and cleared before the result is read, so the next start() creates
                    // a new recognizer.
                    recognizer.destroy();
                    recognizer = null;
                    ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    // The first entry is the recognizer's best match; nothing is passed on when
                    // the list is empty or there is no callback.
                    if (texts != null && !texts.isEmpty() && callback != null) {
                        callback.call(texts.get(0));
                    }
                }

                @Override
                public void onError(int error) {
                    // On any error the recognizer is freed and a toast asks the user to speak
                    // again; the callback is not called.
                    recognizer.destroy();
                    recognizer = null;
                    ToastUtils.showToast("没有听清，请再说一次");
                }

                @Override
                public void onReadyForSpeech(Bundle params) {
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onPartialResults(Bundle partialResults) {
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                }
            });
        }
        // The free-form model suits dictation into a field; EXTRA_LANGUAGE takes a language tag.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }
}
