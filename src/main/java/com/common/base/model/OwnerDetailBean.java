/*
 * Serializable account code, name and avatar, each with a setter. Only code and name have getters,
 * so avatar is read through the public field.
 */
package com.common.base.model;

import java.io.Serializable;

public class OwnerDetailBean implements Serializable {
    public String accountCode;
    public String accountName;
    public String avatar;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
