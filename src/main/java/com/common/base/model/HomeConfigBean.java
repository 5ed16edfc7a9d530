/*
 * Three display switches; as primitive booleans, each reads false when never set.
 */
package com.common.base.model;

public class HomeConfigBean {
    public boolean fuzzyWatchTimes;//是否模糊浏览数
    public boolean showWatchTimes;//是否显示浏览数
    public boolean isLiveVideoRecommend;//是否显示推荐直播
}
