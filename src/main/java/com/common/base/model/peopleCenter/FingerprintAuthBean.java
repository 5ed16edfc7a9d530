/*
 * Serializable holder of one jwt string.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class FingerprintAuthBean implements Serializable {
    public String jwt;
}
