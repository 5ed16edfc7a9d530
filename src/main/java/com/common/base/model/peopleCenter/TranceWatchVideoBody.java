/*
 * Serializable body naming a video by code; the boxed Integer duration may be null.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class TranceWatchVideoBody implements Serializable {
    public String videoCode;
    public Integer viewDuration;
}
