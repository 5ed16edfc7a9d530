package com.galdalix.expert.host;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Part of the Android system stand-in: a device without an SDK sandbox, so that an ActivityGroup
 * (the older screens' frame) can launch its child activities, which asks for the sandbox's package.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SandboxFreePackageManager extends ShadowApplicationPackageManager {

    @Implementation
    protected String getSdkSandboxPackageName() {
        return "com.android.sdksandbox";
    }
}
