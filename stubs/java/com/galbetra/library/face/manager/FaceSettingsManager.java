// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): the verification settings: liveness detection is on.
package com.galbetra.library.face.manager;

import android.content.Context;

public class FaceSettingsManager {
    private static final FaceSettingsManager INSTANCE = new FaceSettingsManager();
    private final Config config = new Config();

    public static class Config {
        private boolean livenessEnabled = true;

        public boolean isLivenessEnabled() {
            return livenessEnabled;
        }
    }

    public static FaceSettingsManager getInstance(Context context) {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }
}
