package com.galdalix.expert.statistics;

/**
 * Shared helper of the statistics screens.
 */
public class ResourceHelper {
    private static final ResourceHelper INSTANCE = new ResourceHelper();

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }
}
