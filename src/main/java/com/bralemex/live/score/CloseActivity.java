/*
 * Shows an exit prompt with a Facebook native ad and banner. "No" starts ALGNSplashScreen again
 * and closes this prompt, and "yes" just closes it. Both ads load in onCreate with listeners from
 * app.ads that receive this activity.
 */
package com.bralemex.live.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.CloseFacebookBannerListener;
import app.ads.CloseNativeAdListener;
import app.ads.SplashFragment;

public class CloseActivity extends AppCompatActivity{
    public static final int defaultCode = 0;
    public final String tag = CloseActivity.class.getSimpleName();
    public LinearLayout bannerContainer;
    public com.google.android.gms.ads.AdView adMobBanner;
    public AdView adView;
    public UnifiedNativeAd adMobNativeAd;
    public LinearLayout adLayout;
    public FrameLayout adFrame;

    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        // The native ad and banner use the same SplashFragment placement values as the splash
        // screen, and the banner is added to its container before loading.
        nativeAd = new NativeAd(this, SplashFragment.hajConfig);
        NativeAdListener nativeAdListener = new CloseNativeAdListener(this);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        adView = new AdView(this, SplashFragment.atlasConfig, AdSize.BANNER_HEIGHT_50);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        AdListener bannerListener = new CloseFacebookBannerListener(this);
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(bannerListener)
                        .build());

        Button btnNo = findViewById(R.id.no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent closExitIntent = new Intent(CloseActivity.this, ALGNSplashScreen.class);
                // finish() after startActivity removes this prompt from the back stack, so back
                // from the new splash screen does not return here.
                startActivity(closExitIntent);
                finish();
            }
        });

        Button btnYes = findViewById(R.id.yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity finishes; nothing else is started.
                finish();
            }
        });
    }
}
