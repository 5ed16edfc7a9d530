/*
 * A serializable record of one withdrawal application with plain accessors. It holds the amount,
 * the card it goes to (bank, branch and card number), when it was applied for, its status and a
 * comment.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * An application to cash points out to a bank card, and its state.
 */
public class WithCardDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A whole-number amount in an int, so it reads 0 until set.
     */
    private int withdrawAmount;
    /**
     * The card's details are stored in the application itself rather than as a reference to a
     * BankCardinfo.
     */
    private String bankType;
    private String branchName;
    private String cardNumber;
    private String applicationDate;
    /**
     * Status and comment are free text; nothing in this class interprets them.
     */
    private String status;
    private String comment;

    public int getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(int withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
