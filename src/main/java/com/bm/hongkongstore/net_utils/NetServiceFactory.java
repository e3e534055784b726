/*
 * Builds Retrofit service proxies that share one OkHttp cookie store, so a login cookie received
 * through one service is sent by every later one and survives restarts through SharedPreferences.
 * createService builds a fresh OkHttpClient and Retrofit on each call and wires in the shared
 * cookie jar, the base URL, Gson conversion and RxJava call adaptation. The jar is created on the
 * first createService call and reused after that, and its preferences come from the context given
 * that first time. Cookies live in an in-memory list that is copied to preferences on every save
 * and cleared of expired entries on every load.
 */
package com.bm.hongkongstore.net_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bm.hongkongstore.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建网络接口：Retrofit + Gson + RxJava，会员的会话Cookie保存在SharedPreferences中，
 * 重新创建接口或重启应用后登录状态依然有效。
 * 服务器地址取自字符串资源 base_url，系统属性 shop.base_url 可覆盖它。
 */
public class NetServiceFactory {

    /** 覆盖服务器地址的系统属性 **/
    public static final String BASE_URL_PROPERTY = "shop.base_url";

    private static final String COOKIE_PREFS = "net_cookies";

    /**
     * Created lazily under the class lock in getInstance, and kept for the life of the process.
     */
    private static NetServiceFactory instance;

    /**
     * Created once by getCookieJar and shared by every client, so a context passed on a later call
     * is ignored.
     */
    private SessionCookieJar cookieJar;

    private NetServiceFactory() {
    }

    public static synchronized NetServiceFactory getInstance() {
        if (instance == null) {
            instance = new NetServiceFactory();
        }
        return instance;
    }

    /**
     * Every call makes a new client and Retrofit, with a 15 s connect timeout and a 30 s read
     * timeout. Only the cookie jar links these clients together.
     */
    public <T> T createService(Class<T> service, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(getCookieJar(context))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * 服务器地址：系统属性 shop.base_url 优先，否则为资源 R.string.base_url
     */
    public static String getBaseUrl(Context context) {
        // A non-empty system property wins, and otherwise the string resource is used.
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.base_url);
        }
        // Retrofit rejects a base URL whose path does not end in "/", and the slash also makes
        // relative endpoint paths resolve under the full base path.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    private synchronized SessionCookieJar getCookieJar(Context context) {
        if (cookieJar == null) {
            // Uses the application context so that no Activity is held. A null context gives a jar
            // that keeps cookies in memory only.
            cookieJar = new SessionCookieJar(context == null ? null
                    : context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE));
        }
        return cookieJar;
    }

    /**
     * 保存服务器下发的Cookie（含会话Cookie），并写入SharedPreferences以便下次启动继续使用
     */
    private static class SessionCookieJar implements CookieJar {

        private final SharedPreferences prefs;
        private final List<Cookie> cookies = new ArrayList<>();

        SessionCookieJar(SharedPreferences prefs) {
            this.prefs = prefs;
            if (prefs != null) {
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    String stored = String.valueOf(entry.getValue());
                    int tab = stored.indexOf('\t');
                    HttpUrl url = tab > 0 ? HttpUrl.parse(stored.substring(0, tab)) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, stored.substring(tab + 1));
                    if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                        cookies.add(cookie);
                    }
                }
            }
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (Cookie cookie : received) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    // A cookie with the same name, domain and path replaces the old one. key() is
                    // built from the same three parts, so the preference entry is overwritten as
                    // well.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                String key = key(cookie);
                // A server deletes a cookie by sending an expiry in the past. Such a cookie is not
                // re-added, and its key is removed. Session cookies carry a far-future expiresAt
                // in OkHttp, so they pass this check and are persisted too.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                    if (editor != null) {
                        // Stored in the form the constructor parses back: the request scheme and
                        // the cookie domain, a tab, then the cookie's Set-Cookie text from
                        // toString.
                        editor.putString(key, url.scheme() + "://" + cookie.domain() + "/\t" + cookie.toString());
                    }
                } else if (editor != null) {
                    editor.remove(key);
                }
            }
            if (editor != null) {
                // All changes for one response are written together, asynchronously.
                editor.apply();
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are removed from memory and from preferences while a request is
                // built, so they are never sent.
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    it.remove();
                    if (prefs != null) {
                        prefs.edit().remove(key(cookie)).apply();
                    }
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        /**
         * For example, name a, domain d and path "/" give the key "a@d/".
         */
        private static String key(Cookie cookie) {
            return cookie.name() + "@" + cookie.domain() + cookie.path();
        }
    }
}
