/*
 * Serializable type having no fields or methods.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseAppendReport implements Serializable {
}
