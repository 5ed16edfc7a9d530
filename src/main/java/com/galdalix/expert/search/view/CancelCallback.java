/*
 * Dismiss option for the clear-history confirmation dialog; its callback does nothing, so history
 * is left untouched.
 */
package com.galdalix.expert.search.view;

import com.common.base.view.widget.alert.AlertCallback;

class CancelCallback extends AlertCallback {

    final SearchActivity searchActivity;

    CancelCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    protected void callback(Object... params) {

    }
}
