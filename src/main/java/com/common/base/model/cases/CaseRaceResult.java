/*
 * Serializable pair of a code string and a message string; both are public and null until
 * assigned.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseRaceResult implements Serializable {
    public String code;
    public String message;
}
