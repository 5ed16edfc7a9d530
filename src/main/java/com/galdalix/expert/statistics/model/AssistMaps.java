package com.galdalix.expert.statistics.model;

import com.galbetra.android.lib.util.LogUtils;
import com.galdalix.expert.statistics.FragmentLifeCycle;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Lazily created singleton holding shared navigation bookkeeping. It keeps a string list,
 * FragmentLifeCycle objects keyed by name in insertion order, and the last UI name. Every new last
 * UI name is logged when it is set.
 */
public class AssistMaps {
    private static AssistMaps assistMaps;
    private String lastUIName= "";
    private AssistMaps() {
    }

    public LinkedList<String> hashMap = new LinkedList<>();
    public LinkedHashMap<String, FragmentLifeCycle> mapFragmentLifeCycle = new LinkedHashMap<>();

    public static AssistMaps getInstance(){
        if (assistMaps==null)
            assistMaps = new AssistMaps();
        return assistMaps;
    }

    public void setLastUIName(String lastUIName) {
        this.lastUIName = lastUIName;
        LogUtils.log("AssistMaps lastUIName: "+lastUIName);
    }
}
