package app.ads2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

import app.cricket.model.Label;
import app.cricket.model.MatchBundle;
import app.cricket.model.Player;
import app.score.ui.VernacularLoader;

/**
 * The Squads tab: each team's squad and bench, with player names from the match's players.
 * Tapping a player opens his profile; playerInfoOpened then brings the pager back to this tab.
 */
public class SquadsFragment extends Fragment {

    public static Boolean playerInfoOpened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_squads, container, false);
        LinearLayout list = (LinearLayout) rootView.findViewById(R.id.squads_list);
        MatchBundle data = AllCommentaryActivity.commentaryData;
        if (data != null && data.summary != null) {
            addTeam(inflater, list, data, data.summary.teamOne, data.teamOneSquad, data.teamOneBench);
            addTeam(inflater, list, data, data.summary.teamTwo, data.teamTwoSquad, data.teamTwoBench);
        }
        return rootView;
    }

    public final void addTeam(LayoutInflater inflater, LinearLayout list, MatchBundle data, Label team,
                              int[] squad, int[] bench) {
        if (team == null) {
            return;
        }
        TextView heading = (TextView) inflater.inflate(R.layout.squads_heading, list, false);
        heading.setText(team.getName());
        list.addView(heading);
        addPlayers(inflater, list, data, squad);
        if (bench != null && bench.length > 0) {
            TextView benchHeading = (TextView) inflater.inflate(R.layout.squads_heading, list, false);
            benchHeading.setText(VernacularLoader.translate("Bench"));
            list.addView(benchHeading);
            addPlayers(inflater, list, data, bench);
        }
    }

    public final void addPlayers(LayoutInflater inflater, LinearLayout list, MatchBundle data, int[] ids) {
        if (ids == null) {
            return;
        }
        for (final int id : ids) {
            Player player = data.players != null ? data.players.get(id) : null;
            TextView row = (TextView) inflater.inflate(R.layout.squads_player, list, false);
            row.setText(player != null ? player.getFullName() : String.valueOf(id));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerInfoOpened = true;
                    Intent intent = new Intent(getActivity(), ALGNPlayerInfoPage2.class);
                    intent.putExtra("player_id", String.valueOf(id));
                    intent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.summary.seriesId + "");
                    intent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.summary.seriesName);
                    startActivity(intent);
                }
            });
            list.addView(row);
        }
    }
}
