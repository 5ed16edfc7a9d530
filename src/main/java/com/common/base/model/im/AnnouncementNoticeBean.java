/*
 * Serializable holder pairing a name with an integer messageType, which defaults to zero.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class AnnouncementNoticeBean implements Serializable {
    public String name;
    public int messageType;
}
