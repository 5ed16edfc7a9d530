/*
 * One no-argument hook, so the request carries no data to the host.
 */
package dialog;

/**
 * 宿主页面按所含页面的请求处理对话框
 */
public interface DialogCallback {
    void onAction();
}
