/*
 * Holds live interaction state: flower and applause counts as ints and as fuzzy strings, an
 * applause threshold and its sound effect.
 */
package com.common.base.model;

public class InteractionStatus {

    public boolean interactionInLiveView;
    public int flowerNum;
    public int applaudNum;
    public int applauseThreshold;
    public String applauseSoundEffect;
    public String fuzzyFlowerNum;
    public String fuzzyApplaudNum;
}
