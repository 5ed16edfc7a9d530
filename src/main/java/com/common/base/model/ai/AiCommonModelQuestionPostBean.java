package com.common.base.model.ai;

import java.io.Serializable;

public class AiCommonModelQuestionPostBean implements Serializable {
}
