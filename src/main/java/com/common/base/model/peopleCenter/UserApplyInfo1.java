/*
 * Serializable pair of an ID number and a user name; the constructor takes the ID number first.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class UserApplyInfo1 implements Serializable {
    public String idNumber;
    public String userName;

    public UserApplyInfo1(String idNumber, String userName) {
        this.idNumber = idNumber;
        this.userName = userName;
    }
}
