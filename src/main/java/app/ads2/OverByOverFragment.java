/*
 * Shows a cricket match's recent-over commentary in a pull-to-refresh scroll view, with a child
 * mini-score fragment and, once the match is past preview, a child scorecard fragment. onAttach
 * builds the commentary URL from the host activity's shared commentary data and the match_ID
 * argument, and loadCommentary sends a GET for it through RequestSender. onSuccess looks the Match
 * up again by URL, renders it with displayOverData into overParams and the commentary list, passes
 * overParams to the mini-score, and schedules a delayed what 2 message for auto-refresh.
 * Visibility hints and pull gestures both lead into loadCommentary, gated by isLoading,
 * timerRunning and refreshIntervalSeconds. A native ad is loaded in onCreateView and destroyed in
 * onDestroyView.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;
import com.bralemex.live.score.scrolltorefresh_latest.PullToRefreshScrollView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.SplashFragment;
import app.cricket.scorecard.Match;
import app.cricket.model.Team;
import app.pulltorefresh.RefreshableView;
import app.settings.SettingsManager;
import app.score.ui.InningsScore;
import app.score.ui.OverListAdapter;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;
import app.match.feed.MatchFeedLoader;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as the pull listener of its own scroll view and as the ResponseCallback set on each
 * Match request it sends, so both user pulls and network results come back into this one instance.
 */
public class OverByOverFragment extends Fragment implements RefreshableView.OnRefreshListener<ScrollView>, ResponseCallback {
    /**
     * Holds the simple name of ALGNSplashScreen, not of this class.
     */
    public final String logTag = ALGNSplashScreen.class.getSimpleName();
    /**
     * Set by setUserVisibleHint. loadCommentary does nothing while it is false, and onSuccess
     * schedules a live-match auto-refresh only while it is true.
     */
    public boolean visibleToUser = false;
    public Activity activity;
    public OverListAdapter overAdapter;
    /**
     * The Match found by URL, or null until one is held for commentaryUrl; while null, becoming
     * visible triggers a network load instead of posting message 2.
     */
    public Match commentary;
    /**
     * Stays empty unless onAttach can build it from the match URL, the match id and the "mini" API
     * path; for example, "api/m", id 42 and path "mini.json" give "api/m/42/mini.json".
     */
    public String commentaryUrl = "";
    /**
     * Set by onRefresh when a pull is accepted; while it is set, further pulls only close the
     * indicator. It is cleared by the tick timer in displayOverData, by onError during a pull, or
     * when offline.
     */
    public Boolean timerRunning = false;
    /**
     * Static, so it is shared by every instance: while one instance has a request in flight, setUserVisibleHint
     * and onRefresh in all instances skip loadCommentary.
     */
    public static Boolean isLoading = false;
    /**
     * tickCount counts the one-second ticks of refreshTimer; refreshIntervalSeconds is the minimum
     * gap between accepted pulls, in whole seconds.
     */
    public int tickCount = 0, refreshIntervalSeconds;
    public MatchMiniScoreFragment miniscoreFragment;
    public CommentaryScorecardFragment scorecardFragment;
    public TextView headingText;
    public PullToRefreshScrollView refreshScrollView;
    public UnifiedNativeAd adView;
    public LinearLayout commentaryList, mainLayout, progressLayout, adContainer;
    public Handler handler;
    public View rootView;
    /**
     * Rebuilt from scratch on each render, so keys from an earlier render never linger. It is then
     * handed to the mini-score fragment's bindMatchData.
     */
    public HashMap<String, String> overParams;
    public Timer refreshTimer;
    public static long lastRefreshMillis;
    /**
     * Time of the last render attempt; onRefresh measures the pull interval from it.
     */
    public long lastRefreshTime;
    /**
     * Static, so the last "AAA vs BBB" title rendered by any instance is visible to all of them.
     */
    public static String matchTitle;
    /**
     * False from onCreate, true once onDestroyView has run.
     */
    public boolean isViewDestroyed;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Normalized summary state taken in onCreateView; displayOverData compares it against
     * "complete" and onCreateView against "preview".
     */
    public String matchState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // OverByOverHandler receives the what 2 and 1000 messages and the delayed auto-refresh
        // messages sent from this class.
        handler = new OverByOverHandler(this);
        try {
            // The URL is built only when the id is nonzero and the shared data has API paths; any
            // exception, such as missing arguments, is caught and leaves commentaryUrl empty.
            if (getArguments().getInt("match_ID") != 0 && AllCommentaryActivity.commentaryData != null && AllCommentaryActivity.commentaryData.apiPaths != null) {
                String commentryBaseUrl = AllCommentaryActivity.commentaryData.summary.matchUrl;

                if (null != commentryBaseUrl) {
                    // Appending the slash only when absent keeps exactly one separator between the
                    // base and the id.
                    if (!commentryBaseUrl.endsWith("/")) {
                        commentryBaseUrl = commentryBaseUrl + "/";
                    }
                    commentaryUrl = commentryBaseUrl + getArguments().getInt("match_ID") + "/" + AllCommentaryActivity.commentaryData.apiPaths.get("mini");
                }
            }
            // A Match already held for this URL lets the first visibility render at once instead
            // of waiting on the network.
            commentary = Match.findByUrl(commentaryUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isViewDestroyed = false;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_over_by_over, container, false);
        rootView = v;

        refreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.pull_refresh_scrollview_over);

