/*
 * Empty marker type that Java serialization can handle; it declares no fields or methods.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseOwnerType implements Serializable {
}
