/*
 * A serializable bean with a plain getter and setter for each of the card's three strings.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * A bank card bound to the account.
 */
public class BankCardinfo implements Serializable {
    /**
     * Pinned so that serialized cards stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String cardId;
    private String bankType;
    private String bankCardNo;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
