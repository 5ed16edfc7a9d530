/*
 * Callback fired to request that the next page of items be loaded.
 */
package com.galdalix.expert.aa.view.base;

public interface OnLoadMoreListener {
	public void onLoadMore();
}
