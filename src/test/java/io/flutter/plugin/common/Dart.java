package io.flutter.plugin.common;

import com.altafen.stack.FlutterEngineHolder;

import io.flutter.embedding.engine.FlutterEngineCache;

/** The Dart side of the app's shared engine, which the stand-in engine doesn't run: a test sends its calls. */
public final class Dart {

    private Dart() {
    }

    /** Sends a call on a channel, as a Flutter page would; gives the answer the app's handler sends back. */
    public static Object[] call(String channel, String method, Object arguments) {
        Object[] answer = new Object[1];
        FlutterEngineCache.getInstance().get(FlutterEngineHolder.getInstance().getEngineId()).getDartExecutor()
                .getBinaryMessenger().handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer[0] = errorCode;
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        return answer;
    }
}
