/*
 * Serializable outer class whose nested ListDTO also declares no members.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class HealthPortraitHealthActionBean implements Serializable {
    public static class ListDTO implements Serializable {
    }
}
