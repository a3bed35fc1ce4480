package k;

// Stand-in for OkHttp's okhttp3.HttpUrl (shrunk names): only h() = uri().

import java.net.URI;

public final class x {

    URI uri;

    /** uri. */
    public URI h() {
        return uri;
    }
}
