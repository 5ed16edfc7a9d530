/*
 * Carries the researchId string given to its only constructor.
 */
package com.common.base.event;

public class RefreshResearchlEvent {
    public String researchId;

    public RefreshResearchlEvent(String researchId) {
        this.researchId = researchId;
    }
}
