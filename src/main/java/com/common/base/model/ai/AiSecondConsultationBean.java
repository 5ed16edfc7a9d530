/*
 * Serializable type with no members declared.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiSecondConsultationBean implements Serializable {
}
