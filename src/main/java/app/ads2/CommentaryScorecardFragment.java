/*
 * Shows a compact cricket scorecard inside a fragment. In a live state it lists the two current
 * batsmen and two bowlers with their figures, the partnership and the last wicket. In the "mom"
 * and "complete" states it hides those tables, and in "mom" it shows the match and series award
 * cards. onCreateView inflates the layout and caches the widgets in public fields, so either bind
 * method may only be called after it has run. bindInningsData and bindMatchScorecard take the same
 * steps over two model types, and the second also puts a caller-supplied view into the balls
 * strip. Player ids become short names and image paths through the shared static
 * AllCommentaryActivity.commentaryData, which must already be loaded, and tapping a filled row or
 * card opens the player page for that id.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cricket.model.Team;
import app.cricket.scorecard.Match;
import app.cricket.scorecard.MatchDetails;
import app.image.cache.ImageManager;
import app.score.ui.Bowler;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

import java.text.DecimalFormat;

/**
 * Keeps no match data of its own, only view references and the host activity. Every value on
 * screen comes from the model passed to a bind call. Each bind call overwrites the texts, images,
 * visibility and click listeners of the widgets it reaches, so repeated calls with fresh models
 * refresh the card in place.
 */
public class CommentaryScorecardFragment extends Fragment {

