/*
 * Serializable request body. Its only constructor requires both a follow id and a follow type, so
 * there is no no-argument constructor.
 */
package com.common.base.model.doctor;

import java.io.Serializable;

public class DoctorFollowBody implements Serializable {
    public String followId;
    public String followType;

    public DoctorFollowBody(String followId, String followType) {
        this.followId = followId;
        this.followType = followType;
    }
}
