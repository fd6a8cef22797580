// A small stand-in for RetrofitUrlManager 1.4 (me.jessyan.retrofiturlmanager), which no registry here serves.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Changes the base URL of requests at run time. A request with the header "Domain-Name: name"
 * goes to the domain put under that name; any other request goes to the global domain when one is
 * set. The domain's scheme, host and port replace the request's, and its path is put in front of
 * the request's path. Add the interceptor to a client with with(builder).
 */
public class RetrofitUrlManager {

    private static final String TAG = "RetrofitUrlManager";
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor;
    private boolean debug = false;

    private static class SingletonHolder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitUrlManager() {
        mInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                return chain.proceed(processRequest(chain.request()));
            }
        };
    }

    /** Adds the URL-changing interceptor to the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** The request with its URL moved to its domain (and without the Domain-Name header). */
    public Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain;
        if (domainName != null && !domainName.isEmpty()) {
            domain = fetchDomain(domainName);
            newBuilder.removeHeader(DOMAIN_NAME);
        } else {
            domain = getGlobalDomain();
        }
        if (domain == null) {
            return newBuilder.build();
        }
        HttpUrl newUrl = parseUrl(domain, request.url());
        if (debug) {
            Log.d(TAG, "The new url is { " + newUrl + " }, old url is { " + request.url() + " }");
        }
        return newBuilder.url(newUrl).build();
    }

    private static HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        List<String> segments = new ArrayList<>();
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        segments.addAll(url.encodedPathSegments());
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        return url.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath(path.length() == 0 ? "/" : path.toString())
                .build();
    }

    /** Logs each changed URL. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The domain that requests without a Domain-Name header go to. */
    public void setGlobalDomain(String globalDomain) {
        mDomainNameHub.put(GLOBAL_DOMAIN_NAME, checkUrl(globalDomain));
    }

    public HttpUrl getGlobalDomain() {
        return mDomainNameHub.get(GLOBAL_DOMAIN_NAME);
    }

    /** The domain that requests with the header "Domain-Name: domainName" go to. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) {
            throw new NullPointerException("domainName cannot be null");
        }
        mDomainNameHub.put(domainName, checkUrl(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return domainName == null ? null : mDomainNameHub.get(domainName);
    }

    private static HttpUrl checkUrl(String url) {
        HttpUrl parseUrl = url == null ? null : HttpUrl.parse(url);
        if (parseUrl == null) {
            throw new IllegalArgumentException("You've configured an invalid url : " + url);
        }
        return parseUrl;
    }
}
