package h.r;

// Stand-in for androidx.multidex.MultiDexApplication (shrunk name h.r.f_2): on one class path there
// is nothing to install, so it is the plain android.app.Application.

public class f_2 extends android.app.Application {
}
