/*
 * Serializable class that declares no fields or methods.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class FamilyInfoBean implements Serializable {
}
