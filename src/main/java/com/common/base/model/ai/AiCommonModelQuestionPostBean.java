/*
 * Serializable question body: conversation code, question text, an int model type and a model
 * name.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiCommonModelQuestionPostBean implements Serializable {
    public String conversationCode;
    public String question;
    public int modelType;
    public String modelName;
}
