/*
 * Serializable class with no declared members.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class HealthRecordPerfectDegreeBean implements Serializable {
}
