/*
 * Plain holder for a request to run a native action: type picks the action, and url and value
 * carry its arguments. TYPE gathers the known type strings, such as opening app settings or the
 * system browser, saving or uploading images, or checking camera, notification or fingerprint
 * permission.
 */
package com.common.base.model.web;

/**
 * dcontroller协议调用
 */
public class WebInvokeNativeFunction {
    /**
     * All three fields are public and unset by default, so any of them may be null.
     */
    public String type;
    public String url;
    public String value;

    /**
     * 不同类型含义
     */
    public interface TYPE {
        /**
         * 用户拒绝授权之后跳转应用授权页。
         * 例如用于跳转应用设置页面
         */
        String OPEN_APP_SETTING = "openAppSetting";
        /**
         * 调用系统浏览器
         */
        String OPEN_SYSTEM_BROWSER = "openSystemBrowser";
        /**
         * 图片保存到本地
         */
        String SAVE_IMG_TO_LOCAL = "saveImgToLocal";
        /**
         * 唤起微信
         */
        String JUMP_TO_WX = "jumpToWx";
        /**
         * 检查相机权限
         */
        String CHECK_CAMERA_AUTHORITY = "checkCameraAuthority";
        /**
         * 通知授权
         */
        String CHECK_NOTIFY_AUTHORITY = "checkNotifyAuthority";
        /**
         * 指纹授权
         */
        String PROCESSING_FINGERPRINT = "checkFingerprintAuthority";
        /**
         * 根据图片地址保存图片到本地
         */
        String NATIVE_SAVE_IMG_TO_LOCAL = "saveImgToLocalBySrc";

        /**
         * 上传图片到服务器
         */
        String UPLOAD_IMAGE = "uploadImage";

        /**
         * 镜象流量、区域信息
         */
        String X_DZJ_IDC_ZONE = "X-DZJ-IDC-ZONE";

        //获取h5权限，原生提供权限结果给h5
        String check_authority = "check_authority";
    }
}
