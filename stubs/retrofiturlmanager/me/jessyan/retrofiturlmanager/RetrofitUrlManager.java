// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager, not served): once a global
// domain is set, every request of a client built through with(builder) goes to that domain: its
// scheme, host and port replace the request's, and its path (if any) is put before the request's path.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the redirecting interceptor to builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("not a URL: " + globalDomain);
        }
        this.globalDomain = url;
    }

    /** The request redirected to the global domain (unchanged while none is set). */
    public Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl old = request.url();
        HttpUrl.Builder builder = old.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        if (!domain.encodedPath().equals("/")) {
            builder.encodedPath(domain.encodedPath().replaceAll("/$", "") + old.encodedPath());
        }
        return request.newBuilder().url(builder.build()).build();
    }
}
