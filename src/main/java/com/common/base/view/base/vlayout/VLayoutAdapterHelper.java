package com.common.base.view.base.vlayout;

/**
 * Another name for VLayoutHelper.
 */
public class VLayoutAdapterHelper extends VLayoutHelper {
}
