/*
 * Wraps one input text string, set at construction and publicly writable afterward.
 */
package com.common.base.model.cases;

public class RecommenDationWord {
    public String inputTextInfo;

    public RecommenDationWord(String inputTextInfo) {
        this.inputTextInfo = inputTextInfo;
    }
}
