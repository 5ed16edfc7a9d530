/*
 * One no-argument hook; the host decides what refreshing covers.
 */
package interfaces;

/**
 * 宿主页面按所含页面的请求刷新对话框
 */
public interface RefreshDialog {
    void refresh();
}
