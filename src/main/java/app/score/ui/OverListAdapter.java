package app.score.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;
import com.bralemex.live.score.scrolltorefresh_latest.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are added straight into a LinearLayout inside a pull-to-refresh scroll view rather than a
 * ListView. That is why results are pushed in by refreshViews and not only by
 * notifyDataSetChanged.
 */
public class OverListAdapter extends BaseAdapter implements
        PullToRefreshScrollView.ScrollViewListener {

    public LinearLayout container;
    public Context context;
    public ArrayList<OverInfo> overs;
    public LinkedHashMap<String, OverInfo> overMap;
    public ViewHolder holder;
    public String matchId;
    public String matchState;
    public PullToRefreshScrollView scrollView;
    public Boolean hasMore = false;

    public LinearLayout progressView;


    public OverListAdapter(final LinearLayout container,
                           final PullToRefreshScrollView scrollView, final Context context,
                           final String matchId, String matchState, final LinkedHashMap overList,
                           final LinearLayout progressView) {

        this.container = container;
        this.scrollView = scrollView;
        this.context = context;
        // The map is kept, not copied, so parseOvers adds into the caller's map. Overs is only a
        // snapshot of its values in insertion order and must be rebuilt after every parse.
        this.overMap = overList;
        this.overs = new ArrayList<OverInfo>(this.overMap.values());
        this.matchId = matchId;
        this.matchState = matchState;
        this.scrollView.setScrollViewListener(this);
        this.progressView = progressView;
    }

    /**
     * Draws into the holder field, so it must run after getView has set the holder for this row. A
     * null summary throws here.
     */
    public final void drawBalls(ArrayList<String> summary) {

        // Ball margin by screen density: up to 0.75 gives 2 px, (0.75, 1.0] gives 3, (1.0, 1.5]
        // gives 4, and above 1.5 gives 5.
        int pixels = 0;

        if (ALGNSplashScreen.screenDensity <= 0.75f) {
            pixels = 2;
        } else if (ALGNSplashScreen.screenDensity <= 0.75f
                || ALGNSplashScreen.screenDensity > 1.0f) {
            if (ALGNSplashScreen.screenDensity <= 1.0f
                    || ALGNSplashScreen.screenDensity > 1.5f) {
                pixels = 5;
            } else {
                pixels = 4;
            }

        } else {
            pixels = 3;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(pixels, pixels, pixels, pixels);
        holder.ballsLayout.removeAllViews();

        for (int i = 0; i < summary.size(); i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.circle);
            textView.setText(summary.get(i));
            textView.setTextColor(context.getResources().getColor(
                    R.color.black));

            // Text size by label length: 1 char gives 11, 2 or 3 chars give 10, longer gives 9.
            // For example "4" is 11 and "Wd" is 10.
            int summary_len = summary.get(i).length();

            if (summary_len >= 2 && summary_len <= 3) {
                textView.setTextSize(10);
            } else if (summary_len > 3) {
                textView.setTextSize(9);
            } else {
                textView.setTextSize(11);
            }

            textView.setTypeface(null, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);

            // mutate() gives this circle its own drawable state. Without it, recolouring one ball
            // would recolour every view built from the same resource.
            GradientDrawable d = (GradientDrawable) textView.getBackground()
                    .mutate();

            // Any of the digits 0 to 3 wins over every later test. For example "1W" or "2Lb" gets
            // white fill with a grey stroke, not red or light grey.
            if (summary.get(i).contains("0")
                    || summary.get(i).contains("1")
                    || summary.get(i).contains("2")
                    || summary.get(i).contains("3")) {

                d.setStroke(1, context.getResources()
                        .getColor(R.color.ovs_grey));
                d.setColor(context.getResources().getColor(R.color.white));

            } else {

                // "Wd" also contains "W", so it is excluded here and reaches the light-grey branch
                // instead.
                if (summary.get(i).contains("W") && !summary.get(i).contains("Wd")) {
                    d.setColor(context.getResources().getColor(R.color.red));
                } else if (summary.get(i).contains("6")) {
                    d.setColor(context.getResources().getColor(R.color.ovs_green));
                } else if (summary.get(i).contains("4")) {
                    d.setColor(context.getResources().getColor(R.color.ovs_blue));
                } else if (summary.get(i).contains("Wd")
                        || summary.get(i).contains("N")
                        || summary.get(i).contains("L")
                        || summary.get(i).contains("B")
                        || summary.get(i).contains("P")) {
                    d.setColor(context.getResources().getColor(R.color.light_gray));
                } else {
                    d.setColor(context.getResources().getColor(
                            R.color.ovs_grey));
                }
            }

            d.invalidateSelf();

            holder.ballsLayout.addView(textView);
        }
    }

    /**
     * Joins names with ", " and " & ", and always leaves a trailing space. For example ids [a, b,
     * c] give "A, B & C ", [a, b] gives "A & B ", [a] gives "A ", and no list gives "". Each id
     * must parse as an int, or NumberFormatException escapes.
     */
    public final String buildPlayerNames(ArrayList<String> ids) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; ids != null && i < ids.size(); i++) {
            int id = Integer.parseInt(ids.get(i));
            buffer.append(AllCommentaryActivity.commentaryData.players.get(id).shortName);
            if (ids.size() > 1) {
                if (i + 1 == ids.size() - 1) {
                    buffer.append(" & ");
                } else if (i + 1 < ids.size() - 1) {
                    buffer.append(", ");
                } else if (i + 1 > ids.size() - 1) {
                    buffer.append(" ");
                }
            } else {
                buffer.append(" ");
            }
        }

        return buffer.toString();
    }

    /**
     * Returns 12 both for an empty array and for a completed parse. It returns 11 only when an
     * exception escapes the outer try.
     */
    public int parseOvers(JSONArray ja) {
        try {
            if (ja.length() > 0) {

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jsonObject = ja.getJSONObject(i);
                    OverInfo overInfo = new OverInfo();

                    if (jsonObject.has("timestamp")) {
                        jsonObject.getString("timestamp");
                    }

                    if (jsonObject.has("score")) {
                        jsonObject.getString("score");
                    }

                    if (jsonObject.has("wkts")) {
                        jsonObject.getString("wkts");
                    }

                    if (jsonObject.has("o_no")) {
                        String overno = jsonObject.getString("o_no");
                        overInfo.setOverNumber(overno);
                    }

                    if (jsonObject.has("i_id")) {
                        String inningsId = jsonObject.getString("i_id");
                        overInfo.setInningsId(inningsId);
                    }

                    if (jsonObject.has("runs")) {
                        String runs = jsonObject.getString("runs");
                        overInfo.setRuns(runs);
                    }

                    // A malformed summary, batsman or bowler array only leaves that field null.
                    // The over is still stored.
                    try {
                        if (jsonObject.has("o_summary")) {
                            JSONArray summaryJA = jsonObject
                                    .getJSONArray("o_summary");
                            ArrayList<String> summaryList = new ArrayList<String>();
                            for (int j = 0; j < summaryJA.length(); j++) {
                                summaryList.add(summaryJA.getString(j));
                            }
                            overInfo.setSummary(summaryList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("batsman")) {
                            JSONArray batsmenJA = jsonObject
                                    .getJSONArray("batsman");
                            ArrayList<String> playerIds = new ArrayList<String>();
                            for (int k = 0; k < batsmenJA.length(); k++) {
                                playerIds.add(batsmenJA.getString(k));
                            }
                            overInfo.setBatsmen(playerIds);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject.has("bowler")) {
                            JSONArray bowlersJA = jsonObject
                                    .getJSONArray("bowler");
                            ArrayList<String> bowlerIds = new ArrayList<String>();
                            for (int k = 0; k < bowlersJA.length(); k++) {
                                bowlerIds.add(bowlersJA.getString(k));
                            }
                            overInfo.setBowlers(bowlerIds);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Entries are keyed by timestamp. An over without one is parsed and then
                    // dropped. A repeated timestamp replaces the stored over but keeps its
                    // original place in the map's order.
                    if (jsonObject.has("timestamp")) {
                        String timestamp = jsonObject.getString("timestamp");
                        overMap.put(timestamp, overInfo);
                    }

                }

            } else {
                return 12;
            }

        } catch (Exception e) {
            return 11;
        }

        return 12;
    }

    /*
     * This method is to refresh the commentary lines: it inflates every
     * commentary line in the list except the first one
     */
    public void refreshViews() {

        // Rows are built with a null parent because they go straight into the container, not
        // through a ListView.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        for (int i = 0; i < getCount(); i++) {
            if (i != 0) {
                container.addView(getView(i, null, null));
            }

        }
    }


    public boolean loading = false;


    /**
     * Loading and the progress view are cleared before parsing, so they are reset even when the
     * response fails to parse.
     */
    public Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            loading = false;
            progressView.setVisibility(View.GONE);
            try {

                parseOvers(new JSONArray(response));
                // Rebuilt from the map because overs is only a snapshot. Without this, new overs
                // would never reach getCount or getView.
                overs = new ArrayList<OverInfo>(overMap.values());
                notifyDataSetChanged();


                refreshViews();


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    public Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError err) {
            loading = false;
            progressView.setVisibility(View.GONE);
        }

    };

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (overs != null && overs.size() > 0) {
            return overs.size();
        }
        return 0;

    }

    /**
     * Returns the position itself, not the OverInfo.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        }

        // reset the view
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is always inflated and its new holder replaces any recycled tag, so no state
        // carries over between rows.
        view = inflater.inflate(R.layout.ovs_commlines, null);

        holder = new ViewHolder();
        holder.rootLayout = (LinearLayout) view
                .findViewById(R.id.ovs_commlines);
        LinearLayout ovsBody = (LinearLayout) view.findViewById(R.id.ovs_body);
        LinearLayout ovsDetails = (LinearLayout) view
                .findViewById(R.id.ovs_details);

        holder.lineSeparator = (LinearLayout) view
                .findViewById(R.id.lineSeperator);

        holder.overText = (TextView) view.findViewById(R.id.Ovs);
        holder.runsText = (TextView) view.findViewById(R.id.runs);
        holder.bowlerText = (TextView) view.findViewById(R.id.ovs_bowler);
        holder.batsmanText = (TextView) view.findViewById(R.id.ovs_batsman);
        holder.ballsLayout = (LinearLayout) view
                .findViewById(R.id.ovs_ballsLayout);
        holder.playersLayout = (LinearLayout) view
                .findViewById(R.id.ovs_playersLayout);
        view.setTag(holder);

        OverInfo overInfo = overs.get(position);

        // Rows after the first, and the first row of a completed match, show runs, players and
        // separator. On an unfinished match the first row hides them.
        if (position != 0) {

            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            String ovs = VernacularLoader.translate("Over");
            String overText = ovs + " " + overInfo.getOverNumber();
            holder.overText.setText(overText);

            String runs = overInfo.runs;
            String r = VernacularLoader.translate("runs");
            String runsText = runs + " " + r;
            holder.runsText.setText(runsText);

            holder.bowlerText.setText(buildPlayerNames(overInfo.bowlers));
            holder.batsmanText.setText(buildPlayerNames(overInfo.batsmen));
            drawBalls(overInfo.summary);

            // hasMore stays false only when both over number and innings id are at most 1; any later
            // ball sets it. Non-numeric values throw NumberFormatException out of getView.
            hasMore = false;
            int overNumber = Integer.parseInt(overInfo.getOverNumber());
            int inningsId = Integer.parseInt(overInfo.inningsId);
            if (overNumber <= 1) {
                if (inningsId <= 1) {
                    // do nothing
                } else {
                    hasMore = true;
                }
            } else {
                hasMore = true;
            }

        } else {
            // Case-insensitive, so "Complete" and "COMPLETE" also match.
            if (matchState.equalsIgnoreCase("complete")) {
                holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                String ovs = VernacularLoader.translate("Over");
                String overText = ovs + " " + overInfo.getOverNumber();
                holder.overText.setText(overText);

                String runs = overInfo.runs;
                String r = VernacularLoader.translate("runs");
                String runsText = runs + " " + r;
                holder.runsText.setText(runsText);

                holder.bowlerText.setText(buildPlayerNames(overInfo.bowlers));
                holder.batsmanText.setText(buildPlayerNames(overInfo.batsmen));
                drawBalls(overInfo.summary);

                hasMore = false;
                int overNumber = Integer.parseInt(overInfo.getOverNumber());
                int inningsId = Integer.parseInt(overInfo.inningsId);
                if (overNumber <= 1) {
                    if (inningsId <= 1) {
                        // do nothing
                    } else {
                        hasMore = true;
                    }
                } else {
                    hasMore = true;
                }
            } else {

                holder.runsText.setVisibility(View.GONE);
                holder.playersLayout.setVisibility(View.GONE);
                holder.lineSeparator.setVisibility(View.GONE);
                holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

                String ovs = VernacularLoader.translate("Over");
                String overText = ovs + " " + overInfo.getOverNumber();
                holder.overText.setText(overText);

                String runs = overInfo.runs;
                String r = VernacularLoader.translate("runs");
                String runsText = runs + " " + r;
                holder.runsText.setText(runsText);

                holder.bowlerText.setText(buildPlayerNames(overInfo.bowlers));
                holder.batsmanText.setText(buildPlayerNames(overInfo.batsmen));
                drawBalls(overInfo.summary);

                hasMore = false;
                int overNumber = Integer.parseInt(overInfo.getOverNumber());
                int inningsId = Integer.parseInt(overInfo.inningsId);
                if (overNumber <= 1) {
                    if (inningsId <= 1) {
                        // do nothing
                    } else {
                        hasMore = true;
                    }
                } else {
                    hasMore = true;
                }
            }

        }

        return view;
    }


    public class ViewHolder {
        public TextView overText;
        public LinearLayout lineSeparator;
        public LinearLayout ballsLayout;
        public TextView batsmanText;
        public TextView bowlerText;
        public LinearLayout rootLayout;
        public LinearLayout playersLayout;
        public TextView runsText;
    }
}
