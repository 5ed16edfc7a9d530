/*
 * Holds two mutable strings, first and second, which the constructor sets and the setters can
 * change later; equality and hashing are Object's defaults.
 */
package com.galdalix.expert.peoplecenter.setting.viewmodel;

public class StringPair {
    private String first;
    private String second;
    public StringPair (String first,String second){
        this.first=first;
        this.second=second;
    }
    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
