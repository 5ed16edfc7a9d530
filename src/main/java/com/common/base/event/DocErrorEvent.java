/*
 * Carries a text string, readable directly or through getText.
 */
package com.common.base.event;

public class DocErrorEvent {
    public String text;

    public DocErrorEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
