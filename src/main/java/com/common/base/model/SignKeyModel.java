/*
 * Serializable key data: sign key, long version, key and int sign type.
 */
package com.common.base.model;

import java.io.Serializable;

public class SignKeyModel implements Serializable {
    public String signKey;
    public long keyVersion;
    public String key;
    public int signType;
}
