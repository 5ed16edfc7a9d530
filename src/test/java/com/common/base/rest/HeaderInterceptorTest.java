/*
 * Sends one request through HeaderInterceptor and then a capturing interceptor that answers
 * without any network. It then checks the headers added while a token is saved and again after
 * logout.
 */
package com.common.base.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.common.base.init.AppConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The headers every request carries: the signature, the device, and the user's token in header and cookie. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    private Request sent;

    private Request send() throws Exception {
        // Interceptors run in order, so the second one sees the request after HeaderInterceptor
        // has changed it, and ends the chain with a canned 200 reply.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(AppConfigStore.getInstance().getDeviceId()))
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                }).build();
        // The loopback host is never contacted, since the last interceptor answers.
        client.newCall(new Request.Builder().url("http://127.0.0.1/doabf/floor/getFloor?androidVersion=3.0.1").build()).execute();
        return sent;
    }

    @Test
    public void theTokenGoesInTheHeaderAndFillsTheCookiePlaceholder() throws Exception {
        HashSet<String> cookies = new HashSet<>();
        // A stored cookie whose x-user-token value is empty; the interceptor fills it with the
        // saved token.
        cookies.add("x-user-token=;");
        AppConfigStore.getInstance().saveCookies(cookies);
        AppConfigStore.getInstance().saveToken("abc");
        Request request = send();
        assertEquals("abc", request.header("x-user-token"));
        assertEquals("x-user-token=abc;", request.header("Cookie"));
        assertNotNull(request.header("sign"));
        assertEquals("Android", request.header("Device-OS"));

        AppConfigStore.getInstance().logout();
        // After logout the header is absent rather than empty.
        assertNull("logged out, no token is sent", send().header("x-user-token"));
    }
}
