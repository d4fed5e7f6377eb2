package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.selvatia.art.base.BaseApp;
import com.selvatia.art.tool.SStrongUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 域名请求签名基础类.
 */
public abstract class BaseHttpClient {

    /**
     * Characters the nonce is drawn from; randomString picks each one with the SecureRandom below.
     */
    public static final String[] NONCE_CHARS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "G", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U",
            "v", "W", "X", "Y", "Z"};
    public SecureRandom random = new SecureRandom();

    public bw0.b retrofitBuilder = new bw0.b();
    public kq0.a okHttpBuilder = new kq0.a();

    public BaseHttpClient() {
    }

    public abstract String getAppId();

    public abstract String getSecret();

    public abstract String getBaseUrl();

    public abstract String getUserToken();

    public abstract String getChannel();

    public abstract Map<String, String> getBaseUrlMap();

    /**
     * Sends a request to another base URL when it carries an "except_main" header whose value is a
     * key in getBaseUrlMap().
     */
    public class BaseUrlInterceptor implements hq0 {

        @Override
        public nq0 a(hq0.a chain) throws IOException {
            // With no map there is nothing to switch to, so the request passes through as it is.
            if (BaseHttpClient.this.getBaseUrlMap() == null) {
                return chain.a(chain.S());
            }
            lq0 request = chain.S();
            lq0.a builder = request.i();
            List<String> baseUrlKeys = request.e("except_main");
            if (ListUtil.b(baseUrlKeys)) {
                // The marker header is removed so it never reaches the server; only the first
                // value is used.
                builder.i("except_main");
                String baseUrlKey = baseUrlKeys.get(0);
                String baseUrl = BaseHttpClient.this.getBaseUrlMap().get(baseUrlKey);
                // A key that maps to nothing or to an empty string leaves the URL unchanged.
                if (!TextUtils.isEmpty(baseUrl)) {
                    gq0 newBaseUrl = gq0.m(baseUrl == null ? BaseHttpClient.this.getBaseUrl() : baseUrl);
                    if (newBaseUrl == null) {
                        return chain.a(request);
                    }
                    gq0 oldUrl = request.k();
                    gq0.a urlBuilder = oldUrl.k();
                    // Only the scheme, host and port are replaced; the path and query of the old
                    // URL stay.
                    urlBuilder.q(newBaseUrl.r());
                    urlBuilder.g(newBaseUrl.i());
                    urlBuilder.m(newBaseUrl.o());
                    builder.l(urlBuilder.c());
                    request = builder.b();
                }
            }
            return chain.a(request);
        }
    }

    /**
     * Adds "device" and "timestamp" to GET queries and POST form bodies. Other methods pass
     * unchanged.
     */
    public static class CommonParamsInterceptor implements hq0 {

        @Override
        public nq0 a(hq0.a chain) throws IOException {

            lq0 request = chain.S();
            if ("GET".equals(request.h())) {
                //公共参数
                String timestamp = String.valueOf(System.currentTimeMillis());
                gq0 httpUrl = request.k().k()
                        .b("device", "Android")
                        .b("timestamp", timestamp)
                        .c();

                lq0.a requestBuilder = request.i();
                request = requestBuilder.l(httpUrl).b();
            } else if ("POST".equals(request.h())) {
                // Form values are URL-decoded before being re-added, because the new form body
                // encodes them again. Without this they would be encoded twice.
                if (request.a() instanceof eq0) {
                    eq0.a newFormBody = new eq0.a();
                    eq0 oldFormBody = (eq0) request.a();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    if (oldFormBody != null) {
                        for (int i = 0; i < oldFormBody.j(); i++) {
                            paramsMap.put(oldFormBody.h(i), URLDecoder.decode(oldFormBody.i(i), "utf-8"));
                        }
                    }

                    // These overwrite any caller-supplied "device" or "timestamp", since the map
                    // holds one value per key.
                    paramsMap.put("device", "Android");
                    paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

                    for (String key : paramsMap.keySet()) {
                        String value = paramsMap.get(key);
                        if (value != null) {
                            newFormBody.a(key, value);
                        }
                    }
                    eq0 formBody = newFormBody.c();

                    lq0.a requestBuilder = request.i();
                    requestBuilder.h(formBody);
                    request = requestBuilder.b();
                } else if (request.a() instanceof jq0) {
                    // such bodies are passed on unchanged
                } else {
                    // A POST with no body, or a body of another type, is sent as a form body
                    // holding only the two common params.
                    eq0.a newFormBody = new eq0.a();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("device", "Android");
                    paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

                    for (String key : paramsMap.keySet()) {
                        String value = paramsMap.get(key);
                        if (value != null) {
                            newFormBody.a(key, value);
                        }
                    }
                    lq0.a requestBuilder = request.i();
                    requestBuilder.h(newFormBody.c());
                    request = requestBuilder.b();
                }
            }
            return chain.a(request);
        }
    }

    /**
     * Adds the client identity, a nonce and a signature as headers on every request.
     */
    public class SignInterceptor implements hq0 {

        @Override
        public nq0 a(hq0.a chain) throws IOException {
            lq0 request = chain.S();
            // The same timestamp and nonce go into the signed params and into the headers, so the
            // server can compute the signature again from what it receives.
            String timestamp = String.valueOf(System.currentTimeMillis());

            String userToken = BaseHttpClient.this.getUserToken();

            String nonce = nonceOf(BaseHttpClient.this);
            SortedMap<String, String> params = SignUtil.d(timestamp, userToken, BaseHttpClient.this.getChannel(), BaseHttpClient.this.getAppId(), BaseHttpClient.this.getSecret(), nonce);
            String sign = SignUtil.c(BaseHttpClient.this.getSecret(), params);

            lq0.a builder = request.i();
            builder.a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            builder.a("Accept", "*/*");
            builder.a(SStrongUtil.nRandom1(), HeaderUtil.c());
            builder.a(SStrongUtil.nRandom2(), HeaderUtil.a());
            builder.a(SStrongUtil.nRandom3(), timestamp);
            builder.a(SStrongUtil.nRandom4(), HeaderUtil.b());
            builder.a("platform", "1");
            builder.a("language", LanguageUtil.b() ? "en_us" : "zh_cn");
            builder.a(SStrongUtil.nRandom5(), userToken);
            builder.a(SStrongUtil.nRandom6(), BaseHttpClient.this.getChannel());
            builder.a(SStrongUtil.nRandom7(), BaseHttpClient.this.getAppId());
            builder.a(SStrongUtil.nRandom8(), BaseHttpClient.this.getSecret());
            builder.a(SStrongUtil.nRandom9(), nonce);
            builder.a(SStrongUtil.nRandom10(), sign);
            return chain.a(builder.b());
        }
    }

    public static String nonceOf(BaseHttpClient b) {
        return b.randomNonce();
    }

    public final String randomString(int length) {
        StringBuilder bufferString = new StringBuilder(length);
        int maxLength = NONCE_CHARS.length - 1;
        for (int i = 0; i < length; i++) {
            // Each character is drawn with SecureRandom, so nonces are not predictable from
            // earlier ones.
            bufferString.append(NONCE_CHARS[random.nextInt(maxLength)]);
        }
        return bufferString.toString();
    }

    /**
     * Eight characters per request, for example "A3KQ0ZX7".
     */
    public final String randomNonce() {
        return randomString(8);
    }

    /**
     * Reuses the shared builders, so each call adds the interceptors again to the same client
     * builder.
     */
    public bw0 buildRetrofit() {
        bw0.b builder = this.retrofitBuilder;
        builder.c(this.getBaseUrl());
        configureClient(okHttpBuilder);
        builder.g(okHttpBuilder.c());
        builder.a(mw0.d());
        builder.b(nw0.f());
        return builder.e();
    }

    public kq0.a configureClient(kq0.a b) {
        try {

            // Interceptors run in the order they are added. Signing comes first, then common
            // params, then the base URL switch.
            b.a(new SignInterceptor());

            b.a(new CommonParamsInterceptor());

            b.a(new BaseUrlInterceptor());

            // Body logging is added last, so it sees the final request, and only while the app
            // flag is on.
            if (BaseApp.b().c()) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.c(HttpLoggingInterceptor.Level.BODY);
                b.a(httpLoggingInterceptor);
            }
            // Connect, read and write timeouts are each 30 seconds.
            b.d(30L, TimeUnit.SECONDS);
            b.N(30L, TimeUnit.SECONDS);
            b.Q(30L, TimeUnit.SECONDS);
            b.O(true);
        } catch (Exception e) {
            String msg = "reMakeBuilder error -> " + Log.getStackTraceString(e);
        }
        return b;
    }
}
