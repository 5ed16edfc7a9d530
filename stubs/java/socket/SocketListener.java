// Stand-in for Huawei Cloud's speech SDK (vendor aar, not served): hears the recognizer's connection open, close and fail.
package socket;

import sis.android.sdk.bean.response.RasrResponse;

public interface SocketListener {
    void onOpen();

    void onClose();

    void onError(RasrResponse response);
}
