/*
 * A signal with no offsets, so the host learns only that scrolling happened.
 */
package listener;

/**
 * 宿主页面接收所含页面的滚动
 */
public interface CoordinatorListener {
    void onScrolled();
}
