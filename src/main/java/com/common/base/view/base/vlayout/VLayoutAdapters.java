package com.common.base.view.base.vlayout;

/**
 * Another name for VLayoutHelper (its Builder sets a vlayout page up).
 */
public class VLayoutAdapters extends VLayoutHelper {
}
