/*
 * Carries the sourceId string given to its only constructor.
 */
package com.common.base.event.medicalScience;

public class RecommendSciencePushPopularEvent {
    public String sourceId;

    public RecommendSciencePushPopularEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
