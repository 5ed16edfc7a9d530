/*
 * Confirm option for the clear-history dialog: it wipes the stored history and the displayed
 * history, then recomputes which note blocks stay visible.
 */
package com.galdalix.expert.search.view;

import com.common.base.view.widget.alert.AlertCallback;

class ClearHistoryCallback extends AlertCallback {
    final SearchActivity searchActivity;

    ClearHistoryCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    protected void callback(Object... params) {
        searchActivity.viewModel.resetSearchHistory();
        SearchActivity.getHistoryList(searchActivity).clear();
        // The adapter is notified only if it exists; the emptied list then lets
        // updateNoteVisibility hide the history block or the whole panel.
        if (null != SearchActivity.getHistoryAdapter(searchActivity)) {
            SearchActivity.getHistoryAdapter(searchActivity).notifyDataChanged();
        }
        SearchActivity.refreshNoteVisibility(searchActivity);
    }
}
