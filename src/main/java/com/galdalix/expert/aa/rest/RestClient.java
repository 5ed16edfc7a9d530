/*
 * Builds, once per process, the Retrofit adapter that turns the DZJApi interface into HTTP calls
 * and hands out that one proxy. The adapter uses a cloned OkHttp client with its own timeouts, a
 * Gson converter with a fixed date pattern, and Cons.RELEASE_URL as its endpoint.
 */
package com.galdalix.expert.aa.rest;

import com.google.gson.GsonBuilder;
import com.galdalix.expert.aa.util.Cons;
import com.mdx.mobile.Frame;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class RestClient
{

    /**
     * Created eagerly when the class loads, so Frame.getNetWorkClient() must already return a
     * client by then.
     */
    private static RestClient instance = new RestClient();

    private DZJApi dzjApi;

    private RestClient()
    {
        // A copy of the frame's client, so these calls also go to the server that Frame's setting names.
        OkHttpClient client = Frame.getNetWorkClient().clone();
        // Connect 5 s, read 10 s, set on the clone, so the client from Frame keeps its own
        // timeouts.
        client.setConnectTimeout(5, TimeUnit.SECONDS);
        client.setReadTimeout(10, TimeUnit.SECONDS);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy/MM/dd HH:mm:ss");

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        builder.setEndpoint(Cons.RELEASE_URL);
        builder.setConverter(new GsonConverter(gsonBuilder.create()));
        builder.setClient(new OkClient(client));
        RestAdapter adapter = builder.build();

        dzjApi = adapter.create(DZJApi.class);
    }

    public static RestClient getInstance()
    {
        return instance;
    }

    public DZJApi getDzjApi()
    {
        return dzjApi;
    }


}
