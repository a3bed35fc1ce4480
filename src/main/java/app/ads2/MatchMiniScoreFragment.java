/*
 * Shows a compact scoreboard for one match. bindViews caches the layout's views in fields, and
 * onCreateView then chooses which score rows and target row to show from the normalized match
 * state. bindMatchData takes a map of string fields and fills the team, score, overs, target and
 * run-rate texts. For a preview match, updateCounter runs a MatchCountdownTimer that rewrites the
 * hours-minutes and seconds views once a second. The timer is the only running state, and
 * onDestroyView cancels it. Views must be bound before bindMatchData or updateCounter runs, since
 * both dereference the cached fields and rootView.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.score.ui.VernacularLoader;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Mini scoreboard for one match. It reads state from
 * AllCommentaryActivity.commentaryData.summary and shows either the score rows or a countdown
 * to the start.
 */
public class MatchMiniScoreFragment extends Fragment {

    /**
     * Assigned in onCreateView only after bindViews succeeds; updateCounter and the countdown
     * timer look up the counter views through it.
     */
    public View rootView;
    /**
     * Filled by bindViews; each field stays null until onCreateView has run.
     */
    public TextView team1NameText,
            team1ScoreText,
            team1OversText,
            team2NameText,
            team2ScoreText,
            team2OversText,
            targetValueText,
            crrValueText,
            rrValueText,
            matchStatusText,
            targetText,
            crrView,
            rrText,
            matchStartsInText;
    public LinearLayout team1ScoreLayout;
    public LinearLayout team2ScoreLayout;
    public LinearLayout targetLayout;
    /**
     * The running countdown, or null when none has started or after onDestroyView; updateCounter
     * cancels any previous timer before replacing it.
     */
    public MatchCountdownTimer counterTimer;

    public MatchMiniScoreFragment() {
    }

