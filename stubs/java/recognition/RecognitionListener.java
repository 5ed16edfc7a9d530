// Stand-in for Huawei Cloud's speech SDK (vendor aar, not served): hears the recognizer's progress and results.
package recognition;

import sis.android.sdk.bean.response.RasrResponse;

public interface RecognitionListener {
    void onStarted();

    void onSpeechBegin(RasrResponse response);

    void onResult(RasrResponse response);

    void onSpeechEnd(RasrResponse response);

    void onNoSpeech();

    void onError(RasrResponse response);

    void onFinished();
}
