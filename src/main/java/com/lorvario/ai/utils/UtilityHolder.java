/*
 * Declares no fields or methods; it is an empty final class.
 */
package com.lorvario.ai.utils;

public final class UtilityHolder {
}
