// Stand-in for the Flutter embedding (io.flutter, not on Maven Central): an activity that hosts a Flutter engine; the engine renders nothing, so the page stays blank.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class NewFlutterActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = provideFlutterEngine(this);
        configureFlutterEngine(engine != null ? engine : new FlutterEngine(this));
        setContentView(new FrameLayout(this));
    }

    /** The engine to show; null makes a new one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Lets the activity set up the engine's channels before it is shown. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public Context getContext() {
        return this;
    }

    public android.app.Activity getActivity() {
        return this;
    }
}
