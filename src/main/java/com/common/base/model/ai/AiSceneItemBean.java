/*
 * Serializable scene option with a name, an int icon and a selected flag. The single constructor
 * sets all three, and they remain writable afterwards as public fields.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiSceneItemBean implements Serializable {
    public String sceneName;
    public int sceneIcon;
    public boolean selected;

    public AiSceneItemBean(String sceneName, int sceneIcon, boolean selected) {
        this.sceneName = sceneName;
        this.sceneIcon = sceneIcon;
        this.selected = selected;
    }
}