    /**
     * Copies the map's values into the cached views. A missing team or score key sets null text,
     * which a TextView shows as empty, while the overs lines are only touched when their key is
     * present. Any exception, such as views not yet bound, is caught and printed, so an update can
     * stop partway and leave earlier views already changed.
     */
    @SuppressWarnings("ConstantConditions")
    public void bindMatchData(HashMap < String, String > match) {
        // A null map leaves every view unchanged.
        if (match == null) return;

        try {
            this.team1NameText.setText(match.get("team1_teamName"));
            this.team1ScoreText.setText(match.get("team1_score"));
            // With team1_overs "12.3" the text becomes "12.3 " followed by VernacularLoader's
            // translation of "Over".
            if (match.get("team1_overs") != null)
                team1OversText.setText(match.get("team1_overs") + " " + VernacularLoader.translate("Over"));

            this.team2NameText.setText(match.get("team2_teamName"));
            this.team2ScoreText.setText(match.get("team2_score"));
            if (match.get("team2_overs") != null)
                team2OversText.setText(match.get("team2_overs") + " " + VernacularLoader.translate("Over"));

            // The CRR label's left margin depends on whether the target is shown: 20 pixels after
            // a visible target, 4 pixels when the target is hidden.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) crrView.getLayoutParams();

            // An empty string is treated the same as a missing target, so both hide the target
            // label and value.
            if (match.get("target") != null && match.get("target").toString().length() > 0) {
                targetText.setVisibility(View.VISIBLE);
                targetValueText.setVisibility(View.VISIBLE);
                this.targetText.setText(VernacularLoader.translate("Target"));
                this.targetValueText.setText(": " + match.get("target"));

                layoutParams.setMargins(20, 0, 0, 0);
                crrView.setLayoutParams(layoutParams);
            } else {
                targetText.setVisibility(View.GONE);
                targetValueText.setVisibility(View.GONE);
                layoutParams.setMargins(4, 0, 0, 0);
                crrView.setLayoutParams(layoutParams);
            }

            // Without a crr value only the label is cleared; crrValueText keeps whatever it showed
            // before.
            if (match.get("crr") != null && match.get("crr").toString().length() > 0) {
                this.crrView.setText(VernacularLoader.translate("CRR"));
                this.crrValueText.setText(": " + match.get("crr"));
            } else {
                this.crrView.setText("");
            }

            // The RR row reads the "rrr" key from the map.
            if (match.get("rrr") != null && match.get("rrr").toString().length() > 0) {
                this.rrText.setText(VernacularLoader.translate("RR"));
                this.rrValueText.setText(": " + match.get("rrr"));
            } else {
                this.rrText.setText("");
            }

            this.matchStatusText.setText(match.get("status"));

            // A state of exactly "abandon" hides both score rows. This comparison is
            // case-sensitive, unlike the status checks in onCreateView.
            if (AllCommentaryActivity.commentaryData.summary != null) {
                if (AllCommentaryActivity.commentaryData.summary.state.contentEquals("abandon")) {
                    team1ScoreLayout.setVisibility(View.GONE);
                    team2ScoreLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * status is normalizeStatus applied to summary.state. "preview" hides scores and target and starts the
     * countdown. "complete" shows both teams and no target. Anything else, including null, shows
     * team 1 and the target. A binding error still returns the view; null is returned only if
     * inflation throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View inflatedView = inflater.inflate(R.layout.layout_miniscore, container, false);
            try {
                this.bindViews(inflatedView);
                // rootView is set only after bindViews returns, so a binding failure leaves
                // rootView unset even though the inflated view is still returned.
                this.rootView = inflatedView;

                String status = null;
                if (AllCommentaryActivity.commentaryData.summary != null)
                    status = app.common.android.net.NetworkUtils.normalizeStatus(AllCommentaryActivity.commentaryData.summary.state);
                if (status != null && status.equalsIgnoreCase("preview")) {
                    team1ScoreLayout.setVisibility(View.GONE);
                    team2ScoreLayout.setVisibility(View.GONE);
                    targetLayout.setVisibility(View.GONE);
                    // updateCounter reads rootView, so it has to run after the assignment above.
                    updateCounter(status);

                } else {
                    // Every status except preview shows team 1's score row.
                    team1ScoreLayout.setVisibility(View.VISIBLE);

                    if (status != null && status.length() > 0 && status.equalsIgnoreCase("complete")) {
                        team2ScoreLayout.setVisibility(View.VISIBLE);
                        targetLayout.setVisibility(View.GONE);
                    } else {
                        team2ScoreLayout.setVisibility(View.GONE);
                        targetLayout.setVisibility(View.VISIBLE);
                    }

                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return inflatedView;

        } catch (Exception ex) {
            ex.printStackTrace();

            return null;
        }
    }

    /**
     * The timer is cancelled and cleared before super.onDestroyView(), so no later tick writes to rootView.
     */
    @Override
    public void onDestroyView() {
        try {
            if (counterTimer != null) {
                counterTimer.cancel();
                counterTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The timer captures the outer fragment's rootView, so it must be created after onCreateView
     * has assigned it.
     */
    @SuppressLint("NewApi")
    public class MatchCountdownTimer extends CountDownTimer {
        public TextView secondsText,
                hoursMinutesText;

        /**
         * Both counter texts are looked up once here, so each tick writes straight to the cached
         * views.
         */
        public MatchCountdownTimer(long startTime, long interval) {
            super(startTime, interval);

            secondsText = (TextView) rootView.findViewById(R.id.match_counterTime_S);
            hoursMinutesText = (TextView) rootView.findViewById(R.id.match_counterTime_HM);
        }

        /**
         * At zero the whole commentary_counter layout is hidden, not just its texts.
         */
        @Override
        public void onFinish() {
            ((RelativeLayout) rootView.findViewById(R.id.commentary_counter)).setVisibility(View.GONE);
        }

        @SuppressLint("NewApi") @TargetApi(9)
        @Override
        public void onTick(long millisUntilFinished) {
            // With 3,725,000 ms left, hours are 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 =
            // 5, giving "01:02" and "05".
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 9) {
                String timeHM = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                secondsText.setText(String.format("%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                hoursMinutesText.setText(timeHM);
            } else {
                // Direct division gives the same split: 3,725,000 / 3,600,000 = 1 hour, 3,725,000
                // / 60,000 = 62, and 62 mod 60 = 2 minutes. Hours here are also taken modulo 24.
                String timeHM = String.format("%02d:%02d", (millisUntilFinished / (1000 * 60 * 60)) % 24, (millisUntilFinished / (1000 * 60)) % 60);
                secondsText.setText(String.format("%02d", (int)(millisUntilFinished / 1000) % 60));
                hoursMinutesText.setText(timeHM);
            }
        }
    }

    /**
     * startTime is in seconds and is scaled to milliseconds to compare with currentTimeMillis. A
     * start 1000 s ahead gives a 1,000,000 ms timer. A non-numeric value throws
     * NumberFormatException out of this method. summary must be non-null.
     */
    public final void updateCounter(String status) {
        String startTime = AllCommentaryActivity.commentaryData.summary.startTime;
        if (status != null && status.equalsIgnoreCase("preview")) {

            // A null or blank start time hides the counter instead of starting a timer.
            if (startTime != null && startTime.trim().length() > 0) {
                this.matchStartsInText.setText(VernacularLoader.translate("Match starts in") + ":");
                ((RelativeLayout) rootView.findViewById(R.id.commentary_counter)).setVisibility(View.VISIBLE);

                Long _startTimeInMillis = Long.parseLong(startTime) * 1000;
                Long _currentTimeInMillis = System.currentTimeMillis();

                Long diffTimeInMillis = _startTimeInMillis - _currentTimeInMillis;
                // A start time already reached or passed hides the counter rather than starting a
                // timer with a non-positive length.
                if (diffTimeInMillis > 0) {
                    // Cancelling the previous timer first leaves only one instance ticking into
                    // the counter views.
                    if (counterTimer != null) {
                        counterTimer.cancel();
                    }

                    // The interval of 1000 ms makes onTick fire about once a second with the
                    // remaining milliseconds.
                    counterTimer = new MatchCountdownTimer(diffTimeInMillis, 1000);
                    counterTimer.start();
                } else {
                    // Hides the counter and stops any running timer; counterTimer keeps its
                    // reference afterwards.
                    try {
                        ((RelativeLayout) rootView.findViewById(R.id.commentary_counter)).setVisibility(View.GONE);
                        try {
                            if (counterTimer != null) {
                                counterTimer.cancel();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (counterTimer != null) {
                            counterTimer.cancel();
                        }
                    } finally {
                        try {
                            if (counterTimer != null) {
                                counterTimer.cancel();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                    }

                }
            } else {
                ((RelativeLayout) rootView.findViewById(R.id.commentary_counter)).setVisibility(View.GONE);
            }

        } else {
            ((RelativeLayout) rootView.findViewById(R.id.commentary_counter)).setVisibility(View.GONE);
        }

    }

    /**
     * Finds each view by id under the given root and caches it in a field. An id absent from the
     * layout leaves its field null, and a view of another type makes the cast throw, which
     * onCreateView catches.
     */
    public final void bindViews(View rootView) {
        this.team1NameText = (TextView) rootView.findViewById(R.id.team_text);
        this.team1ScoreText = (TextView) rootView.findViewById(R.id.score_text);
        this.team1OversText = (TextView) rootView.findViewById(R.id.overs_text);

        this.team2NameText = (TextView) rootView.findViewById(R.id.team_text2);
        this.team2ScoreText = (TextView) rootView.findViewById(R.id.score_text2);
        this.team2OversText = (TextView) rootView.findViewById(R.id.overs_text2);

        this.targetValueText = (TextView) rootView.findViewById(R.id.target_text);

        this.crrValueText = (TextView) rootView.findViewById(R.id.crr_text);
        this.rrValueText = (TextView) rootView.findViewById(R.id.rr_text);

        this.matchStatusText = (TextView) rootView.findViewById(R.id.match_status_text);

        this.targetText = (TextView) rootView.findViewById(R.id.target);
        this.crrView = (TextView) rootView.findViewById(R.id.crr);
        this.rrText = (TextView) rootView.findViewById(R.id.rr);
        this.matchStartsInText = (TextView) rootView.findViewById(R.id.match_starts_in_text);

        team1ScoreLayout = (LinearLayout) rootView.findViewById(R.id.scoreTeam1layout);
        team2ScoreLayout = (LinearLayout) rootView.findViewById(R.id.scoreTeam2layout);
        targetLayout = (LinearLayout) rootView.findViewById(R.id.targetLayout);
    }
}
