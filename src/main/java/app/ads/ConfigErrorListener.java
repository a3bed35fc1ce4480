package app.ads;

/**
 * Ignores request errors, so a failed config request applies nothing and finishes nothing.
 */
public class ConfigErrorListener implements i.b.b.q.a {
    public ConfigErrorListener(SplashFragment fragment) {}
    @Override
    public void a(i.b.b.u error) {
    }
}
