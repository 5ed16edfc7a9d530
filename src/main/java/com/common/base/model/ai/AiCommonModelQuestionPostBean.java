package com.common.base.model.ai;

import java.io.Serializable;

public class AiCommonModelQuestionPostBean implements Serializable {
    /** Empty for the first question, which opens a new conversation. */
    public String conversationCode;
    public String question;
    public int modelType;
    public String modelName;
}
