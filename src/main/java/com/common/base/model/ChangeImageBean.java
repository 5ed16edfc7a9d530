/*
 * Serializable holder pairing an int position with a URL string; both public fields also have
 * read-only getters.
 */
package com.common.base.model;

import java.io.Serializable;

public class ChangeImageBean implements Serializable {
    public int changePosition;
    public String changeUrl;

    public int getChangePosition() {
        return changePosition;
    }

    public String getChangeUrl() {
        return changeUrl;
    }
}
