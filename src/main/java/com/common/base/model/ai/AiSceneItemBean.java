package com.common.base.model.ai;

import java.io.Serializable;

public class AiSceneItemBean implements Serializable {
    public String sceneName;
}
