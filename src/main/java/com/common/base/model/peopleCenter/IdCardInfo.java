/*
 * Serializable holder for the fields read from one identity card, all kept as public strings with
 * no checks.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
    public String name;
    public String idNo;
    public String gender;
    public String birthday;
    public String address;
    public String race;
}
