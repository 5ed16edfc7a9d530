package com.common.base.view.base.recyclerview;

/**
 * Another name for OnItemClickListener.
 */
public interface OnRecyclerItemClickListener extends OnItemClickListener {
}