    /**
     * The inflated layout. Besides feeding the cached fields, it is searched again by id in the
     * branches that hide rows and in bindMatchScorecard's row binding.
     */
    public View rootView;
    /**
     * Set in onAttach and used only as the Context for the player page Intents built in the click
     * listeners. It stays null until the fragment is attached.
     */
    public Activity activity;
    /**
     * The …Label fields are column headers whose text comes from bindHeaderLabels. The numbered
     * fields hold figures, where slot 1 and slot 2 show index 0 and index 1 of the model's batsmen
     * or bowlers list.
     */
    public TextView foursLabel, sixesLabel, srLabel, bowlerLabel, oversLabel, mLabel, runsLabel, wktLabel,
            ecoLabel, batsman1Name, batsman1Runs, batsman1Balls, batsman1Fours, batsman1Sixes, batsman1Sr,
            batsman2Name, batsman2Runs, batsman2Balls, batsman2Fours, batsman2Sixes, batsman2Sr,
            bowler1Name, bowler1Overs, bowler1Maidens, bowler1Runs, bowler1Wickets, bowler1Eco,
            bowler2Name, bowler2Overs, bowler2Maidens, bowler2Runs, bowler2Wickets, bowler2Eco,
            partnershipValue, lastWktValue, partnershipLabel, lastWktLabel, ballsLabel, rLabel, batsmanLabel;
    /**
     * Face images are loaded by concatenating SettingsManager.faceImagesUrl with the player's
     * image path, then fetched through imageLoader.
     */
    public NetworkImageView batsman1Image, batsman2Image, bowler1Image, bowler2Image;
    /**
     * A shared Volley ImageLoader taken from the ImageManager singleton in onCreateView; every
     * NetworkImageView.setImageUrl call here passes it.
     */
    public ImageLoader imageLoader;
    /**
     * Award card texts: the translated label, the player's short name, and the short name of the
     * team chosen from header.winningTeamId.
     */
    public TextView momLabel, momPlayerName, momTeamName, mosLabel, mosPlayerName, mosTeamName;
    public NetworkImageView momImage, mosImage;
    /**
     * Cached batsman rows. Only bindInningsData uses these fields; bindMatchScorecard finds the
     * same rows again by id.
     */
    public View batsman1Row, batsman2Row;
    /**
     * ballsLayout is a container whose children bindMatchScorecard replaces. batsmanLayout and
     * bowlerLayout wrap the two tables and are shown or hidden together.
     */
    public LinearLayout ballsLayout, batsmanLayout, bowlerLayout;
    /**
     * Award cards. They become visible only in the "mom" state, and only for an award list that is
     * present.
     */
    public RelativeLayout momLayout, mosLayout;

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        // Stored so the click listeners can build Intents later. The listeners read this field
        // when tapped, not when they are set.
        activity = activity1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to
     * container itself. Each findViewById result is cast to the widget type the layout declares,
     * so a mismatch throws ClassCastException here rather than during binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comm_scorecard, container, false);

        // Column header labels for the batsman and bowler tables. They stay as the layout defines
        // them until a live-state bind calls bindHeaderLabels.
        batsmanLabel = (TextView) rootView.findViewById(R.id.batman1_text);
        rLabel = (TextView) rootView.findViewById(R.id.r_text);
        ballsLabel = (TextView) rootView.findViewById(R.id.balls_text);
        foursLabel = (TextView) rootView.findViewById(R.id.text_4s);
        sixesLabel = (TextView) rootView.findViewById(R.id.text_6s);
        srLabel = (TextView) rootView.findViewById(R.id.strikerate_text);
        bowlerLabel = (TextView) rootView.findViewById(R.id.bowler_text);
        oversLabel = (TextView) rootView.findViewById(R.id.o_text);
        mLabel = (TextView) rootView.findViewById(R.id.m_text);
        runsLabel = (TextView) rootView.findViewById(R.id.runs_text);
        wktLabel = (TextView) rootView.findViewById(R.id.wkt_text);
        ecoLabel = (TextView) rootView.findViewById(R.id.eco_text);

        // Widgets of batsman slot 1, which always shows batsmen.get(0) when the list has at least
        // one entry.
        batsman1Name = (TextView) rootView.findViewById(R.id.OvS_batsman1_name);
        batsman1Runs = (TextView) rootView.findViewById(R.id.OvS_batsman1_run);
        batsman1Balls = (TextView) rootView.findViewById(R.id.OvS_batsman1_balls);
        batsman1Fours = (TextView) rootView.findViewById(R.id.OvS_batsman1_4s);
        batsman1Sixes = (TextView) rootView.findViewById(R.id.OvS_batsman1_6s);
        batsman1Sr = (TextView) rootView.findViewById(R.id.OvS_batsman1_sr);
        batsman1Image = (NetworkImageView) rootView.findViewById(R.id.batsman1_image);

        // Widgets of batsman slot 2, filled only when the batsmen list has a second entry.
        batsman2Name = (TextView) rootView.findViewById(R.id.OvS_batsman2_name);
        batsman2Runs = (TextView) rootView.findViewById(R.id.OvS_batsman2_run);
        batsman2Balls = (TextView) rootView.findViewById(R.id.OvS_batsman2_balls);
        batsman2Fours = (TextView) rootView.findViewById(R.id.OvS_batsman2_4s);
        batsman2Sixes = (TextView) rootView.findViewById(R.id.OvS_batsman2_6s);
        batsman2Sr = (TextView) rootView.findViewById(R.id.OvS_batsman2_sr);
        batsman2Image = (NetworkImageView) rootView.findViewById(R.id.batsman2_image);

        // Bowler slot 1 widgets; the economy field is computed, while maidens and wickets are
        // copied as text.
        bowler1Name = (TextView) rootView.findViewById(R.id.OvS_bowler1_name);
        bowler1Overs = (TextView) rootView.findViewById(R.id.OvS_bowler1_overs);
        bowler1Maidens = (TextView) rootView.findViewById(R.id.OvS_bowler1_maiden);
        bowler1Runs = (TextView) rootView.findViewById(R.id.OvS_bowler1_runs);
        bowler1Wickets = (TextView) rootView.findViewById(R.id.OvS_bowler1_wicket);
        bowler1Eco = (TextView) rootView.findViewById(R.id.OvS_bowler1_eco);
        bowler1Image = (NetworkImageView) rootView.findViewById(R.id.bowler1_image);

        // Bowler slot 2 widgets, filled from bowlers.get(1) when present.
        bowler2Name = (TextView) rootView.findViewById(R.id.OvS_bowler2_name);
        bowler2Overs = (TextView) rootView.findViewById(R.id.OvS_bowler2_overs);
        bowler2Maidens = (TextView) rootView.findViewById(R.id.OvS_bowler2_maiden);
        bowler2Runs = (TextView) rootView.findViewById(R.id.OvS_bowler2_runs);
        bowler2Wickets = (TextView) rootView.findViewById(R.id.OvS_bowler2_wicket);
        bowler2Eco = (TextView) rootView.findViewById(R.id.OvS_bowler2_eco);
        bowler2Image = (NetworkImageView) rootView.findViewById(R.id.bowler2_image);

        // Partnership and last wicket each have a label view and a value view, and the bind
        // methods show or hide each pair together.
        partnershipValue = (TextView) rootView.findViewById(R.id.OvS_Partnership);
        lastWktValue = (TextView) rootView.findViewById(R.id.OvS_lastWkt);
        partnershipLabel = (TextView) rootView.findViewById(R.id.partnership_text);
        lastWktLabel = (TextView) rootView.findViewById(R.id.lastWkt_text);

        // Row containers that carry the click listener opening the batsman's player page.
        batsman1Row = rootView.findViewById(R.id.OvS_batsman1_row);
        batsman2Row = rootView.findViewById(R.id.OvS_batsman2_row);

        // MoM card widgets: a face image, a label, the player name and a team code.
        momImage = (NetworkImageView) rootView.findViewById(R.id.mom_batsman_image);
        momLabel = (TextView) rootView.findViewById(R.id.mom_textview);
        momPlayerName = (TextView) rootView.findViewById(R.id.mom_playernametext);
        momTeamName = (TextView) rootView.findViewById(R.id.mom_teamname);

        // MoS card widgets, laid out like the MoM card and filled from header.mosIds.
        mosImage = (NetworkImageView) rootView.findViewById(R.id.mos_batsman_image);
        mosLabel = (TextView) rootView.findViewById(R.id.mos_textview);
        mosPlayerName = (TextView) rootView.findViewById(R.id.mos_playernametext);
        mosTeamName = (TextView) rootView.findViewById(R.id.mos_teamname);

        // Container for the per-ball strip that bindMatchScorecard fills with a view built by its
        // caller.
        ballsLayout = (LinearLayout) rootView.findViewById(R.id.ovs_ballsLayout_overs);

        batsmanLayout = (LinearLayout) rootView.findViewById(R.id.batsmanLayout);
        bowlerLayout = (LinearLayout) rootView.findViewById(R.id.bowlerLayout);
        momLayout = (RelativeLayout) rootView.findViewById(R.id.mom_layout);
        mosLayout = (RelativeLayout) rootView.findViewById(R.id.mos_layout);

        // Fetched here, once per created view, so both bind methods have a loader ready for every
        // setImageUrl call.
        imageLoader = ImageManager.getInstance().imageLoader;
        return rootView;
    }

    /**
     * Compares against the string form of teamOne.id. Any other value, including the text
     * "null" from a null id, returns teamTwo. teamId must not be null, since equals is
     * called on it.
     */
    public final Team findTeamById(String teamId) {
        // Example: with teamOne.id 12, the id becomes "12"; a teamId of "12" returns teamOne,
        // while "15" returns teamTwo without teamTwo.id ever being compared.
        if (teamId.equals(AllCommentaryActivity.commentaryData.summary.teamOne.id + ""))
            return AllCommentaryActivity.commentaryData.summary.teamOne;
        else
            return AllCommentaryActivity.commentaryData.summary.teamTwo;
    }

    /**
     * Fills either the MoM and MoS cards or the two batsman and two bowler rows with partnership
     * and last wicket, choosing by header.state. Player ids are resolved against
     * AllCommentaryActivity.commentaryData, which must be set before this runs.
     */
    public void bindInningsData(final MatchDetails matchDetails) {
        // The state read here decides the whole layout; award states skip every batsman and bowler
        // lookup further down.
        String type = matchDetails.header.state;
        // header.state must not be null; it is compared case-insensitively. "mom" and "complete"
        // both hide the batsman and bowler tables, but only "mom" fills the award cards.
        if (type.equalsIgnoreCase("mom") || type.equalsIgnoreCase("complete"))
        {
            // Only the two tables are hidden in this branch; the partnership and last-wicket views
            // are not touched, so they keep whatever visibility an earlier bind left them with.
            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);
            if (type.equalsIgnoreCase("mom"))
            {
                // A single try spans both cards. A failure while filling MoM, such as an empty
                // momIds list or a null image path reaching contains, also skips the whole MoS
                // block.
                try
                {
                    String imgUrl = null;
                    // A null momIds leaves momLayout at its previous visibility. A present list
                    // fills the card from its first id only, and further ids are ignored.
                    if (matchDetails.header.momIds != null)
                    {
                        // get(0) throws on an empty list, and the outer catch then prints it and
                        // ends the award binding.
                        imgUrl = getPlayerImagePath(matchDetails.header.momIds.get(0).toString());
                        // The image is requested only when a base URL is configured and the path
                        // does not contain "null"; otherwise the view keeps what it showed before.
                        // contains throws if getPlayerImagePath passed through a null image.
                        if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")))
                        {
                            // Placeholders are set before setImageUrl, so the face drawable shows
                            // while Volley loads the URL and stays if the request fails.
                            momImage.setDefaultImageResId(R.drawable.de_faceinage);
                            momImage.setErrorImageResId(R.drawable.de_faceinage);
                            momImage.setImageUrl(SettingsManager.faceImagesUrl + imgUrl, imageLoader);
                        }
                        momLabel.setText(VernacularLoader.translate("MoM"));
                        momPlayerName.setText(getPlayerName(matchDetails.header.momIds.get(0).toString()));
                        // Both award cards take their team code from header.winningTeamId, not from the
                        // player.
                        momTeamName.setText(findTeamById(matchDetails.header.winningTeamId + "").shortName);
                        momLayout.setVisibility(View.VISIBLE);
                        // The listener reads momIds again at tap time from the captured
                        // matchDetails, so it opens whichever id is first then. Any failure,
                        // including startActivity on a fragment that is no longer attached, is
                        // printed and the tap does nothing.
                        momLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id",
                                            matchDetails.header.momIds.get(0).toString());
                                    // seriesId is turned into text with + "" so the player page
                                    // receives a String extra; seriesName is passed as is.
                                    intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                                    intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    // Handled independently of MoM: a present mosIds shows this card even when
                    // momIds is null.
                    if (matchDetails.header.mosIds != null)
                    {
                        imgUrl = getPlayerImagePath(matchDetails.header.mosIds.get(0).toString());
                        if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")))
                        {
                            mosImage.setDefaultImageResId(R.drawable.de_faceinage);
                            mosImage.setErrorImageResId(R.drawable.de_faceinage);
                            mosImage.setImageUrl(SettingsManager.faceImagesUrl + imgUrl, imageLoader);
                        }
                        mosLabel.setText(VernacularLoader.translate("MoS"));
                        mosPlayerName.setText(getPlayerName(matchDetails.header.mosIds.get(0).toString()));
                        // Uses the same winningTeamId choice as the MoM card, so both cards show
                        // the same team code.
                        mosTeamName.setText(findTeamById(matchDetails.header.winningTeamId + "").shortName);
                        mosLayout.setVisibility(View.VISIBLE);
                        mosLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id",
                                            matchDetails.header.mosIds.get(0).toString());
                                    intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                                    intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else {
                // In "complete" both award cards are hidden as well, so neither tables nor cards
                // are visible after this branch.
                momLayout.setVisibility(View.GONE);
                mosLayout.setVisibility(View.GONE);
            }
        } else {
            // Live state: the tables are shown and the award cards hidden before any row is
            // filled, so a bind after an award state turns the layout back to the tables.
            batsmanLayout.setVisibility(View.VISIBLE);
            bowlerLayout.setVisibility(View.VISIBLE);
            momLayout.setVisibility(View.GONE);
            mosLayout.setVisibility(View.GONE);
            // Pattern "#0.0" gives one decimal and at least one integer digit, using the default
            // locale's symbols and half-even rounding, e.g. 150 becomes "150.0" and 5.4545 becomes
            // "5.5".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            String formattedString;
            // Header texts are set only in this live branch, once for every bind that shows the
            // tables.
            bindHeaderLabels();

            // Slot 1 needs at least one batsman; with a null or empty list the first row is hidden
            // instead.
            if (matchDetails.batsmen != null && matchDetails.batsmen.size() > 0) {
                String playerName = getPlayerName(matchDetails.batsmen.get(0).id);
                // A strike value of exactly "1" marks the batsman on strike with a trailing "*"; a
                // null or any other value shows the plain name.
                if (matchDetails.batsmen.get(0).strike != null && matchDetails.batsmen.get(0).strike.equals("1"))
                {
                    batsman1Name.setText(playerName+"*");
                }
                else
                {
                    batsman1Name.setText(playerName);
                }
                // The image step has its own try, so a bad path is printed and the figures below
                // still bind.
                String imgUrl = getPlayerImagePath(matchDetails.batsmen.get(0).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        batsman1Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // runs and balls must be integer strings. parseInt throws on null or other text,
                // and no catch in this method covers it, so the exception leaves the bind and the
                // later rows keep their old contents.
                int runs = Integer.parseInt(matchDetails.batsmen.get(0).runs);
                int balls = Integer.parseInt(matchDetails.batsmen.get(0).balls);
                batsman1Runs.setText(String.valueOf(runs));
                batsman1Balls.setText(String.valueOf(balls));
                // Fours and sixes are shown exactly as received, without parsing.
                batsman1Fours.setText(matchDetails.batsmen.get(0).fours);
                batsman1Sixes.setText(matchDetails.batsmen.get(0).sixes);
                // Strike rate is runs per 100 balls in float: 45 runs off 30 balls gives 4500 / 30
                // = 150.0, shown "150.0". With zero balls, the fixed text "0.00" avoids the
                // division.
                if (balls > 0) {
                    batsman1Sr.setText(decimalFormat.format(runs * 100.0F / balls));
                } else {
                    batsman1Sr.setText("0.00");
                }
                // Visibility is restored here because an earlier bind with no batsmen may have
                // hidden this row.
                batsman1Row.setVisibility(View.VISIBLE);
                // The listener reads batsmen.get(0) from the captured matchDetails at tap time, so
                // it follows that object's list as it is when tapped.
                batsman1Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    matchDetails.batsmen.get(0).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Looked up by id and cast to TableRow, so the layout must declare this row as a
                // TableRow or the cast throws.
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_batsman1_row);
                row.setVisibility(View.GONE);
            }
            // Slot 2 needs at least two batsmen; with exactly one, row 1 is filled and row 2
            // hidden.
            if (matchDetails.batsmen != null && matchDetails.batsmen.size() > 1) {
                String playerName = getPlayerName(matchDetails.batsmen.get(1).id);
                if (matchDetails.batsmen.get(1).strike != null && matchDetails.batsmen.get(1).strike.equals("1"))
                {
                    batsman2Name.setText(playerName+"*");
                }
                else
                {
                    batsman2Name.setText(playerName);
                }
                String imgUrl = getPlayerImagePath(matchDetails.batsmen.get(1).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        batsman2Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same parsing and strike-rate rule as slot 1, e.g. 0 runs off 4 balls gives
                // "0.0", while 0 balls gives "0.00".
                int runs = Integer.parseInt(matchDetails.batsmen.get(1).runs);
                int balls = Integer.parseInt(matchDetails.batsmen.get(1).balls);
                batsman2Runs.setText(String.valueOf(runs));
                batsman2Balls.setText(String.valueOf(balls));
                batsman2Fours.setText(matchDetails.batsmen.get(1).fours);
                batsman2Sixes.setText(matchDetails.batsmen.get(1).sixes);
                if (balls > 0) {
                    batsman2Sr.setText(decimalFormat.format(runs * 100.0F / balls));
                } else {
                    batsman2Sr.setText("0.00");
                }
                batsman2Row.setVisibility(View.VISIBLE);
                // Opens the player page for batsmen.get(1), read at tap time like the slot 1
                // listener.
                batsman2Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    matchDetails.batsmen.get(1).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_batsman2_row);
                row.setVisibility(View.GONE);
            }
            // Bowler slots follow the batsman pattern on the bowlers list, with overs parsed as a
            // float instead of an int.
            if (matchDetails.bowlers != null && matchDetails.bowlers.size() > 0) {
                Bowler playerInfo = matchDetails.bowlers.get(0);
                bowler1Name.setText(getPlayerName(playerInfo.id));
                String imgUrl = getPlayerImagePath(matchDetails.bowlers.get(0).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        bowler1Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // overs must parse as a float, and String.valueOf then renders it again, so "4" is
                // shown as "4.0" and "3.4" as "3.4". A non-numeric value throws out of the method.
                float over = Float.parseFloat(playerInfo.overs);
                bowler1Overs.setText(String.valueOf(over));
                bowler1Maidens.setText(playerInfo.maidens);
                int runs = Integer.parseInt(playerInfo.runs);
                bowler1Runs.setText(String.valueOf(runs));
                bowler1Wickets.setText(playerInfo.wickets);
                // overs come as "overs.balls", so the digit after the point counts single balls
                float totalBalls = (over - (int) over) * 10.0F + (int) over * 6;
                // Example: "3.4" gives 0.4 × 10 + 3 × 6 = 22 balls, plus a tiny float excess. 6 ×
                // runs is computed as an int before the float division, so 20 runs give 120 / 22 ≈
                // 5.45, shown "5.5". Overs of "0.0" give 0 balls and the text "0.00".
                if (totalBalls > 0.0F) {
                    formattedString = decimalFormat.format(6 * runs / totalBalls);
                    bowler1Eco.setText(formattedString);
                } else {
                    bowler1Eco.setText("0.00");
                }

                // Bowler rows have no cached field and are found by id on every bind.
                View row = rootView.findViewById(R.id.OvS_bowler1_row);
                row.setVisibility(View.VISIBLE);
                // Tapping opens the player page for bowlers.get(0), read when tapped.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    matchDetails.bowlers.get(0).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_bowler1_row);
                row.setVisibility(View.GONE);
            }
            // Slot 2 needs a second bowler; otherwise its row is hidden and slot 1 alone is shown.
            if (matchDetails.bowlers != null && matchDetails.bowlers.size() > 1) {
                Bowler playerInfo = matchDetails.bowlers.get(1);
                bowler2Name.setText(getPlayerName(playerInfo.id));
                String imgUrl = getPlayerImagePath(matchDetails.bowlers.get(1).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        bowler2Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float over = Float.parseFloat(playerInfo.overs);
                bowler2Overs.setText(String.valueOf(over));
                bowler2Maidens.setText(playerInfo.maidens);
                int runs = Integer.parseInt(playerInfo.runs);
                bowler2Runs.setText(String.valueOf(runs));
                bowler2Wickets.setText(playerInfo.wickets);
                // Same ball count as slot 1: "10.0" gives 60 balls, so 42 runs give 252 / 60 =
                // 4.2.
                float totalBalls = (over - (int) over) * 10.0F + (int) over * 6;
                if (totalBalls > 0.0F) {
                    formattedString = decimalFormat.format(6 * runs / totalBalls);
                    bowler2Eco.setText(formattedString);
                } else {
                    bowler2Eco.setText("0.00");
                }
                View row = rootView.findViewById(R.id.OvS_bowler2_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    matchDetails.bowlers.get(1).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_bowler2_row);
                row.setVisibility(View.GONE);
            }


            // A non-blank partnership is shown as received after ": "; a null or blank value hides
            // both the label and the value.
            if (matchDetails.partnership != null && matchDetails.partnership.trim().length() > 0)
            {
                partnershipLabel.setText(VernacularLoader.translate("Partnership"));
                partnershipValue.setText(": " + matchDetails.partnership);
                partnershipValue.setVisibility(View.VISIBLE);
                partnershipLabel.setVisibility(View.VISIBLE);
            } else {
                partnershipValue.setVisibility(View.GONE);
                partnershipLabel.setVisibility(View.GONE);
            }
            // Both last-wicket views start hidden on every bind and become visible only when the
            // id below resolves to a non-blank name.
            lastWktValue.setVisibility(View.GONE);
            lastWktLabel.setVisibility(View.GONE);
            // last_wicket holds a player id resolved through getPlayerName; a non-numeric or
            // unknown id gives "" and leaves the views hidden.
            if (matchDetails.last_wicket != null && matchDetails.last_wicket.trim().length() > 0)
            {
                String playerName = getPlayerName(matchDetails.last_wicket);
                if (playerName != null && playerName.trim().length() > 0) {
                    // The score is appended after a space only when it is non-blank, so the value
                    // reads ": name score" or just ": name".
                    if (matchDetails.last_wicket_score != null && matchDetails.last_wicket_score.trim().length() > 0)
                        playerName = playerName + " " + matchDetails.last_wicket_score;
                    lastWktLabel.setText(VernacularLoader.translate("Last wkt"));
                    lastWktValue.setText(": " + playerName);
                    lastWktValue.setVisibility(View.VISIBLE);
                    lastWktLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Takes the same state switch and row binding as bindInningsData for a Match, where the
     * last-wicket fields are lastWicket and lastWicketScore. It then puts view into the balls
     * strip in every state. header.state must not be null, and a null view just empties the strip
     * and shows it.
     */
    public void bindMatchScorecard(final Match match, View view) {
        String type = match.header.state;
        // "mom" fills the award cards and "complete" hides them; both hide the tables.
        if (type.equalsIgnoreCase("mom") || type.equalsIgnoreCase("complete"))
        {
            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);
            if (type.equalsIgnoreCase("mom"))
            {
                // As in bindInningsData, one try spans both cards, so a failure in the MoM block
                // also skips MoS.
                try
                {
                    String imgUrl = null;
                    if (match.header.momIds != null)
                    {
                        imgUrl = getPlayerImagePath(match.header.momIds.get(0).toString());
                        if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                            momImage.setDefaultImageResId(R.drawable.de_faceinage);
                            momImage.setErrorImageResId(R.drawable.de_faceinage);
                            momImage.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                        }
                        momLabel.setText(VernacularLoader.translate("MoM"));
                        momPlayerName.setText(getPlayerName(match.header.momIds
                                .get(0).toString()));
                        // The team code comes from winningTeamId rather than from the player, the
                        // same as the MoS card below.
                        momTeamName.setText(findTeamById(match.header.winningTeamId + "").shortName);
                        momLayout.setVisibility(View.VISIBLE);
                        // The listener reads match.header.momIds at tap time and prints any
                        // failure instead of crashing.
                        momLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id",
                                            match.header.momIds.get(0).toString());
                                    intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                                    intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);

                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    // A present mosIds fills and shows the MoS card whether or not the MoM card
                    // was shown.
                    if (match.header.mosIds != null)
                    {
                        imgUrl = getPlayerImagePath(match.header.mosIds.get(0).toString());
                        if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                            mosImage.setDefaultImageResId(R.drawable.de_faceinage);
                            mosImage.setErrorImageResId(R.drawable.de_faceinage);
                            mosImage.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                        }
                        mosLabel.setText(VernacularLoader.translate("MoS"));
                        mosPlayerName.setText(getPlayerName(match.header.mosIds.get(0).toString()));
                        mosTeamName.setText(findTeamById(match.header.winningTeamId + "").shortName);
                        mosLayout.setVisibility(View.VISIBLE);
                        mosLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id",
                                            match.header.mosIds.get(0).toString());
                                    intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                                    intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // Neither award card stays visible in "complete", even if an earlier "mom" bind
                // showed them.
                momLayout.setVisibility(View.GONE);
                mosLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // Back to the live tables; the award cards are hidden before the rows are refreshed.
            batsmanLayout.setVisibility(View.VISIBLE);
            bowlerLayout.setVisibility(View.VISIBLE);
            momLayout.setVisibility(View.GONE);
            mosLayout.setVisibility(View.GONE);
            // Same one-decimal pattern as in bindInningsData, e.g. 77.777 becomes "77.8".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            String formattedString;
            bindHeaderLabels();

            // Batsman rows are found by id here instead of through batsman1Row and batsman2Row;
            // both refer to the same view ids.
            if (match.batsmen != null && match.batsmen.size() > 0) {
                String playerName = getPlayerName(match.batsmen.get(0).id);
                if (match.batsmen.get(0).strike != null && match.batsmen.get(0).strike.equals("1"))
                {
                    batsman1Name.setText(playerName+"*");
                }
                else
                {
                    batsman1Name.setText(playerName);
                }
                String imgUrl = getPlayerImagePath(match.batsmen.get(0).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        batsman1Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unparsable runs or balls throw out of the method before the balls strip step at
                // the end, so that strip is not updated on such input.
                int runs = Integer.parseInt(match.batsmen.get(0).runs);
                int balls = Integer.parseInt(match.batsmen.get(0).balls);
                batsman1Runs.setText(String.valueOf(runs));
                batsman1Balls.setText(String.valueOf(balls));
                batsman1Fours.setText(match.batsmen.get(0).fours);
                batsman1Sixes.setText(match.batsmen.get(0).sixes);
                if (balls > 0) {
                    // e.g. 7 runs off 9 balls gives 700 / 9 ≈ 77.78, shown "77.8"; zero balls give
                    // "0.00".
                    batsman1Sr.setText(decimalFormat.format(runs * 100.0F / balls));
                } else {
                    batsman1Sr.setText("0.00");
                }
                View row = rootView.findViewById(R.id.OvS_batsman1_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    match.batsmen.get(0).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_batsman1_row);
                row.setVisibility(View.GONE);
            }
            // Slot 2 is filled only when a second batsman exists, otherwise its row is hidden.
            if (match.batsmen != null && match.batsmen.size() > 1) {
                String playerName = getPlayerName(match.batsmen.get(1).id);
                if (match.batsmen.get(1).strike != null && match.batsmen.get(1).strike.equals("1"))
                {
                    batsman2Name.setText(playerName+"*");
                }
                else
                {
                    batsman2Name.setText(playerName);
                }
                String imgUrl = getPlayerImagePath(match.batsmen.get(1).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        batsman2Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int runs = Integer.parseInt(match.batsmen.get(1).runs);
                int balls = Integer.parseInt(match.batsmen.get(1).balls);
                batsman2Runs.setText(String.valueOf(runs));
                batsman2Balls.setText(String.valueOf(balls));
                batsman2Fours.setText(match.batsmen.get(1).fours);
                batsman2Sixes.setText(match.batsmen.get(1).sixes);
                if (balls > 0) {
                    batsman2Sr.setText(decimalFormat.format(runs * 100.0F / balls));
                } else {
                    batsman2Sr.setText("0.00");
                }
                View row = rootView.findViewById(R.id.OvS_batsman2_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    match.batsmen.get(1).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_batsman2_row);
                row.setVisibility(View.GONE);
            }
            // First bowler, bound the same way as in bindInningsData.
            if (match.bowlers != null && match.bowlers.size() > 0) {
                Bowler playerInfo = match.bowlers.get(0);
                bowler1Name.setText(getPlayerName(playerInfo.id));

                String imgUrl = getPlayerImagePath(match.bowlers.get(0).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        bowler1Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The overs text is re-rendered from the parsed float, so "2" becomes "2.0".
                float over = Float.parseFloat(playerInfo.overs);
                bowler1Overs.setText(String.valueOf(over));
                bowler1Maidens.setText(playerInfo.maidens);
                int runs = Integer.parseInt(playerInfo.runs);
                bowler1Runs.setText(String.valueOf(runs));
                bowler1Wickets.setText(playerInfo.wickets);
                // overs come as "overs.balls", so the digit after the point counts single balls
                float totalBalls = (over - (int) over) * 10.0F + (int) over * 6;
                // Example: "0.3" gives 3 balls (the integer part is 0), and 5 runs give 30 / 3 =
                // 10.0, shown "10.0".
                if (totalBalls > 0.0F) {
                    formattedString = decimalFormat.format(6 * runs / totalBalls);
                    bowler1Eco.setText(formattedString);
                } else {
                    bowler1Eco.setText("0.00");
                }
                View row = rootView.findViewById(R.id.OvS_bowler1_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    match.bowlers.get(0).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_bowler1_row);
                row.setVisibility(View.GONE);
            }
            // Second bowler; with fewer than two bowlers this row is hidden.
            if (match.bowlers != null && match.bowlers.size() > 1) {
                Bowler playerInfo = match.bowlers.get(1);
                bowler2Name.setText(getPlayerName(playerInfo.id));

                String imgUrl = getPlayerImagePath(match.bowlers.get(1).id);
                try {
                    if (SettingsManager.faceImagesUrl != null && (!imgUrl.contains("null")) ) {
                        bowler2Image.setImageUrl(SettingsManager.faceImagesUrl + imgUrl,imageLoader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float over = Float.parseFloat(playerInfo.overs);
                bowler2Overs.setText(String.valueOf(over));
                bowler2Maidens.setText(playerInfo.maidens);
                int runs = Integer.parseInt(playerInfo.runs);
                bowler2Runs.setText(String.valueOf(runs));
                bowler2Wickets.setText(playerInfo.wickets);
                // Same overs-to-balls rule, e.g. "1.5" gives 5 + 6 = 11 balls, and 9 runs give 54
                // / 11 ≈ 4.91, shown "4.9".
                float totalBalls = (over - (int) over) * 10.0F + (int) over * 6;
                if (totalBalls > 0.0F) {
                    formattedString = decimalFormat.format(6 * runs / totalBalls);
                    bowler2Eco.setText(formattedString);
                } else {
                    bowler2Eco.setText("0.00");
                }
                View row = rootView.findViewById(R.id.OvS_bowler2_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id",
                                    match.bowlers.get(1).id);
                            intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                TableRow row = (TableRow) rootView.findViewById(R.id.OvS_bowler2_row);
                row.setVisibility(View.GONE);
            }


            // The partnership pair is shown only for a non-blank value.
            if (match.partnership != null && match.partnership.trim().length() > 0)
            {
                partnershipLabel.setText(VernacularLoader.translate("Partnership"));
                partnershipValue.setText(": " + match.partnership);
                partnershipValue.setVisibility(View.VISIBLE);
                partnershipLabel.setVisibility(View.VISIBLE);
            } else {
                partnershipValue.setVisibility(View.GONE);
                partnershipLabel.setVisibility(View.GONE);
            }
            lastWktValue.setVisibility(View.GONE);
            lastWktLabel.setVisibility(View.GONE);
            // The name must resolve before anything is shown; the score alone never shows the
            // pair.
            if (match.lastWicket != null && match.lastWicket.trim().length() > 0)
            {
                String playerName = getPlayerName(match.lastWicket);

                if (playerName != null && playerName.trim().length() > 0) {
                    if (match.lastWicketScore != null && match.lastWicketScore.trim().length() > 0)
                        playerName = playerName + " " + match.lastWicketScore;

                    lastWktLabel.setText(VernacularLoader.translate("Last wkt"));
                    lastWktValue.setText(": " + playerName);
                    lastWktValue.setVisibility(View.VISIBLE);
                    lastWktLabel.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs after either branch, so the strip is shown in award states too. removeAllViews
        // drops the previous strip first; addView throws IllegalStateException if view already has
        // another parent, and the catch prints that and leaves the strip empty.
        try {
            ballsLayout.setVisibility(View.VISIBLE);
            if (ballsLayout.getChildCount() > 0) {
                ballsLayout.removeAllViews();
            }
            if (view != null) {
                ballsLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the twelve column headers through VernacularLoader.translate using fixed English keys;
     * both tables pass "R" for their runs column. It is called only from the live branch of both
     * bind methods and needs onCreateView to have cached the labels.
     */
    public void bindHeaderLabels() {
        batsmanLabel.setText(VernacularLoader.translate("Batsman"));
        rLabel.setText(VernacularLoader.translate("R"));
        ballsLabel.setText(VernacularLoader.translate("B"));
        foursLabel.setText(VernacularLoader.translate("4s"));
        sixesLabel.setText(VernacularLoader.translate("6s"));
        srLabel.setText(VernacularLoader.translate("SR"));

        bowlerLabel.setText(VernacularLoader.translate("Bowler"));
        oversLabel.setText(VernacularLoader.translate("Ov"));
        mLabel.setText(VernacularLoader.translate("M"));
        runsLabel.setText(VernacularLoader.translate("R"));
        wktLabel.setText(VernacularLoader.translate("W"));
        ecoLabel.setText(VernacularLoader.translate("Eco"));
    }

    /**
     * The id is parsed as an integer and looked up in players. A non-numeric id, a missing entry
     * or unset commentaryData all end in the catch, and an empty string is returned.
     */
    public final String getPlayerName(String id) {
        try {
            // Example: id "123" looks up entry 123 and returns its shortName; " 123" with a
            // leading space fails parseInt and yields "".
            return AllCommentaryActivity.commentaryData.players.get(Integer
                    .parseInt(id)).shortName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Same lookup as getPlayerName; every failure gives an empty path. A null image on an
     * entry is passed through unchanged.
     */
    public final String getPlayerImagePath(String id) {
        try {
            // Returns the raw path that callers append to SettingsManager.faceImagesUrl; callers
            // skip the image request when the path contains "null".
            return AllCommentaryActivity.commentaryData.players.get(Integer
                    .parseInt(id)).image;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

}
