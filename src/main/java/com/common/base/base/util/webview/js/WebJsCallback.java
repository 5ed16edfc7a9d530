/*
 * Each request from the page arrives with its raw string argument, or with none. Every method has
 * an empty default, so a handler overrides only the requests its screen supports and the rest are
 * silently dropped.
 */
package com.common.base.base.util.webview.js;

/**
 * What a web page may ask of the app through window.appJs; each request does nothing unless
 * the screen handles it. JsBridgeFactory hands a handler to the page.
 */
public interface WebJsCallback {

    /**
     * The data string is passed through unchanged from the page, so any parsing belongs to the
     * handler.
     */
    default void checkDownloadedRes(String data) {
    }

    default void checkInstalledApp(String data) {
    }

    default void closeWebPageByTag(String data) {
    }

    default void downLoadYsyApp(String data) {
    }

    default void getDZJDeviceId(String data) {
    }

    default void getDZJVersion(String data) {
    }

    default void getDeviceInfo(String data) {
    }

    default void informNativeExecuteFunction(String data) {
    }

    default void invokeHardwareFeatures(String data) {
    }

    default void listenGoBack(String data) {
    }

    default void loadNativeData(String data) {
    }

    default void menuButtonsWithBadge(String data) {
    }

    default void moreMenu(String data) {
    }

    default void needReload(String data) {
    }

    default void openDoctorCloudApp(String data) {
    }

    default void pushAppUrl(String data) {
    }

    default void redirectApp(String data) {
    }

    default void reloadData(String data) {
    }

    default void setHeaderButtons(String data) {
    }

    default void setPageTag(String data) {
    }

    default void share(String data) {
    }

    default void showMenuButtons(String data) {
    }

    default void syncState(String data) {
    }

    /**
     * The requests from here on carry no data from the page.
     */
    default void finishWeb() {
    }

    default void logOut() {
    }

    default void oneClickLogin() {
    }

    default void wxLogin() {
    }
}
