/*
 * Serializable lists of strings: drug units, reject reason labels and distribute reason labels.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class InitInfo implements Serializable {
    public List<String> drugUnit;
    public List<String> rejectReasonLabel;
    public List<String> distributeReasonLabel;
}
