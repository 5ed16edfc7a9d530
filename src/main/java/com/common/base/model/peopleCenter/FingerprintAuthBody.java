/*
 * Serializable holder of one iv string, required by its only constructor.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class FingerprintAuthBody implements Serializable {
    public String iv;

    public FingerprintAuthBody(String iv) {
        this.iv = iv;
    }
}
