// Stand-in for Huawei Cloud's speech SDK (sis.android.sdk, vendor aar, not served): the cloud recognizer can't be reached from here, so connecting always fails and says so.
package sis.android.sdk;

import recognition.RecognitionListener;
import sis.android.sdk.bean.AuthInfo;
import sis.android.sdk.bean.SisHttpConfig;
import sis.android.sdk.bean.request.RasrRequest;
import sis.android.sdk.bean.response.RasrResponse;
import sis.android.sdk.exception.SisException;
import socket.SocketListener;

public class RasrClient {
    private static final String UNAVAILABLE = "speech recognition service is not available";
    private final RecognitionListener recognitionListener;
    private final SocketListener socketListener;

    public RasrClient(AuthInfo authInfo, RecognitionListener recognitionListener, SocketListener socketListener, SisHttpConfig config) {
        this.recognitionListener = recognitionListener;
        this.socketListener = socketListener;
    }

    /** Readies the client before connect(): nothing to ready here. */
    public void prepare() {
    }

    /** Opens the connection to the service: here it fails, reported to both listeners and thrown. */
    public void connect() throws SisException {
        socketListener.onError(new RasrResponse(UNAVAILABLE));
        recognitionListener.onError(new RasrResponse(UNAVAILABLE));
        throw new SisException("SIS.0001", UNAVAILABLE);
    }

    public void startContinueStream() throws SisException {
        throw new SisException("SIS.0001", UNAVAILABLE);
    }

    public void sendStart(RasrRequest request) throws SisException {
        throw new SisException("SIS.0001", UNAVAILABLE);
    }

    public void sendByte(byte[] audio) throws SisException {
        throw new SisException("SIS.0001", UNAVAILABLE);
    }

    public void sendEnd() throws SisException {
        throw new SisException("SIS.0001", UNAVAILABLE);
    }

    public void close() {
    }
}
