/*
 * Serializable class with no fields or methods.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class FavorPostBody implements Serializable {
}
