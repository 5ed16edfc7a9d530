package com.galdalix.expert.statistics;

import com.galdalix.expert.statistics.model.StatisticsBean;

/**
 * Receives the statistics to upload, and the start and stop of the tracking.
 */
public interface StatisticsCallback {
    void onStart();

    void onStop();

    void report(StatisticsBean bean);
}
