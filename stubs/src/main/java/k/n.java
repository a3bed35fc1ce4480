package k;

// Stand-in for OkHttp's okhttp3.Cookie (shrunk names): only its name (a).

public final class n {

    /** name. */
    public String a;
}
