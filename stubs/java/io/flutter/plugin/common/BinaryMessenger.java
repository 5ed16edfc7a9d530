// Stand-in for the Flutter engine (io.flutter, not on Maven Central): the link to the Dart side, which keeps the handler of each channel.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
}
