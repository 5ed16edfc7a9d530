/*
 * Serializable tab pairing a name with an h5 URL.
 */
package com.common.base.model.ameeting;

import java.io.Serializable;

public class AMeetingInfoTab implements Serializable {
    public String name;
    public String h5Url;
}
