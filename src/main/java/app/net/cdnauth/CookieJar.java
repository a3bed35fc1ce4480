package app.net.cdnauth;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

import k.n;
import k.p;
import k.x;

public class CookieJar implements p {
    public final SimpleArrayMap<String, n> cloudFrontCookies = new SimpleArrayMap();
    public final SimpleArrayMap<String, n> cfduidCookies = new SimpleArrayMap();

    public final void removeCookie(String name) {
        int index = this.cloudFrontCookies.indexOfKey(name);
        if (index >= 0) {
            this.cloudFrontCookies.remove(name);
        }

    }

    public List<n> a(x url) {
        ArrayList ret = new ArrayList();
        n cookie;
        if(this.cfduidCookies.size() > 0) {

            cookie = this.cfduidCookies.getOrDefault("__cfduid", null);
            if (cookie != null) {
                new StringBuilder().append("Adding cfduid cookie: ").append(cookie.a);
                ret.add(cookie);
            }
        }

        if(this.cloudFrontCookies.size() > 0) {

            String path = new StringBuilder().append(url.h().getPath()).append("CloudFront-Expires").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

            path = new StringBuilder().append(url.h().getPath()).append("CloudFront-Signature").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

            path = new StringBuilder().append(url.h().getPath()).append("CloudFront-Key-Pair-Id").toString();
            if (this.cloudFrontCookies.containsKey(path)) {
                cookie = this.cloudFrontCookies.get(path);
                ret.add(cookie);
            }

        }

        return ret;
    }

    public void b(x url, List<n> cookies) {
        if (cookies.size() > 0) {
            for (n newCookie : cookies) {
                if (newCookie.a.equalsIgnoreCase("__cfduid")) {
                    new StringBuilder().append("Received cfduid cookie: ").append(newCookie);
                    this.cfduidCookies.put("__cfduid", newCookie);
                }
            }
        }

    }
}
