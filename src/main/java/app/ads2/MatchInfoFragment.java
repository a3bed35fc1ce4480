/*
 * Builds the match info tab from the static AllCommentaryActivity.commentaryData, which the
 * commentary screen also uses. onCreateView reads the summary and umpire fields once and turns
 * each into a label/value row through addRow, which skips rows with no value. If the data or its
 * summary is missing, the tab stays empty. The rows are built only when the view is created, so
 * later changes to the data do not show.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import app.cricket.model.MatchBundle;
import app.cricket.model.MatchSummary;
import app.score.ui.VernacularLoader;

/**
 * The Match Info tab: series, date, venue, toss, umpires and referee of the match.
 */
public class MatchInfoFragment extends Fragment {

    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_match_info, container, false);
        LinearLayout list = (LinearLayout) rootView.findViewById(R.id.matchinfo_list);
        MatchBundle data = AllCommentaryActivity.commentaryData;
        if (data != null && data.summary != null) {
            MatchSummary summary = data.summary;
            addRow(inflater, list, "Series", summary.seriesName);
            // getDisplayDate may throw. The try keeps a bad date from stopping the rows after it,
            // and only the Date row is lost.
            try {
                addRow(inflater, list, "Date", summary.getDisplayDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String venue = summary.venue;
            // Venue and location are joined only when both exist: venue "Ground" with location
            // "City" gives "Ground, City", while an empty location leaves the venue alone.
            if (venue != null && summary.venueLocation != null && summary.venueLocation.length() > 0) {
                venue = venue + ", " + summary.venueLocation;
            }
            addRow(inflater, list, "Venue", venue);
            addRow(inflater, list, "Toss", summary.toss);
            addRow(inflater, list, "Umpires", join(data.umpire1, data.umpire2));
            addRow(inflater, list, "Third Umpire", data.umpire3);
            addRow(inflater, list, "Referee", data.referee);
        }
        return rootView;
    }

    /**
     * Joins two names with a comma and drops absent ones: ("A","B") gives "A, B", (null,"B") gives
     * "B", and ("",null) gives null, which addRow then skips.
     */
    public static String join(String a, String b) {
        if (a == null || a.length() == 0) {
            return b;
        }
        return b == null || b.length() == 0 ? a : a + ", " + b;
    }

    /** A row is shown only for a value that is present. */
    public final void addRow(LayoutInflater inflater, LinearLayout list, String label, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        // Inflated against the list for its layout params but not attached; the addView below adds
        // it.
        View row = inflater.inflate(R.layout.matchinfo_row, list, false);
        ((TextView) row.findViewById(R.id.matchinfo_label)).setText(VernacularLoader.translate(label));
        ((TextView) row.findViewById(R.id.matchinfo_value)).setText(value);
        list.addView(row);
    }
}
