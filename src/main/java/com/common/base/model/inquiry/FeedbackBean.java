/*
 * Serializable class with no fields or methods declared.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class FeedbackBean implements Serializable {
}
