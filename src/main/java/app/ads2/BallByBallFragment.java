/*
 * Shows a cricket match's ball-by-ball commentary in a pull-to-refresh page, with a mini score
 * header and an optional scorecard part added as child fragments. onAttach builds the commentary
 * url from AllCommentaryActivity's shared data and takes any cached MatchDetails for it. After
 * onResume, setUserVisibleHint calls requestCommentaryUpdate, which either posts message 2 to the
 * handler when data is held or calls fetchCommentary to send a GET through RequestSender.
 * onSuccess reads the result back by url, updateScoreViews fills scoreValues and rebuilds the
 * commentary table, and a delayed message 2 is queued unless the match is complete. The static
 * isLoading flag and a one-second cooldown timer limit how often pull-to-refresh can reach the
 * network.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;
import com.bralemex.live.score.scrolltorefresh_latest.PullToRefreshScrollView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.SplashFragment;
import app.cricket.model.Team;
import app.cricket.scorecard.MatchDetails;
import app.match.feed.MatchFeedLoader;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.pulltorefresh.RefreshableView;
import app.score.ui.InningsScore;
import app.score.ui.OverInfo;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BallByBallFragment extends Fragment implements RefreshableView.OnRefreshListener<ScrollView>, ResponseCallback {
    /**
     * Static, so every instance of this fragment shares it. A load running in one instance makes
     * requestCommentaryUpdate and onRefresh skip fetching in all of them until onSuccess or
     * onError clears it.
     */
    public static Boolean isLoading = false;
    public final String logTag = ALGNSplashScreen.class.getSimpleName();
    /**
     * Null until onCreateView inflates the layout; updateScoreViews finds the commentary table
     * through it.
     */
    public View rootView = null;
    /**
     * Set in onAttach and cleared in onDetach; it serves as the Context for every row view built
     * in updateScoreViews and is checked by the cooldown timer on each tick.
     */
    public Activity activity;
    /**
     * tracks whether the fragment is visible to the user.
     */
    public Boolean isUserVisible = false;
    /**
     * Set false in onCreate and true in onDestroyView.
     */
    public boolean isViewDestroyed;
    /**
     * Built as matchUrl + "/" + match id + "/" + the "commentary" api path. It is also the key
     * MatchDetails.findByUrl uses in onAttach and onSuccess.
     */
    public String commentaryUrl = null;
    /**
     * Stays true until onResume runs. While it is true, becoming visible in setUserVisibleHint only records the url and
     * visibility, unless commentaryOnly or forceReload asks for a load.
     */
    public boolean isResumePending = true;
    public LinearLayout mainLayout;
    /**
     * Added once under the tag "Miniscore" in onCreateView; onResume and onSuccess pass it
     * scoreValues.
     */
    public MatchMiniScoreFragment miniScoreFragment;
    /**
     * Added under the tag "BATBALL" only when the match status is non-empty and not "preview"; it
     * receives the whole MatchDetails from updateScoreViews.
     */
    public CommentaryScorecardFragment batBallFragment;
    /* scores stored to show on the mini score area of the screen */
    public HashMap<String, String> scoreValues;
    public TextView commentaryHeader;
    /* Handler for handling Update messages */
    public Handler handler;
    public PullToRefreshScrollView pullToRefreshLayout;
    /**
     * Only ever incremented, so the stripe colour of the first row in a redraw depends on how many
     * rows earlier draws produced.
     */
    public int commentaryRowCount;
    /**
     * True from an accepted pull until the cooldown timer in updateScoreViews ends. While it is
     * true, further pulls only close the spinner.
     */
    public Boolean isRefreshing = false;
    /**
     * Minimum seconds between network-backed pulls. If the settings lookup throws, it keeps its
     * previous value, which is 0 at first, so every pull qualifies.
     */
    public int refreshIntervalSeconds;
    public UnifiedNativeAd unifiedNativeAd;
    /**
     * Cooldown timer started after a refresh draw. Any older timer is cancelled before a new one
     * is made.
     */
    public Timer refreshTimer;
    /**
     * Data for commentaryUrl, taken from the cache in onAttach or read back in onSuccess. onResume
     * and requestCommentaryUpdate only draw when it is non-null.
     */
    public MatchDetails commentaryData;
    /**
     * The summary state as normalized in onCreateView. updateScoreViews compares it with
     * "complete" to decide whether second innings are shown.
     */
    public String matchStatus;
    /**
     * Zero until the first refresh draw, so the first pull always passes the interval check in
     * onRefresh.
     */
    public long lastRefreshTime;
    /**
     * Ticks counted by the cooldown timer; reset to 0 whenever the timer stops itself.
     */
    public int secondsElapsed = 0;
    /**
     * Created and loaded on every onCreateView and destroyed in onDestroyView, so each view has
     * its own ad.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    /**
     * Team whose id matches the given id
     */
    public final Team findTeamById(String teamId) {
        // Prefixing "" turns the id into a String so it can be compared with teamId. Any id
        // other than teamOne's, including an unknown one, gives teamTwo, so the result is never
        // null. A null teamId throws.
        if (teamId.equals("" + AllCommentaryActivity.commentaryData.summary.teamOne.id)) {
            return AllCommentaryActivity.commentaryData.summary.teamOne;
        } else {
            return AllCommentaryActivity.commentaryData.summary.teamTwo;
        }

    }

    /**
     * The team whose id does not match the given id
     */
    public final Team findOpponentTeam(String teamId) {
        // The mirror of findTeamById: only teamOne's own id gives teamTwo.
        if (!teamId.equals("" + AllCommentaryActivity.commentaryData.summary.teamOne.id)) {
            // Example: with teamOne id 5, the id "7" returns teamOne and "5" returns teamTwo.
            return AllCommentaryActivity.commentaryData.summary.teamOne;
        } else {
            return AllCommentaryActivity.commentaryData.summary.teamTwo;
        }
    }

    /**
     * Fetch fresh commentary data from the server.
     */
    public void fetchCommentary() {
        try {
            // A hidden page makes no network call. setUserVisibleHint starts a load when the page becomes visible.
            if (!isUserVisible) {
                return;
            }

            if (!app.common.android.net.NetworkUtils.isNetworkAvailable(activity)) {
                // Closes an open pull spinner so it does not keep spinning when no request is
                // sent, and lets the next pull fetch again.
                if (pullToRefreshLayout != null && pullToRefreshLayout.isRefreshing()) {
                    pullToRefreshLayout.onRefreshComplete();
                    isRefreshing = false;
                }
                return;
            }

            // Shows the title-bar progress indicator; onSuccess and onError hide it again.
            if (activity != null) {
                activity.setProgressBarIndeterminateVisibility(true);
            }

            // Set before the request is sent so requestCommentaryUpdate and onRefresh in any
            // instance stop starting another load until onSuccess or onError clears it.
            isLoading = true;
            // fetch the data
            if (commentaryUrl != null) {
                // The new MatchDetails only carries the listeners and request fields. onSuccess
                // ignores the response text and reads the loaded data back with
                // MatchDetails.findByUrl(commentaryUrl).
                MatchDetails request = new MatchDetails();
                String url = this.commentaryUrl;
                request.resultListener = this;
                request.url = url;
                request.tag = "BallByBallCommentary";
                request.lastUpdate = System.currentTimeMillis();
                // The result comes back through the listeners of request, which report to
                // callback, that is, to this fragment's onSuccess or onError.
                RequestSender.send(url, request.responseListener, request.errorListener, Request.Method.GET);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notify the activity to report a page view
     */
    public void notifyActivityRefresh() {
        if (activity != null) {
            ((AllCommentaryActivity) activity).reportPageView();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Created here, before any code that queues message 2. onPause, onSuccess and onError use
        // it without a null check.
        handler = new BallByBallHandler(this);
        try {
            // The url is built here only when the arguments carry a non-zero match_ID and the
            // activity's shared data has apiPaths. Otherwise commentaryUrl stays null, and setUserVisibleHint builds
            // it when the page is shown. Example: base "feed", id 123 and path "c" give
            // "feed/123/c".
            if (getArguments().getInt("match_ID") != 0 && AllCommentaryActivity.commentaryData != null && AllCommentaryActivity.commentaryData.apiPaths != null) {
                String baseUrl = AllCommentaryActivity.commentaryData.summary.matchUrl;
                if (baseUrl != null) {
                    commentaryUrl = (!baseUrl.endsWith("/") ? baseUrl + "/" : baseUrl) + getArguments().getInt("match_ID") + "/" + AllCommentaryActivity.commentaryData.apiPaths.get("commentary");
                    // Picks up any data already held for this url, so onResume can draw it without
                    // waiting for the network.
                    commentaryData = MatchDetails.findByUrl(commentaryUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Cleared here and set again in onDestroyView.
        isViewDestroyed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_ball_by_ball, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rootView != null) {
            pullToRefreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.pulltorefresh_ball);
            commentaryHeader = (TextView) rootView.findViewById(R.id.commentary_header);
            mainLayout = (LinearLayout) rootView.findViewById(R.id.mainLayoutBall);
        }

        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshLayout.setOnRefreshListener(this);

        try {
            // The value is unboxed into an int. An absent entry throws, and the empty catch keeps
            // the old value.
            refreshIntervalSeconds = SettingsManager.refreshRates.get("pull_to_refresh_disable");
        } catch (Exception e) {

        }

        if (AllCommentaryActivity.commentaryData != null) {
            try {
                // Taken from summary.state and fixed when the view is created. onSuccess reads
                // header.state separately for its auto-refresh decision.
                matchStatus = app.common.android.net.NetworkUtils.normalizeStatus(AllCommentaryActivity.commentaryData.summary.state);
                // The null checks add each child fragment only once per instance, even when the
                // view is created again.
                if (miniScoreFragment == null) {
                    miniScoreFragment = new MatchMiniScoreFragment();
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.score_fragment, miniScoreFragment, "Miniscore")
                            .commit();
                }

                // An empty status or "preview", in any case, leaves the scorecard part out, and
                // updateScoreViews then skips bindInningsData.
                if (batBallFragment == null && matchStatus.length() > 0 && !matchStatus.equalsIgnoreCase("preview")) {
                    batBallFragment = new CommentaryScorecardFragment();
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.scorecard_fragment, batBallFragment, "BATBALL")
                            .commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new ad is requested with the placement in SplashFragment.hajConfig.
        // FacebookNativeAdListener gets this fragment so it can reach the ad fields.
        nativeAd = new NativeAd(getActivity(), SplashFragment.hajConfig);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new FacebookNativeAdListener(this))
                        .build());
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        if (nativeAd != null) {
            // Destroys this view's ad, since the next onCreateView creates and loads a new one.
            nativeAd.destroy();
        }

        try {
            if (activity != null) {
                MatchFeedLoader.releaseView(activity.findViewById(R.id.pulltorefresh_ball));
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each child is removed only while it is still registered under its tag. Any failure,
            // such as committing after state was saved, is ignored.
            if (batBallFragment != null && getChildFragmentManager().findFragmentByTag("BATBALL") != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(batBallFragment)
                        .commit();
            }
            if (miniScoreFragment != null && getChildFragmentManager().findFragmentByTag("Miniscore") != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(miniScoreFragment)
                        .commit();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With activity null, the cooldown timer ends and the null checks stop using it.
        activity = null;
    }

    @Override
    public void onPause() {
        // Drops any queued message 2 so no scheduled auto refresh is handled while paused. Only
        // onSuccess, onError and requestCommentaryUpdate queue it again.
        handler.removeMessages(2);
        super.onPause();
    }

    /**
     * Pull to refresh starts
     */
    @Override
    public void onRefresh(RefreshableView<ScrollView> view) {
        // Reports a page view on every pull, including pulls that are then skipped.
        notifyActivityRefresh();

        if (!isRefreshing) {
            isRefreshing = true;
            // only trigger a network call if the refresh interval has passed since the last refresh
            if (((System.currentTimeMillis() - lastRefreshTime) / 1000) >= refreshIntervalSeconds) {
                // skip if a load is already running
                if (isLoading) {
                    // Leaves the spinner open and isRefreshing true; the running load's onSuccess
                    // or onError closes the spinner.
                    return;
                }
                this.fetchCommentary();
            } else {
                isRefreshing = false;
                pullToRefreshLayout.onRefreshComplete();
            }
        } else {
            // A pull during an active refresh or cooldown only closes the spinner.
            pullToRefreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void onError(String error) {
        try {
            // Cleared first so a later update or pull can fetch again after the failure.
            isLoading = false;
            if (pullToRefreshLayout != null && pullToRefreshLayout.isRefreshing()) {
                pullToRefreshLayout.onRefreshComplete();
                isRefreshing = false;
            }
            // remove the previous messages
            handler.removeMessages(2);
            // Queues message 2 at once, replacing any pending one, so the handler still runs after
            // a failed load.
            handler.sendEmptyMessage(2);
            // getActivity() is null after detach; the NullPointerException is caught and the last
            // onRefreshComplete is skipped.
            getActivity().setProgressBarIndeterminateVisibility(false);
            // finish the pull to refresh
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.onRefreshComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, setUserVisibleHint goes on to requestCommentaryUpdate whenever the page becomes visible.
        isResumePending = false;
        // Draws whatever data is held but never fetches; a fetch waits for setUserVisibleHint or a
        // pull.
        if (commentaryData != null) {
            updateScoreViews();
            if (scoreValues != null && miniScoreFragment != null) {
                miniScoreFragment.bindMatchData(scoreValues);
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        isLoading = false;
        // The response text is not parsed here; the loaded data is read back by url.
        commentaryData = MatchDetails.findByUrl(commentaryUrl);
        updateScoreViews();
        if (scoreValues != null && miniScoreFragment != null) {
            miniScoreFragment.bindMatchData(scoreValues);
        }

        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false);
        }
        // remove the previous messages
        handler.removeMessages(2);
        try {
            // if the setting is enabled to not auto refresh, dont do auto refresh
            if (PrefsHelper.getBoolean(getActivity(), "auto_refresh", true)) {
                int refreshTime = 0;
                // The rate is in seconds. Example: 15 gives 15000 ms, so a live match queues
                // message 2 after 15 s and a preview after 30 s. A rate of 0 or less leaves the
                // delay at 0. An absent rate throws, and the catch skips the queueing.
                if (SettingsManager.refreshRates != null && SettingsManager.refreshRates.get("commentary") > 0) {
                    refreshTime = SettingsManager.refreshRates.get("commentary") * 1000;
                }
                // Uses header.state from the fresh data, not the matchStatus fixed in
                // onCreateView.
                String status = app.common.android.net.NetworkUtils.normalizeStatus(commentaryData.header.state);

                // do the auto refresh, if the match is still not complete
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putBoolean("auto.refresh", true);
                bundle.putBoolean("send.analytics.on.auto.refresh", true);
                msg.setData(bundle);
                // For a complete match, nothing is queued, so auto refresh stops.
                if (status.equals("complete")) {
                } else if (status.equals("preview")) {
                    handler.sendMessageDelayed(msg, 2 * refreshTime);
                } else {
                    handler.sendMessageDelayed(msg, refreshTime);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // finish the pull to refresh
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Must be set before requestCommentaryUpdate, since fetchCommentary returns early for
            // a hidden page.
            isUserVisible = true;
            // Requires AllCommentaryActivity.commentaryData and its apiPaths to be set whenever the
            // page becomes visible.
            String key = getArguments().getInt("match_ID") + "/" + AllCommentaryActivity.commentaryData.apiPaths.get("commentary");
            if (commentaryUrl == null) {
                String baseUrl = AllCommentaryActivity.commentaryData.summary.matchUrl;
                if (!baseUrl.endsWith("/")) {
                    commentaryUrl = baseUrl + "/";
                } else {
                    commentaryUrl = baseUrl;
                }
                commentaryUrl = commentaryUrl + getArguments().getInt("match_ID") + "/" + AllCommentaryActivity.commentaryData.apiPaths.get("commentary");
                // While resume is pending, only the url is prepared. onResume later draws whatever data
                // is held.
                if (isResumePending && !AllCommentaryActivity.commentaryOnly && !PlayerData.forceReload) {
                    return;
                }
                // Reached after onResume, or earlier when commentaryOnly or forceReload is set.
                requestCommentaryUpdate();
            } else {
                // if the fragment is resuming and no reload is forced, keep the previously loaded data
                if (isResumePending && !AllCommentaryActivity.commentaryOnly && !PlayerData.forceReload) {
                    return;
                }
                requestCommentaryUpdate();
            }
        } else {
            // Hiding only clears the flag. A queued message 2 and a request already sent are left
            // as they are.
            isUserVisible = false;
        }
    }

    /**
     * will fill commentary data and set views on the page
     */

    public final void updateScoreViews() {
        // Two decimals with at least one integer digit. Example: "7.5" gives "7.50" and "12" gives
        // "12.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        Team team1 = null, team2 = null;
        try {
            mainLayout.setVisibility(View.VISIBLE);

            // A fresh map, so keys from an earlier draw, such as "rrr", do not persist once the
            // new data lacks them.
            scoreValues = new HashMap<String, String>();

            String result = null;
            String currentRunRate = null;
            String target = null;
            String requiredRunRate = null;

            // A non-empty stateTitle is shown as the status, an empty one falls back to
            // header.status, and a null one adds no "status" key.
            result = commentaryData.header.stateTitle;
            if (result != null) {
                if (result.toString().length() > 0) {
                    scoreValues.put("status", commentaryData.header.stateTitle);
                } else {
                    scoreValues.put("status", commentaryData.header.status);
                }
            }
            commentaryHeader.setText(VernacularLoader.translate("Commentary"));


            // The batting team fills the team1 keys. findTeamById gives teamTwo for any id that is
            // not teamOne's, so the result is never null.
            team1 = findTeamById(commentaryData.bat_team.id);
            try {
                if (team1 != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (commentaryData.bat_team.innings != null && commentaryData.bat_team.innings.size() > 0) {
                        ArrayList<InningsScore> inningsList = commentaryData.bat_team.innings;
                        // Only the first innings is read here; a second is added below only when
                        // the match is complete.
                        InningsScore set = inningsList.get(0);
                        String score = set.getScore();
                        String wickets = set.getWickets();
                        String team1Overs = set.getOvers();
                        Boolean isDeclared = set.getDeclared();
                        Boolean isFO = set.getFollowOn();
                        // if allout, dont show wickets
                        if (wickets != null && (wickets.equals("10"))) {
                            scoreValues.put("team1_score", score);
                        } else {
                            scoreValues.put("team1_score", score + "/" + wickets);
                        }
                        scoreValues.put("team1_overs", team1Overs);
                        // if allout, dont show wickets
                        if (wickets != null && (wickets.equals("10"))) {
                            stringBuilder.append(score);
                        } else {
                            stringBuilder.append(score + "/" + wickets);
                        }
                        // The flags are unboxed. A null flag throws, and the inner catch skips the
                        // rest of this block, including the team name and run rates.
                        if (isDeclared) {
                            stringBuilder.append(" " + VernacularLoader.translate("d"));
                        }
                        if (isFO) {
                            stringBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                        }
                    }

                    // for a completed match, add the second innings score
                    if (matchStatus.equalsIgnoreCase("complete")) {
                        if (commentaryData.bat_team.innings != null && (commentaryData.bat_team.innings.size() > 1 && commentaryData.bat_team.innings.size() > 1)) {
                            ArrayList<InningsScore> inningsList = commentaryData.bat_team.innings;
                            InningsScore set = inningsList.get(1);
                            String score = set.getScore();
                            String wickets = set.getWickets();
                            Boolean isDeclared = set.getDeclared();
                            Boolean isFO = set.getFollowOn();

                            stringBuilder.append(" & ");
                            // if allout, dont show wickets
                            if (wickets != null && (wickets.equals("10"))) {
                                stringBuilder.append(score);
                            } else {
                                stringBuilder.append(score + "/" + wickets);
                            }
                            if (isDeclared) {
                                stringBuilder.append(" " + VernacularLoader.translate("d"));
                            }
                            if (isFO) {
                                stringBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                            }
                            scoreValues.put("team1_score", stringBuilder.toString());
                            scoreValues.put("team1_overs", null);
                        }
                    }

                    scoreValues.put("team1_teamName", team1.getShortName());
                    currentRunRate = commentaryData.current_run_rate;
                    // A null or non-numeric current run rate throws, and the catch skips the
                    // required-rate step.
                    scoreValues.put("crr", df.format(Double.parseDouble(currentRunRate)));
                    // set the RRR value only if it is present
                    requiredRunRate = commentaryData.required_run_rate;
                    if (requiredRunRate != null) {
                        scoreValues.put("rrr", df.format(Double.parseDouble(requiredRunRate)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // update the bat ball fragment with the loaded data
                if (batBallFragment != null && commentaryData != null)
                    batBallFragment.bindInningsData(commentaryData);

                target = commentaryData.target;
                // A blank or whitespace-only target adds no "target" key.
                if (target != null && target.trim().length() > 0) {
                    scoreValues.put("target", (commentaryData.target));
                }
                // team2 is the bowling side, chosen as the team whose id differs from the batting
                // team's.
                team2 = findOpponentTeam(commentaryData.bat_team.getId());
                if (team2 != null) {
                    StringBuilder stringBuilder = new StringBuilder();

                    // Without bow_team, no team2 keys are set, and "team2Available" is left out.
                    if (commentaryData.bow_team != null) {
                        if (commentaryData.bow_team.getInnings() != null && commentaryData.bow_team.getInnings().size() > 0) {
                            ArrayList<InningsScore> inningsList = commentaryData.bow_team.getInnings();
                            InningsScore set = inningsList.get(0);
                            String score1 = set.getScore();
                            String wickets = set.getWickets();
                            String team2Overs = set.getOvers();
                            Boolean isDeclared = set.getDeclared();
                            Boolean isFO = set.getFollowOn();
                            // if allout, dont show wickets
                            if (wickets != null && (wickets.equals("10"))) {
                                scoreValues.put("team2_score", score1);
                            } else {
                                scoreValues.put("team2_score", score1 + "/" + wickets);
                            }
                            scoreValues.put("team2_overs", team2Overs);
                            // if allout, dont show wickets
                            if (wickets != null && (wickets.equals("10"))) {
                                stringBuilder.append(score1);
                            } else {
                                stringBuilder.append(score1 + "/" + wickets);
                            }
                            if (isDeclared) {
                                stringBuilder.append(" " + VernacularLoader.translate("d"));
                            }
                            if (isFO) {
                                stringBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                            }
                        }

                        // for a completed match, add the second innings score
                        if (matchStatus.equalsIgnoreCase("complete")) {
                            if (commentaryData.bow_team.getInnings() != null && (commentaryData.bow_team.getInnings().size() > 1 && commentaryData.bow_team.getInnings().size() > 1)) {
                                ArrayList<InningsScore> inningsList = commentaryData.bow_team.getInnings();
                                InningsScore set1 = inningsList.get(1);
                                String score1 = set1.getScore();
                                String wickets = set1.getWickets();
                                Boolean isDeclared = set1.getDeclared();
                                Boolean isFO = set1.getFollowOn();

                                stringBuilder.append(" & ");
                                // if allout, dont show wickets
                                if (wickets != null && (wickets.equals("10"))) {
                                    stringBuilder.append(score1);
                                } else {
                                    stringBuilder.append(score1 + "/" + wickets);
                                }
                                if (isDeclared) {
                                    stringBuilder.append(" " + VernacularLoader.translate("d"));
                                }
                                if (isFO) {
                                    stringBuilder.append(" " + VernacularLoader.translate("(f/o)"));
                                }
                                scoreValues.put("team2_score", stringBuilder.toString());
                                scoreValues.put("team2_overs", null);
                            }
                        }

                        scoreValues.put("team2Available", "true");
                        scoreValues.put("team2_teamName", team2.getShortName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: short names "AAA" and "BBB" give the title "AAA vs BBB". team2 stays null
            // when the bowling block throws before findOpponentTeam.
            if (team1 != null && team2 != null) {
                try {
                    // because this events calls the parent activity's methods, so making them crash free by try catch
                    // update the activity's views
                    ((AllCommentaryActivity) activity).setActionBarTitle(team1.getShortName() + " vs " + team2.getShortName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // update data now
            if (commentaryData.comm_lines != null && commentaryData.comm_lines.size() > 0) {
                List<OverInfo> commentaryWrapper = new ArrayList<OverInfo>(commentaryData.comm_lines.values());
                TableLayout commentarytable = (TableLayout) rootView.findViewById(R.id.commentary_commdata);
                // clear entries first
                while (commentarytable.getChildCount() > 0) {
                    commentarytable.removeViewAt(0);
                }
                // adding commentary data to the tabel
                for (int idx = 0; idx < commentaryData.comm_lines.size(); idx++) {
                    String type = null;
                    String over = null;
                    String comment = null;

                    // Create Over view
                    type = (commentaryWrapper.get(idx)).getEvent();
                    over = (commentaryWrapper.get(idx)).getOverNumber();
                    comment = (commentaryWrapper.get(idx)).getCommentary();
                    // A line with no comment text makes no row; only rows that are drawn advance
                    // the stripe counter.
                    if (comment != null && comment.length() > 0) {
                        commentaryRowCount += 1;
                        TableRow commentaryRow = new TableRow(activity);
                        // set commentary row color based on even or not
                        if (commentaryRowCount % 2 == 0) {
                            commentaryRow.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            commentaryRow.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
                        }

                        commentaryRow.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Later setPadding calls replace this. Density 1.5 or more gives a 6 px
                        // left pad and lower densities 4 px; rows with an over number end with 10
                        // px top and bottom.
                        commentaryRow.setPadding(5, 5, 5, 5);
                        if (ALGNSplashScreen.screenDensity >= 1.5f) {
                            commentaryRow.setPadding(6, 0, 0, 0);
                        } else {
                            commentaryRow.setPadding(4, 0, 0, 0);
                        }

                        // Create View for Over
                        TextView overview = new TextView(activity);

                        overview.setTextColor(getResources().getColor(R.color.black));
                        if (over != null && over.length() > 0) {

                            overview.setText(over + " ");
                            overview.setPadding(4, 2, 4, 2);

                            // With an event type, the over number sits above an icon in a vertical
                            // layout. "four", "six", "wicket" and "wide" must match exactly, and
                            // "noball" in any case. Any other type leaves the icon empty.
                            if (type != null && type.length() > 0) {
                                // create linear layout for over and icon
                                LinearLayout overlayout = new LinearLayout(activity);
                                overlayout.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                                overlayout.setGravity(Gravity.CENTER_HORIZONTAL);
                                overlayout.setOrientation(LinearLayout.VERTICAL);
                                overlayout.addView(overview);
                                // Create Imageview
                                ImageView icon = new ImageView(activity);
                                icon.setPadding(0, 0, 0, 3);
                                // set image based on the type of the over
                                if ("four".equals(type)) {
                                    icon.setImageResource(R.drawable.four);
                                } else if ("six".equals(type)) {
                                    icon.setImageResource(R.drawable.six);
                                } else if ("wicket".equals(type)) {
                                    icon.setImageResource(R.drawable.out);
                                } else if ("wide".equals(type)) {
                                    icon.setImageResource(R.drawable.wide);
                                } else if ("noball".equalsIgnoreCase(type)) {
                                    icon.setImageResource(R.drawable.noball);
                                }
                                icon.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                overlayout.addView(icon);
                                commentaryRow.addView(overlayout,
                                        new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                            } else {
                                commentaryRow.addView(overview,
                                        new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }

                        TextView commentaryText = new TextView(activity);
                        commentaryText.setPadding(4, 4, 0, 4);
                        commentaryText.setLineSpacing(3f, 1f);
                        commentaryText.setTextSize(17);

                        commentaryText.setTextColor(getResources().getColor(R.color.black));
                        // The commentary text is parsed as HTML, so markup in it is rendered.
                        commentaryText.setText(Html.fromHtml(comment));

                        // Add Over and comment view to a row and add that row to table
                        if (over != null && over.length() > 0) {
                            commentaryRow.setPadding(0, 10, 0, 10);
                            commentaryRow.addView(commentaryText, new TableRow.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            commentarytable.addView(commentaryRow,
                                    new TableLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else {// add only the comment view if over view is null or empty
                            commentaryText.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));

                            // set commentary row color based on even or not
                            if (commentaryRowCount % 2 == 0) {
                                commentaryText.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                commentaryText.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
                            }
                            commentarytable.addView(commentaryText,
                                    new TableLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    } else {
                        if (type != null) {
                            if (type.equals("over-break")) {

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* If a call is made from a refresh, finish the pull to refresh */
        if (isRefreshing) {
            pullToRefreshLayout.onRefreshComplete();
            // Cancels the earlier cooldown so only one timer counts at a time.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();
            try {
                // Ticks every second from now. Example: with refresh_stop_rate 5, the first five
                // ticks raise secondsElapsed to 5, and the sixth, about 5 s in, cancels the timer
                // and clears isRefreshing.
                refreshTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Once the activity is gone or finishing, the timer ends with the cooldown.
                        Activity host = activity;
                        if (host != null && !host.isFinishing()) {
                            host.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (secondsElapsed >= commentaryData.refresh_stop_rate) {
                                            refreshTimer.cancel();
                                            secondsElapsed = 0;
                                            isRefreshing = false;
                                        } else {
                                            secondsElapsed++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            refreshTimer.cancel();
                            secondsElapsed = 0;
                            isRefreshing = false;
                        }

                    }

                }, 0, 1000);
            } catch (Exception e) {
                // If scheduling fails, the flag is cleared at once so pulls are not blocked.
                isRefreshing = false;
                refreshTimer.cancel();
            }

            // record the last refresh time
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Shows the loaded commentary or fetches it if none is loaded.
     */
    public final void requestCommentaryUpdate() {
        try {
            // Skips while any instance is loading, because isLoading is static.
            if (isLoading) {
                return;
            }
            if (commentaryData != null) {
                // Held data goes to the handler as message 2; only when nothing is held does a
                // network fetch start.
                handler.sendEmptyMessage(2);
            } else {
                fetchCommentary();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
