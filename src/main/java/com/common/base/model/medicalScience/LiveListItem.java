/*
 * Serializable live-list entry: cover, title, status, subscription flag, codes and start time. The
 * watch count appears twice: as fuzzy text and as a boxed Long watchTimes that may be null.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class LiveListItem implements Serializable {
    public String coverImgUrl;
    public String title;
    public String fuzzyWatchTimes;
    public String status;
    public boolean subscribeStatus;
    public String liveVideoInfoCode;
    public String startTime;
    public String videoCode;
    public Long watchTimes;
}
