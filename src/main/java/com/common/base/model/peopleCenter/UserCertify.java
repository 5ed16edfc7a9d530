/*
 * Serializable holder of the single reject reason for a certification.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class UserCertify implements Serializable {
    public String rejectReason;
}
