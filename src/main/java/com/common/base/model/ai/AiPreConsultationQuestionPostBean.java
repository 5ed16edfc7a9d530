/*
 * Serializable type with an empty body.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiPreConsultationQuestionPostBean implements Serializable {
}
