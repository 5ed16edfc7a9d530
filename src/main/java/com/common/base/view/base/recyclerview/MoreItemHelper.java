/*
 * Adds nothing to BaseItemHelper; the list passes straight to its constructor.
 */
package com.common.base.view.base.recyclerview;

import java.util.List;

/**
 * Another name for BaseItemHelper.
 */
public class MoreItemHelper<T> extends BaseItemHelper<T> {

    public MoreItemHelper(List<T> list) {
        super(list);
    }
}
