/*
 * Serializable type with nothing declared in its body.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseAppendDesc implements Serializable {
}
