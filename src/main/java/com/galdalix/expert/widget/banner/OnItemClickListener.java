package com.galdalix.expert.widget.banner;

/**
 * Click callback for banner items; position is the index of the tapped item.
 */
public interface OnItemClickListener {

    /**
     * 回调
     * @param position 点击位置
     */
    void onItemClick(int position);
}
