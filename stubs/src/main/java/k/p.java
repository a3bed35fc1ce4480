package k;

// Stand-in for OkHttp's okhttp3.CookieJar (shrunk names), only as far as app/net/cdnauth/CookieJar
// needs to compile.

import java.util.List;

public interface p {

    /** loadForRequest. */
    List<n> a(x url);

    /** saveFromResponse. */
    void b(x url, List<n> cookies);
}
