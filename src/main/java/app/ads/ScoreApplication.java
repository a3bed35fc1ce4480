/*
 * Application subclass that, at process start, keeps the application context in a static field for
 * getAppContext, starts foreground detection, initialises the Mobile Ads SDK and sets up the
 * ImageManager cache.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDexApplication;

import app.foreground.ForegroundDetector;
import app.image.cache.ImageManager;

import com.google.android.gms.ads.MobileAds;

public class ScoreApplication extends MultiDexApplication {

    public static Context appContext;

    public static Context getAppContext() {

        return appContext;
    }

    public final void initImageCache() {

        // 10 MB cache
        ImageManager.getInstance().init(this, ScoreApplication.this.getPackageCodePath(), 10485760, Bitmap.CompressFormat.JPEG, 100, ImageManager.CacheMode.MEMORY);
    }

    public void onCreate() {

        super.onCreate();
        // Until this runs, getAppContext returns null.
        appContext = getApplicationContext();
        ForegroundDetector.init(this);
        MobileAds.initialize(this);
        initImageCache();
    }
}
