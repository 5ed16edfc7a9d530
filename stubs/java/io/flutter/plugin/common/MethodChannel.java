// Stand-in for the Flutter engine (io.flutter, not on Maven Central): a named channel whose handler answers calls from Dart.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Calls to this channel's name go to handler from now on, in place of any earlier one. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    /** Sends a call to the Dart side; this engine runs no Dart, so no handler there receives it. */
    public void invokeMethod(String method, Object arguments) {
    }
}
