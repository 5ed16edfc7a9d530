/*
 * List fragment whose result type is a List, passing every loaded page straight to updateList.
 */
package com.common.base.base.base.simple;

import java.util.List;

public abstract class SimpleListFragment<T> extends BaseSimpleListFragment<T, List<T>> {
    @Override
    public void onPageLoaded(List<T> data, int page, int pageSize) {
        updateList(data, page, pageSize);
    }
}
