package com.galdalix.expert.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric plug-in (named in META-INF/services): before each test's application is made, the
 * windows of the last test's activities are taken down, as the end of its process would, so that
 * none of their views lays out in the next test's environment.
 */
public class LastWindows implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Host.closeLast();
    }
}
