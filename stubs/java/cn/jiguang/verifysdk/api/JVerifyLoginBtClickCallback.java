// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): handed to the app when login is pressed before the terms are accepted.
package cn.jiguang.verifysdk.api;

public interface JVerifyLoginBtClickCallback {
}