        if (refreshScrollView != null) {
            refreshScrollView.setOnRefreshListener(this);
            // Only read when the scroll view exists; otherwise refreshIntervalSeconds stays 0 and
            // every pull passes the interval check.
            refreshIntervalSeconds = SettingsManager.refreshRates.get("pull_to_refresh_disable");
        }
        headingText = (TextView) v.findViewById(R.id.OvS_heading);
        mainLayout = (LinearLayout) v.findViewById(R.id.mainLayoutOver);
        progressLayout = (LinearLayout) v.findViewById(R.id.OvS_progress);
        commentaryList = (LinearLayout) v.findViewById(R.id.OvS_CommentaryList);

        if (AllCommentaryActivity.commentaryData != null) {
            try {
                // If the summary or state is missing, the exception is caught here and neither
                // child fragment is added.
                matchState = app.common.android.net.NetworkUtils.normalizeStatus(AllCommentaryActivity.commentaryData.summary.state);

                // These fields outlive the view, so the null checks keep view recreation from
                // adding a second mini-score or scorecard child.
                if (miniscoreFragment == null) {
                    miniscoreFragment = new MatchMiniScoreFragment();
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.score_fragment_over, miniscoreFragment, "Miniscore")
                            .commitAllowingStateLoss();
                }

                if (scorecardFragment == null) {
                    // A state such as "live" adds the scorecard; an empty state or "preview" does
                    // not.
                    if (matchState.length() > 0 && !matchState.equalsIgnoreCase("preview")) {
                        scorecardFragment = new CommentaryScorecardFragment();
                        // The tags "BATBALL" and "Miniscore" are the ones onDestroy looks up before
                        // removing these fragments, so they must stay in sync.
                        getChildFragmentManager().beginTransaction()
                                .add(R.id.scorecard_fragment_over, scorecardFragment, "BATBALL")
                                .commitAllowingStateLoss();

                        // Shown here, then set INVISIBLE again by displayOverData after each
                        // render.
                        headingText.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // NativeAdHandler gets this fragment so the ad callbacks can reach its views; the load
        // itself is asynchronous.
        nativeAd = new NativeAd(getActivity(), SplashFragment.hajConfig);
        NativeAdListener nativeAdListener = new NativeAdHandler(this);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
        return v;
    }


    @Override
    public void onDestroyView() {
        // Marks the view destroyed, destroys this view's native ad and releases the scroll view
        // found through the activity, if one is still attached.
        isViewDestroyed = true;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (activity != null) {
            // The scroll view is looked up through the activity rather than taken from
            // refreshScrollView.
            MatchFeedLoader.releaseView(activity.findViewById(R.id.pull_refresh_scrollview_over));
        }
        // Only requests a collection; the runtime may ignore it.
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (scorecardFragment != null) {
                // Each child is removed only if the child manager still holds it by tag;
                // exceptions, such as committing after state is saved, are swallowed.
                if (getChildFragmentManager().findFragmentByTag("BATBALL") != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(scorecardFragment)
                            .commit();
                }
            }

            if (miniscoreFragment != null) {
                if (getChildFragmentManager().findFragmentByTag("Miniscore") != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(miniscoreFragment)
                            .commit();
                }
            }
        } catch (Exception ee) {
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later callbacks, refreshActivity and the tick timer see null and skip
        // work on the activity.
        activity = null;
    }

    @Override
    public void onPause() {
        // Drops queued what 2 messages, the auto-refresh built in onSuccess among them.
        handler.removeMessages(2);
        super.onPause();
    }

    @Override
    public void onError(String errorMsg) {
        try {
            // Clearing the shared flag first lets any instance start a new load even if the rest
            // of this handler throws.
            isLoading = false;
            handler.removeMessages(1000);
            // Removing before sending leaves at most one pending message 1000.
            handler.sendEmptyMessage(1000);
            // A failed pull lets the next pull load again.
            if (refreshScrollView != null && refreshScrollView.isRefreshing()) {
                timerRunning = false;
            }
            // After detach getActivity is null; the resulting exception is swallowed, so
            // onRefreshComplete below is then skipped.
            getActivity().setProgressBarIndeterminateVisibility(false);
            if (refreshScrollView != null) {
                refreshScrollView.onRefreshComplete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called on every pull, accepted or not, to report a page view; it assumes the host is an
     * AllCommentaryActivity.
     */
    public void refreshActivity() {
        if (activity != null) {
            ((AllCommentaryActivity) activity).reportPageView();
        }
    }

    @Override
    public void onRefresh(RefreshableView<ScrollView> refreshView) {
        refreshActivity();

        if (!timerRunning) {
            timerRunning = true;
            // Whole seconds are compared. With an interval of 10 and a last render 9.9 s ago, 9900
            // / 1000 is 9, so the pull is closed without loading.
            if ((System.currentTimeMillis() - lastRefreshTime) / 1000 >= refreshIntervalSeconds) {
                // When another load is in flight no request is sent, but timerRunning stays set
                // until a later render's tick timer clears it.
                if (!isLoading) {
                    loadCommentary();
                }
            } else {
                timerRunning = false;
                refreshScrollView.onRefreshComplete();
            }
        } else {
            // A pull during the tick window only closes the indicator.
            refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            visibleToUser = true;
            try {
                if (!isLoading) {
                    if (commentary != null) {
                        // Message 2 goes to OverByOverHandler with the Match already held; only
                        // without one is a network load started.
                        handler.sendEmptyMessage(2);
                    } else {
                        loadCommentary();
                    }
                }
            } catch (Exception e) {
            }

        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commentary != null) {
            // Re-renders from the Match already held, without a network request.
            displayOverData();

            if (overParams != null && miniscoreFragment != null) {
                miniscoreFragment.bindMatchData(overParams);
            }
        }
    }

    @Override
    public void onSuccess(String result) {

        isLoading = false;
        // The rendered data comes from the Match found again by URL; the result string itself is
        // not read here.
        commentary = Match.findByUrl(commentaryUrl);

        displayOverData();
        if (overParams != null) {
            if (miniscoreFragment != null) {
                miniscoreFragment.bindMatchData(overParams);
            }
        }

        // Clearing pending what 2 messages first means a successful load replaces, rather than
        // adds to, the scheduled auto-refresh.
        handler.removeMessages(2);

        try {
            if (PrefsHelper.getBoolean(getActivity(), "auto_refresh", true)) {
                int refreshTime = 0;
                // Seconds become milliseconds: a "commentary" rate of 15 gives 15000 ms, and
                // preview doubles it to 30000 ms. A rate of 0 or less leaves 0, so the message is
                // sent with no delay.
                if (SettingsManager.refreshRates != null && SettingsManager.refreshRates.get("commentary") > 0) {
                    refreshTime = SettingsManager.refreshRates.get("commentary") * 1000;
                }

                // A complete match schedules nothing. A live match needs the adapter idle and the
                // fragment visible; with no overAdapter, or no "commentary" rate, the
                // NullPointerException is caught and no refresh is scheduled.
                String state = app.common.android.net.NetworkUtils.normalizeStatus(commentary.header.state);
                Message m = new Message();
                m.what = 2;
                Bundle bundle = new Bundle();

                // Both flags travel in the message's data to OverByOverHandler.
                bundle.putBoolean("auto.refresh", true);
                bundle.putBoolean("send.analytics.on.auto.refresh", true);
                m.setData(bundle);
                if (!state.equals("complete")) {
                    if (state.equals("preview")) {
                        handler.sendMessageDelayed(m, refreshTime * 2);
                    } else if (!overAdapter.loading && visibleToUser) {
                        handler.sendMessageDelayed(m, refreshTime);
                    }
                }
            }
        } catch (NullPointerException e) {
            // No refresh
        }

        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false);
        }

        if (refreshScrollView != null) {
            refreshScrollView.onRefreshComplete();
        }
    }

    public void loadCommentary() {
        try {
            // Nothing happens while the fragment is not visible, not even the offline handling
            // below.
            if (visibleToUser) {
                if (app.common.android.net.NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity != null) {
                        activity.setProgressBarIndeterminateVisibility(true);
                    }
                    // This is set before sending and cleared again only in onSuccess or onError.
                    isLoading = true;

                    if (commentaryUrl != null) {
                        // A fresh Match carries this fragment as its callback plus the URL, tag
                        // and load time, and its own listeners are what RequestSender receives.
                        Match c = new Match();
                        c.callback = this;
                        c.url = commentaryUrl;
                        c.tag = "OverByOverCommentary";
                        c.loadedAt = System.currentTimeMillis();
                        RequestSender.send(commentaryUrl, c.responseListener, c.errorListener, Request.Method.GET);
                    }
                } else {
                    // Offline, an active pull is closed and timerRunning reset so the next pull is
                    // not blocked.
                    if (refreshScrollView.isRefreshing()) {
                        refreshScrollView.onRefreshComplete();
                        timerRunning = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Team getTeamFor(String id) {
        // IDs are compared as strings against team one's id. Any other ID, including an unknown
        // one, yields team two, and getOtherTeam returns the opposite label for the same ID.
        if (id.equals("" + AllCommentaryActivity.commentaryData.summary.teamOne.id)) {
            return AllCommentaryActivity.commentaryData.summary.teamOne;
        } else {
            return AllCommentaryActivity.commentaryData.summary.teamTwo;
        }
    }

    public final Team getOtherTeam(String id) {
        if (!id.equals("" + AllCommentaryActivity.commentaryData.summary.teamOne.id)) {
            return AllCommentaryActivity.commentaryData.summary.teamOne;
        } else {
            return AllCommentaryActivity.commentaryData.summary.teamTwo;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void displayOverData() {
        Team team1 = null, team2 = null;
        // "#0.00" always gives two decimals: "7.5" becomes "7.50" and ".333" becomes "0.33".
        DecimalFormat df = new DecimalFormat("#0.00");

        try {
            mainLayout.setVisibility(View.VISIBLE);
            headingText.setText(VernacularLoader.translate("Recent Over"));
            overParams = new HashMap<String, String>();
            // A non-empty stateTitle wins over status; a null stateTitle leaves "status" out of
            // the map.
            if (commentary.header.stateTitle != null) {
                if (commentary.header.stateTitle.length() > 0) {
                    overParams.put("status", commentary.header.stateTitle);
                } else {
                    overParams.put("status", commentary.header.status);
                }
            }

            // The batting side's innings come from battingTeam.innings, while the other side's
            // come from bowlingTeam.innings.
            team1 = getTeamFor(commentary.battingTeam.id);

            if (team1 != null) {
                StringBuilder scoreBuilder = new StringBuilder();
                try {
                    ArrayList<InningsScore> innings1List = commentary.battingTeam.innings;
                    if (innings1List != null && innings1List.size() > 0) {
                        InningsScore i1 = innings1List.get(0);

                        String runs = i1.score;
                        String wickets1 = i1.wickets;
                        String overs = i1.overs;
                        Boolean isDeclared = i1.getDeclared();
                        Boolean isFO = i1.getFollowOn();

                        // An all-out innings shows runs only: runs 245 with "10" wickets gives
                        // "245", while 180 with "6" gives "180/6".
                        if (wickets1 != null && wickets1.equals("10")) {
                            overParams.put("team1_score", runs);
                        } else {
                            overParams.put("team1_score", runs + "/" + wickets1);
                        }
                        overParams.put("team1_overs", overs);

                        if (wickets1 != null && wickets1.equals("10")) {
                            scoreBuilder.append(runs);
                        } else {
                            scoreBuilder.append(runs + "/" + wickets1);
                        }

                        // A null flag from getDeclared or getFollowOn throws on unboxing, and the
                        // catch below then skips the rest of this team's values.
                        if (isDeclared) {
                            scoreBuilder.append(" " + VernacularLoader.translate("d"));
                        }

                        if (isFO) {
                            scoreBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                        }
                    }

                    // Only completed matches show a second innings. For example, "320/7 d" then
                    // "150/4" gives "320/7 d & 150/4", and team1_overs is set to null because one
                    // overs value cannot cover both innings.
                    if (matchState.equalsIgnoreCase("complete")) {
                        if (innings1List != null) {
                            if (innings1List.size() > 1) {
                                if (innings1List.size() > 1) {
                                    InningsScore i2 = innings1List.get(1);

                                    String innnings2Runs = i2.score;
                                    String innnings2Wickets = i2.wickets;
                                    Boolean isDeclared = i2.getDeclared();
                                    Boolean isFO = i2.getFollowOn();

                                    scoreBuilder.append(" & ");

                                    if (innnings2Wickets != null && innnings2Wickets.equals("10")) {
                                        scoreBuilder.append(innnings2Runs);
                                    } else {
                                        scoreBuilder.append(innnings2Runs + "/" + innnings2Wickets);
                                    }

                                    if (isDeclared) {
                                        scoreBuilder.append(" " + VernacularLoader.translate("d"));
                                    }

                                    if (isFO) {
                                        scoreBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                                    }

                                    overParams.put("team1_score", scoreBuilder.toString());
                                    overParams.put("team1_overs", null);
                                }
                            }
                        }
                    }
                    overParams.put("team1_teamName", team1.shortName);
                    // A null or non-numeric run rate throws here, and the catch then skips crr and
                    // rrr while keeping the score and name already put.
                    String crr = df.format(Double.parseDouble(commentary.currentRunRate));
                    overParams.put("crr", "" + crr);
                    if (commentary.requiredRunRate != null) {
                        String rrr = df.format(Double.parseDouble(commentary.requiredRunRate));
                        overParams.put("rrr", "" + rrr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Blank or whitespace-only targets are left out.
            if (commentary.target != null && commentary.target.trim().length() > 0) {
                overParams.put("target", commentary.target);
            }

            // getOtherTeam takes the same batting id, so team2 is the side opposite team1.
            team2 = getOtherTeam(commentary.battingTeam.id);

            if (team2 != null) {
                StringBuilder scoreBuilder2 = new StringBuilder();
                try {
                    // Team two's values, team2Available included, are set only when bowlingTeam is
                    // present.
                    if (commentary.bowlingTeam != null) {
                        ArrayList<InningsScore> innings1List2 = commentary.bowlingTeam.innings;
                        if (innings1List2 != null && innings1List2.size() > 0) {
                            InningsScore i1 = innings1List2.get(0);

                            String runs2 = i1.score;
                            String wickets2 = i1.wickets;
                            String overs = i1.overs;
                            Boolean isDeclared2 = i1.getDeclared();
                            Boolean isFO2 = i1.getFollowOn();

                            if (wickets2 != null && wickets2.equals("10")) {
                                overParams.put("team2_score", runs2);
                            } else {
                                overParams.put("team2_score", runs2 + "/" + wickets2);
                            }
                            overParams.put("team2_overs", overs);

                            if (wickets2 != null && wickets2.equals("10")) {
                                scoreBuilder2.append(runs2);
                            } else {
                                scoreBuilder2.append(runs2 + "/" + wickets2);
                            }
                            if (isDeclared2) {
                                scoreBuilder2.append(" " + VernacularLoader.translate("d"));
                            }
                            if (isFO2) {
                                scoreBuilder2.append(" " + VernacularLoader.translate("(f/o)"));
                            }
                        }

                        // Same two-innings joining as for team one, applied to the bowling side's
                        // innings list.
                        if (matchState.equalsIgnoreCase("complete")) {
                            if (innings1List2 != null) {
                                if (innings1List2.size() > 1) {
                                    if (innings1List2.size() > 1) {
                                        InningsScore i2 = innings1List2.get(1);

                                        String innnings2Runs = i2.score;
                                        String innnings2Wickets = i2.wickets;
                                        Boolean isDeclared = i2.getDeclared();
                                        Boolean isFO = i2.getFollowOn();

                                        scoreBuilder2.append(" & ");

                                        if (innnings2Wickets != null && innnings2Wickets.equals("10")) {
                                            scoreBuilder2.append(innnings2Runs);
                                        } else {
                                            scoreBuilder2.append(innnings2Runs + "/" + innnings2Wickets);
                                        }
                                        if (isDeclared) {
                                            scoreBuilder2.append(" " + VernacularLoader.translate("d"));
                                        }
                                        if (isFO) {
                                            scoreBuilder2.append(" " + VernacularLoader.translate("(f/o)"));
                                        }
                                        overParams.put("team2_score", scoreBuilder2.toString());
                                        overParams.put("team2_overs", null);
                                    }
                                }
                            }
                        }
                        // Set whenever bowlingTeam exists, even if it has no innings yet.
                        overParams.put("team2Available", "true");
                        overParams.put("team2_teamName", team2.shortName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (team1 != null & team2 != null) {
                try {
                    // The title is kept in the static field and pushed to the activity's action
                    // bar; a non-AllCommentaryActivity host throws and is caught.
                    matchTitle = team1.shortName + " vs " + team2.shortName;
                    ((AllCommentaryActivity) activity).setActionBarTitle(matchTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            View fView = null;
            if (commentary.commentLines != null && commentary.commentLines.size() != 0) {
                // A new adapter is built on every render, and the old rows are removed before its
                // rows are added.
                overAdapter = new OverListAdapter(commentaryList, refreshScrollView, activity, commentaryUrl,
                        matchState, commentary.commentLines, progressLayout);

                if (commentaryList.getChildCount() > 0) {
                    commentaryList.removeAllViews();
                }
                // For a complete match every row is added. Otherwise row 0 is held back as fView
                // for the scorecard fragment; with five rows, four go into the list.
                for (int i = 0, count = overAdapter.getCount(); i < count; i++) {
                    if (matchState.equalsIgnoreCase("complete")) {
                        commentaryList.addView(overAdapter.getView(i, null, null));
                    } else {
                        if (i == 0) {
                            fView = overAdapter.getView(i, null, null);
                        } else {
                            commentaryList.addView(overAdapter.getView(i, null, null));
                        }
                    }
                }

                lastRefreshTime = System.currentTimeMillis();
            }

            try {
                headingText.setVisibility(View.INVISIBLE);

                // This runs after every render, including when there are no comment lines, and
                // passes the current over's row (null when there is none).
                if (scorecardFragment != null) {
                    scorecardFragment.bindMatchScorecard(commentary, fView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The tick timer starts only when a pull set timerRunning; it holds off new pulls for
        // about refreshStopRate seconds.
        if (timerRunning) {
            refreshScrollView.onRefreshComplete();
            if (refreshTimer != null) {
                // Cancelling the previous timer keeps just one timer counting ticks.
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();
            try {
                // First tick at once, then every 1000 ms. With refreshStopRate 30, ticks at 0 to
                // 29 s raise tickCount to 30, and the tick at 30 s cancels the timer and clears
                // timerRunning.
                refreshTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Run on UI thread; once the activity is gone or finishing, the timer ends.
                        Activity host = activity;
                        if (host != null && !host.isFinishing()) {
                            host.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (tickCount >= commentary.refreshStopRate) {
                                            refreshTimer.cancel();
                                            tickCount = 0;
                                            timerRunning = false;
                                        } else {
                                            tickCount++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // This branch runs on the timer thread, not the UI thread.
                            refreshTimer.cancel();
                            tickCount = 0;
                            timerRunning = false;
                        }
                    }
                }, 0, 1000);
            } catch (Exception e) {
                // If scheduling fails, the flag is cleared at once so pulls are not blocked.
                timerRunning = false;
                refreshTimer.cancel();
            }
        }
        // Updated even when rendering failed or had no rows, so the pull interval counts from the
        // last render attempt.
        lastRefreshTime = System.currentTimeMillis();
    }
}
