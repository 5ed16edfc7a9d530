/*
 * Contract for objects that report an int item type through getItemType.
 */
package com.common.base.model;

public interface HomeTypeInterface {
    int getItemType();
}
