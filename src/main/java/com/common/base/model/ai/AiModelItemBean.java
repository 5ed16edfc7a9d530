/*
 * Serializable model card: name, description, head image URL, and h5 and native jump links.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiModelItemBean implements Serializable {
    public String modelName;
    public String description;
    public String headImgUrl;
    public String h5JumpLink;
    public String nativeJumpLink;
}
