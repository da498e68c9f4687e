/*
 * Builds one shared Retrofit client and hands out the Api implementation made from it. instance()
 * creates the Network on first use, and its constructor builds the Retrofit on an OkHttp client
 * that carries LoggingInterceptor. getApi() then creates Api once and caches it. Every request and
 * reply passes through the interceptor, which logs the URL, the form body with sensitive fields
 * masked, and up to 1 MiB of the reply.
 */
package com.dordara.member.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

    public static final String TAG = Network.class.getSimpleName();

    /**
     * Okhttp 请求日志拦截器
     */
    public class LoggingInterceptor implements Interceptor {

        /**
         * Copies the request body into a buffer to log it, then proceeds; the response is returned
         * unchanged, so Retrofit can still read its body.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String body = null;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // Account, passwords and the auth key are logged masked.
                body = buffer.readString(charset).replaceAll(
                        "\\b(account|password|oldPassword|newPassword|cardPwd|sign)=[^&]*", "$1=***");
            }
            Log.i(TAG,
                    String.format("发送请求 %s ,请求参数 %s", request.url(), body));
            Response response = chain.proceed(request);

            // peekBody copies at most 1 MiB (1024 × 1024 bytes) without consuming the stream, so
            // the logged JSON is cut off for larger replies while Gson still gets the whole body.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String responseJson = responseBody.string();
            Log.i(TAG,
                    String.format("接收响应: [%s] %n返回json:【%s】",
                            response.request().url(),
                            responseJson));
            return response;
        }
    }

    /**
     * Used by LoggingInterceptor when the request's content type names no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    private Network(){
        // Gson parses every response. The RxJava 2 adapter runs each call on the subscribing
        // thread. The system property dordara.api.url points the app at another backend.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dordara.api.url", "https://api.example"))
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Log 拦截器
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    private static Network mNetwork;

    private static Retrofit mRetrofit;

    private static Api mApi;

    /**
     * Creates the Network on the first call; later calls return the same object, so the app shares
     * one Retrofit and one OkHttp client.
     */
    public static Network instance() {
        if (mNetwork == null) {
            mNetwork = new Network();
        }
        return mNetwork;
    }

    /**
     * Builds the Api proxy once from mRetrofit, which the constructor set before any Network
     * instance could exist, and reuses it afterwards.
     */
    public Api getApi() {
        if (mApi == null) {
            mApi = mRetrofit.create(Api.class);
        }
        return mApi;
    }
}
