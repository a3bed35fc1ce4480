/*
 * Application class that adds nothing to ScoreApplication's startup.
 */
package com.bralemex.live.score;

import app.ads.ScoreApplication;

public class MyReleaseApplication extends ScoreApplication {
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
