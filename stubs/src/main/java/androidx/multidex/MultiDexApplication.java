package androidx.multidex;

// Stand-in for androidx.multidex.MultiDexApplication: on one class path there is nothing to install,
// so it is the plain android.app.Application.

public class MultiDexApplication extends android.app.Application {
}
