/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvario.medbrain.view.customerviews.customerPop;

public final class PopupConstants {
}
