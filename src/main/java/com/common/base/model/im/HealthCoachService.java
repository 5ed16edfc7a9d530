/*
 * Serializable holder of a single serviceId string.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class HealthCoachService implements Serializable {
    public String serviceId;
}
