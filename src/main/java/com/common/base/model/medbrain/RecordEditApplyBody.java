/*
 * Serializable class that declares no fields or methods.
 */
package com.common.base.model.medbrain;

import java.io.Serializable;

public class RecordEditApplyBody implements Serializable {
}
