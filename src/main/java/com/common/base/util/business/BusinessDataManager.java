package com.common.base.util.business;

import java.util.HashMap;
import java.util.Map;

/**
 * Business data kept for the signed-in account during the process; logout clears it.
 */
public class BusinessDataManager {
    private static final BusinessDataManager instance = new BusinessDataManager();
    private final Map<String, Object> data = new HashMap<>();

    public static BusinessDataManager getInstance() {
        return instance;
    }

    public synchronized void clear() {
        data.clear();
    }
}
