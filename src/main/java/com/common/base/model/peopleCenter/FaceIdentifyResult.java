/*
 * Serializable class that declares no fields or methods.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class FaceIdentifyResult implements Serializable {
}
