/*
 * Adds the app's headers to every outgoing request: an HMAC-SHA256 signature of the normalized URL
 * under the current sign key, the key version, device data, the user token and cookies. All values
 * are read from AppConfigStore and SignKeyUtil on each request, so changes take effect on the next
 * call.
 */
package com.common.base.rest;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.base.init.AppConfigStore;
import com.common.base.model.SignKeyModel;
import com.common.base.util.HmacSha256Utils;
import com.common.base.util.SignKeyUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.galbetra.android.lib.util.LogUtils;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Overwritten from AppConfigStore on every request, so the constructor value is not what goes
     * into the header.
     */
    private String deviceId;

    public HeaderInterceptor(String deviceId) {
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = AppConfigStore.getInstance().getToken();

        Request request = chain.request();

        String originalUrlStr = request.url().toString();
        SignKeyModel signKeyModel = SignKeyUtil.getSignKeyModel();
        // Only the normalized URL is signed, so the body and the other headers are not covered by
        // sign.
        String sign = HmacSha256Utils.hmacSha256(signKeyModel.signKey,
                UrlUtils.normalizeUrl(originalUrlStr));

        LogUtils.debug("NetworkInterceptor=originalUrlStr="
                + UrlUtils.normalizeUrl(originalUrlStr) + "---sign==" + sign);
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Device-OS", "Android")
                .addHeader("sign", sign)
                .addHeader("kVer", String.valueOf(signKeyModel.keyVersion))
                .addHeader("User-Agent", AppConfigStore.getInstance().getUserAgent())
                .method(request.method(), request.body());
        deviceId = AppConfigStore.getInstance().getDeviceId();
        builder.addHeader("Device-Id", deviceId);
        // An empty token sends no x-user-token header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("x-user-token", token);
        }
        String cookieToken;
        HashSet<String> cookies = AppConfigStore.getInstance().getCookies();
        if (!TextUtils.isEmpty(AppConfigStore.getInstance().getIpProvinceCode())) {
            cookies.add(AppConfigStore.getInstance().getIpProvinceCode());
        }
        if (!TextUtils.isEmpty(AppConfigStore.getInstance().getGovernmentId())) {
            cookies.add(AppConfigStore.getInstance().getGovernmentId());
        }
        if (!TextUtils.isEmpty(AppConfigStore.getInstance().getCompanyIds())) {
            cookies.add(AppConfigStore.getInstance().getCompanyIds());
        }
        // Each stored cookie string becomes its own Cookie header. An empty "x-user-token=;" slot
        // is filled with the token, e.g. "a=1; x-user-token=;" with token "t9" becomes "a=1;
        // x-user-token=t9;"; with no token it is sent unchanged. HashSet iteration order decides
        // the header order.
        for (String cookie : cookies) {
            if (cookie.contains("x-user-token=;") && !StringUtils.isEmpty(token)) {
                cookieToken = String.format("x-user-token=%s;", token);
                cookie = cookie.replace("x-user-token=;", cookieToken);
            }
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
