/*
 * Supplies OkHttp with cookies from two stores. One holds the __cfduid cookie captured from
 * responses. The other holds CloudFront signed-cookie entries keyed by request path plus cookie
 * name. For each request, loadForRequest returns the stored __cfduid cookie and the three
 * CloudFront cookies whose keys match that URL's path. saveFromResponse records only __cfduid, so
 * cloudFrontCookies is filled by callers outside this class.
 */
package app.net.cdnauth;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieJar implements okhttp3.CookieJar {
    /**
     * Keys join path and cookie name with no separator; for example, "/live/" and
     * "CloudFront-Expires" give "/live/CloudFront-Expires".
     */
    public final SimpleArrayMap<String, Cookie> cloudFrontCookies = new SimpleArrayMap();
    public final SimpleArrayMap<String, Cookie> cfduidCookies = new SimpleArrayMap();

    /**
     * Expects the full composite key; the index check makes an unknown key a no-op.
     */
    public final void removeCookie(String name) {
        int index = this.cloudFrontCookies.indexOfKey(name);
        if (index >= 0) {
            this.cloudFrontCookies.remove(name);
        }

    }

    public List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList ret = new ArrayList();
        Cookie cookie;
        if(this.cfduidCookies.size() > 0) {

            cookie = this.cfduidCookies.getOrDefault("__cfduid", null);
            if (cookie != null) {
                ret.add(cookie);
            }
        }

        if(this.cloudFrontCookies.size() > 0) {

            // Lookup uses the exact path string, so a request for "/a/b" does not pick up cookies
            // stored under "/a/".
            String path = new StringBuilder().append(url.uri().getPath()).append("CloudFront-Expires").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

            path = new StringBuilder().append(url.uri().getPath()).append("CloudFront-Signature").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

            path = new StringBuilder().append(url.uri().getPath()).append("CloudFront-Key-Pair-Id").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

        }

        return ret;
    }

    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies.size() > 0) {
            for (Cookie newCookie : cookies) {
                // The name comparison ignores case, but the cookie is always stored under
                // "__cfduid", so a newer cookie replaces the older one. All other cookies are
                // dropped.
                if (newCookie.name().equalsIgnoreCase("__cfduid")) {
                    this.cfduidCookies.put("__cfduid", newCookie);
                }
            }
        }

    }
}
