/*
 * Serializable body of two ints, current and size.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiHistoriesOfDialogueBody implements Serializable {
    public int current;
    public int size;
}
