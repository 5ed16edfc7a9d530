/*
 * One no-argument hook; which dialog to show is up to the host.
 */
package interfacers;

/**
 * 宿主页面按所含页面的请求弹出对话框
 */
public interface ShowDialog {
    void showDialog();
}
