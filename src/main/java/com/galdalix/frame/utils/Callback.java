/*
 * Receives one value of type T through a method that declares no checked exceptions.
 */
package com.galdalix.frame.utils;

public interface Callback<T> {
    void onCallback(T input);
}
