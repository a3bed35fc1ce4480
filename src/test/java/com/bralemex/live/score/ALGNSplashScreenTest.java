/*
 * Exercises the splash against the local feed. On a first run the live tile loads the settings and
 * offers the served languages, and choosing English starts the main activity. When the settings
 * cannot be read, a "No Connection" dialog appears, and its positive button retries the load.
 */
package com.bralemex.live.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;

import app.testing.Feed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ALGNSplashScreenTest {
    private Feed feed;

    @Before
    public void start() {
        Feed.passConfigCheck();
        feed = Feed.start();
    }

    @After
    public void stop() {
        feed.stop();
    }

    @Test
    public void liveTileOnFirstRunOffersServedLanguagesAndEnglishOpensMain() {
        // settings() serves English and Hindi, which are the two rows the language dialog must
        // list.
        feed.settings("live_matches", "live").put("api/live/index", "{\"matches\":[],\"url\":{\"match\":\"m\"}}");
        ALGNSplashScreen screen = Robolectric.setupActivity(ALGNSplashScreen.class);
        screen.findViewById(R.id.livematch).performClick();
        Feed.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter rows = dialog.getListView().getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) names.add(rows.getItem(i));
        // Compared after sorting, so the test does not depend on the order the served language
        // names come in.
        assertEquals(Arrays.asList("English", "Hindi"), names.stream().sorted().toList());

        shadowOf(dialog).clickOnItem(names.indexOf("English"));
        Feed.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ALGNMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsServerAnswering404OrAMalformedReplyGivesNoConnectionDialog() {
        // No settings files are written in this test, so the settings request finds nothing and
        // fails.
        ALGNSplashScreen screen = Robolectric.setupActivity(ALGNSplashScreen.class);
        screen.findViewById(R.id.livematch).performClick();
        Feed.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Connection", shadowOf(first).getTitle().toString());

        // "Yes" asks again; a reply without the required constants and apis is a failure too.
        feed.put("settings/english", "{}");
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retry must produce a new dialog, which is why the wait compares against the first
        // one.
        Feed.await(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
