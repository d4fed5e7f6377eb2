/*
 * Builds a Retrofit client whose OkHttp stack signs each request, adds device and timestamp
 * parameters and can send a request to another host. Subclasses supply the app id, secret, base
 * URL, user token, channel and an optional map of other base URLs, and the inner interceptors read
 * these through the outer instance on every request. buildRetrofit passes the shared okHttpBuilder
 * to configureClient, which registers SignInterceptor, CommonParamsInterceptor, BaseUrlInterceptor
 * and an optional logger in that order, and OkHttp runs them in that order. Both builders are
 * instance fields, so a second buildRetrofit call adds a second set of interceptors to the same
 * builder.
 */
package unnamed;

import android.text.TextUtils;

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

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 域名请求签名基础类.
 */
public abstract class BaseHttpClient {

    /**
     * Alphabet for randomString. A character is picked by a uniformly random index into this
     * array, so each array entry, not each distinct letter, has the same chance.
     */
    public static final String[] NONCE_CHARS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "G", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U",
            "v", "W", "X", "Y", "Z"};
    /**
     * Single generator shared by every randomString call on this instance.
     */
    public SecureRandom random = new SecureRandom();

    /**
     * Kept as fields so that buildRetrofit configures and builds these builders in place rather
     * than fresh copies.
     */
    public Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    public OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

    public BaseHttpClient() {
    }

    public abstract String getAppId();

    public abstract String getSecret();

    public abstract String getBaseUrl();

    public abstract String getUserToken();

    public abstract String getChannel();

    /**
     * May return null, in which case BaseUrlInterceptor lets every request through unchanged; keys
     * are matched against the value of the except_main header.
     */
    public abstract Map<String, String> getBaseUrlMap();

    /**
     * Inner (non-static) so it can reach the outer getBaseUrlMap and getBaseUrl on each request.
     */
    public class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            if (BaseHttpClient.this.getBaseUrlMap() == null) {
                return chain.proceed(chain.request());
            }
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // A request opts into another host by carrying an except_main header whose value is a
            // key of the base URL map; only the first value is used.
            List<String> baseUrlKeys = request.headers("except_main");
            if (ListUtil.isNotEmpty(baseUrlKeys)) {
                builder.removeHeader("except_main");
                String baseUrlKey = baseUrlKeys.get(0);
                String baseUrl = BaseHttpClient.this.getBaseUrlMap().get(baseUrlKey);
                // A key that is missing from the map or maps to an empty string leaves the URL as
                // it is.
                if (!TextUtils.isEmpty(baseUrl)) {
                    HttpUrl newBaseUrl = HttpUrl.parse(baseUrl == null ? BaseHttpClient.this.getBaseUrl() : baseUrl);
                    // A mapped value that HttpUrl cannot parse also sends the request on with its
                    // original URL.
                    if (newBaseUrl == null) {
                        return chain.proceed(request);
                    }
                    HttpUrl oldUrl = request.url();
                    HttpUrl.Builder urlBuilder = oldUrl.newBuilder();
                    // Only scheme, host and port are replaced; path and query stay. For example, a
                    // request to host A on port 443 whose mapped base is host B on port 8080 keeps
                    // its path and goes to B:8080.
                    urlBuilder.scheme(newBaseUrl.scheme());
                    urlBuilder.host(newBaseUrl.host());
                    urlBuilder.port(newBaseUrl.port());
                    builder.url(urlBuilder.build());
                    request = builder.build();
                }
            }
            return chain.proceed(request);
        }
    }

    /**
     * Static because it needs no state from the outer client.
     */
    public static class CommonParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();
            if ("GET".equals(request.method())) {
                //公共参数
                String timestamp = String.valueOf(System.currentTimeMillis());
                HttpUrl httpUrl = request.url().newBuilder()
                        .addQueryParameter("device", "Android")
                        .addQueryParameter("timestamp", timestamp)
                        .build();

                Request.Builder requestBuilder = request.newBuilder();
                request = requestBuilder.url(httpUrl).build();
            } else if ("POST".equals(request.method())) {
                if (request.body() instanceof FormBody) {
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oldFormBody = (FormBody) request.body();
                    // A HashMap loses the original field order, and a repeated field name keeps
                    // only its last value.
                    HashMap<String, String> paramsMap = new HashMap<>();
                    if (oldFormBody != null) {
                        for (int i = 0; i < oldFormBody.size(); i++) {
                            // Values are decoded here because FormBody.Builder.add encodes them
                            // again, which avoids double encoding.
                            paramsMap.put(oldFormBody.name(i), URLDecoder.decode(oldFormBody.encodedValue(i), "utf-8"));
                        }
                    }

                    paramsMap.put("device", "Android");
                    paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

                    for (String key : paramsMap.keySet()) {
                        String value = paramsMap.get(key);
                        if (value != null) {
                            newFormBody.add(key, value);
                        }
                    }
                    FormBody formBody = newFormBody.build();

                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.post(formBody);
                    request = requestBuilder.build();
                } else if (request.body() instanceof MultipartBody) {
                    // such bodies are passed on unchanged
                } else {
                    // Any other POST body, or none at all, is replaced by a form that holds only
                    // device and timestamp.
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("device", "Android");
                    paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

                    for (String key : paramsMap.keySet()) {
                        String value = paramsMap.get(key);
                        if (value != null) {
                            newFormBody.add(key, value);
                        }
                    }
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.post(newFormBody.build());
                    request = requestBuilder.build();
                }
            }
            // Methods other than GET and POST pass through untouched.
            return chain.proceed(request);
        }
    }

    /**
     * Signs each request from the values the subclass provides and sends the signature and its
     * inputs as headers.
     */
    public class SignInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // The same timestamp goes into the signed parameters and into a header, so the
            // receiver can check the signature against it.
            String timestamp = String.valueOf(System.currentTimeMillis());

            String userToken = BaseHttpClient.this.getUserToken();

            String nonce = randomNonce();
            // The signature covers only the timestamp, token, channel, app id, secret and nonce,
            // not the query or the body.
            SortedMap<String, String> params = SignUtil.signedParams(timestamp, userToken, BaseHttpClient.this.getChannel(), BaseHttpClient.this.getAppId(), BaseHttpClient.this.getSecret(), nonce);
            String sign = SignUtil.sign(BaseHttpClient.this.getSecret(), params);

            Request.Builder builder = request.newBuilder();
            // addHeader appends, so a header the request already has is sent twice rather than
            // replaced.
            builder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            builder.addHeader("Accept", "*/*");
            builder.addHeader(SStrongUtil.nRandom1(), HeaderUtil.getPackageName());
            builder.addHeader(SStrongUtil.nRandom2(), HeaderUtil.getVersionName());
            builder.addHeader(SStrongUtil.nRandom3(), timestamp);
            builder.addHeader(SStrongUtil.nRandom4(), HeaderUtil.getVersionCode());
            builder.addHeader("platform", "1");
            // Chooses the language tag from the current app language.
            builder.addHeader("language", LanguageUtil.isEnglish() ? "en_us" : "zh_cn");
            builder.addHeader(SStrongUtil.nRandom5(), userToken);
            builder.addHeader(SStrongUtil.nRandom6(), BaseHttpClient.this.getChannel());
            builder.addHeader(SStrongUtil.nRandom7(), BaseHttpClient.this.getAppId());
            builder.addHeader(SStrongUtil.nRandom9(), nonce);
            builder.addHeader(SStrongUtil.nRandom10(), sign);
            return chain.proceed(builder.build());
        }
    }

    /**
     * A length of 0 returns an empty string; a negative length throws from the StringBuilder
     * constructor.
     */
    public final String randomString(int length) {
        StringBuilder bufferString = new StringBuilder(length);
        int maxLength = NONCE_CHARS.length;
        for (int i = 0; i < length; i++) {
            bufferString.append(NONCE_CHARS[random.nextInt(maxLength)]);
        }
        return bufferString.toString();
    }

    /**
     * Produces a fresh 8-character nonce for each signed request.
     */
    public final String randomNonce() {
        return randomString(8);
    }

    /**
     * Sets the base URL, adds the interceptor chain and timeouts, then adds RxJava2 call adapters
     * and Gson conversion.
     */
    public Retrofit buildRetrofit() {
        Retrofit.Builder builder = this.retrofitBuilder;
        builder.baseUrl(this.getBaseUrl());
        configureClient(okHttpBuilder);
        builder.client(okHttpBuilder.build());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    public OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        // Any exception during setup is swallowed, and the builder is returned with whatever was
        // added before the exception.
        try {

            // Signing runs first, so it signs the request before the common parameters are added
            // or the host is changed.
            builder.addInterceptor(new SignInterceptor());

            builder.addInterceptor(new CommonParamsInterceptor());

            builder.addInterceptor(new BaseUrlInterceptor());

            // Added last, so at body level it logs the request after every other interceptor has
            // changed it.
            if (BaseApp.getInstance().isLogEnabled()) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
        } catch (Exception e) {
        }
        return builder;
    }
}
