/*
 * Declares one no-argument, no-result method, onDataUpdated, for implementers.
 */
package com.lorvario.medbrain.view.fragment.medbrainlist;

public interface MedBrainListCallback {
    void onDataUpdated();
}
