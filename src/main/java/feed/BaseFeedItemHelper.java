/*
 * One no-argument hook; the host gets the signal but no event details.
 */
package feed;

/**
 * 宿主页面接收所含页面列表的触摸拦截
 */
public interface BaseFeedItemHelper {
    void onInterceptTouch();
}
